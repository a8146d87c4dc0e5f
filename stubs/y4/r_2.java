// Stand-in for AdMob's flag reader: every flag reads false.
package y4;

public class r_2 {
    public static final r_2 d = new r_2();
    public final r_2 c = this;

    public Object a(Object f) {
        return Boolean.FALSE;
    }
}
