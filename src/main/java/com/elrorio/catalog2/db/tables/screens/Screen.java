/*
 * Maps a catalog screen to a table row holding its generated id and its layout type.
 */
package com.elrorio.catalog2.db.tables.screens;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * A screen of the catalog. type is RecyclerViewAdapter.GRID or RecyclerViewAdapter.LIST.
 */
public class Screen {

    public static final String NAME_FIELD_TYPE = "type";

    @DatabaseField(generatedId = true)
    private int id;

    /**
     * MainActivity shows a grid only for RecyclerViewAdapter.GRID; any other value gives a
     * vertical list.
     */
    @DatabaseField(columnName = NAME_FIELD_TYPE, dataType = DataType.INTEGER)
    private int type;

    public Screen() {}

    /**
     * id stays 0 until a DAO create assigns it.
     */
    public Screen(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
