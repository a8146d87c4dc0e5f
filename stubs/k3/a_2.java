// Stand-in for androidx's Deferred.asListenableFuture completion handler.
package k3;

import kotlin.jvm.functions.Function1;
import q.b_2;
import q9.e0_2;

public class a_2 implements Function1 {
    final b_2 c;
    final e0_2 d;

    public a_2(b_2 c, e0_2 d) {
        this.c = c;
        this.d = d;
    }

    public Object invoke(Object t) {
        q.a_2 f = c.b.b;
        // A cancellation also fails the future here, while androidx cancels it instead.
        Object r = t != null ? new q.a_2.c_2((Throwable) t) : d.v == null ? q.a_2.N : d.v;
        if (q.a_2.f.b(f, null, r)) {
            q.a_2.c(f);
        }
        return null;
    }
}
