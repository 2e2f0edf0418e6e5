/*
 * Tests OpusReader on an Opus identification header, an OpusTags packet and two audio packets. The
 * header packets fill the shared FormatHolder, the first audio packet ends header reading, and
 * readGranule gives each packet's sample count at 48 kHz. An 8-byte head must raise IOException.
 */
package app.ogg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ogg.common.Formats;
import app.ogg.util.ParsableByteArray;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import org.junit.Test;

public class OpusReaderTest {
  // RFC 7845 5.1: version 1, 2 channels, pre-skip 312, input rate 44100, gain 0, family 0
  private static final byte[] HEAD = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd', 1, 2, 0x38, 0x01,
      0x44, (byte) 0xAC, 0, 0, 0, 0, 0};

  @Test
  public void readsHeadTagsAndPacketSamples() throws Exception {
    assertTrue(OpusReader.probeHeader(new ParsableByteArray(HEAD)));
    OpusReader reader = new OpusReader();
    BaseReader.FormatHolder holder = new BaseReader.FormatHolder();
    assertTrue(reader.readHeaders(new ParsableByteArray(HEAD), 0, holder));
    Formats.Format format = holder.format;
    assertEquals("audio/opus", format.sampleMimeType);
    assertEquals(2, format.channelCount);
    // The output rate is 48000 even though the head records 44100 as the input rate, since Opus
    // decodes at 48 kHz.
    assertEquals(48000, format.sampleRate);
    List<byte[]> data = format.initializationData;
    // The first initialization entry is the whole head, byte for byte.
    assertArrayEquals(HEAD, data.get(0));
    // The pre-skip bytes 0x38 0x01, read little-endian, give 312 samples. 312 / 48000 s is 6.5 ms,
    // stored as 6 500 000 ns in native byte order.
    assertEquals(6500000L, ByteBuffer.wrap(data.get(1)).order(ByteOrder.nativeOrder()).getLong());
    // The third entry is 80 000 000 ns, that is 80 ms. The head has no field holding it, so the
    // value comes from the reader.
    assertEquals(80000000L, ByteBuffer.wrap(data.get(2)).order(ByteOrder.nativeOrder()).getLong());

    byte[] tags = {'O', 'p', 'u', 's', 'T', 'a', 'g', 's', 0, 0, 0, 0, 0, 0, 0, 0};
    assertTrue(reader.readHeaders(new ParsableByteArray(tags), 0, holder));
    // RFC 6716 3.1: TOC 0xFC is one 20 ms CELT frame, 0x03 0x03 three 10 ms SILK frames
    ParsableByteArray audio = new ParsableByteArray(new byte[] {(byte) 0xFC, 1, 2, 3});
    // readHeaders returns false on the first packet that is not a header, which tells callers that
    // audio has begun.
    assertFalse(reader.readHeaders(audio, 0, holder));
    // 0xFC has config 31 (0xFC >> 3) and frame-count code 0, so one 20 ms frame: 0.020 × 48000 =
    // 960 samples.
    assertEquals(960, reader.readGranule(audio));
    // Code 3 puts the frame count in the next byte's low six bits, 3 here, and config 0 means 10
    // ms frames of 480 samples: 3 × 480 = 1440.
    assertEquals(1440, reader.readGranule(new ParsableByteArray(new byte[] {0x03, 0x03})));
  }

  @Test(expected = IOException.class)
  public void shortHeadIsRejected() throws Exception {
    // Eight zero bytes are too short to hold the magic and fields of a head.
    new OpusReader().readHeaders(new ParsableByteArray(new byte[8]), 0,
        new BaseReader.FormatHolder());
  }
}
