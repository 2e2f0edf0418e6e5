/*
 * Tests VorbisReader across the three Vorbis header packets and the block-size rule for audio
 * granules. header packs each packet bit by bit, so the constants lay out the identification,
 * comment and setup headers field by field. After the headers, readGranule is checked on the first
 * packet, a short-to-long change, a non-audio packet, and the state after a seek and after a
 * reset. Malformed headers must raise ParserException.
 */
package app.ogg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.ogg.common.Formats;
import app.ogg.common.ParserException;
import app.ogg.util.ParsableByteArray;
import java.util.Arrays;
import org.junit.Test;

public class VorbisReaderTest {
  // Vorbis I 4.2.2: version 0, 2 channels, 44100 Hz, nominal 128000, block sizes 256 and 2048
  private static final byte[] ID = header(1, 0, 32, 2, 8, 44100, 32, 0, 32, 128000, 32, 0, 32,
      0xB8, 8, 1, 8);
  /**
   * An empty vendor string, one comment of three bytes ("k=v"), then the framing bit.
   */
  private static final byte[] COMMENT = header(3, 0, 32, 1, 32, 3, 32, 'k', 8, '=', 8, 'v', 8,
      1, 8);
  // Vorbis I 4.2.4 as (value, bits): every codebook, floor, residue and mapping form once
  private static final int[] SETUP = {2, 8,
      0x564342, 24, 2, 16, 4, 24, 1, 1, 1, 5, 4, 3, 1, 4, 0, 32, 0, 32, 3, 4, 0, 1, 0, 8,
      0x564342, 24, 2, 16, 3, 24, 0, 1, 1, 1, 1, 1, 0, 5, 0, 1, 1, 1, 1, 5, 2, 4, 0, 32, 0, 32,
      0, 4, 0, 1, 0, 6, 0x564342, 24, 1, 16, 2, 24, 0, 1, 0, 1, 1, 5, 1, 5, 0, 4,
      0, 6, 0, 16,
      1, 6, 0, 16, 8, 8, 44100, 16, 64, 16, 6, 6, 100, 8, 1, 4, 0, 8, 1, 8,
      1, 16, 2, 5, 0, 4, 1, 4, 0, 3, 0, 2, 1, 8, 1, 3, 1, 2, 0, 8, 1, 8, 2, 8, 1, 2, 7, 4, 10, 7,
      20, 7, 30, 7,
      0, 6, 2, 16, 0, 24, 100, 24, 15, 24, 1, 6, 0, 8, 3, 3, 0, 1, 0, 3, 1, 1, 1, 5, 0, 8, 1, 8,
      0, 8,
      0, 6, 0, 16, 1, 1, 1, 4, 1, 1, 0, 8, 0, 1, 1, 1, 0, 2, 0, 4, 1, 4, 0, 8, 0, 8, 0, 8, 0, 8,
      1, 8, 0, 8,
      1, 6, 0, 1, 0, 16, 0, 16, 0, 8, 1, 1, 0, 16, 0, 16, 0, 8,
      1, 1};

  @Test
  public void readsHeadersThenBlockSizeGranules() throws Exception {
    assertTrue(VorbisReader.probeHeader(new ParsableByteArray(ID)));
    VorbisReader reader = new VorbisReader();
    BaseReader.FormatHolder holder = new BaseReader.FormatHolder();
    // Built once and kept, because it is compared byte for byte with the second initialization
    // entry.
    byte[] setup = header(5, SETUP);
    assertTrue(reader.readHeaders(new ParsableByteArray(ID), 0, holder));
    assertTrue(reader.readHeaders(new ParsableByteArray(COMMENT), 0, holder));
    assertTrue(reader.readHeaders(new ParsableByteArray(setup), 0, holder));
    Formats.Format format = holder.format;
    assertEquals("audio/vorbis", format.sampleMimeType);
    assertEquals(128000, format.bitrate);
    assertEquals(2, format.channelCount);
    assertEquals(44100, format.sampleRate);
    assertArrayEquals(ID, format.initializationData.get(0));
    assertArrayEquals(setup, format.initializationData.get(1));
    // The first audio packet makes readHeaders return false.
    assertFalse(reader.readHeaders(audio(0x00), 0, holder));

    // The first audio packet after the headers gives 0, because there is no earlier block to
    // overlap.
    assertEquals(0, reader.readGranule(audio(0x00)));
    ParsableByteArray longBlock = audio(0x02);
    // Byte 0x02 has packet-type bit 0 clear and mode bit 1 set. After a 256-sample short block,
    // this long block of 2048 gives (256 + 2048) / 4 = 576.
    assertEquals(576, reader.readGranule(longBlock));
    // The granule is also written as four little-endian bytes past the one-byte limit: 576 = 0x240
    // gives 0x40, 0x02, 0, 0.
    assertArrayEquals(new byte[] {0x02, 0x40, 0x02, 0, 0}, longBlock.data);
    // Bit 0 set marks a non-audio packet, for which -1 is returned.
    assertEquals(-1, reader.readGranule(audio(0x01)));
    reader.onSeek(1000);
    // 128 = (256 + 256) / 4, so after the seek the reader treats the block before this packet as
    // short, not as the long block read earlier.
    assertEquals(128, reader.readGranule(audio(0x00)));
    reader.reset(false);
    // reset(false) clears that state, so even a long block is again treated as a first packet and
    // gives 0.
    assertEquals(0, reader.readGranule(audio(0x02)));
  }

  @Test
  public void malformedHeadersAreRejected() throws Exception {
    byte[] notVorbis = ID.clone();
    // Byte 0 is the type, so index 6 is the last letter of "vorbis"; the magic no longer matches.
    notVorbis[6] = 'z';
    assertFalse(VorbisReader.probeHeader(new ParsableByteArray(notVorbis)));
    BaseReader.FormatHolder holder = new BaseReader.FormatHolder();
    assertThrows(ParserException.class,
        () -> new VorbisReader().readHeaders(new ParsableByteArray(notVorbis), 0, holder));
    VorbisReader reader = new VorbisReader();
    // The identification and comment headers go first so that the bad setup is reached as the
    // third packet.
    reader.readHeaders(new ParsableByteArray(ID), 0, holder);
    reader.readHeaders(new ParsableByteArray(COMMENT), 0, holder);
    int[] unframed = SETUP.clone();
    // The final (value, bits) pair of SETUP is a one-bit field holding 1. Clearing it leaves the
    // setup without its framing bit, which must be rejected.
    unframed[unframed.length - 2] = 0;
    assertThrows(ParserException.class,
        () -> reader.readHeaders(new ParsableByteArray(header(5, unframed)), 0, holder));
  }

  /** An audio packet of one byte, with room for the four granule bytes. */
  private static ParsableByteArray audio(int firstByte) {
    ParsableByteArray packet = new ParsableByteArray(new byte[] {(byte) firstByte, 0, 0, 0, 0});
    // A limit of 1 makes the packet one byte long, while the array keeps four more bytes for the
    // granule.
    packet.setLimit(1);
    return packet;
  }

  /** Packs the type, "vorbis", then (value, bits) pairs least significant bit first. */
  private static byte[] header(int type, int... fields) {
    // The fixed 256-byte buffer caps a packet at 2048 bits; fields past that throw
    // ArrayIndexOutOfBoundsException.
    byte[] out = new byte[256];
    out[0] = (byte) type;
    System.arraycopy("vorbis".getBytes(), 0, out, 1, 6);
    // Bit 56 is the first bit after the type byte and the six magic bytes.
    int bit = 56;
    for (int i = 0; i < fields.length; i += 2) {
      for (int b = 0; b < fields[i + 1]; b++, bit++) {
        // Bit b of the value goes to bit (bit & 7) of byte bit >> 3, least significant first, so a
        // field can span bytes.
        out[bit >> 3] |= ((fields[i] >>> b) & 1) << (bit & 7);
      }
    }
    // Rounds the bit count up to whole bytes. The ID header's fields end at bit 56 + 184 = 240,
    // giving 30 bytes.
    return Arrays.copyOf(out, (bit + 7) >> 3);
  }
}
