// Stand-in for Kotlin's suspend-function continuation (empty context).
package d9;

import c9.d_2;
import kotlin.jvm.functions.Function1;

public class b_2 extends e9.a_2 {
    final Function1 f;

    public b_2(Function1 f, d_2 k) {
        super(k);
        this.f = f;
    }

    protected Object s() {
        return f.invoke(k);
    }
}
