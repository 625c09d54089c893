/*
 * Data access for text options rows, adding a lookup by primary key.
 */
package com.elrorio.catalog2.db.dao;

import com.elrorio.catalog2.db.tables.options.TextOptions;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class TextOptionsDAO extends BaseDaoImpl<TextOptions, Integer> {

    public TextOptionsDAO(ConnectionSource connectionSource, Class<TextOptions> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Returns null when no row has this id.
     */
    public TextOptions getTextOptions(int id) throws SQLException {
        return queryForId(id);
    }
}
