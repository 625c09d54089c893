/*
 * Feeds an SQL script into the real database helper before the activity's start query runs. It
 * then reports each shown screen as its layout kind and the text of every row. Taps are replayed
 * in order against the same RecyclerView, which MainActivity keeps across screens.
 */
package com.elrorio.catalog2;

import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrorio.catalog2.db.factory.HelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric, which stands in for a device:
 * mvn -q test -Dtest=Start -Dcatalog=FILE.sql [-Dtap=N,M]
 * FILE's SQL statements, each ending with ';' at a line's end, fill the app's database; then
 * MainActivity starts, and each screen it shows is printed, after each tap on row N too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        String catalog = new String(Files.readAllBytes(Paths.get(System.getProperty("catalog"))), StandardCharsets.UTF_8);
        // A ';' inside a line, as in "a; b", does not split; split drops trailing empty pieces,
        // and blank ones are skipped below.
        for (String statement : catalog.split(";\\s*(\\n|$)"))
            if (!statement.trim().isEmpty())
                HelperFactory.getHelper().getWritableDatabase().execSQL(statement);

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView recyclerView = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        print(recyclerView);
        // With no tap property, the default "" splits into one empty piece, which the loop skips.
        String taps = System.getProperty("tap", "");
        for (String tap : taps.split(",")) {
            if (tap.trim().isEmpty())
                continue;
            System.out.println("tap row " + tap.trim());
            // A tap on an item is expected to open its next screen, which MainActivity shows in
            // this same RecyclerView.
            row(recyclerView, Integer.parseInt(tap.trim())).performClick();
            print(recyclerView);
        }
    }

    private static View row(RecyclerView recyclerView, int position) {
        // Scrolling first makes the row exist in a grid or a long list; position must be below the
        // item count, or no holder is found.
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void print(RecyclerView recyclerView) {
        shadowOf(Looper.getMainLooper()).idle();
        // MainActivity sets no adapter when the database holds no screen.
        if (recyclerView.getAdapter() == null) {
            System.out.println("empty screen: no screen in the catalog");
            return;
        }
        System.out.println(recyclerView.getLayoutManager() instanceof GridLayoutManager ? "grid screen" : "list screen");
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            TextView text = row(recyclerView, i).findViewById(R.id.itemText);
            System.out.println("  row " + i + ": " + (text.getVisibility() == View.VISIBLE ? text.getText() : "(text hidden)"));
        }
    }
}
