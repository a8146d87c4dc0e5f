// Stand-in for media3's ExtractorOutput.
package e2;

public interface p_2 {
    g0_2 r(int id, int type);

    void c(c0_2 seekMap);

    void m();
}
