// Logs that the ads SDK has initialised.
package helpers;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class AdsInitListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public void a(InitializationStatus s) {
        android.util.Log.i("AdsInitListener", "Ads initialized");
    }
}
