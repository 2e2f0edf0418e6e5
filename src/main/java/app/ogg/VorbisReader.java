package app.ogg;

import java.io.IOException;
import java.util.ArrayList;

import app.ogg.common.Formats;
import app.ogg.common.ParserException;

import app.ogg.util.ParsableByteArray;

/**
 * Reads and verifies Vorbis headers from {@link ParsableByteArray ogg packets}.
 *
 */
public final class VorbisReader extends BaseReader {
  public VorbisUtil.IdHeader idHeader;
  public VorbisUtil.CommentHeader commentHeader;
  public VorbisSetup setup;
  public int previousBlockSize;

  public boolean hasPreviousPacket;

  /** Returns whether the given {@link ParsableByteArray} contains a Vorbis header. */
  public static boolean probeHeader(ParsableByteArray data) {
    try {
      return VorbisUtil.verifyVorbisHeader(1, data, true);
    } catch (ParserException e) {
      return false;
    }
  }

  public VorbisSetup readSetup(ParsableByteArray packet) throws IOException {
    if (idHeader == null) {
      idHeader = VorbisUtil.readIdHeader(packet);
      return null;
    }
    if (commentHeader == null) {
      commentHeader = VorbisUtil.readCommentHeader(packet);
      return null;
    }
    byte[] setupHeaderData = new byte[packet.limit()];
    System.arraycopy(packet.data, 0, setupHeaderData, 0, packet.limit());
    VorbisUtil.Mode[] modes = VorbisUtil.readVorbisModes(packet, idHeader.channels);
    int iLogModes = VorbisUtil.iLog(modes.length - 1);

    return new VorbisSetup(idHeader, commentHeader, setupHeaderData, modes, iLogModes);
  }

  @Override
  public void onSeek(long currentGranule) {
    super.onSeek(currentGranule);
    hasPreviousPacket = currentGranule != 0;
    previousBlockSize = idHeader != null ? idHeader.blockSize0 : 0;
  }

  @Override
  public boolean readHeaders(ParsableByteArray packet, long position,
      FormatHolder holder) throws IOException, InterruptedException {
    if (setup != null) {
      return false;
    }
    setup = readSetup(packet);
    if (setup == null) {
      // Vorbis header incomplete
      return true;
    }
    ArrayList<byte[]> codecInitialisationData = new ArrayList<>();
    codecInitialisationData.add(setup.idHeader.headerBytes);
    codecInitialisationData.add(setup.setupHeaderData);

    holder.format = Formats.createAudioSampleFormat(null, "audio/vorbis", null,
        setup.idHeader.bitrate, -1, setup.idHeader.channels,
        (int) setup.idHeader.sampleRate, codecInitialisationData, null, 0, null);
    return true;
  }

  @Override
  public long readGranule(ParsableByteArray packet) {
    byte[] data = packet.data;
    if ((data[0] & 0x01) == 1) {
      return -1;
    }
    if (extractBits(data[0], setup.modeBits, 1) >= setup.modes.length) {
      return -1;
    }

    // Determine if this packet has appreciable overlap.
    long numberOfSamples = 0;
    int packetBlockSize = readBlockSize(data[0], setup);
    if (hasPreviousPacket) {
      numberOfSamples = (previousBlockSize + packetBlockSize) / 4;
    }

    writeGranule(packet, numberOfSamples);
    hasPreviousPacket = true;
    previousBlockSize = packetBlockSize;

    return numberOfSamples;
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      setup = null;
      idHeader = null;
      commentHeader = null;
    }
    previousBlockSize = 0;
    hasPreviousPacket = false;
  }

  /**
   * Reads the size of the block for the given audio data.
   *
   * @param firstByte The first byte of the audio data.
   * @param setup The {@link VorbisSetup} for the media which contains the audio data.
   * @return The size of the block, in samples.
   */
  public static int readBlockSize(byte firstByte, VorbisSetup setup) {
    int modeNumber = extractBits(firstByte, setup.modeBits, 1);
    if (!setup.modes[modeNumber].blockFlag) {
      return setup.idHeader.blockSize0;
    } else {
      return setup.idHeader.blockSize1;
    }
  }

  /** Writes the total sample count to the end of {@code scratch}. */
  public static void writeGranule(ParsableByteArray scratch, long granule) {
    scratch.setLimit(scratch.limit() + 4);
    scratch.data[scratch.limit() - 4] = (byte) (granule & 0xFF);
    scratch.data[scratch.limit() - 3] = (byte) ((granule >>> 8) & 0xFF);
    scratch.data[scratch.limit() - 2] = (byte) ((granule >>> 16) & 0xFF);
    scratch.data[scratch.limit() - 1] = (byte) ((granule >>> 24) & 0xFF);
  }

  /**
   * Extracts the lowest {@code bits} bits of {@code packetByte} after shifting it right by
   * {@code offsetBits}.
   */
  public static int extractBits(byte packetByte, int bits, int offsetBits) {
    return (packetByte >> offsetBits) & (0xFF >>> (8 - bits));
  }

  /** Vorbis setup data. */
  public static final class VorbisSetup {

    public final VorbisUtil.IdHeader idHeader;
    public final VorbisUtil.CommentHeader commentHeader;
    public final byte[] setupHeaderData;
    public final VorbisUtil.Mode[] modes;
    public final int modeBits;

    public VorbisSetup(VorbisUtil.IdHeader idHeader, VorbisUtil.CommentHeader commentHeader,
        byte[] setupHeaderData, VorbisUtil.Mode[] modes, int modeBits) {
      this.idHeader = idHeader;
      this.commentHeader = commentHeader;
      this.setupHeaderData = setupHeaderData;
      this.modes = modes;
      this.modeBits = modeBits;
    }
  }

}
