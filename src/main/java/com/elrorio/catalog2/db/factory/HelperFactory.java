package com.elrorio.catalog2.db.factory;

import android.content.Context;

/**
 * Holds the app's one DatabaseHelper, set by the Application when the app starts.
 */
public class HelperFactory {

    private static DatabaseHelper databaseHelper;

    public static DatabaseHelper getHelper() {
        return databaseHelper;
    }

    public static void setHelper(Context context) {
        if (databaseHelper != null)
            databaseHelper.close();
        databaseHelper = new DatabaseHelper(context);
    }
}
