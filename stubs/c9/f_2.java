// Stand-in for Kotlin's CoroutineContext; by default an element keyed by itself.
package c9;

import kotlin.jvm.functions.Function2;
import java.util.LinkedHashMap;
import java.util.Map;

public interface f_2 {
    default Object k() {
        return this;
    }

    default <E> E a(Object key) {
        return key == k() ? (E) this : null;
    }

    default <R> R c(R initial, Function2 op) {
        return (R) op.invoke(initial, this);
    }

    /**
     * A replaced key keeps its place here, while Kotlin moves it, and the interceptor, last.
     */
    default f_2 n(f_2 other) {
        Map<Object, f_2> m = new LinkedHashMap<>();
        Function2 put = (r, e) -> m.put(((f_2) e).k(), (f_2) e);
        c(null, put);
        other.c(null, put);
        return m.isEmpty() ? g.a : m.size() == 1 ? m.values().iterator().next() : new g(m);
    }
}
