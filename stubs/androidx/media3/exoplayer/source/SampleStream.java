// Stand-in for media3's SampleStream.
package androidx.media3.exoplayer.source;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;

public interface SampleStream {
    boolean isReady();

    int skipData(long positionUs);

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    /**
     * Declares no IOException, unlike media3's, so implementations here cannot throw one from it.
     */
    void maybeThrowError();
}
