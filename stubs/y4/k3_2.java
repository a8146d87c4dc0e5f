// Stand-in for AdMob's AdListener wrapper.
package y4;

import com.google.android.gms.ads.AdListener;

public class k3_2 {
    public final AdListener a;

    public k3_2(AdListener a) {
        this.a = a;
    }
}
