// Stand-in for kotlinx's DeferredCoroutine.
package q9;

import c9.d_2;
import c9.f_2;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

public class e0_2<T> implements d_2 {
    final f_2 x;
    final List<Function1> h = new ArrayList<>();
    boolean done;
    public Object v;
    Throwable t;

    public e0_2(f_2 x, boolean active) {
        this.x = x;
    }

    public f_2 getContext() {
        return x;
    }

    public void resumeWith(Object r) {
        synchronized (this) {
            // A repeated completion is ignored here, while kotlinx throws IllegalStateException.
            if (done) {
                return;
            }
            done = true;
            if (r instanceof F f) {
                t = f.e();
            } else {
                v = r;
            }
        }
        for (Function1 l : h) {
            l.invoke(t);
        }
    }

    public void G(Function1 handler) {
        synchronized (this) {
            if (!done) {
                h.add(handler);
                return;
            }
        }
        handler.invoke(t);
    }
}
