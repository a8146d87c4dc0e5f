/*
 * Shows one title's page and plays its HLS stream in an embedded player. onCreate binds the views,
 * builds a track selector, player and media session, and starts LoadPageTask. That task fetches
 * the title page on a background thread, follows its first iframe's data-src to the player page,
 * and parses the player config and the page details into playerConfig, seasons, episodes and info.
 * onPostExecute then fills the views, builds season and episode lists for a series, and calls
 * playStream. The View-taking methods toggle favorites, fullscreen, the quality cap, the resize
 * mode and play/pause, and onDestroy releases the player and session.
 */
package org.welverex.kinogo.activitys;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters;
import androidx.media3.session.CacheBitmapLoader;
import androidx.media3.session.MediaSession;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;

import channel.BrightnessSeekListener;
import channel.EpisodeClickListener;
import channel.FullscreenDialog;
import channel.PlayerClickListener;
import channel.PlayerListener;
import channel.ProgressSeekListener;
import channel.RefreshListener;
import channel.SeasonClickListener;
import channel.VolumeSeekListener;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import helpers.Ads;
import helpers.ImageLoader;
import helpers.InterstitialLoadCallback;
import helpers.Network;
import helpers.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.welverex.kinogo.MainActivity;
import org.welverex.kinogo.R;
import org.welverex.kinogo.standart.Global;

import storage.FavoritesTable;

public class Channel extends AppCompatActivity {

    /**
     * Page address from the intent extra "url"; it is fetched by LoadPageTask, used as the
     * favorites key and parsed for the numeric id.
     */
    public String url;

    /**
     * Season maps from the config's playlist; each is read for its "season" and "episodes" keys.
     * They are only assigned when the title is a series.
     */
    public ArrayList<LinkedTreeMap> seasons;
    /**
     * Episodes of the season being shown, first set to the first season's list; episodeIndex
     * indexes into it and renderEpisodes reads it at call time.
     */
    public ArrayList<LinkedTreeMap> episodes;

    /**
     * Object literal parsed from the player script; it stays null when Gson cannot parse it.
     */
    public LinkedTreeMap playerConfig;
    /**
     * Page details, also inserted as the favorites row; it stays null until a load succeeds, which
     * favorite() checks before touching the database.
     */
    public LinkedTreeMap info;

    /**
     * Both fields are set to this in onCreate; activityRef is the one handed to the interstitial
     * callback.
     */
    public Channel activity;

    public Channel activityRef;

    /**
     * Set by LoadPageTask to true when the player script contains no "seasons:[" text.
     */
    public boolean
            isMovie = false;

    /**
     * episodeIndex is -1 when there is no episode; sizeModeIndex cycles 0..4 in size() and
     * qualityIndex cycles 0..3 in quality().
     */
    public int
            episodeIndex = -1,
            sizeModeIndex = 0,
            qualityIndex = 0;

    /**
     * Layout params of the control bar, captured once in onCreate.
     */
    public FrameLayout.LayoutParams playerControlsParams;

    public LinearLayout
            seasonsGroup,
            episodesGroup,
            playerControls,
            episodesContainer,
            seasonsContainer;

    /**
     * Shared with the player through the builder's supplier, so parameter changes made in
     * quality() apply to this player.
     */
    public DefaultTrackSelector trackSelector;
    public ExoPlayerImpl player;
    public static final int DEFAULT_VALUE = 0;

    public SwipeRefreshLayout swipeRefresh;

    public TextView
            nameView,
            dateView,
            yearView,
            timeView,
            qualityView,
            translateView,
            descView,
            loadingView,
            currentTimeView,
            maxTimeView,
            currentEpisodeView,
            currentSeasonView;

    public ImageView
            icon,
            playPauseButton,
            qualityButton,
            sizeButton,
            favoriteButton,
            ratingStar5,
            ratingStar4,
            ratingStar3,
            ratingStar2,
            ratingStar1;

    public FrameLayout playerFrame;

    public PlayerView playerView;
    public MediaSession mediaSession;

    public SeekBar
            volumeBar,
            brightnessBar,
            seekBar;

    /**
     * fullscreenParent is the view group playerFrame was taken out of; exitFullscreen puts the
     * frame back there and does nothing while it is null.
     */
    public boolean isFullscreen = false;
    public FullscreenDialog fullscreenDialog;
    public ViewGroup fullscreenParent;

    /**
     * Once run, it reposts itself on seekBar every 1000 ms, so a single run keeps the time text
     * and bar moving.
     */
    public final ProgressUpdater progressUpdater = new ProgressUpdater();

    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_channel);

        activity = this;
        activityRef = this;

        // The activity needs extras; requireNonNull throws a NullPointerException when it is
        // started without any.
        Bundle msg = getIntent().getExtras();

        Objects.requireNonNull(msg);
        url = msg.getString("url", null);
        if (url == null) {
            finish();
        }

        seasonsContainer = findViewById(R.id.containerSeasons);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        episodesContainer = findViewById(R.id.containerEpisodes);
        currentEpisodeView = findViewById(R.id.currentEpisode);
        currentSeasonView = findViewById(R.id.currentSeason);
        seasonsGroup = findViewById(R.id.groupSeasons);
        episodesGroup = findViewById(R.id.groupEpisodes);
        favoriteButton = findViewById(R.id.favorite);
        dateView = findViewById(R.id.date);
        seekBar = findViewById(R.id.seekBar);
        currentTimeView = findViewById(R.id.currentTime);
        maxTimeView = findViewById(R.id.maxTime);
        ratingStar1 = findViewById(R.id.star1);
        ratingStar2 = findViewById(R.id.star2);
        ratingStar3 = findViewById(R.id.star3);
        ratingStar4 = findViewById(R.id.star4);
        ratingStar5 = findViewById(R.id.star5);
        timeView = findViewById(R.id.time);
        qualityView = findViewById(R.id.qualityTxt);
        translateView = findViewById(R.id.translate);
        yearView = findViewById(R.id.year);
        icon = findViewById(R.id.icon);
        descView = findViewById(R.id.desc);
        nameView = findViewById(R.id.name);
        volumeBar = findViewById(R.id.volume);
        brightnessBar = findViewById(R.id.brightness);
        playPauseButton = findViewById(R.id.playPause);
        playerControls = findViewById(R.id.playerControls);
        qualityButton = findViewById(R.id.quality);
        sizeButton = findViewById(R.id.size);
        playerFrame = findViewById(R.id.frameLayout);
        loadingView = findViewById(R.id.loading);

        playerView = findViewById(R.id.playerView);

        Window w = getWindow();

        // Keeps the display awake while this screen is shown; onDestroy clears the flag again.
        w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        swipeRefresh.setForegroundGravity(Gravity.CENTER);
        swipeRefresh.setOnRefreshListener(new RefreshListener(3, this));
        // CHANGING transitions are off by default in LayoutTransition, so enabling them animates
        // size and position changes of the controls, not only views being added or removed.
        playerControlsParams = (FrameLayout.LayoutParams) playerControls.getLayoutParams();
        playerControls.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        // Adaptive selection lets the player switch between renditions; the parameters are read
        // under the selector's lock and set back as a copy built from the defaults.
        trackSelector = new DefaultTrackSelector(activity, new AdaptiveTrackSelection.Factory());
        Parameters initialParams;
        synchronized (trackSelector.lock) {
            initialParams = trackSelector.parameters;
        }
        trackSelector.setParameters(new Parameters(new Parameters.Builder(initialParams)));

        // The builder is filled directly: the supplier returns the same trackSelector instance,
        // and buildCalled is set so the builder cannot be built a second time.
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(activity);
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.trackSelectorSupplier = () -> trackSelector;
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        player = new ExoPlayerImpl(playerBuilder);

        player.listeners.add(new PlayerListener(activity));

        // The built-in controller is off; the custom playerControls views drive playback, and taps
        // on the video go to PlayerClickListener.
        playerView.setUseController(false);
        playerView.setPlayer(player);
        playerView.setOnClickListener(new PlayerClickListener(2, this));

        // Media session around the player with a cached bitmap loader; onDestroy removes and
        // releases it.
        mediaSession = new MediaSession(activity, "", player, ImmutableList.of(), new MediaSession.Callback() {}, Bundle.EMPTY,
                new CacheBitmapLoader(new DataSourceBitmapLoader(activity)), true, true);

        volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        // Restores the saved level from the "kinogo" preferences, default 30. The listener is
        // attached first, so it is notified whenever the restored value differs from the bar's
        // current progress.
        volumeBar.setProgress(activity == null ? -1 : activity.getSharedPreferences("kinogo", Context.MODE_PRIVATE).getInt("volume", 30));
        brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        brightnessBar.setProgress(activity != null ? activity.getSharedPreferences("kinogo", Context.MODE_PRIVATE).getInt("brightness", 30) : -1);

        // A title is a favorite when the favorites table has a row with this url; the url is
        // escaped with sqlEscapeString before being placed in the where clause. favorite() uses
        // the same test.
        boolean fav = MainActivity.db.query(new FavoritesTable(), "url=" + DatabaseUtils.sqlEscapeString(String.valueOf(url))).size() > 0;

        if (fav) {
            favoriteButton.setImageDrawable(getDrawable(R.drawable.favorite_remove));
        } else {
            favoriteButton.setImageDrawable(getDrawable(R.drawable.favorite_add));
        }

        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        // Inter-word justification exists only from API 26 on, so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            descView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        
        LinearLayout banner = findViewById(R.id.bannerContainer);
        Ads.loadBanner(banner);

        // The task's constructor turns the refresh spinner on, and onPostExecute turns it off.
        new LoadPageTask().execute(new String[0]);

        // An interstitial is requested on every third opening of this screen or category tap (one
        // counter, shared with MainActivity), after which the counter starts again from 0.
        MainActivity.categoryClicks++;

        if (MainActivity.categoryClicks == 3) {
            AdRequest.Builder builder = new AdRequest.Builder();
            InterstitialAd.load(Ads.context, "ca-app-pub-0000000000000000/0000000000", new AdRequest(builder), new InterstitialLoadCallback(activityRef));
            MainActivity.categoryClicks = 0;
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and drops the hour field when it is
     * zero. For example 3725000 ms gives 1 h, 2 min, 5 s and "1:02:05", while 65000 ms gives
     * "01:05". Digits follow the default locale.
     */
    public static String formatTime(Channel channel, int timeMs) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

        int seconds = timeMs / 1000 % 60;
        int minutes = timeMs / 1000 / 60 % 60;
        int hours = timeMs / 1000 / 3600;
        formatBuilder.setLength(0);

        return (hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds) : formatter.format("%02d:%02d", minutes, seconds)).toString();
    }

    /**
     * A movie plays the config's "source" entry, and a series plays episodes[episodeIndex], so
     * episodeIndex must point into episodes when this runs. The stream address is taken from the
     * entry's "hls" key. A movie whose config did not parse has no entry, and nothing is played.
     */
    public static void playStream(Channel channel) {
        LinkedTreeMap playerSettings = null;

        // The boolean is mapped to 1 for a movie and 0 for a series to pick the case.
        switch (channel.isMovie
                ? 1 : 0) {
            case 1:
                playerSettings = channel.playerConfig == null ? null : (LinkedTreeMap) channel.playerConfig.get("source");
                break;
            case 0:
                // An empty episode list plays nothing; otherwise episodeIndex must be a valid
                // index or get() throws.
                if (channel.episodes.size() > 0) {
                    playerSettings = channel.episodes.get(channel.episodeIndex);
                    // The current-episode label shows the entry's "episode" value followed by a
                    // fixed suffix.
                    TextHelper.set(channel.currentEpisodeView, playerSettings.get("episode") + " c\u0435\u0440\u0438\u044f");
                }
        }

        MediaItem mediaItem = null;
        if (playerSettings != null) {
            // String.valueOf turns a missing "hls" value into the text "null", which is then
            // parsed as the address.
            String stream = String.valueOf(playerSettings.get("hls"));
            MediaItem.Builder itemBuilder = new MediaItem.Builder();
            itemBuilder.uri = Uri.parse(stream);
            mediaItem = itemBuilder.build();
        }

        if (mediaItem != null) {
            HttpDataSource.RequestProperties requestProperties = new HttpDataSource.RequestProperties();
            synchronized (requestProperties) {
                requestProperties.requestPropertiesSnapshot = null;
                requestProperties.requestProperties.put("user-agent",
                        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.120 Safari/537.36");
            }

            // Requests carry the app's user agent, and redirects between http and https are
            // followed.
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            dataSourceFactory.userAgent = Network.userAgent();
            dataSourceFactory.allowCrossProtocolRedirects = true;
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            // With chunkless preparation off, the HLS source loads media segments during
            // preparation to learn the track formats instead of relying on the playlist alone.
            factory.allowChunklessPreparation = false;
            HlsMediaSource mediaSource = factory.createMediaSource(mediaItem);

            channel.player.verifyApplicationThread();
            List mediaItems = Collections.singletonList(mediaSource);
            channel.player.verifyApplicationThread();
            // Passing true resets the position to the default, so each call replaces the current
            // item and starts it from the beginning; prepare() then begins loading.
            channel.player.setMediaSources(mediaItems, true);
            channel.player.prepare();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void favorite(View v) {
        // Nothing can be saved before a page load has filled info.
        if (info == null) {
            return;
        }

        // Toggles the row: it is deleted when present and inserted from info when absent.
        boolean isHas = MainActivity.db.query(new FavoritesTable(), "url=" + DatabaseUtils.sqlEscapeString(String.valueOf(url))).size() > 0;

        if (isHas) {
            MainActivity.db.db.delete("favorites", "url=" + DatabaseUtils.sqlEscapeString(String.valueOf(url)), null);
        } else {
            MainActivity.db.insertRow(new FavoritesTable(), info);
        }

        // The table is queried again so the icon reflects what the database now holds, not just
        // the intended change.
        isHas = MainActivity.db.query(new FavoritesTable(), "url=" + DatabaseUtils.sqlEscapeString(String.valueOf(url)))
                .size() > 0;

        if (isHas) {
            favoriteButton.setImageDrawable(getDrawable(R.drawable.favorite_remove));
        } else {
            favoriteButton.setImageDrawable(getDrawable(R.drawable.favorite_add));
        }
    }

    public void fullscreen(View v) {
        if (!isFullscreen) {
            if (!isFullscreen) {
                fullscreenDialog = new FullscreenDialog(this, activity);

                // The original parent is kept so exitFullscreen can put the frame back into it.
                fullscreenParent = (ViewGroup) playerFrame.getParent();

                // A view can have only one parent, so it must leave the page layout before the
                // dialog can take it.
                fullscreenParent.removeView(playerFrame);

                fullscreenDialog.addContentView(
                        playerFrame,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));

                fullscreenDialog.show();

                isFullscreen = true;

                // Landscape is requested while the player fills the dialog; exitFullscreen
                // switches back to portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            exitFullscreen();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public final void exitFullscreen() {

        if (fullscreenParent == null) {
            return;
        }

        // At this point the parent is the dialog's content container, not the page layout.
        ViewGroup parent = (ViewGroup) playerFrame.getParent();
        parent.removeView(playerFrame);
        // The frame is added at the end of the parent's children with a 220 dp height converted to
        // pixels; at a density of 2.0 that is 440 px.
        fullscreenParent.addView(
                playerFrame,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                220,
                                Global.context.getResources().getDisplayMetrics())));

        isFullscreen = false;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The dialog is dismissed only after the frame has been moved out of it.
        fullscreenDialog.dismiss();
    }

    /**
     * Refreshes the playback time text and the seek bar from the player's position, then schedules
     * itself again.
     */
    public final class ProgressUpdater implements Runnable {

        @Override
        public final void run() {
            TextHelper.set(currentTimeView, formatTime(Channel.this, (int) player.getCurrentPosition()));
            // The seek bar counts whole seconds, so positions are divided by 1000; for example
            // 125400 ms becomes progress 125.
            seekBar.setSecondaryProgress((int) player.getBufferedPosition() / 1000);
            seekBar.setProgress((int) player.getCurrentPosition() / 1000);
            seekBar.postDelayed(this, 1000);
        }
    }

    /**
     * Runs the two page requests and the parsing in doInBackground and hands the parsed document
     * to onPostExecute, which updates the UI. Any failure returns null, leaving the UI as it was
     * apart from stopping the spinner.
     */
    public final class LoadPageTask extends AsyncTask {

        public LoadPageTask() {
            // The constructor runs on the thread that creates the task, which is the UI thread
            // when it is started from onCreate.
            swipeRefresh.setRefreshing(true);
        }

        @Override
        public final Object doInBackground(Object[] params) {
            Connection connection;
            try {
                connection = Jsoup.connect(url);
                connection.userAgent(Network.userAgent());
            } catch (Exception e) {
                return null;
            }

            Connection.Request request = connection.request();
            Connection.Response response;
            Connection frameConnection;
            Document doc;
            try {
                Connection.Method method = Connection.Method.GET;
                Validate.notNull(method, "Method must not be null");
                request.method(method);
                response = connection.execute();
                doc = response.parse();

                String frameUrl = doc.select("iframe").get(0).attr("data-src");
                frameConnection = Jsoup.connect(!frameUrl.startsWith("http") ? "http:".concat(frameUrl) : frameUrl);
                frameConnection.userAgent(Network.userAgent());
            } catch (Exception e) {
                return null;
            }

            // The player page is requested with the first page as referrer and with its cookies
            Connection.Request frameRequest = frameConnection.request();
            try {
                String referrer = response.url().toString();
                Validate.notNull(referrer, "Referrer must not be null");
                frameRequest.header("Referer", referrer);
                Map<String, String> cookies = response.cookies();
                Validate.notNull(cookies, "Cookie map must not be null");
                for (Map.Entry<String, String> entry : cookies.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    Validate.notEmpty(key, "Cookie name must not be empty");
                    Validate.notNull(value, "Cookie value must not be null");
                    frameRequest.cookie(key, value);
                }
                // Non-HTML content types and error status codes are still accepted, so the
                // response body is parsed whatever the status.
                frameRequest.ignoreContentType(true);
                frameRequest.ignoreHttpErrors(true);
                Connection.Method method = Connection.Method.GET;
                Validate.notNull(method, "Method must not be null");
                frameRequest.method(method);
                Validate.notNull(frameConnection.execute());

                // The config is inside the script element with data-name="mk"; newlines and tabs
                // are removed so the marker searches below work on one line.
                String configData = frameConnection.response().parse().select("script[data-name=mk]").get(0).html()
                        .replace("\n", "")
                        .replace("\t", "")
                        .strip();

                // The movie check runs on the whole script text, before it is cut down to the
                // config.
                isMovie = !configData.contains("seasons:[");

                // The player config is the object literal passed to makePlayer(...)
                configData = configData.substring(configData.indexOf("makePlayer(") + 11,
                        configData.indexOf(",p2p:")) + "}";

                playerConfig = null;

                try {
                    playerConfig = new Gson().fromJson(configData, LinkedTreeMap.class);
                } catch (Exception exception) {
                    // an unparsable config leaves playerConfig null
                }

                // For a series, the first season's episodes are loaded and episode 0 is selected;
                // with no seasons the list is empty and the index is -1. A null playerConfig
                // throws here and the load returns null.
                if (!isMovie) {
                    seasons = (ArrayList<LinkedTreeMap>) ((LinkedTreeMap) playerConfig.get("playlist")).get("seasons");

                    ArrayList<LinkedTreeMap> eps;
                    int seasonIndex = seasons.size() > 0 ? 0 : -1;
                    if (seasonIndex < 0) {
                        eps = new ArrayList<>();
                    } else {
                        eps = (ArrayList<LinkedTreeMap>) seasons.get(seasonIndex).get("episodes");
                    }
                    episodes = eps;

                    episodeIndex = episodes.size() > 0 ? 0 : -1;
                }

                info = new LinkedTreeMap();

                Element el = doc.getElementsByClass("k-pmovie__poster img-fit-cover").get(0);
                // The poster address is the site root joined with the src of the poster element's
                // first child.
                info.put("icon", "https://kinogo.eu/" + el.childNodes().get(0).attr("src"));

                info.put("name", doc.getElementsByClass("k-page__header").get(0).text());
                info.put("rate", doc.getElementsByClass("current-rating").get(0).text());
                info.put("url", url);
                // The id is the number before the first '-' in the url once the site root is
                // removed, e.g. "123-title" gives 123. A non-numeric prefix throws and the whole
                // load fails.
                info.put("id", Integer.valueOf(url.replace("https://kinogo.eu/", "").split("-")[0]));
                // The date text is taken from the clock icon's parent, with '-' replaced by '.'.
                info.put("date", doc.getElementsByClass("fas fa-clock").get(0).parent().text().replace("-", "."));

                // Empty defaults mean a header row that is absent shows as empty text instead of
                // "null".
                info.put("year", "");
                info.put("quality", "");
                info.put("translate", "");
                info.put("time", "");

                // In each header row the first child holds the label, and the value is the row
                // text with that label removed and trimmed. Labels are matched by fixed prefixes,
                // and rows that match none of them are skipped.
                for (Element el1 : doc.getElementsByClass("k-pmovie__header-list flex-grow-1").get(0).children()) {
                    el = el1.children().get(0);
                    String name = el.text();
                    String value = el1.text().replace(name, "").trim();
                    if (name.startsWith("Год выпуска")) {
                        info.put("year", value);
                    } else if (name.startsWith("Качество")) {
                        info.put("quality", value);
                    } else if (name.startsWith("Перевод")) {
                        info.put("translate", value);
                    } else if (name.startsWith("Время")) {
                        info.put("time", value);
                    }
                }

                return doc;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public final void onPostExecute(Object object) {
            // Runs on the UI thread; a null result only stops the spinner, keeping whatever the
            // views showed before.
            Document doc = (Document) object;
            if (doc != null) {


                ImageLoader.load(icon, String.valueOf(info.get("icon")));
                TextHelper.set(nameView, String.valueOf(info.get("name"))
                );
                TextHelper.set(dateView, String.valueOf(info.get("date")));
                TextHelper.set(yearView, String.valueOf(info.get("year")));
                TextHelper.set(qualityView, String.valueOf(info.get("quality"))
                );
                TextHelper.set(translateView, String.valueOf(info.get("translate"))
                );
                TextHelper.set(timeView, String.valueOf(info.get("time")));

                Elements desc = doc.getElementsByClass("k-page__text full-text clearfix");
                if (desc.size() > 0) {
                    // The description is passed to TextHelper as the element's inner HTML, not as
                    // plain text.
                    TextHelper.set(descView, desc.get(0).html());
                }

                float a;
                try {
                    // The rating is divided by 10 and unparsable text gives 0. For example "75"
                    // becomes 7.5, which shows stars 1 to 4, since star 5 needs a value strictly
                    // above 8.
                    a = Float.parseFloat(String.valueOf(info.get("rate"))) / 10;
                } catch (Exception e) {
                    a = 0;
                }

                ratingStar5.setVisibility(a > 8 ? View.VISIBLE : View.GONE);
                ratingStar4.setVisibility(a >= 6 ? View.VISIBLE : View.GONE);
                ratingStar3.setVisibility(a >= 4 ? View.VISIBLE : View.GONE);
                ratingStar2.setVisibility(a >= 2 ? View.VISIBLE : View.GONE);
                ratingStar1.setVisibility(a > 0 ? View.VISIBLE : View.GONE);

                if (!isMovie) {
                    // Season and episode views are cleared here, so a reload rebuilds both lists
                    // instead of appending to them.
                    seasonsGroup.removeAllViews();
                    episodesGroup.removeAllViews();

                    for (int i = 0; i < seasons.size(); i++) {
                        LinkedTreeMap season = seasons.get(i);
                        // Gson reads numbers as doubles, so a season of 2 arrives as "2.0";
                        // keeping the text before the first '.' gives "2". The first season's
                        // label is shown as current because its episodes were loaded first.
                        String seasonName = "Сезон " + String.valueOf(season.get("season")).split("\\.")[0];
                        if (i == 0) {
                            TextHelper.set(currentSeasonView, seasonName);
                        }
                        View v = LayoutInflater.from(activity)
                                .inflate(R.layout.item_seson, null);

                        TextHelper.set(v.findViewById(R.id.text), seasonName);
                        
                        // Each season item gets a SeasonClickListener with the season's index, map
                        // and label.
                        v.setOnClickListener(new SeasonClickListener(this, i, season, seasonName));
                        seasonsGroup.addView(v);
                    }

                    renderEpisodes();
                }

                episodesContainer.setVisibility(isMovie ? View.GONE : View.VISIBLE);
                seasonsContainer.setVisibility(!isMovie ? View.VISIBLE : View.GONE);

                // Playback starts only after the views are built; for a series it plays
                // episodeIndex 0, and an empty episode list plays nothing.
                playStream(Channel.this);
            }

            swipeRefresh.setRefreshing(false);

            this.cancel(true);
        }

        /**
         * Rebuilds the episode list from the episodes field as it is at call time; each item's
         * EpisodeClickListener gets its index into that list.
         */
        public final void renderEpisodes() {
            episodesGroup.removeAllViews();
            for (int i = 0; i < episodes.size(); i++) {
                LinkedTreeMap episode = episodes.get(i);
                View v = LayoutInflater.from(activity)
                        .inflate(R.layout.item_seria, null);
                TextHelper.set(v.findViewById(R.id.text), episode.get("episode") + " c\u0435\u0440\u0438\u044f");

                v.setOnClickListener(new EpisodeClickListener(this, i));
                episodesGroup.addView(v);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The player is released first, then the session is removed from the static session map
        // under its lock and released.
        mediaSession.impl.playerWrapper.player.release();
        try {
            synchronized (MediaSession.STATIC_LOCK) {
                MediaSession.SESSION_ID_TO_SESSION_MAP.remove(mediaSession.impl.sessionId);
            }
            mediaSession.impl.release();
        } catch (Exception ignore) {
        }
        mediaSession = null;

        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onDestroy();
    }

    public void quality(View v) {
        // Cycles 0, 1, 2, 3 and back to 0; the icon and the bitrate cap below follow the same
        // index.
        qualityIndex++;

        if (qualityIndex > 3) {
            qualityIndex = 0;
        }

        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(200);
        qualityButton.startAnimation(fadeInAnimation);

        if (qualityIndex == 0) {
            qualityButton.setImageDrawable(getDrawable(R.drawable.p480));
        } else if (qualityIndex == 1) {
            qualityButton.setImageDrawable(getDrawable(R.drawable.p720));
        } else if (qualityIndex == 2) {
            qualityButton.setImageDrawable(getDrawable(R.drawable.p1080));
        } else if (qualityIndex == 3) {
            qualityButton.setImageDrawable(getDrawable(R.drawable.p4k));
        }

        // Bitrate cap for the chosen quality; the last step removes the cap
        int bitrateQuality = 524288;

        // Each step doubles the cap: 524288 at index 0, 1048576 at 1 and 2097152 at 2. Index 3
        // sets the maximum int and returns early, changing only the cap.
        if (qualityIndex == 1) {
            bitrateQuality = 1048576;
        } else if (qualityIndex == 2) {
            bitrateQuality = 2097152;
        } else if (qualityIndex == 3) {
            Parameters currentParams;
            synchronized (trackSelector.lock) {
                currentParams = trackSelector.parameters;
            }
            Parameters.Builder paramsBuilder = new Parameters.Builder(currentParams);
            paramsBuilder.maxVideoBitrate = Integer.MAX_VALUE;
            Parameters params = new Parameters(paramsBuilder);
            trackSelector.setParameters(params);
            return;
        }

        Parameters currentParams;
        synchronized (trackSelector.lock) {
            currentParams = trackSelector.parameters;
        }
        Parameters.Builder paramsBuilder = new Parameters.Builder(currentParams);
        paramsBuilder.maxVideoBitrate = bitrateQuality;
        // The selector is made to pick the highest bitrate allowed by the cap instead of adapting
        // below it.
        paramsBuilder.forceHighestSupportedBitrate = true;
        Parameters params = new Parameters(paramsBuilder);
        trackSelector.setParameters(params);
    }

    public void back(View v) {
        onBackPressed();
    }

    public void openSocial(View v) {
        // The link is taken from the tapped view's content description, so each contact button
        // must carry its target there.
        AppUtils.openContactLink(activity, v.getContentDescription().toString());
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void playPause(View v) {

        // The icon always shows the action the next tap will perform: play while paused, pause
        // while playing.
        if (player.isPlaying()) {
            playPauseButton.setImageDrawable(getDrawable(R.drawable.play));
            player.pause();
        } else {
            playPauseButton.setImageDrawable(getDrawable(R.drawable.pause));
            player.play();
        }
    }

    public void size(View v) {
        // Cycles 0..4; the icon and the resize mode below are chosen by the same index, so the two
        // chains must stay in the same order.
        sizeModeIndex++;

        if (sizeModeIndex > 4) {
            sizeModeIndex = 0;
        }

        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);

        fadeInAnimation.setDuration(200);
        sizeButton.startAnimation(fadeInAnimation);

        if (sizeModeIndex == 0) {
            sizeButton.setImageDrawable(getDrawable(R.drawable.size_fit));
        } else if (sizeModeIndex == 1) {
            sizeButton.setImageDrawable(getDrawable(R.drawable.size_fixed_width));
        } else if (sizeModeIndex == 2) {
            sizeButton.setImageDrawable(getDrawable(R.drawable.size_fixed_height));
        } else if (sizeModeIndex == 3) {
            sizeButton.setImageDrawable(getDrawable(R.drawable.size_fill));
        } else if (sizeModeIndex == 4) {
            sizeButton.setImageDrawable(getDrawable(R.drawable.size_zoom));
        }

        if (sizeModeIndex == 0) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        } else if (sizeModeIndex == 1) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        } else if (sizeModeIndex == 2) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        } else if (sizeModeIndex == 3) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        } else if (sizeModeIndex == 4) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        }

    }
}
