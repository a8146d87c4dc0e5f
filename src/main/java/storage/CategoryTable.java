package storage;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;

import app.util.AppUtils;

/**
 * The category table, and the reader of the raw resources that seed the tables.
 */
public class CategoryTable implements Table {

    @Override
    public String name() {
        return "category";
    }

    /**
     * The same columns as the socials table.
     */
    @Override
    public HashMap<String, String> columns() {
        return new AppUtils().columns();
    }

    /**
     * The raw resource's text, or "" when it can't be read.
     */
    public static String readRaw(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
