// Stand-in for kotlinx's hasCopyableElements lambda (nothing is copyable).
package q9;

public class r_2 implements i9.p_2 {
    public static final r_2 b = new r_2();

    public Object invoke(Object r, Object e) {
        return r;
    }
}
