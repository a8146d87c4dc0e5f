// Stand-in for media3's DataSourceBitmapLoader.
package androidx.media3.datasource;

public class DataSourceBitmapLoader {
    public DataSourceBitmapLoader(android.content.Context c) {
    }
}
