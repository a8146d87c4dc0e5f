package storage;

import java.util.HashMap;

/**
 * The favourites table: the keys of a listed item, plus its id.
 */
public class FavoritesTable implements Table {

    @Override
    public String name() {
        return "favorites";
    }

    @Override
    public HashMap<String, String> columns() {
        HashMap<String, String> columns = new HashMap<>();
        columns.put("id", "INTEGER");
        for (String text : new String[]{"name", "icon", "date", "url", "rate", "year", "quality", "translate", "time"}) {
            columns.put(text, "TEXT");
        }
        return columns;
    }
}
