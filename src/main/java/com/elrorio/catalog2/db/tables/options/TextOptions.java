/*
 * ORMLite entity, stored through TextOptionsDAO, carrying a text key plus the font, color and size
 * used to show it. TabItem keeps only its generated id in foreign columns and reloads it by that
 * id. getText resolves the key to a Text in the device language. RecyclerViewAdapter reads its
 * text, color and font when binding a title.
 */
package com.elrorio.catalog2.db.tables.options;

import com.elrorio.catalog2.db.dao.TextOptionsDAO;
import com.elrorio.catalog2.db.factory.HelperFactory;
import com.elrorio.catalog2.db.tables.items.Text;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.Locale;

@DatabaseTable(daoClass = TextOptionsDAO.class)
public class TextOptions {

    public static final String NAME_FIELD_TEXT = "text";
    public static final String NAME_FIELD_COLOR = "color";
    public static final String NAME_FIELD_FONT = "font";
    public static final String NAME_FIELD_SIZE = "size";
    public static final String NAME_FIELD_NULL = "null";
    public static final String NAME_FIELD_ID = "id";

    /**
     * Column named "id"; this is the value TabItem stores in its title and description columns and
     * passes back to getTextOptions.
     */
    @DatabaseField(columnName = NAME_FIELD_ID, generatedId = true)
    private int Id;

    @DatabaseField(columnName = NAME_FIELD_TEXT, dataType = DataType.STRING)
    private String text;

    @DatabaseField(columnName = NAME_FIELD_FONT, dataType = DataType.STRING)
    private String font;

    /**
     * RecyclerViewAdapter passes a non-empty color to Color.parseColor and a non-empty font as an
     * asset path to Typeface.createFromAsset.
     */
    @DatabaseField(columnName = NAME_FIELD_COLOR, dataType = DataType.STRING)
    private String color;

    @DatabaseField(columnName = NAME_FIELD_SIZE, dataType = DataType.INTEGER)
    private int size;


    public TextOptions() {}

    public TextOptions(String text, String font, String color, int size) {
        this.text = text;
        this.font = font;
        this.color = color;
        this.size = size;
    }

    public int getID() {
        return Id;
    }

    public String getColor() {
        return color;
    }

    public String getFont() {
        return font;
    }

    /**
     * Resolution order: the text for the device language, then the key's default text, then a new
     * Text wrapping the key, so the result is never null.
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

    public int getSize() {
        return size;
    }
}
