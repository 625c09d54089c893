/*
 * Drives MainActivity under Robolectric over a small stored catalog: a grid start screen with two
 * items, and a list screen with one item that leads back. The tests check the layout chosen for
 * each screen type and the resolved texts. They also check the colours, weights and backgrounds
 * the adapter applies, rebinding of a reused row, Back through the history, and an empty database.
 */
package com.elrorio.catalog2;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrorio.catalog2.adapters.RecyclerViewAdapter;
import com.elrorio.catalog2.db.factory.DatabaseHelper;
import com.elrorio.catalog2.db.factory.HelperFactory;
import com.elrorio.catalog2.db.tables.elements.NavigationItem;
import com.elrorio.catalog2.db.tables.items.Text;
import com.elrorio.catalog2.db.tables.options.TextOptions;
import com.elrorio.catalog2.db.tables.screens.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.sql.SQLException;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    /**
     * Must run before the activity starts, since onCreate reads the start screen only once.
     */
    private void storeCatalog() throws SQLException {
        Locale.setDefault(Locale.ENGLISH);
        DatabaseHelper helper = HelperFactory.getHelper();
        helper.getTextDAO().create(new Text("hello", false, "en", "Hello"));
        helper.getTextDAO().create(new Text("bye", true, "de", "Tschuess"));
        // start is created first, so it gets the lower id and becomes the start screen.
        Screen start = new Screen(RecyclerViewAdapter.GRID);
        Screen list = new Screen(RecyclerViewAdapter.LIST);
        helper.getDao(Screen.class).create(start);
        helper.getDao(Screen.class).create(list);
        TextOptions hello = new TextOptions("hello", null, "#FF0000", 0);
        TextOptions bye = new TextOptions("bye", null, null, 0);
        helper.getTextOptionsDao().create(hello);
        helper.getTextOptionsDao().create(bye);
        // The first item has a title, a colour and the "left" position; the second has only an
        // image; the list screen's item has the "bye" title and "right".
        helper.getNavigationItemDao().create(new NavigationItem(start, "item", null, hello, "#00FF00", "left", list));
        helper.getNavigationItemDao().create(new NavigationItem(start, "item", "ic_launcher", null, null, null, list));
        helper.getNavigationItemDao().create(new NavigationItem(list, "item", null, bye, null, "right", start));
    }

    private RecyclerView shown() {
        // Runs pending layout passes so the RecyclerView has bound its rows.
        shadowOf(Looper.getMainLooper()).idle();
        // setContentView made the RecyclerView the single child of the content frame.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static TextView text(RecyclerView recyclerView, int row) {
        // Indexes laid-out children, which match adapter positions here because the lists are
        // short and never scrolled.
        return recyclerView.getChildAt(row).findViewById(R.id.itemText);
    }

    @Test
    public void startScreenShowsItsItemsInItsLayout() throws SQLException {
        storeCatalog();
        activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView recyclerView = shown();
        assertTrue(recyclerView.getLayoutManager() instanceof GridLayoutManager);
        // Both start items are bound; the second one's title is hidden, but its row still counts.
        assertEquals(2, recyclerView.getChildCount());
        assertEquals("Hello", text(recyclerView, 0).getText().toString());
    }

    @Test
    public void tapOpensItemScreenAndBackReturns() throws SQLException {
        storeCatalog();
        activity = Robolectric.setupActivity(MainActivity.class);
        shown().getChildAt(0).performClick();
        RecyclerView recyclerView = shown();
        assertFalse(recyclerView.getLayoutManager() instanceof GridLayoutManager);
        // "bye" has no English row, so the German default is expected.
        assertEquals("Tschuess", text(recyclerView, 0).getText().toString());
        GradientDrawable background = (GradientDrawable) recyclerView.getChildAt(0).getBackground();
        assertEquals(0xFFFFF9C4, background.getColor().getDefaultColor());

        // The history holds start and then list, so the first Back returns to start and the
        // second, at size 1, finishes the activity.
        activity.onBackPressed();
        assertEquals("Hello", text(shown(), 0).getText().toString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adapterAppliesColoursWeightsAndHidesMissingTitles() throws SQLException {
        storeCatalog();
        activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView recyclerView = shown();
        assertEquals(Color.RED, text(recyclerView, 0).getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) recyclerView.getChildAt(0).getBackground()).getColor());
        // The "left" item's text is expected at weight 3; the "right" item on the list screen,
        // checked below, is expected at 5.
        assertEquals(3f, ((LinearLayout.LayoutParams) text(recyclerView, 0).getLayoutParams()).weight, 0f);
        // A null title hides the text, and the image name becomes a bitmap background.
        assertEquals(View.GONE, text(recyclerView, 1).getVisibility());
        assertTrue(recyclerView.getChildAt(1).getBackground() instanceof BitmapDrawable);

        RecyclerViewAdapter adapter = (RecyclerViewAdapter) recyclerView.getAdapter();
        // Binds the hidden-title row and then a titled row into one holder, as happens on reuse,
        // to check that visibility is turned back on.
        RecyclerViewAdapter.ViewHolder recycled = adapter.onCreateViewHolder(recyclerView, 0);
        adapter.onBindViewHolder(recycled, 1);
        adapter.onBindViewHolder(recycled, 0);
        assertEquals(View.VISIBLE, recycled.view.findViewById(R.id.itemText).getVisibility());

        recyclerView.getChildAt(0).performClick();
        assertEquals(5f, ((LinearLayout.LayoutParams) text(shown(), 0).getLayoutParams()).weight, 0f);
    }

    @Test
    public void emptyDatabaseShowsAnEmptyScreen() {
        // No screens are stored, so onCreate finds no start screen and sets no adapter; the
        // history is empty and Back finishes at once.
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(0, shown().getChildCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
