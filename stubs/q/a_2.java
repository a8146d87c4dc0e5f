// Stand-in for androidx's AbstractResolvableFuture.
package q;

import java.util.concurrent.ExecutionException;

public class a_2 {
    public static final Object N = new Object();
    public static final h f = new h();
    Object v;

    public static void c(a_2 a) {
        synchronized (a) {
            a.notifyAll();
        }
    }

    /**
     * This get has no cancellation or timed wait, both of which the real future offers.
     */
    synchronized Object get() throws InterruptedException, ExecutionException {
        while (v == null) {
            wait();
        }
        if (v instanceof c_2 c) {
            throw new ExecutionException(c.e());
        }
        return v == N ? null : v;
    }

    public record c_2(Throwable e) {}

    public static class h {
        public boolean b(a_2 a, Object expect, Object update) {
            synchronized (a) {
                if (a.v != expect) {
                    return false;
                }
                a.v = update;
                return true;
            }
        }
    }
}
