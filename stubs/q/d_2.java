// Stand-in for androidx's CallbackToFutureAdapter.SafeFuture.
package q;

import java.util.concurrent.ExecutionException;

public class d_2<T> {
    public final a_2 b = new a_2();

    /**
     * This stub ignores the completer, unlike androidx's SafeFuture, which keeps a weak reference
     * to it so that cancelling can notify it.
     */
    public d_2(b_2<T> completer) {
    }

    public T get() throws InterruptedException, ExecutionException {
        return (T) b.get();
    }
}
