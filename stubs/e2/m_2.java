// Stand-in for media3's DiscardingTrackOutput.
package e2;

public class m_2 implements g0_2 {
}
