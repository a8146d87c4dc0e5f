/*
 * Checks the title screen end to end: each test opens Channel for a page URL through the inherited
 * channel helper, then reads its views, its player, its preferences and the FavoritesTable rows. A
 * movie page fills the detail fields and plays one HLS stream. A series page builds season and
 * episode buttons whose clicks, each followed by awaitPage, swap the stream. The favourite button
 * writes and deletes a row that the main screen's favourites entry then lists. The helpers stream,
 * icon and stars read back the current media URI, the resource an ImageView's drawable was made
 * from and how many rating stars are visible.
 */
package org.welverex.kinogo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import storage.FavoritesTable;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.welverex.kinogo.activitys.Channel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import com.google.gson.internal.LinkedTreeMap;

public class ChannelTest extends AppTest {

    /**
     * The number in each page URL comes back in its stream URLs (hls/101.m3u8, or
     * hls/109-season-episode.m3u8) and, for the movie, as the id of its favourites row.
     */
    static final String MOVIE = "https://kinogo.eu/101-temnaya-noch.html";
    static final String SERIES = "https://kinogo.eu/109-tayny-ostrova.html";
    /**
     * Suffix that follows the episode number in the current-episode label, so episode 1 is checked
     * as "1" + EPISODE.
     */
    static final String EPISODE = " c\u0435\u0440\u0438\u044f";

    static String stream(Channel c) {
        // Throws when the player has no item, which is why the failed-page test checks
        // getCurrentMediaItem for null instead of calling this.
        return c.player.getCurrentMediaItem().uri.toString();
    }

    static int icon(ImageView view) {
        // Robolectric's shadow records the resource id a drawable was created from, so comparing
        // it with R.drawable ids tells which icon a button shows.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int stars(Channel c) {
        int shown = 0;
        for (View star : new View[]{c.ratingStar1, c.ratingStar2, c.ratingStar3, c.ratingStar4, c.ratingStar5}) {
            if (star.getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }

    @Test
    public void aMovieShowsItsDetailsAndPlaysItsStream() {
        Channel c = channel(MOVIE).get();
        assertEquals(Arrays.asList("Тёмная ночь", "12.03.2021", "2021", "HD", "Дубляж", "112 мин.", "Детектив ищет свидетеля."),
                Arrays.asList(c.nameView.getText().toString(), c.dateView.getText().toString(), c.yearView.getText().toString(),
                        c.qualityView.getText().toString(), c.translateView.getText().toString(),
                        c.timeView.getText().toString(), c.descView.getText().toString()));
        // The movie page is expected to light four of the five stars.
        assertEquals(4, stars(c));
        // A movie hides both the season picker and the episode picker.
        assertEquals(Arrays.asList(View.GONE, View.GONE), Arrays.asList(c.seasonsContainer.getVisibility(), c.episodesContainer.getVisibility()));
        assertEquals("https://kinogo.eu/hls/101.m3u8", stream(c));
        assertEquals(Player.STATE_READY, c.player.getPlaybackState());
        // 112 minutes is 6720 seconds: the length reads 1:52:00 and the seek bar's maximum counts
        // seconds, just as a progress of 600 later means 600000 ms.
        assertEquals(Arrays.asList("1:52:00", 6720, View.GONE), Arrays.asList(c.maxTimeView.getText().toString(), c.seekBar.getMax(), c.loadingView.getVisibility()));
        // The poster arrives after the page has loaded, so the test polls for a drawable instead
        // of asserting at once.
        await(() -> c.icon.getDrawable() != null);
    }

    @Test
    public void aSeriesListsSeasonsAndEpisodesPlaysThePickedOneAndARefreshDoesNotDoubleTheSeasons() throws Exception {
        Channel c = channel(SERIES).get();
        // Three season buttons and the first season's two episodes, with season 1, episode 1
        // picked by default and playing hls/109-1-1.
        assertEquals(Arrays.asList(3, 2, "Сезон 1", "1" + EPISODE), Arrays.asList(c.seasonsGroup.getChildCount(),
                c.episodesGroup.getChildCount(), c.currentSeasonView.getText().toString(), c.currentEpisodeView.getText().toString()));
        assertEquals("https://kinogo.eu/hls/109-1-1.m3u8", stream(c));
        // Child 1 is the second season: it lists 3 episodes and switches to that season's first
        // episode, 109-2-1.
        c.seasonsGroup.getChildAt(1).performClick();
        awaitPage(c);
        assertEquals(Arrays.asList(3, "Сезон 2", "https://kinogo.eu/hls/109-2-1.m3u8"),
                Arrays.asList(c.episodesGroup.getChildCount(), c.currentSeasonView.getText().toString(), stream(c)));
        // Child 2 is the third episode; its duration of 2400000 ms is 40 minutes, as read from
        // that episode's playlist.
        c.episodesGroup.getChildAt(2).performClick();
        awaitPage(c);
        assertEquals(Arrays.asList("3" + EPISODE, "https://kinogo.eu/hls/109-2-3.m3u8", 2400000L),
                Arrays.asList(c.currentEpisodeView.getText().toString(), stream(c), c.player.getDuration()));

        // SwipeRefreshLayout keeps its refresh listener in the private field mListener, so it is
        // fetched by reflection to start a refresh without a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(c.swipeRefresh)).onRefresh();
        assertTrue(c.swipeRefresh.isRefreshing());
        awaitPage(c);
        // After the reload the bar still holds 3 seasons, not 6, and the selection is back at
        // season 1, episode 1.
        assertEquals(Arrays.asList(3, 2, "https://kinogo.eu/hls/109-1-1.m3u8"),
                Arrays.asList(c.seasonsGroup.getChildCount(), c.episodesGroup.getChildCount(), stream(c)));
    }

    @Test
    public void theFavouriteToggleStoresAndRemovesTheTitleAndTheFavouritesGenreListsIt() {
        Channel c = channel(MOVIE).get();
        assertEquals(R.drawable.favorite_add, icon(c.favoriteButton));
        c.favoriteButton.performClick();
        // One click stores one row keyed by the page number 101, with the URL, name and date shown
        // on the screen.
        List<LinkedTreeMap> rows = MainActivity.db.query(new FavoritesTable(), null);
        assertEquals(Arrays.asList(1, 101, MOVIE, "Тёмная ночь", "12.03.2021"), Arrays.asList(rows.size(),
                rows.get(0).get("id"), rows.get(0).get("url"), rows.get(0).get("name"), rows.get(0).get("date")));
        assertEquals(R.drawable.favorite_remove, icon(c.favoriteButton));

        MainActivity a = main();
        // Genre-bar child 2 is the favourites entry, which now lists the saved title.
        MainActivityTest.tap(a, 2);
        assertEquals(Arrays.asList("Тёмная ночь"), names(a));

        // A second click deletes the row and turns the icon back to favorite_add.
        c.favoriteButton.performClick();
        assertEquals(0, MainActivity.db.query(new FavoritesTable(), null).size());
        assertEquals(R.drawable.favorite_add, icon(c.favoriteButton));
    }

    @Test
    public void aTitlePageThatFailsLeavesTheScreenEmptyStopsTheSpinnerAndIgnoresTheFavouriteButton() {
        // A page that fails to load leaves every field empty and starts no stream.
        Channel c = channel("https://kinogo.eu/999-missing.html").get();
        assertEquals("", c.nameView.getText().toString());
        assertFalse(c.swipeRefresh.isRefreshing());
        assertNull(c.player.getCurrentMediaItem());
        // With no title loaded, the click stores nothing.
        c.favoriteButton.performClick();
        assertEquals(0, MainActivity.db.query(new FavoritesTable(), null).size());
        // a movie whose player config did not parse has no stream to play
        c.isMovie = true;
        Channel.playStream(c);
        assertNull(c.player.getCurrentMediaItem());
    }

    @Test
    public void playPauseSeekingAndTheTimesFollowThePlayer() {
        Channel c = channel(MOVIE).get();
        // The updater runs on whole seconds from ready, and each frame it asks for moves the clock 15 ms between
        // its two reads of the position: playing from half a second after ready keeps both reads in one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        c.playPauseButton.performClick();
        assertTrue(c.player.isPlaying());
        assertEquals(R.drawable.pause, icon(c.playPauseButton));
        // This is ready + 4499 ms: the last tick, at ready + 4000 ms, reads 3500 ms of play, which
        // shows as 00:03 and as progress 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
        assertEquals(Arrays.asList("00:03", 3), Arrays.asList(c.currentTimeView.getText().toString(), c.seekBar.getProgress()));
        // A seek made by the user to progress 600 moves the player to 600 s, that is 600000 ms.
        shadowOf(c.seekBar).getOnSeekBarChangeListener().onProgressChanged(c.seekBar, 600, true);
        assertEquals(600000, c.player.getCurrentPosition());
        // A programmatic setProgress is not from the user, so it must not seek: the position stays
        // at 600000.
        c.seekBar.setProgress(10);
        assertEquals(600000, c.player.getCurrentPosition());
        c.playPauseButton.performClick();
        assertFalse(c.player.isPlaying());
        assertEquals(R.drawable.play, icon(c.playPauseButton));
    }

    @Test
    public void qualityAndSizeCycleWithTheirIconsAndFullscreenIsEnteredAndLeft() {
        Channel c = channel(MOVIE).get();
        // Each click on the quality button caps maxVideoBitrate in this order: 720p at 1048576,
        // 1080p at 2097152, 4K uncapped, then 480p at 524288. Four clicks therefore come back to
        // where they began.
        int[] caps = {1048576, 2097152, Integer.MAX_VALUE, 524288};
        int[] qualities = {R.drawable.p720, R.drawable.p1080, R.drawable.p4k, R.drawable.p480};
        for (int i = 0; i < 4; i++) {
            c.qualityButton.performClick();
            assertEquals(Arrays.asList(qualities[i], caps[i]), Arrays.asList(icon(c.qualityButton), c.trackSelector.parameters.maxVideoBitrate));
        }
        int[] sizes = {R.drawable.size_fixed_width, R.drawable.size_fixed_height, R.drawable.size_fill, R.drawable.size_zoom, R.drawable.size_fit};
        for (int i = 0; i < 5; i++) {
            c.sizeButton.performClick();
            // After click i the resize mode is (i + 1) % 5, following media3's modes 1 to 4 (fixed
            // width, fixed height, fill, zoom) and then 0 (fit).
            assertEquals(Arrays.asList(sizes[i], (i + 1) % 5), Arrays.asList(icon(c.sizeButton), c.playerView.getResizeMode()));
        }
        ViewGroup parent = (ViewGroup) c.playerFrame.getParent();
        // Entering fullscreen moves playerFrame into a dialog; pressing back on that dialog leaves
        // fullscreen and puts the frame back into its old parent.
        c.fullscreen(null);
        assertTrue(c.isFullscreen && c.fullscreenDialog.isShowing());
        assertNotSame(parent, c.playerFrame.getParent());
        c.fullscreenDialog.onBackPressed();
        assertFalse(c.isFullscreen || c.fullscreenDialog.isShowing());
        assertSame(parent, c.playerFrame.getParent());
        // Each call toggles, so entering and then leaving ends in the starting layout.
        c.fullscreen(null);
        c.fullscreen(null);
        assertFalse(c.isFullscreen);
        assertSame(parent, c.playerFrame.getParent());
    }

    @Test
    public void volumeAndBrightnessApplyAndAreSavedATapTogglesTheControlsAndLeavingReleasesTheSession() {
        ActivityController<Channel> controller = channel(MOVIE);
        Channel c = controller.get();
        assertEquals(0.3F, c.player.getVolume(), 0.001F);
        // Both bars run from 0 to 100: a volume of 70 gives a player volume of 0.7 and a
        // brightness of 40 gives window brightness 0.4. Both raw values are also saved in the
        // kinogo preferences.
        c.volumeBar.setProgress(70);
        c.brightnessBar.setProgress(40);
        SharedPreferences settings = c.getSharedPreferences("kinogo", 0);
        assertEquals(Arrays.asList(0.7F, 0.4F, 70, 40), Arrays.asList(c.player.getVolume(), c.getWindow().getDecorView().getViewRootImpl().mWindowAttributes.screenBrightness,
                settings.getInt("volume", 0), settings.getInt("brightness", 0)));

        // Each tap on the player flips the controls between hidden and shown.
        c.playerView.performClick();
        assertEquals(View.GONE, c.playerControls.getVisibility());
        c.playerView.performClick();
        assertEquals(View.VISIBLE, c.playerControls.getVisibility());

        MediaSession session = c.mediaSession;
        assertSame(session, MediaSession.SESSION_ID_TO_SESSION_MAP.get(""));
        // back only finishes the activity; only after the controller is taken through destroy must
        // the keep-screen-on flag be cleared, the session unregistered and the player idle.
        c.back(null);
        assertTrue(c.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(0, c.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertFalse(MediaSession.SESSION_ID_TO_SESSION_MAP.containsKey(""));
        assertEquals(Player.STATE_IDLE, c.player.getPlaybackState());
    }
}
