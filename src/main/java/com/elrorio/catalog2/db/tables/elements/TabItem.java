/*
 * ORMLite entity for a tab entry, stored through TabItemDAO and built on SimpleTable, whose
 * constructor receives the screen and type and whose getId supplies the key for getItems. An entry
 * belongs either to a screen or, through the tab_item foreign column, to a parent TabItem. Its
 * name is a text key resolved per language, and its title and description are foreign TextOptions
 * rows read again through their DAO on each call. Background type and value are set together by
 * setBg.
 */
package com.elrorio.catalog2.db.tables.elements;

import com.elrorio.catalog2.db.dao.TabItemDAO;
import com.elrorio.catalog2.db.factory.HelperFactory;
import com.elrorio.catalog2.db.tables.items.Text;
import com.elrorio.catalog2.db.tables.options.TextOptions;
import com.elrorio.catalog2.db.tables.screens.Screen;
import com.elrorio.catalog2.db.tables.simples.SimpleTable;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

@DatabaseTable(daoClass = TabItemDAO.class)
public class TabItem extends SimpleTable {

    public static final String NAME_FIELD_ID = "idTabItem";
    public static final String NAME_FIELD_NAME = "name";
    public static final String NAME_FIELD_VALUE = "value";
    public static final String NAME_FIELD_ICON = "icon";
    public static final String NAME_FIELD_TITLE = "title";
    public static final String NAME_FIELD_BACKGROUND_TYPE = "background_type";
    public static final String NAME_FIELD_BACKGROUND_VALUE = "background_value";
    public static final String NAME_FIELD_DESCRIPTION = "description";
    public static final String NAME_FIELD_TAB_ITEM = "tab_item";

    /**
     * String identifier passed to the constructors, separate from the id inherited from
     * SimpleTable.
     */
    @DatabaseField(columnName = NAME_FIELD_ID, dataType = DataType.STRING)
    private String idTabItem;

    @DatabaseField(columnName = NAME_FIELD_NAME, dataType = DataType.STRING)
    private String name;

    @DatabaseField(columnName = NAME_FIELD_VALUE, dataType = DataType.STRING)
    private String value;

    @DatabaseField(columnName = NAME_FIELD_ICON, dataType = DataType.STRING)
    private String icon;

    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_TYPE, dataType = DataType.STRING)
    private String typeBg;

    @DatabaseField(columnName = NAME_FIELD_BACKGROUND_VALUE, dataType = DataType.STRING)
    private String valueBg;

    @DatabaseField(columnName = "style", dataType = DataType.STRING)
    private String style;

    /**
     * Parent entry for nested tabs; it stays null for entries built with the Screen constructor.
     */
    @DatabaseField(columnName = NAME_FIELD_TAB_ITEM, foreign = true)
    private TabItem tabItem;

    /**
     * As a foreign field, only the referenced row's id is filled when this entry is read, so
     * getTitle and getDescription query the full TextOptions row.
     */
    @DatabaseField(columnName = NAME_FIELD_TITLE, foreign = true)
    private TextOptions title;

    @DatabaseField(columnName = NAME_FIELD_DESCRIPTION, foreign = true)
    private TextOptions description;

    public TabItem() {}

    /**
     * Entry attached to a screen; the parent tabItem stays null.
     */
    public TabItem(Screen screen, String idTabItem, String type, String name, String value, String icon, String style) {
        super(screen, type);
        this.name = name;
        this.idTabItem = idTabItem;
        this.value = value;
        this.icon = icon;
        this.style = style;
    }

    /**
     * Nested entry: the screen passed to SimpleTable is null and the entry is tied to its parent
     * instead.
     */
    public TabItem(TabItem tabItem, String idTabItem, String type, String name, String value, String icon, String style) {
        super(null, type);
        this.name = name;
        this.idTabItem = idTabItem;
        this.value = value;
        this.icon = icon;
        this.style = style;
        this.tabItem = tabItem;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Tries the text for the device language, then the key's default text, then wraps the raw name
     * in a new Text, so the result is not null.
     */
    public Text getName() throws SQLException {
        Text text = HelperFactory.getHelper().getTextDAO().getTextByLanguage(name, Locale.getDefault().getLanguage());
        if (text == null) {
            text = HelperFactory.getHelper().getTextDAO().getDefaultText(name);
            if (text == null) {
                text = new Text("", false, "", name);
            }
        }
        return text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdTabItem() {
        return idTabItem;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns null when no title row is linked; otherwise queries the TextOptions row by the
     * stored id, one database read per call.
     */
    public TextOptions getTitle() throws SQLException {
        if (title == null) {
            return null;
        }
        else {
            return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(title.getID());
        }
    }

    public void setTitle(TextOptions options) {
        title = options;
    }

    /**
     * Same pattern as getTitle: null without a link, otherwise a fresh query by the description's
     * id.
     */
    public TextOptions getDescription() throws SQLException {
        if (description == null) {
            return null;
        }
        else {
            return HelperFactory.getHelper().getTextOptionsDao().getTextOptions(description.getID());
        }
    }

    public void setDescription(TextOptions options) {
        description = options;
    }

    public String getTypeBg() {
        return typeBg;
    }

    /**
     * Background type and value are written as a pair; there is no setter for one alone.
     */
    public void setBg(String typeBg, String valueBg) {
        this.typeBg = typeBg;
        this.valueBg = valueBg;
    }

    public String getValueBg() {
        return valueBg;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Items read by TabItemDAO for this entry's inherited id; each call is a new query.
     */
    public List<TabItem> getItems() throws SQLException {
        return HelperFactory.getHelper().getTabItemDao().getItemsFromTab(getId());
    }
}
