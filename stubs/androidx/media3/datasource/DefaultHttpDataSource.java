// Stand-in for media3's DefaultHttpDataSource: its Factory's user agent and redirect flag.
package androidx.media3.datasource;

public class DefaultHttpDataSource {
    public static class Factory {
        public String userAgent;
        public boolean allowCrossProtocolRedirects;
    }
}
