/*
 * Fetches one translation of a text key, either for a given language or the row flagged as
 * default.
 */
package com.elrorio.catalog2.db.dao;

import com.elrorio.catalog2.db.tables.items.Text;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class TextDAO extends BaseDaoImpl<Text, Integer> {

    public TextDAO(ConnectionSource connectionSource, Class<Text> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Both conditions must hold; returns null when the key has no row in that language, and the
     * first match if several do.
     */
    public Text getTextByLanguage(String idText, String language) throws SQLException {
        return queryBuilder().where().eq(Text.NAME_FIELD_ID, new SelectArg(idText))
                .and().eq(Text.NAME_FIELD_LANGUAGE, new SelectArg(language)).queryForFirst();
    }

    /**
     * Null when no row of this key is marked default.
     */
    public Text getDefaultText(String idText) throws SQLException {
        return queryBuilder().where().eq(Text.NAME_FIELD_ID, new SelectArg(idText))
                .and().eq(Text.NAME_FIELD_DEFAULT, new SelectArg(true)).queryForFirst();
    }
}
