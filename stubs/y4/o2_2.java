// Stand-in for AdMob's init callback.
package y4;

public class o2_2 {
    public o2_2(p2_2 m) {}
}
