// Stand-in for media3's SampleStream.
package w1;

public interface j0_2 {
    boolean d();

    int i(long timeUs);

    int k(n1.t0_2 formatHolder, m1.e_2 buffer, int readFlags);

    void b();
}
