// Logs native-ad load failures.
package helpers;

import com.google.android.gms.ads.LoadAdError;

public class NativeAdListener extends com.google.android.gms.ads.AdListener {
    public void onAdFailedToLoad(LoadAdError e) {
        android.util.Log.w("NativeAdListener", "Native ad failed: " + e.getCode() + " " + e.getMessage());
    }
}
