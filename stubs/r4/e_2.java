// Stand-in for AdMob's AdRequest and its Builder.
package r4;

public class e_2 {
    public e_2(a_2 b) {}

    public static class a_2 {}
}
