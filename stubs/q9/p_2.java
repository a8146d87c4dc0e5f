// Stand-in for kotlinx's foldCopies lambda (nothing is copyable).
package q9;

import c9.f_2;

public class p_2 implements i9.p_2 {
    public static final p_2 b = new p_2();

    public Object invoke(Object r, Object e) {
        return ((f_2) r).n((f_2) e);
    }
}
