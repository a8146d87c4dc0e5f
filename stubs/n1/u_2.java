// Stand-in for media3's ExoPlayer.Builder under its shortened name.
package n1;

import android.content.Context;
import java.util.function.Supplier;

public class u_2 {
    public final Context a;
    public boolean t;
    public Supplier<?> e;

    public u_2(Context a) {
        this.a = a;
    }
}
