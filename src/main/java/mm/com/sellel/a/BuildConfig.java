package mm.com.sellel.a;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "mm.com.sellel.a";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "PlayStore";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "1.4";
  public static final String YOUTUBE_KEY = "YOUR_YOUTUBE_API_KEY";
}
