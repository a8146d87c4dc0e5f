// Stand-in for media3's ExoPlayerImpl: reads the HLS playlist's length, keeps a clock.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike media3's player, this one decodes and plays nothing. prepare only reads the HLS playlist
 * to learn its length, and the position is worked out from the uptime clock.
 */
public class ExoPlayerImpl implements ExoPlayer {
    public final List<Listener> listeners = new ArrayList<>();
    final Handler h = new Handler(Looper.getMainLooper());
    List<HlsMediaSource> src = List.of();
    int st = STATE_IDLE, gen;
    boolean pwr;
    long dur, pos, at;
    float vol = 1;

    /**
     * Ignores the builder, whose settings media3 applies to the player.
     */
    public ExoPlayerImpl(Builder b) {
    }

    /**
     * Checks nothing, while media3's reports a call made from the wrong thread.
     */
    public void verifyApplicationThread() {
    }

    public void setMediaSources(List list, boolean reset) {
        src = list;
        if (reset) seekTo(0);
    }

    public void prepare() {
        int g = ++gen;
        // Throws on an empty playlist, where media3 ends the prepare in STATE_ENDED.
        HlsMediaSource m = src.get(0);
        up(STATE_BUFFERING, pwr);
        dur = 0;
        new Thread(() -> {
            Object r;
            try {
                r = read(m);
            } catch (Exception e) {
                r = e;
            }
            Object f = r;
            h.post(() -> done(g, f));
        }).start();
    }

    static Long read(HlsMediaSource m) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(m.item.uri.toString()).openConnection();
        c.setRequestProperty("User-Agent", m.factory.userAgent);
        double s = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"))) {
            // Only #EXTINF lines are summed, so a master playlist that lists variants gives a
            // length of 0, where media3 follows it to a variant.
            for (String t; (t = in.readLine()) != null; )
                if (t.startsWith("#EXTINF:")) s += Double.parseDouble(t.substring(8).split(",")[0].trim());
        }
        return Math.round(s * 1000);
    }

    void done(int g, Object r) {
        if (g != gen) return;
        if (r instanceof Long) {
            dur = (Long) r;
            pos = Math.min(pos, dur);
            up(STATE_READY, pwr);
            return;
        }
        for (Listener x : listeners.toArray(new Listener[0]))
            x.onPlayerError(new PlaybackException("Source error", (Exception) r));
        up(STATE_IDLE, pwr);
    }

    void up(int s, boolean p) {
        boolean was = isPlaying();
        int old = st;
        pos = getCurrentPosition();
        at = SystemClock.uptimeMillis();
        st = s;
        pwr = p;
        for (Listener x : listeners.toArray(new Listener[0])) {
            if (old != s) x.onPlaybackStateChanged(s);
            if (was != isPlaying()) x.onIsPlayingChanged(!was);
        }
    }

    public boolean isPlaying() {
        return pwr && st == STATE_READY;
    }

    public void play() {
        up(st, true);
    }

    public void pause() {
        up(st, false);
    }

    public long getCurrentPosition() {
        // While playing, the position stops at the duration but the state stays READY and
        // isPlaying stays true, whereas media3 moves to STATE_ENDED at the end.
        return isPlaying() ? Math.min(dur, pos + SystemClock.uptimeMillis() - at) : pos;
    }

    /**
     * Reports the whole length as buffered once ready, where media3 reports what has actually
     * loaded.
     */
    public long getBufferedPosition() {
        return st == STATE_READY ? dur : 0;
    }

    public long getDuration() {
        return dur;
    }

    public void seekTo(long ms) {
        pos = Math.max(0, Math.min(ms, dur));
        at = SystemClock.uptimeMillis();
    }

    /**
     * Keeps any value as given, while media3 clamps the volume to the range 0 to 1.
     */
    public void setVolume(float v) {
        vol = v;
    }

    public float getVolume() {
        return vol;
    }

    public int getPlaybackState() {
        return st;
    }

    public MediaItem getCurrentMediaItem() {
        return src.isEmpty() ? null : src.get(0).item;
    }

    public void release() {
        listeners.clear();
        gen++;
        up(STATE_IDLE, false);
    }
}
