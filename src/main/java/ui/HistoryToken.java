package ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The type of the stored search history.
 */
public class HistoryToken extends TypeToken<ArrayList<String>> {
}
