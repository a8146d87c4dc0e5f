// Stand-in for Kotlin's suspend-function continuation with receiver and context.
package d9;

import c9.f_2;
import kotlin.jvm.functions.Function2;

public class e_2 extends c_2 {
    public e_2(c9.d_2 k, f_2 x, Function2 f, Object r) {
        super(k, x, c -> f.invoke(r, c));
    }
}
