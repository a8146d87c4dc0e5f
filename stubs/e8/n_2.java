// Stand-in for Gson's JsonNull under its shortened name.
package e8;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class n_2 {
    public static final JsonElement a = JsonNull.INSTANCE;
}
