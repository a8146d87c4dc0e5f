// Stand-in for kotlinx's ContextScope.
package t9;

import c9.f_2;

public class c_2 {
    public final f_2 a;

    public c_2(f_2 a) {
        this.a = a;
    }
}
