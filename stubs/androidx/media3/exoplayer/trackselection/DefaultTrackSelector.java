// Stand-in for media3's DefaultTrackSelector: keeps its parameters.
package androidx.media3.exoplayer.trackselection;

public class DefaultTrackSelector {
    public final Object lock = new Object();
    public Parameters parameters = new Parameters();

    public DefaultTrackSelector(android.content.Context x, AdaptiveTrackSelection.Factory f) {
    }

    /**
     * Only stores the parameters; media3 also invalidates the current track selection when they
     * change, so the player reselects tracks.
     */
    public void setParameters(Parameters p) {
        synchronized (lock) {
            parameters = p;
        }
    }

    public static class Parameters {
        public final int maxVideoBitrate;
        public final boolean forceHighestSupportedBitrate;

        Parameters() {
            maxVideoBitrate = Integer.MAX_VALUE;
            forceHighestSupportedBitrate = false;
        }

        public Parameters(Builder b) {
            maxVideoBitrate = b.maxVideoBitrate;
            forceHighestSupportedBitrate = b.forceHighestSupportedBitrate;
        }

        public static class Builder {
            public int maxVideoBitrate;
            public boolean forceHighestSupportedBitrate;

            public Builder(Parameters f) {
                maxVideoBitrate = f.maxVideoBitrate;
                forceHighestSupportedBitrate = f.forceHighestSupportedBitrate;
            }
        }
    }
}
