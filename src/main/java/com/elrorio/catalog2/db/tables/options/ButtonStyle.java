/*
 * Stored look of a button: a style id, a text key, font, size, text color, background, corner
 * radius, icon and position, all read back through getters. Only getText goes to the database,
 * turning the text key into a Text for the device language with two fallbacks.
 */
package com.elrorio.catalog2.db.tables.options;

import com.elrorio.catalog2.db.factory.HelperFactory;
import com.elrorio.catalog2.db.tables.items.Text;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Locale;

public class ButtonStyle{

    /**
     * Generated row id, separate from the string styleID.
     */
    @DatabaseField(generatedId = true)
    private int Id;

    /**
     * Style id kept as a plain string column; nothing in this class queries by it.
     */
    @DatabaseField(columnName = "styleID", dataType = DataType.STRING)
    private String styleID;

    @DatabaseField(columnName = "text", dataType = DataType.STRING)
    private String text;

    @DatabaseField(columnName = "font", dataType = DataType.STRING)
    private String font;

    /**
     * size and radius are primitive ints, so an object built with the empty constructor holds 0
     * for both until ORMLite fills them from a row.
     */
    @DatabaseField(columnName = "size", dataType = DataType.INTEGER)
    private int size;

    @DatabaseField(columnName = "text_color", dataType = DataType.STRING)
    private String text_color;

    @DatabaseField(columnName = "background", dataType = DataType.STRING)
    private String background;

    @DatabaseField(columnName = "radius", dataType = DataType.INTEGER)
    private int radius;

    @DatabaseField(columnName = "icon", dataType = DataType.STRING)
    private String icon;

    @DatabaseField(columnName = "position", dataType = DataType.STRING)
    private String position;

    public ButtonStyle() {}

    public ButtonStyle(String styleID, String text, String font, int size, String text_color, String background, int radius, String icon, String position) {
        this.styleID = styleID;
        this.text = text;
        this.font = font;
        this.size = size;
        this.text_color = text_color;
        this.background = background;
        this.radius = radius;
        this.icon = icon;
        this.position = position;
    }

    public String getStyleID() {
        return styleID;
    }

    /**
     * Looks the key up for Locale.getDefault().getLanguage(), then as the key's default text, then
     * wraps the key in a new Text, so a missing translation shows the raw key. The result is never
     * null.
     */
    public Text getText() throws SQLException {
        Text localText = HelperFactory.getHelper().getTextDAO().getTextByLanguage(text, Locale.getDefault().getLanguage());
        if (localText == null) {
            localText = HelperFactory.getHelper().getTextDAO().getDefaultText(text);
            if (localText == null)
                localText = new Text("", false, "", text);
        }
        return localText;
    }

    public String getFont() {
        return font;
    }

    public int getSize() {
        return size;
    }

    public String getText_color() {
        return text_color;
    }

    public String getBackground() {
        return background;
    }

    public int getRadius() {
        return radius;
    }

    public String getIcon() {
        return icon;
    }

    public String getPosition() {
        return position;
    }
}
