// Stand-in for Kotlin's suspend-function continuation (with context).
package d9;

import c9.d_2;
import c9.f_2;
import kotlin.jvm.functions.Function1;

public class c_2 extends e9.c_2 {
    final Function1 f;

    public c_2(d_2 k, f_2 x, Function1 f) {
        super(k, x);
        this.f = f;
    }

    protected Object s() {
        return f.invoke(k);
    }
}
