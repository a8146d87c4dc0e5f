// Stand-in for media3's CacheBitmapLoader under its shortened name.
package androidx.media3.session;

public class a_2 {
    public a_2(l1.i_2 b) {
    }
}
