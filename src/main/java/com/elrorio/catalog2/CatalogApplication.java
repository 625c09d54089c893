/*
 * Installs the shared database helper when the application starts, before any activity reads it.
 */
package com.elrorio.catalog2;

import android.app.Application;

import com.elrorio.catalog2.db.factory.HelperFactory;

public class CatalogApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HelperFactory.setHelper(getApplicationContext());
    }
}
