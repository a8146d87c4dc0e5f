/*
 * Player.Listener that writes player events into the screen's fields: buffering and errors show
 * loadingView with a message, READY hides it and sizes the seek bar in whole seconds, and a
 * play-state change swaps the button's drawable.
 */
package channel;

import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import helpers.TextHelper;

import org.welverex.kinogo.R;
import org.welverex.kinogo.activitys.Channel;

/**
 * Follows the player: the loading text, the seek bar's range, the total time, the progress updates
 * and the play/pause icon.
 */
public class PlayerListener implements Player.Listener {

    public final Channel channel;

    public PlayerListener(Channel channel) {
        this.channel = channel;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_BUFFERING) {
            TextHelper.set(channel.loadingView, "Загрузка…");
            channel.loadingView.setVisibility(View.VISIBLE);
        } else if (state == Player.STATE_READY) {
            channel.loadingView.setVisibility(View.GONE);
            // The duration comes in milliseconds: 5,400,000 ms gives a bar max of 5400 seconds.
            int duration = (int) channel.player.getDuration();
            channel.seekBar.setMax(duration / 1000);
            TextHelper.set(channel.maxTimeView, Channel.formatTime(channel, duration));
            // Pending runs on the bar are dropped before the immediate run, so a repeated READY
            // does not leave two update chains.
            channel.seekBar.removeCallbacks(channel.progressUpdater);
            channel.progressUpdater.run();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        TextHelper.set(channel.loadingView, "Ошибка воспроизведения: " + error.getMessage());
        channel.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        channel.playPauseButton.setImageDrawable(channel.getDrawable(isPlaying ? R.drawable.pause : R.drawable.play));
    }
}
