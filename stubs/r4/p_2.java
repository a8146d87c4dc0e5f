// Stand-in for AdMob's VideoOptions and its Builder.
package r4;

public class p_2 {
    public p_2(a_2 b) {}

    public static class a_2 {
        public boolean a;
    }
}
