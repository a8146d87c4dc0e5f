// Stand-in for media3's HttpDataSource.RequestProperties under its shortened name.
package l1;

import java.util.HashMap;
import java.util.Map;

public class v_2 {
    public final Map<String, String> b = new HashMap<>();
    public Object c;
}
