// Stand-in for AdMob's AdLoader and its Builder: loads never fill.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.zzbfw;
import y4.k3_2;

public class AdLoader {
    final Builder b;

    AdLoader(Builder b) {
        this.b = b;
    }

    public void loadAd(AdRequest r) {
        // Fails at once on the calling thread, while AdMob reports load results asynchronously.
        b.l.a.onAdFailedToLoad(new LoadAdError(3, "No fill."));
    }

    public static class Builder implements y4.g0_2 {
        public final y4.g0_2 b = this;
        aw n;
        zzbfw o;
        k3_2 l;

        public Builder(android.content.Context c, String unit) {}

        public void e4(aw a) { n = a; }
        public void i2(zzbfw a) { o = a; }
        public void b6(k3_2 a) { l = a; }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
