// Stand-in for media3's MediaSession under its shortened name: registers itself by id.
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;
import k7.j0_2;
import n1.o0_2;

public class t2_2 {
    public static final Object b = new Object();
    public static final Map<String, t2_2> c = new HashMap<>();
    public final Impl a;

    public t2_2(Context x, String id, o0_2 p, j0_2 l, r2_2 cb, Bundle e, a_2 bl, boolean f, boolean g) {
        a = new Impl(id, new Wrap(p));
        synchronized (b) {
            c.put(id, this);
        }
    }

    public static class Impl {
        public final String i;
        public final Wrap s;
        public boolean released;

        Impl(String i, Wrap s) {
            this.i = i;
            this.s = s;
        }

        public void s() {
            released = true;
        }
    }

    public static class Wrap {
        public final o0_2 a;

        Wrap(o0_2 a) {
            this.a = a;
        }
    }
}
