// Stand-in for media3's DefaultTrackSelector under its shortened name: keeps its parameters.
package a2;

public class k_2 {
    public final Object c = new Object();
    public c_2 g = new c_2();

    public k_2(android.content.Context x, a_2.b_2 f) {
    }

    public void g(c_2 p) {
        synchronized (c) {
            g = p;
        }
    }

    public static class c_2 {
        public final int d;
        public final boolean y;

        c_2() {
            d = Integer.MAX_VALUE;
            y = false;
        }

        public c_2(a_2 b) {
            d = b.d;
            y = b.y;
        }

        public static class a_2 {
            public int d;
            public boolean y;

            public a_2(c_2 f) {
                d = f.d;
                y = f.y;
            }
        }
    }
}
