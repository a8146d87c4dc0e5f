// Stand-in for kotlinx's LazyDeferredCoroutine.
package q9;

import c9.f_2;
import kotlin.jvm.functions.Function2;

public class a1_2<T> extends e0_2<T> {
    /**
     * The block is dropped here, while kotlinx runs it on first start or await.
     */
    public a1_2(f_2 x, Function2 block) {
        super(x, false);
    }
}
