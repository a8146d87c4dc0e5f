// Stand-in for kotlinx's foldCopies lambda.
package q9;

import j9.l_2;

public class q_2 extends p_2 {
    public q_2(l_2 leftover) {
    }
}
