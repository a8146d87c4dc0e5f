// Stand-in for Kotlin's Ref.ObjectRef.
package j9;

public class l_2<T> {
    public T a;
}
