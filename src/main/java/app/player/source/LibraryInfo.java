package app.player.source;

/**
 * Information about this library.
 */
public final class LibraryInfo {

  /** The package name. */
  public static final String PACKAGE_NAME = "com.google.android.exoplayer2.source.hls";

  /** Whether the library was compiled in debug mode. */
  public static final boolean DEBUG = false;

  /** The flavor. */
  public static final String FLAVOR = "";

  /** The version name. */
  public static final String VERSION_NAME = "";

  /** The build type */
  public static final String BUILD_TYPE = "release";

  /** The version code */
  public static final int VERSION_CODE = -1;

}
