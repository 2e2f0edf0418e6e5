package app.ogg;

import java.io.IOException;

import app.ogg.common.Formats;

import app.ogg.util.ParsableByteArray;

/**
 * Base of the readers that take the packets of one Ogg logical stream (RFC 3533): first its
 * header packets, then its audio packets.
 */
public abstract class BaseReader {

  /** Holds the format that a reader builds from the header packets. */
  public static final class FormatHolder {
    public Formats.Format format;
  }

  /**
   * Reads a header packet. Returns true while the packets are headers, {@code holder} getting
   * the format once they are complete, and false for the first packet that is not a header.
   * {@code position} is the packet's byte offset in the stream.
   */
  public abstract boolean readHeaders(ParsableByteArray packet, long position, FormatHolder holder)
      throws IOException, InterruptedException;

  /** Returns the number of PCM samples an audio packet adds to the granule, or -1 for none. */
  public abstract long readGranule(ParsableByteArray packet);

  /**
   * Forgets what the audio packets so far have set; with {@code headerData}, what the headers
   * have set too. Readers that keep such state override this.
   */
  public void reset(boolean headerData) {
  }

  /** Tells the reader that the stream was sought to {@code currentGranule}. */
  public void onSeek(long currentGranule) {
  }
}
