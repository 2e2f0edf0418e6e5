package app.ogg.util;

/**
 * Small helpers for the Ogg readers.
 */
public final class Util {

  private Util() {}

  /**
   * Packs up to four ASCII characters into an int, the first one the most significant, so that
   * {@code "Opus"} equals {@link ParsableByteArray#readInt()} of the bytes {@code Opus}.
   */
  public static int getIntegerCodeForString(String string) {
    int code = 0;
    for (int i = 0; i < string.length(); i++) {
      code = (code << 8) | string.charAt(i);
    }
    return code;
  }
}
