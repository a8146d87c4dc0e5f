// Stand-in for media3's MediaItem and its Builder: keeps the uri.
package androidx.media3.common;

import android.net.Uri;

public class MediaItem {
    public final Uri uri;

    MediaItem(Uri u) {
        uri = u;
    }

    public static class Builder {
        public Uri uri;

        public MediaItem build() {
            return new MediaItem(uri);
        }
    }
}
