// Stand-in for media3's MediaSession: registers itself by id.
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;
import androidx.media3.exoplayer.ExoPlayerImpl;
import com.google.common.collect.ImmutableList;
import java.util.HashMap;
import java.util.Map;

public class MediaSession {
    public static final Object STATIC_LOCK = new Object();
    public static final Map<String, MediaSession> SESSION_ID_TO_SESSION_MAP = new HashMap<>();
    public final MediaSessionImpl impl;

    public MediaSession(Context x, String id, ExoPlayerImpl p, ImmutableList<?> l, Callback cb, Bundle e, CacheBitmapLoader bl,
            boolean f, boolean g) {
        impl = new MediaSessionImpl(id, new PlayerWrapper(p));
        // A reused id silently replaces the earlier session in this stub, unlike media3, which
        // throws IllegalStateException.
        synchronized (STATIC_LOCK) {
            SESSION_ID_TO_SESSION_MAP.put(id, this);
        }
    }

    public interface Callback {
    }

    public static class MediaSessionImpl {
        public final String sessionId;
        public final PlayerWrapper playerWrapper;
        public boolean released;

        MediaSessionImpl(String i, PlayerWrapper s) {
            sessionId = i;
            playerWrapper = s;
        }

        public void release() {
            released = true;
        }
    }

    public static class PlayerWrapper {
        public final ExoPlayerImpl player;

        PlayerWrapper(ExoPlayerImpl a) {
            player = a;
        }
    }
}
