package helpers;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Logs why a native ad did not load.
 */
public class NativeAdListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.w("NativeAdListener", "Native ad failed: " + error.getCode() + " " + error.getMessage());
    }
}
