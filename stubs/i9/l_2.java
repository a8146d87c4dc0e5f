// Stand-in for Kotlin's Function1.
package i9;

public interface l_2 {
    Object invoke(Object a);
}
