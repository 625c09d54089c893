/*
 * Shows the catalog as a RecyclerView of one screen's navigation items and moves between screens
 * as items are opened. Startup picks the stored screen with the lowest id. openScreen pushes each
 * opened screen onto a history deque whose top is the one shown, and Back pops it. show rebuilds
 * the layout manager and adapter from the database on every visit and passes this activity as the
 * listener that taps call back.
 */
package com.elrorio.catalog2;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elrorio.catalog2.adapters.RecyclerViewAdapter;
import com.elrorio.catalog2.db.factory.HelperFactory;
import com.elrorio.catalog2.db.tables.screens.Screen;
import com.elrorio.catalog2.interfaces.NavigationListener;

import java.sql.SQLException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Shows one screen's items at a time; the screens opened before it stay in a history for Back.
 */
public class MainActivity extends Activity implements NavigationListener {

    private static final int GRID_COLUMNS = 2;

    /**
     * The front is the current screen; the deque stays empty when no start screen is found, as
     * with an empty database.
     */
    private final Deque<Screen> history = new ArrayDeque<>();
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        setContentView(recyclerView);
        try {
            Screen start = HelperFactory.getHelper().getDao(Screen.class).queryBuilder()
                    .orderBy("id", true).queryForFirst();
            if (start != null)
                openScreen(start, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openScreen(Screen screen, boolean clearHistory) {
        if (clearHistory)
            history.clear();
        history.push(screen);
        show(screen);
    }

    @Override
    public void onBackPressed() {
        // With the start screen and then one opened screen, size 2 pops back to start; at size 1
        // or 0 the activity finishes.
        if (history.size() > 1) {
            history.pop();
            show(history.peek());
        } else
            super.onBackPressed();
    }

    private void show(Screen screen) {
        try {
            recyclerView.setLayoutManager(screen.getType() == RecyclerViewAdapter.GRID
                    ? new GridLayoutManager(this, GRID_COLUMNS) : new LinearLayoutManager(this));
            recyclerView.setAdapter(new RecyclerViewAdapter(this,
                    HelperFactory.getHelper().getNavigationItemDao().getItemsFromScreen(screen.getId()),
                    this, screen.getType()));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
