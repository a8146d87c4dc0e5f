// Stand-in for the measurement flag list.
package d6;

import java.util.ArrayList;
import java.util.List;

public class f2_2 {
    public static final List<Object> a_5 = new ArrayList<>();
}
