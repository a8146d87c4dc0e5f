// Stand-in for media3's FormatHolder.
package n1;

public class t0_2 {
}
