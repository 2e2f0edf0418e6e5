// Stand-in for ExoPlayer 2.8's DefaultExtractorsFactory (not served): nothing is extracted.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
