package app.ogg.util;

import java.nio.charset.StandardCharsets;

/**
 * Wraps a byte array and reads from it at a position, up to a limit.
 */
public final class ParsableByteArray {

  public byte[] data;

  private int position;
  private int limit;

  public ParsableByteArray(byte[] data) {
    this.data = data;
    limit = data.length;
  }

  public int limit() {
    return limit;
  }

  /** Sets the limit, which may reach up to the end of {@link #data}. */
  public void setLimit(int limit) {
    this.limit = limit;
  }

  public int bytesLeft() {
    return limit - position;
  }

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void skipBytes(int bytes) {
    position += bytes;
  }

  public void readBytes(byte[] buffer, int offset, int length) {
    System.arraycopy(data, position, buffer, offset, length);
    position += length;
  }

  public int readUnsignedByte() {
    return data[position++] & 0xFF;
  }

  /** Reads four bytes, the first one the most significant. */
  public int readInt() {
    return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8
        | readUnsignedByte();
  }

  /** Reads four bytes, the first one the least significant. */
  public int readLittleEndianInt() {
    return readUnsignedByte() | readUnsignedByte() << 8 | readUnsignedByte() << 16
        | readUnsignedByte() << 24;
  }

  /** Reads {@code length} bytes as a UTF-8 string. */
  public String readString(int length) {
    String string = new String(data, position, length, StandardCharsets.UTF_8);
    position += length;
    return string;
  }
}
