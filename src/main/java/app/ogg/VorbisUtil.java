package app.ogg;

import java.util.Arrays;

import app.ogg.common.ParserException;

import app.ogg.util.ParsableByteArray;

/**
 * Reads the three Vorbis header packets, as the Vorbis I specification defines them: the
 * identification header (section 4.2.2), the comment header (5.2.1) and the setup header (4.2.4).
 */
public final class VorbisUtil {

  private VorbisUtil() {}

  /** The identification header; block sizes are in samples. */
  public static final class IdHeader {
    public final int channels;
    public final long sampleRate;
    public final int bitrate;
    public final int blockSize0;
    public final int blockSize1;
    public final byte[] headerBytes;

    public IdHeader(int channels, long sampleRate, int bitrate, int blockSize0, int blockSize1,
        byte[] headerBytes) {
      this.channels = channels;
      this.sampleRate = sampleRate;
      this.bitrate = bitrate;
      this.blockSize0 = blockSize0;
      this.blockSize1 = blockSize1;
      this.headerBytes = headerBytes;
    }
  }

  /** The comment header: the vendor string and the user comments. */
  public static final class CommentHeader {
    public final String vendor;
    public final String[] comments;

    public CommentHeader(String vendor, String[] comments) {
      this.vendor = vendor;
      this.comments = comments;
    }
  }

  /** A mode of the setup header; {@code blockFlag} selects the long block. */
  public static final class Mode {
    public final boolean blockFlag;

    public Mode(boolean blockFlag) {
      this.blockFlag = blockFlag;
    }
  }

  /** Returns the position of the highest set bit, 0 for none (section 9.2.1). */
  public static int iLog(int x) {
    return x <= 0 ? 0 : 32 - Integer.numberOfLeadingZeros(x);
  }

  /**
   * Reads the common header of section 4.2.1: the packet type, then "vorbis". Returns whether they
   * match; when not and not {@code quiet}, throws.
   */
  public static boolean verifyVorbisHeader(int headerType, ParsableByteArray header, boolean quiet)
      throws ParserException {
    boolean valid = header.bytesLeft() >= 7 && header.readUnsignedByte() == headerType
        && "vorbis".equals(header.readString(6));
    if (!valid && !quiet) {
      throw new ParserException("Expected Vorbis header of type " + headerType);
    }
    return valid;
  }

  public static IdHeader readIdHeader(ParsableByteArray data) throws ParserException {
    verifyVorbisHeader(1, data, false);
    check(data.bytesLeft() >= 23, "identification header length");
    int version = data.readLittleEndianInt();
    int channels = data.readUnsignedByte();
    long sampleRate = data.readLittleEndianInt() & 0xFFFFFFFFL;
    data.skipBytes(4); // bitrate_maximum
    int bitrate = data.readLittleEndianInt(); // bitrate_nominal
    data.skipBytes(4); // bitrate_minimum
    int blockSizes = data.readUnsignedByte();
    int blockSize0 = 1 << (blockSizes & 0x0F);
    int blockSize1 = 1 << (blockSizes >> 4);
    check(version == 0 && channels > 0 && sampleRate > 0 && blockSize0 >= 64
        && blockSize0 <= blockSize1 && blockSize1 <= 8192
        && (data.readUnsignedByte() & 0x01) == 1, "identification header");
    return new IdHeader(channels, sampleRate, bitrate, blockSize0, blockSize1,
        Arrays.copyOf(data.data, data.limit()));
  }

  public static CommentHeader readCommentHeader(ParsableByteArray data) throws ParserException {
    verifyVorbisHeader(3, data, false);
    String vendor = data.readString(data.readLittleEndianInt());
    String[] comments = new String[data.readLittleEndianInt()];
    for (int i = 0; i < comments.length; i++) {
      comments[i] = data.readString(data.readLittleEndianInt());
    }
    check(data.bytesLeft() > 0 && (data.readUnsignedByte() & 0x01) == 1, "comment framing bit");
    return new CommentHeader(vendor, comments);
  }

  /**
   * Reads the setup header up to its modes, which come last: codebooks, time-domain placeholders,
   * floors, residues and mappings are walked through to reach them.
   */
  public static Mode[] readVorbisModes(ParsableByteArray data, int channels)
      throws ParserException {
    verifyVorbisHeader(5, data, false);
    BitReader bits = new BitReader(data);
    for (int count = bits.read(8) + 1; count > 0; count--) {
      skipCodebook(bits);
    }
    for (int count = bits.read(6) + 1; count > 0; count--) {
      check(bits.read(16) == 0, "time domain type");
    }
    int floorCount = bits.read(6) + 1;
    for (int i = 0; i < floorCount; i++) {
      int floorType = bits.read(16);
      check(floorType <= 1, "floor type");
      if (floorType == 0) {
        bits.skip(8 + 16 + 16 + 6 + 8); // order, rate, bark map size, amplitude bits and offset
        bits.skip(8 * (bits.read(4) + 1)); // book list
      } else {
        skipFloor1(bits);
      }
    }
    int residueCount = bits.read(6) + 1;
    for (int i = 0; i < residueCount; i++) {
      check(bits.read(16) <= 2, "residue type");
      skipResidue(bits);
    }
    int mappingCount = bits.read(6) + 1;
    for (int i = 0; i < mappingCount; i++) {
      check(bits.read(16) == 0, "mapping type");
      skipMapping(bits, channels, floorCount, residueCount);
    }
    Mode[] modes = new Mode[bits.read(6) + 1];
    for (int i = 0; i < modes.length; i++) {
      boolean blockFlag = bits.read(1) == 1;
      check(bits.read(16) == 0 && bits.read(16) == 0, "mode window or transform type");
      check(bits.read(8) < mappingCount, "mode mapping");
      modes[i] = new Mode(blockFlag);
    }
    check(bits.read(1) == 1, "setup framing bit");
    return modes;
  }

  /** Section 3.2.1. */
  private static void skipCodebook(BitReader bits) throws ParserException {
    check(bits.read(24) == 0x564342, "codebook sync pattern");
    int dimensions = bits.read(16);
    int entries = bits.read(24);
    if (bits.read(1) == 0) {
      boolean sparse = bits.read(1) == 1;
      for (int i = 0; i < entries; i++) {
        if (!sparse || bits.read(1) == 1) {
          bits.skip(5); // codeword length
        }
      }
    } else {
      bits.skip(5); // first codeword length
      for (int entry = 0; entry < entries; ) {
        entry += bits.read(iLog(entries - entry));
        check(entry <= entries, "codebook length count");
      }
    }
    int lookupType = bits.read(4);
    check(lookupType <= 2, "codebook lookup type");
    if (lookupType > 0) {
      bits.skip(32 + 32); // minimum and delta values
      int valueBits = bits.read(4) + 1;
      bits.skip(1); // sequence_p
      long values = lookupType == 1 ? lookup1Values(entries, dimensions)
          : (long) entries * dimensions;
      bits.skip(values * valueBits);
    }
  }

  /** The greatest r with r to the power of {@code dimensions} not above {@code entries}. */
  private static long lookup1Values(int entries, int dimensions) {
    long values = (long) Math.floor(Math.pow(entries, 1.0 / dimensions));
    return Math.pow(values + 1, dimensions) <= entries ? values + 1 : values;
  }

  /** Section 7.2.2. */
  private static void skipFloor1(BitReader bits) throws ParserException {
    int[] partitionClasses = new int[bits.read(5)];
    int maximumClass = -1;
    for (int i = 0; i < partitionClasses.length; i++) {
      partitionClasses[i] = bits.read(4);
      maximumClass = Math.max(maximumClass, partitionClasses[i]);
    }
    int[] classDimensions = new int[maximumClass + 1];
    for (int i = 0; i <= maximumClass; i++) {
      classDimensions[i] = bits.read(3) + 1;
      int subclasses = bits.read(2);
      if (subclasses != 0) {
        bits.skip(8); // master book
      }
      bits.skip(8 << subclasses); // subclass books
    }
    bits.skip(2); // multiplier
    int rangeBits = bits.read(4);
    for (int partitionClass : partitionClasses) {
      bits.skip(rangeBits * classDimensions[partitionClass]); // X list
    }
  }

  /** Section 8.6.1. */
  private static void skipResidue(BitReader bits) throws ParserException {
    bits.skip(24 + 24 + 24); // begin, end, partition size
    int classifications = bits.read(6) + 1;
    bits.skip(8); // classbook
    int books = 0;
    for (int i = 0; i < classifications; i++) {
      int cascade = bits.read(3);
      if (bits.read(1) == 1) {
        cascade |= bits.read(5) << 3;
      }
      books += Integer.bitCount(cascade);
    }
    bits.skip(8 * books);
  }

  /** Section 4.2.4, mappings of type 0. */
  private static void skipMapping(BitReader bits, int channels, int floorCount, int residueCount)
      throws ParserException {
    int submaps = bits.read(1) == 1 ? bits.read(4) + 1 : 1;
    if (bits.read(1) == 1) {
      for (int steps = bits.read(8) + 1; steps > 0; steps--) {
        int magnitude = bits.read(iLog(channels - 1));
        int angle = bits.read(iLog(channels - 1));
        check(magnitude != angle && magnitude < channels && angle < channels, "coupling step");
      }
    }
    check(bits.read(2) == 0, "mapping reserved field");
    for (int i = 0; submaps > 1 && i < channels; i++) {
      check(bits.read(4) < submaps, "mapping mux");
    }
    for (int i = 0; i < submaps; i++) {
      bits.skip(8); // time configuration placeholder
      check(bits.read(8) < floorCount && bits.read(8) < residueCount, "submap floor or residue");
    }
  }

  private static void check(boolean valid, String what) throws ParserException {
    if (!valid) {
      throw new ParserException("Invalid Vorbis " + what);
    }
  }

  /** Reads values least significant bit first, from the packet's position (section 2.1.4). */
  private static final class BitReader {
    private final ParsableByteArray data;
    private long bit;

    BitReader(ParsableByteArray data) {
      this.data = data;
      bit = data.getPosition() * 8L;
    }

    int read(int bits) throws ParserException {
      long start = bit;
      skip(bits);
      int value = 0;
      for (int i = 0; i < bits; i++, start++) {
        value |= ((data.data[(int) (start >> 3)] >> (start & 7)) & 1) << i;
      }
      return value;
    }

    void skip(long bits) throws ParserException {
      bit += bits;
      check(bit <= data.limit() * 8L, "setup header: packet ends early");
    }
  }
}
