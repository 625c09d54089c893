package com.elrorio.catalog2.interfaces;

import com.elrorio.catalog2.db.tables.screens.Screen;

public interface NavigationListener {

    /**
     * Shows screen; clearHistory starts the history anew, otherwise Back returns to the screen
     * before.
     */
    void openScreen(Screen screen, boolean clearHistory);
}
