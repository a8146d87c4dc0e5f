// Stand-in for Kotlin's ContinuationInterceptor (key a_2.a).
package c9;

public interface e_2 extends f_2 {
    d_2 b(d_2 continuation);

    default Object k() {
        return a_2.a;
    }

    enum a_2 { a }
}
