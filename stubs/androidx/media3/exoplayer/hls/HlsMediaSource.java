// Stand-in for media3's HlsMediaSource: keeps the item and its data-source factory.
package androidx.media3.exoplayer.hls;

import androidx.media3.common.k_2;
import l1.n_2;

public class HlsMediaSource {
    public final k_2 item;
    public final n_2.a_2 factory;

    HlsMediaSource(k_2 i, n_2.a_2 f) {
        item = i;
        factory = f;
    }

    public static class Factory {
        final n_2.a_2 f;
        public boolean h;

        public Factory(n_2.a_2 f) {
            this.f = f;
        }

        public HlsMediaSource a(k_2 i) {
            return new HlsMediaSource(i, f);
        }
    }
}
