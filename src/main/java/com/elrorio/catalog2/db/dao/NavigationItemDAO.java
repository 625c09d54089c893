/*
 * Data access for navigation items, adding a lookup of every item placed on one screen.
 */
package com.elrorio.catalog2.db.dao;

import com.elrorio.catalog2.db.tables.elements.NavigationItem;
import com.elrorio.catalog2.db.tables.simples.SimpleTable;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class NavigationItemDAO extends BaseDaoImpl<NavigationItem, Integer> {

    public NavigationItemDAO(ConnectionSource connectionSource, Class<NavigationItem> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Matches the foreign screen column against the id as a bound argument; a screen with no items
     * gives an empty list, and the rows come in no set order.
     */
    public List<NavigationItem> getItemsFromScreen(int id) throws SQLException {
        return queryBuilder().where().eq(SimpleTable.NAME_FIELD_SCREEN, new SelectArg(id)).query();
    }
}
