// Stand-in for media3's TrackOutput.
package androidx.media3.extractor;

public interface TrackOutput {
}
