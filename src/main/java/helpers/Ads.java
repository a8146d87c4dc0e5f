package helpers;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The app's ad helpers: a banner in its container, and a native ad's headline in place of what the
 * container held.
 */
public class Ads {

    public static Context context;
    public static Activity activity;

    public static void loadBanner(LinearLayout container) {
        AdView banner = new AdView(container.getContext());
        container.addView(banner);
        banner.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    public static void showNativeAd(LinearLayout container, NativeAd ad) {
        TextView headline = new TextView(container.getContext());
        headline.setText(ad.getHeadline());
        container.removeAllViews();
        container.addView(headline);
    }
}
