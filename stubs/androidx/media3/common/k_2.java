// Stand-in for media3's MediaItem (and its Builder) under shortened names: keeps the uri.
package androidx.media3.common;

import android.net.Uri;

public class k_2 {
    public final Uri uri;

    k_2(Uri u) {
        uri = u;
    }

    public static class b_2 {
        public Uri b;

        public k_2 a() {
            return new k_2(b);
        }
    }
}
