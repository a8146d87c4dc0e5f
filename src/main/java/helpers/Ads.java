// The app's ad helpers.
package helpers;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

public class Ads {
    public static Context context;
    public static Activity activity;

    public static void loadBanner(LinearLayout c) {
        AdView v = new AdView(c.getContext());
        c.addView(v);
        v.loadAd(new r4.e_2(new r4.e_2.a_2()));
    }

    public static void showNativeAd(LinearLayout c, NativeAd ad) {
        TextView t = new TextView(c.getContext());
        t.setText(ad.getHeadline());
        c.removeAllViews();
        c.addView(t);
    }
}
