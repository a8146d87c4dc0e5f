// Stand-in for Kotlin's suspend-function continuation with receiver.
package d9;

import kotlin.jvm.functions.Function2;

public class d_2 extends b_2 {
    public d_2(Function2 f, Object r, c9.d_2 k) {
        super(c -> f.invoke(r, c), k);
    }
}
