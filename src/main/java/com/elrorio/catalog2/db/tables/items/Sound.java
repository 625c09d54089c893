/*
 * Record for a sound with a string id, a value and a title key. getTitle resolves the key to a
 * Text in the device language, falling back to the key's default Text and then to a Text wrapping
 * the key itself; the other members read and write the stored strings.
 */
package com.elrorio.catalog2.db.tables.items;

import com.elrorio.catalog2.db.factory.HelperFactory;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

public class Sound {

    public static final String NAME_FIELD_ID = "idSound";
    public static final String NAME_FIELD_VALUE = "value";
    public static final String NAME_FIELD_TITLE = "title";

    @DatabaseField(generatedId = true)
    private int Id;

    /**
     * No dataType is given on these columns, so ORMLite infers the type from the String fields.
     */
    @DatabaseField(columnName = NAME_FIELD_ID)
    private String idSound;

    @DatabaseField(columnName = NAME_FIELD_VALUE)
    private String value;

    @DatabaseField(columnName = NAME_FIELD_TITLE)
    private String title;

    public Sound() {} // нужно для ORMLite

    public Sound(String nameSound, String value, String title) {
        this.idSound = nameSound;
        this.value = value;
        this.title = title;
    }

    public String getSoundId() {
        return idSound;
    }

    public void setSoundId(String idSound) {
        this.idSound = idSound;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Each call queries the text table up to twice and never returns null. Example: with locale
     * language "de" and no German row for the key, the default row is returned; with neither row,
     * the title key itself is shown.
     */
    public Text getTitle() throws SQLException {
        Text text = HelperFactory.getHelper().getTextDAO().getTextByLanguage(title, Locale.getDefault().getLanguage());
        if (text == null) {
            text = HelperFactory.getHelper().getTextDAO().getDefaultText(title);
            if (text == null)
                text = new Text("", false, "", title);
        }
        return text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
