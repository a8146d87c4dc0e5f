package channel;

import android.widget.SeekBar;

import org.welverex.kinogo.activitys.Channel;

/**
 * The bar works in seconds; only the user's drag seeks, not the progress updates.
 */
public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Channel channel;

    public ProgressSeekListener(Channel channel) {
        this.channel = channel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) channel.player.seekTo(progress * 1000L);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
