// Stand-in for AdMob's background-init Runnable.
package y4;

import android.content.Context;

public class m2_2 implements Runnable {
    final p2_2 m;
    final Context x;

    public m2_2(p2_2 m, Context x) {
        this.m = m;
        this.x = x;
    }

    public void run() {
        m.e(x);
    }
}
