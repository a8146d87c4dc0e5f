// Stand-in for AdMob's AdLoader and its Builder: loads never fill.
package r4;

import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.zzbfw;
import y4.k3_2;

public class d_2 {
    final a_2 b;

    d_2(a_2 b) {
        this.b = b;
    }

    public void a(e_2 r) {
        b.l.a.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(3, "No fill."));
    }

    public static class a_2 implements y4.g0_2 {
        public final y4.g0_2 b = this;
        aw n;
        zzbfw o;
        k3_2 l;

        public a_2(android.content.Context c, String unit) {}

        public void e4(aw a) { n = a; }
        public void i2(zzbfw a) { o = a; }
        public void b6(k3_2 a) { l = a; }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
