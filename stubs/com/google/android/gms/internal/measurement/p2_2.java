// Stand-in for jsoup's Validate, merged into this shortened name.
package com.google.android.gms.internal.measurement;

import org.jsoup.helper.Validate;

public class p2_2 {
    public static void g(Object o, String msg) {
        Validate.notNull(o, msg);
    }

    public static void f(Object o) {
        Validate.notNull(o);
    }

    public static void e(String s, String msg) {
        Validate.notEmpty(s, msg);
    }
}
