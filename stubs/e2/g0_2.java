// Stand-in for media3's TrackOutput.
package e2;

public interface g0_2 {
}
