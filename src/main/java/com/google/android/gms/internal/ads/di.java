package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;

import app.util.AppUtils;
import ja.a_2;

/**
 * The category table, and the reader of the raw resources that seed the tables.
 */
public class di implements a_2 {

    @Override
    public String h() {
        return "category";
    }

    /**
     * The same columns as the socials table.
     */
    @Override
    public HashMap<String, String> l() {
        return new AppUtils().l();
    }

    /**
     * The raw resource's text, or "" when it can't be read.
     */
    public static String x(Context context, int rawId) {
        try (InputStream in = context.getResources().openRawResource(rawId);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
