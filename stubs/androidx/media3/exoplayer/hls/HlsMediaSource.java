// Stand-in for media3's HlsMediaSource: keeps the item and its data-source factory.
package androidx.media3.exoplayer.hls;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;

public class HlsMediaSource {
    public final MediaItem item;
    public final DefaultHttpDataSource.Factory factory;

    HlsMediaSource(MediaItem i, DefaultHttpDataSource.Factory f) {
        item = i;
        factory = f;
    }

    /**
     * Stores allowChunklessPreparation as a field that changes nothing, where media3 sets it
     * through a setter and uses it in preparation.
     */
    public static class Factory {
        final DefaultHttpDataSource.Factory f;
        public boolean allowChunklessPreparation;

        public Factory(DefaultHttpDataSource.Factory f) {
            this.f = f;
        }

        /**
         * Only pairs the item with the factory; media3's source loads the playlist itself.
         */
        public HlsMediaSource createMediaSource(MediaItem i) {
            return new HlsMediaSource(i, f);
        }
    }
}
