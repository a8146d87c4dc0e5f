package com.google.android.gms.internal.ads;

import java.util.HashMap;

import ja.a_2;

/**
 * The favourites table: the keys of a listed item, plus its id.
 */
public class cl implements a_2 {

    @Override
    public String h() {
        return "favorites";
    }

    @Override
    public HashMap<String, String> l() {
        HashMap<String, String> columns = new HashMap<>();
        columns.put("id", "INTEGER");
        for (String text : new String[]{"name", "icon", "date", "url", "rate", "year", "quality", "translate", "time"}) {
            columns.put(text, "TEXT");
        }
        return columns;
    }
}
