/*
 * Starts an episode when its view is tapped: the index fixed at construction becomes the screen's
 * episodeIndex, then playStream plays it.
 */
package channel;

import android.view.View;

import org.welverex.kinogo.activitys.Channel;

public class EpisodeClickListener implements View.OnClickListener {

    public final Channel.LoadPageTask task;
    public final int index;

    public EpisodeClickListener(Channel.LoadPageTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Expects the view to have the Channel screen as its context.
        Channel channel = (Channel) v.getContext();
        channel.episodeIndex = index;
        Channel.playStream(channel);
    }
}
