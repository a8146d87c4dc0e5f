/*
 * With only ArrayList.class given, Gson yields JSON objects as LinkedTreeMap and numbers as
 * Double.
 */
package helpers;

import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

public class JsonHelper {

    public static ArrayList<LinkedTreeMap> parseList(String json) {
        return new Gson().fromJson(json, ArrayList.class);
    }
}
