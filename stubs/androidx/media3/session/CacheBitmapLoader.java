// Stand-in for media3's CacheBitmapLoader.
package androidx.media3.session;

import androidx.media3.datasource.DataSourceBitmapLoader;

public class CacheBitmapLoader {
    /**
     * The loader is ignored here, while media3's version delegates to it and caches.
     */
    public CacheBitmapLoader(DataSourceBitmapLoader b) {
    }
}
