/*
 * Static string fields shared across the process: three hold the same literal, two of them as
 * final constants, and two more are mutable.
 */
package unnamed;

public class AppStartupConfig {
    public static String cachedValue = "";
    public static String startupPlaceholder = "app_startup_placeholder";
    public static final String placeholderConstant = "app_startup_placeholder";
    public static String lastValue = "";
    public static final String startupPlaceholderConstant = "app_startup_placeholder";
}
