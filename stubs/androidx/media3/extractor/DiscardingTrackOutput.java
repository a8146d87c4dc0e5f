// Stand-in for media3's DiscardingTrackOutput.
package androidx.media3.extractor;

public class DiscardingTrackOutput implements TrackOutput {
}
