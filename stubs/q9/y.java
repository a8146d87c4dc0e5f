// Stand-in for kotlinx's CoroutineStart.
package q9;

import c9.d_2;
import c9.e_2;
import c9.f_2;
import kotlin.jvm.functions.Function2;

public enum y {
    /**
     * Only DEFAULT exists here; kotlinx also has LAZY, ATOMIC and UNDISPATCHED.
     */
    DEFAULT;

    public boolean isLazy() {
        return false;
    }

    public void invoke(Function2 block, Object receiver, d_2 completion) {
        f_2 x = completion.getContext();
        e_2 i = x.a(e_2.a_2.a);
        d_2 c = new d9.e_2(completion, x, block, receiver);
        (i == null ? c : i.b(c)).resumeWith(null);
    }
}
