/*
 * Data access for tab items, adding a lookup of the rows linked to one id.
 */
package com.elrorio.catalog2.db.dao;

import com.elrorio.catalog2.db.tables.elements.TabItem;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public class TabItemDAO extends BaseDaoImpl<TabItem, Integer> {

    public TabItemDAO(ConnectionSource connectionSource, Class<TabItem> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Binds id as an argument against the TabItem.NAME_FIELD_TAB_ITEM column; no match gives an
     * empty list, not null.
     */
    public List<TabItem> getItemsFromTab(int id) throws SQLException {
        return queryBuilder().where().eq(TabItem.NAME_FIELD_TAB_ITEM, new SelectArg(id)).query();
    }
}
