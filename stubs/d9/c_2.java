// Stand-in for Kotlin's suspend-function continuation (with context).
package d9;

import c9.d_2;
import c9.f_2;
import i9.l_2;

public class c_2 extends e9.c_2 {
    final l_2 f;

    public c_2(d_2 k, f_2 x, l_2 f) {
        super(k, x);
        this.f = f;
    }

    protected Object s() {
        return f.invoke(k);
    }
}
