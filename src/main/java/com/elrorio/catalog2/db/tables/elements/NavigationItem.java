package com.elrorio.catalog2.db.tables.elements;

import com.elrorio.catalog2.db.dao.NavigationItemDAO;
import com.elrorio.catalog2.db.factory.HelperFactory;
import com.elrorio.catalog2.db.tables.options.TextOptions;
import com.elrorio.catalog2.db.tables.screens.Screen;
import com.elrorio.catalog2.db.tables.simples.SimpleTable;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

/**
 * An item placed on a screen that opens another screen, nextScreen, when it is tapped.
 */
@DatabaseTable(daoClass = NavigationItemDAO.class)
public class NavigationItem extends SimpleTable {

    public static final String NAME_FIELD_IMAGE = "image";
    public static final String NAME_FIELD_TITLE = "title";
    public static final String NAME_FIELD_COLOR = "color";
    public static final String NAME_FIELD_POSITION = "position";
    public static final String NAME_FIELD_NEXT_SCREEN = "next_screen";

    /** A mipmap resource name. */
    @DatabaseField(columnName = NAME_FIELD_IMAGE, dataType = DataType.STRING)
    private String image;

    @DatabaseField(columnName = NAME_FIELD_TITLE, foreign = true)
    private TextOptions title;

    @DatabaseField(columnName = NAME_FIELD_COLOR, dataType = DataType.STRING)
    private String color;

    /** "left" or "right" */
    @DatabaseField(columnName = NAME_FIELD_POSITION, dataType = DataType.STRING)
    private String position;

    /** Loaded whole with the item, so getScreen needs no query. */
    @DatabaseField(columnName = NAME_FIELD_NEXT_SCREEN, foreign = true, foreignAutoRefresh = true)
    private Screen nextScreen;

    public NavigationItem() {}

    public NavigationItem(Screen screen, String type, String image, TextOptions title, String color, String position, Screen nextScreen) {
        super(screen, type);
        this.image = image;
        this.title = title;
        this.color = color;
        this.position = position;
        this.nextScreen = nextScreen;
    }

    public String getImage() {
        return image;
    }

    /**
     * The foreign field holds only the id, so the full TextOptions row is read again by it.
     */
    public TextOptions getTitle() throws SQLException {
        return title == null ? null : HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title.getID());
    }

    public String getColor() {
        return color;
    }

    public String getPosition() {
        return position;
    }

    public Screen getScreen() {
        return nextScreen;
    }
}
