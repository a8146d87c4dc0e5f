package helpers;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shows an interstitial over the activity once it has loaded, or logs why it did not load.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    private final Activity activity;

    public InterstitialLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.w("InterstitialLoadCallback", "Interstitial failed: " + error.getCode() + " " + error.getMessage());
    }
}
