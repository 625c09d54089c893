/*
 * Maps one translated string to a table row, keyed by a text id that is shared across languages.
 */
package com.elrorio.catalog2.db.tables.items;

import com.elrorio.catalog2.db.dao.TextDAO;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One translation of a text key. The row marked default is used when the current language has
 * none.
 */
@DatabaseTable(daoClass = TextDAO.class)
public class Text {

    public static final String NAME_FIELD_ID = "idText";
    public static final String NAME_FIELD_DEFAULT = "isDefault";
    public static final String NAME_FIELD_LANGUAGE = "language";
    public static final String NAME_FIELD_TEXT = "text";

    /**
     * Row key only; lookups use the idText column instead, so many rows share one idText.
     */
    @DatabaseField(generatedId = true)
    private int Id;

    @DatabaseField(columnName = NAME_FIELD_ID, dataType = DataType.STRING)
    private String idText;

    /**
     * TextDAO.getDefaultText reads this flag when no row matches the language.
     */
    @DatabaseField(columnName = NAME_FIELD_DEFAULT, dataType = DataType.BOOLEAN)
    private boolean isDefault;

    /**
     * Stored as a plain string; TextDAO.getTextByLanguage matches it by equality, as with "en" in
     * the tests.
     */
    @DatabaseField(columnName = NAME_FIELD_LANGUAGE, dataType = DataType.STRING)
    private String language;

    @DatabaseField(columnName = NAME_FIELD_TEXT, dataType = DataType.STRING)
    private String text;

    public Text() {}

    public Text(String idText, boolean isDefault, String language, String text) {
        this.idText = idText;
        this.isDefault = isDefault;
        this.language = language;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
