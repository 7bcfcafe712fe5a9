package hosy.learnMath;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "hosy.learnMath";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 61;
  public static final String VERSION_NAME = "6.1";
}
