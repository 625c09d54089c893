/*
 * Database row for one piece of displayed content: a type, a value, and strings for color, font
 * and style plus an integer size. getValue turns the stored value into a Text, looking it up in
 * the text table when it is a short text key and wrapping it directly otherwise. The other members
 * only return stored columns.
 */
package com.elrorio.catalog2.db.tables.elements;

import com.elrorio.catalog2.db.factory.HelperFactory;
import com.elrorio.catalog2.db.tables.items.Text;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

public class Content {

    public static final String NAME_FIELD_TYPE = "type";
    public static final String NAME_FIELD_VALUE = "value";
    public static final String NAME_FIELD_COLOR = "color";
    public static final String NAME_FIELD_SIZE = "size";
    public static final String NAME_FIELD_FONT= "font";

    /**
     * Generated by ORMLite when the row is inserted; a Content built in code holds 0 until then.
     */
    @DatabaseField(generatedId = true)
    private int Id;

    @DatabaseField(columnName = NAME_FIELD_TYPE, dataType = DataType.STRING)
    private String type;

    @DatabaseField(columnName = NAME_FIELD_VALUE, dataType = DataType.STRING)
    private String value;

    @DatabaseField(columnName = NAME_FIELD_COLOR, dataType = DataType.STRING)
    private String color;

    @DatabaseField(columnName = NAME_FIELD_SIZE, dataType = DataType.INTEGER)
    private int size;

    @DatabaseField(columnName = NAME_FIELD_FONT, dataType = DataType.STRING)
    private String font;

    @DatabaseField(columnName = "style", dataType = DataType.STRING)
    private String style;

    public Content() {}

    public Content(String type, String value, String font, String color, int size, String style) {
        this.type = type;
        this.value = value;
        this.color = color;
        this.size = size;
        this.font = font;
        this.style = style;
    }

    public int getId() {
        return Id;
    }

    /**
     * For type "text", a value under 20 characters is treated as a key: it is looked up for the
     * device language (e.g. "en"), then as the key's default text, and if both are missing the key
     * itself is wrapped. A value of 20 or more characters, or any other type, is wrapped as
     * literal text. For example "menu_title" (10 characters) is queried, while "Welcome to our
     * catalog" (22 characters) is not. The result is never null.
     */
    public Text getValue() throws SQLException {
        Text text;
                /* id text*/
        if (type.equals("text")) {
            // The 20-character cutoff is what separates text ids from literal text when the type
            // is "text".
            if (value.length() < 20) {
                text = HelperFactory.getHelper().getTextDAO().getTextByLanguage(value, Locale.getDefault().getLanguage());
                if (text == null) {
                    text = HelperFactory.getHelper().getTextDAO().getDefaultText(value);
                    if (text == null) {
                        text = new Text("", false, "", value);
                    }
                }
            }
            else {
                text = new Text("", false, "", value);
            }
        }
        /*Simple text*/
        else
            text = new Text("", false, "", value);
        return text;
    }

    public String getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public String getFont() {
        return font;
    }

    public String getType() {
        return type;
    }

    public String getStyle() {
        return style;
    }
}
