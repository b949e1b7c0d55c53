/*
 * Holds fixed compile-time constants for a release build, with debugging off and an empty version
 * name and flavor.
 */
package unnamed;

public final class BuildInfo {

  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;

  public static final String APPLICATION_ID = "com.squareup.picasso";
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";

}
