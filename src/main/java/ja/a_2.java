package ja;

import java.util.HashMap;

/**
 * A table of the app's database: its name and its columns (column name to SQL type).
 */
public interface a_2 {
    String h();

    HashMap<String, String> l();
}
