/*
 * Opens the app's SQLite database through ORMLite, creates every entity table when the file is
 * first made, and hands out typed DAOs. HelperFactory holds one instance. The DAO getters are how
 * the activity, the entities and the tests reach each table.
 */
package com.elrorio.catalog2.db.factory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elrorio.catalog2.db.dao.NavigationItemDAO;
import com.elrorio.catalog2.db.dao.TabItemDAO;
import com.elrorio.catalog2.db.dao.TextDAO;
import com.elrorio.catalog2.db.dao.TextOptionsDAO;
import com.elrorio.catalog2.db.tables.elements.Content;
import com.elrorio.catalog2.db.tables.elements.NavigationItem;
import com.elrorio.catalog2.db.tables.elements.TabItem;
import com.elrorio.catalog2.db.tables.items.Sound;
import com.elrorio.catalog2.db.tables.items.Text;
import com.elrorio.catalog2.db.tables.options.ButtonStyle;
import com.elrorio.catalog2.db.tables.options.TextOptions;
import com.elrorio.catalog2.db.tables.screens.Screen;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "catalog.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Every entity the app stores must be listed here, or its table is never created; onCreate
     * makes them in this order.
     */
    private static final Class<?>[] TABLES = {Text.class, TextOptions.class, ButtonStyle.class,
            Sound.class, Content.class, TabItem.class, Screen.class, NavigationItem.class};

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES)
                TableUtils.createTable(connectionSource, table);
        } catch (SQLException e) {
            // onCreate cannot throw SQLException, so a failed table creation is rethrown unchecked
            // and opening the database fails.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public TextDAO getTextDAO() throws SQLException {
        return getDao(Text.class);
    }

    public TextOptionsDAO getTextOptionsDao() throws SQLException {
        return getDao(TextOptions.class);
    }

    public TabItemDAO getTabItemDao() throws SQLException {
        return getDao(TabItem.class);
    }

    public NavigationItemDAO getNavigationItemDao() throws SQLException {
        return getDao(NavigationItem.class);
    }
}
