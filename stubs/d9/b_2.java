// Stand-in for Kotlin's suspend-function continuation (empty context).
package d9;

import c9.d_2;
import i9.l_2;

public class b_2 extends e9.a_2 {
    final l_2 f;

    public b_2(l_2 f, d_2 k) {
        super(k);
        this.f = f;
    }

    protected Object s() {
        return f.invoke(k);
    }
}
