// Shows a loaded interstitial, or logs the failure.
package helpers;

import android.app.Activity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    private final Activity a;

    public InterstitialLoadCallback(Activity a) {
        this.a = a;
    }

    public void onAdLoaded(InterstitialAd ad) {
        ad.show(a);
    }

    public void onAdFailedToLoad(LoadAdError e) {
        android.util.Log.w("InterstitialLoadCallback", "Interstitial failed: " + e.getCode() + " " + e.getMessage());
    }
}
