// Stand-in for AdMob's second background-init Runnable.
package y4;

public class n2_2 extends m2_2 {
    public n2_2(p2_2 m, android.content.Context x) {
        super(m, x);
    }
}
