// Stand-in for Guava's ImmutableList (media3's copy) under its shortened name: only the empty list.
package k7;

import java.util.AbstractList;

public class j0_2 extends AbstractList<Object> {
    public static final j0_2 e = new j0_2();

    public Object get(int i) {
        throw new IndexOutOfBoundsException();
    }

    public int size() {
        return 0;
    }
}
