package channel;

import android.view.View;

import java.util.ArrayList;

import com.google.gson.internal.LinkedTreeMap;

import helpers.TextHelper;

import org.welverex.kinogo.activitys.Channel;

/**
 * A season's episodes become the current list, and its first episode plays.
 */
public class SeasonClickListener implements View.OnClickListener {

    public final Channel.LoadPageTask task;
    public final int index;
    public final LinkedTreeMap season;
    public final String seasonName;

    public SeasonClickListener(Channel.LoadPageTask task, int index, LinkedTreeMap season, String seasonName) {
        this.task = task;
        this.index = index;
        this.season = season;
        this.seasonName = seasonName;
    }

    @Override
    public void onClick(View v) {
        // the season views are inflated with the screen as their context
        Channel channel = (Channel) v.getContext();
        channel.episodes = (ArrayList<LinkedTreeMap>) season.get("episodes");
        channel.episodeIndex = channel.episodes.size() > 0 ? 0 : -1;
        TextHelper.set(channel.currentSeasonView, seasonName);
        task.renderEpisodes();
        Channel.playStream(channel);
    }
}
