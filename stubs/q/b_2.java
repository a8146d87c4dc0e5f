// Stand-in for androidx's CallbackToFutureAdapter.Completer.
package q;

public class b_2<T> {
    public Object a;
    public d_2<T> b;
}
