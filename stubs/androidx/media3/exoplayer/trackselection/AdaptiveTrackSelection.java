// Stand-in for media3's AdaptiveTrackSelection and its Factory.
package androidx.media3.exoplayer.trackselection;

public class AdaptiveTrackSelection {
    public static class Factory {
    }
}
