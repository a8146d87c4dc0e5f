// Stand-in for Kotlin's BaseContinuationImpl (completion k).
package e9;

import c9.d_2;
import c9.f_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class a_2 implements d_2 {
    protected final d_2 k;

    protected a_2(d_2 k) {
        this.k = k;
    }

    public a_2 a(d_2 completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public d_2 a(Object value, d_2 completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    protected abstract Object s();

    public f_2 getContext() {
        return k.getContext();
    }

    public void resumeWith(Object r) {
        // A failure skips s() and goes straight to k, while Kotlin passes it into invokeSuspend,
        // where suspended code can catch it.
        if (!(r instanceof F)) {
            try {
                r = s();
            } catch (Throwable t) {
                r = new F(t);
            }
        }
        if (r != CoroutineSingletons.COROUTINE_SUSPENDED) {
            k.resumeWith(r);
        }
    }
}
