// Stand-in for Kotlin's EmptyCoroutineContext (a) and CombinedContext.
package c9;

import kotlin.jvm.functions.Function2;
import java.util.LinkedHashMap;
import java.util.Map;

public class g implements f_2 {
    public static final f_2 a = new g(new LinkedHashMap<>());
    final Map<Object, f_2> m;

    g(Map<Object, f_2> m) {
        this.m = m;
    }

    public <E> E a(Object key) {
        return (E) m.get(key);
    }

    public <R> R c(R r, Function2 op) {
        for (f_2 e : m.values()) {
            r = (R) op.invoke(r, e);
        }
        return r;
    }
}
