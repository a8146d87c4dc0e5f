// Stand-in for Kotlin's ContinuationImpl.
package e9;

import c9.d_2;
import c9.f_2;

/**
 * This stub has no intercepted(), unlike Kotlin's ContinuationImpl, which wraps itself with the
 * context's interceptor and caches that wrapper.
 */
public abstract class c_2 extends a_2 {
    public final f_2 b;
    public d_2 c;

    protected c_2(d_2 k, f_2 b) {
        super(k);
        this.b = b;
    }

    public f_2 getContext() {
        return b;
    }
}
