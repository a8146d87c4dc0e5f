// Stand-in for kotlinx's foldCopies lambda.
package q9;

import kotlin.jvm.internal.Ref;

public class q_2 extends p_2 {
    public q_2(Ref.ObjectRef leftover) {
    }
}
