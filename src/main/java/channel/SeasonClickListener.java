package channel;

import android.view.View;

import java.util.ArrayList;

import g8.i_2;

import helpers.TextHelper;

import org.welverex.kinogo.activitys.Channel;

/**
 * A season's episodes become the current list, and its first episode plays.
 */
public class SeasonClickListener implements View.OnClickListener {

    public final Channel.LoadPageTask task;
    public final int index;
    public final i_2 season;
    public final String seasonName;

    public SeasonClickListener(Channel.LoadPageTask task, int index, i_2 season, String seasonName) {
        this.task = task;
        this.index = index;
        this.season = season;
        this.seasonName = seasonName;
    }

    @Override
    public void onClick(View v) {
        // the season views are inflated with the screen as their context
        Channel channel = (Channel) v.getContext();
        channel.episodes = (ArrayList<i_2>) season.get("episodes");
        channel.episodeIndex = channel.episodes.size() > 0 ? 0 : -1;
        TextHelper.set(channel.currentSeasonView, seasonName);
        task.renderEpisodes();
        Channel.playStream(channel);
    }
}
