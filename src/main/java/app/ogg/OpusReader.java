/*
 * Parses Opus streams carried in Ogg packets. probeHeader checks for the eight-byte identification
 * magic. readHeaders turns the first header packet into an audio format for the holder, and on
 * later calls reports whether a packet still begins with the Opus code. readGranule converts each
 * audio packet's duration, taken from its TOC byte, into 48 kHz samples. The headerRead flag is
 * the state shared between these calls, and reset with header data clears it.
 */
package app.ogg;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ogg.common.Formats;

import app.ogg.util.ParsableByteArray;
import app.ogg.util.Util;

/**
 * Reads and verifies Opus headers from {@link ParsableByteArray ogg packets}.
 *
 */
public final class OpusReader extends BaseReader {

  public static final int SAMPLE_RATE = 48000;
  public static final int OPUS_CODE = Util.getIntegerCodeForString("Opus");
  public static final byte[] OPUS_HEAD =
      new byte[] {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
  public static final int SEEK_PREROLL_SAMPLES = 3840;

  public boolean headerRead;

  /** Returns whether the given {@link ParsableByteArray} contains an Opus header. */
  public static boolean probeHeader(ParsableByteArray data) {
    // With enough bytes, the read below advances the data position by eight bytes whether or not
    // the magic matches.
    if (data.bytesLeft() < OPUS_HEAD.length) {
      return false;
    }
    byte[] header = new byte[OPUS_HEAD.length];
    data.readBytes(header, 0, OPUS_HEAD.length);
    return Arrays.equals(header, OPUS_HEAD);
  }

  @Override
  public boolean readHeaders(ParsableByteArray packet, long position, FormatHolder holder)
      throws IOException, InterruptedException {
    if (!headerRead) {
      byte[] headerBytes = Arrays.copyOf(packet.data, packet.limit());
      // At least twelve bytes are needed so that bytes 10 and 11, read for pre-skip below, exist.
      if (headerBytes.length < 12) {
        throw new IOException("Opus header too short: " + headerBytes.length);
      }
      int channelCount = headerBytes[9] & 0xFF;
      // Pre-skip is stored little-endian, so byte 11 supplies the high eight bits.
      int preskip = ((headerBytes[11] & 0xFF) << 8) | (headerBytes[10] & 0xFF);

      List<byte[]> initializationData = new ArrayList<>(3);
      initializationData.add(headerBytes);
      addNanoseconds(initializationData, preskip);
      addNanoseconds(initializationData, SEEK_PREROLL_SAMPLES);
      holder.format = Formats.createAudioSampleFormat(null, "audio/opus", null,
          -1, -1, channelCount, SAMPLE_RATE, initializationData, null, 0,
          null);
      headerRead = true;
      return true;
    } else {
      // readInt consumes four bytes, so the position is rewound to leave the whole packet for the
      // caller.
      boolean headerPacket = packet.readInt() == OPUS_CODE;
      packet.setPosition(0);
      return headerPacket;
    }
  }

  @Override
  public long readGranule(ParsableByteArray packet) {
    // Microseconds times 48000 over one million gives samples, e.g. 20000 µs becomes 960.
    return getPacketDuration(packet.data) * SAMPLE_RATE / 1000000;
  }

  /** Returns the duration of the packet in microseconds, read from its TOC byte. */
  public final long getPacketDuration(byte[] data) {
    int toc = data[0] & 0xFF;
    int frames;
    switch (toc & 0x3) {
      case 0:
        frames = 1;
        break;
      case 1:
      case 2:
        frames = 2;
        break;
      case 3:
        // Code 3 packets carry their frame count in the low six bits of the second byte.
        frames = 0x3F & data[1];
        break;
      default:
        // Never happens.
        throw new IllegalStateException();
    }
    int config = toc >> 3;
    int length = config & 0x3;
    int frameDuration;
    if (config >= 16) {
      // For example, toc 0xF8 gives code 0 (one frame), config 31 and length 3, so 2500 << 3 =
      // 20000 µs.
      frameDuration = 2500 << length;
    } else if (config >= 12) {
      frameDuration = 10000 << (length & 0x1);
    } else if (length == 0x3) {
      frameDuration = 60000;
    } else {
      frameDuration = 10000 << length;
    }
    return frames * frameDuration;
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      // The next readHeaders call then parses its packet as a fresh identification header.
      headerRead = false;
    }
  }

  public final void addNanoseconds(List<byte[]> initializationData, int samples) {
    // The multiplication is done in long to avoid int overflow; 3840 samples give 80,000,000 ns.
    long nanoseconds = (samples * 1000000000L) / SAMPLE_RATE;
    initializationData.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder())
        .putLong(nanoseconds).array());
  }

}
