// Stand-in for media3's ExoPlayer.Builder track-selector supplier under its shortened name.
package n1;

import a2.k_2;
import java.util.function.Supplier;

public class p_2 implements Supplier<k_2> {
    final k_2 a;

    public p_2(k_2 a) {
        this.a = a;
    }

    public k_2 get() {
        return a;
    }
}
