package tw.selnevio.mazu.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tw.selnevio.mazu.android";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.5.2";
  public static final int VERSION_CODE = 152;
  public static final String BASE_URL = "https://service.example/WebService_App/Service2025.asmx/";
  public static final int DATABASE_VERSION = 12;
}
