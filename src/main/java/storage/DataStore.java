/*
 * Opens or creates kinogo.db when constructed and works from Table descriptions: createTable
 * builds a table from its column map, insertRow writes a map as a row, and query reads rows back
 * as LinkedTreeMaps. A table has to be created before rows are inserted into it or read from it.
 */
package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.internal.LinkedTreeMap;

/**
 * The app's SQLite database. Rows come back as maps, INTEGER columns as Integer and TEXT as String.
 */
public class DataStore {

    public SQLiteDatabase db;

    public DataStore(Context context) {
        db = context.openOrCreateDatabase("kinogo.db", Context.MODE_PRIVATE, null);
    }

    public void createTable(String name, HashMap<String, String> columns) {
        StringBuilder sql = new StringBuilder();
        for (Map.Entry<String, String> column : columns.entrySet()) {
            // Joins the columns as "name TYPE" pairs, for example "id INTEGER, name TEXT"; their
            // order follows the HashMap's iteration.
            sql.append(sql.length() == 0 ? "" : ", ").append(column.getKey()).append(' ').append(column.getValue());
        }
        // IF NOT EXISTS makes a repeat call do nothing, and an existing table keeps its old
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + sql + ")");
    }

    /**
     * Only the table's own columns are written; the values go in as parameters.
     */
    public void insertRow(Table table, Map<String, Object> row) {
        ContentValues values = new ContentValues();
        for (String column : table.columns().keySet()) {
            // A column missing from the row is left out of the insert, while a key present with
            // null writes NULL.
            if (!row.containsKey(column)) continue;
            Object value = row.get(column);
            if (value instanceof Integer) {
                values.put(column, (Integer) value);
            } else {
                // Values that are not Integer are stored as their text, so a Gson Double 1.0 is
                // stored as "1.0".
                values.put(column, value == null ? null : String.valueOf(value));
            }
        }
        db.insert(table.name(), null, values);
    }

    public ArrayList<LinkedTreeMap> query(Table table, String where) {
        ArrayList<LinkedTreeMap> rows = new ArrayList<>();
        // The where text goes in as raw SQL with no arguments; null returns every row.
        try (Cursor cursor = db.query(table.name(), null, where, null, null, null, null)) {
            while (cursor.moveToNext()) {
                LinkedTreeMap<String, Object> row = new LinkedTreeMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    // INTEGER cells are read with getInt and NULL cells become null; every other
                    // type goes through getString.
                    row.put(cursor.getColumnName(i), type == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getInt(i)
                            : type == Cursor.FIELD_TYPE_NULL ? null : cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
