// Stand-in for kotlinx's foldCopies lambda (nothing is copyable).
package q9;

import c9.f_2;
import kotlin.jvm.functions.Function2;

public class p_2 implements Function2 {
    public static final p_2 b = new p_2();

    public Object invoke(Object r, Object e) {
        return ((f_2) r).n((f_2) e);
    }
}
