/*
 * Applies the brightness bar's progress to the window's screen brightness and stores the raw
 * progress under "brightness" in the "kinogo" preferences, on every change, whether or not the
 * user made it.
 */
package channel;

import android.content.Context;
import android.view.WindowManager;
import android.widget.SeekBar;

import org.welverex.kinogo.activitys.Channel;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Channel channel;

    public BrightnessSeekListener(Channel channel) {
        this.channel = channel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        WindowManager.LayoutParams params = channel.getWindow().getAttributes();
        // The progress is taken as a percentage: 50 gives 0.5F.
        params.screenBrightness = progress / 100F;
        // Changing the fetched params alone has no effect until they are set back on the window.
        channel.getWindow().setAttributes(params);
        channel.getSharedPreferences("kinogo", Context.MODE_PRIVATE).edit().putInt("brightness", progress).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
