package app.ogg.common;

import java.util.List;

/**
 * Builds the {@link Format} that a reader hands on once it has read a stream's headers.
 */
public final class Formats {

  private Formats() {}

  /** Returns the format of an audio stream; -1 and null stand for "no value". */
  public static Format createAudioSampleFormat(String id, String sampleMimeType, String codecs,
      int bitrate, int maxInputSize, int channelCount, int sampleRate,
      List<byte[]> initializationData, Object drmInitData, int selectionFlags, String language) {
    Format format = new Format();
    format.id = id;
    format.sampleMimeType = sampleMimeType;
    format.codecs = codecs;
    format.bitrate = bitrate;
    format.maxInputSize = maxInputSize;
    format.channelCount = channelCount;
    format.sampleRate = sampleRate;
    format.initializationData = initializationData;
    format.drmInitData = drmInitData;
    format.selectionFlags = selectionFlags;
    format.language = language;
    return format;
  }

  /** What a decoder needs to know of a stream; {@code initializationData} is its codec data. */
  public static final class Format {
    public String id;
    public String sampleMimeType;
    public String codecs;
    public int bitrate;
    public int maxInputSize;
    public int channelCount;
    public int sampleRate;
    public List<byte[]> initializationData;
    public Object drmInitData;
    public int selectionFlags;
    public String language;
  }
}
