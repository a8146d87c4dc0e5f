/*
 * Callback for the ads SDK's initialisation; the status passed in is not read, only one info line
 * is logged.
 */
package helpers;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs that the ads SDK has initialised.
 */
public class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.i("AdsInitListener", "Ads initialized");
    }
}
