/*
 * Sets the player's volume from the bar's progress as a fraction, and keeps the raw progress under
 * "volume" in the "kinogo" preferences after each change.
 */
package channel;

import android.content.Context;
import android.widget.SeekBar;

import org.welverex.kinogo.activitys.Channel;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Channel channel;

    public VolumeSeekListener(Channel channel) {
        this.channel = channel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is read as a percentage: 75 gives a volume of 0.75F.
        channel.player.setVolume(progress / 100F);
        channel.getSharedPreferences("kinogo", Context.MODE_PRIVATE).edit().putInt("volume", progress).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
