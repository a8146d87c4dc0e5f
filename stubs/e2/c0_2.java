// Stand-in for media3's SeekMap.
package e2;

public interface c0_2 {
}
