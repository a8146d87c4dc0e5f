package storage;

import java.util.HashMap;

/**
 * A table of the app's database: its name and its columns (column name to SQL type).
 */
public interface Table {
    String name();

    HashMap<String, String> columns();
}
