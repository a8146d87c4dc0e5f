// Stand-in for kotlinx's DefaultScheduler (resumes on a pool).
package u9;

import c9.d_2;
import c9.e_2;
import c9.f_2;
import java.util.concurrent.ForkJoinPool;

public class c_2 implements e_2 {
    public d_2 b(d_2 k) {
        return new d_2() {
            public f_2 getContext() {
                return k.getContext();
            }

            public void resumeWith(Object r) {
                // Every resume goes to the common ForkJoinPool, while kotlinx's Default uses its
                // own scheduler.
                ForkJoinPool.commonPool().execute(() -> k.resumeWith(r));
            }
        };
    }
}
