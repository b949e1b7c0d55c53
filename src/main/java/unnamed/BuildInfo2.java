/*
 * Holds compile-time build constants, with debugging switched off and the build type set to
 * release.
 */
package unnamed;

/**
 * Build info.
 */
public final class BuildInfo2 {
  public static final boolean DEBUG = false;

  public static final String VERSION_PREFIX = "";
  public static final String VERSION_SUFFIX = "";

  public static final String BUILD_TYPE = "release";
  public static final int MIN_VERSION = -1;

  public static final String LIBRARY_PACKAGE = "com.orhanobut.logger";
}
