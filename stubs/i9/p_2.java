// Stand-in for Kotlin's Function2.
package i9;

public interface p_2 {
    Object invoke(Object a, Object b);
}
