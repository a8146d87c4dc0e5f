// Stand-in for kotlinx's hasCopyableElements lambda (nothing is copyable).
package q9;

import kotlin.jvm.functions.Function2;

public class r_2 implements Function2 {
    public static final r_2 b = new r_2();

    public Object invoke(Object r, Object e) {
        return r;
    }
}
