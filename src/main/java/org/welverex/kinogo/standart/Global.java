/*
 * At startup the application stores itself in the static context, for code that has no Context of
 * its own.
 */
package org.welverex.kinogo.standart;

import android.app.Application;
import android.content.Context;

public class Global extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
