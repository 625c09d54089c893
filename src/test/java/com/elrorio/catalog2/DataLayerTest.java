/*
 * Checks the data layer under Robolectric against the app's real database helper. Each test starts
 * with four stored translations. The tests then check how text keys resolve for English, which
 * content values get looked up, and how a tab item reloads its title options and lists its
 * children.
 */
package com.elrorio.catalog2;

import com.elrorio.catalog2.db.factory.DatabaseHelper;
import com.elrorio.catalog2.db.factory.HelperFactory;
import com.elrorio.catalog2.db.tables.elements.Content;
import com.elrorio.catalog2.db.tables.elements.TabItem;
import com.elrorio.catalog2.db.tables.items.Sound;
import com.elrorio.catalog2.db.tables.items.Text;
import com.elrorio.catalog2.db.tables.options.ButtonStyle;
import com.elrorio.catalog2.db.tables.options.TextOptions;
import com.elrorio.catalog2.db.tables.screens.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private DatabaseHelper helper;

    @Before
    public void storeTexts() throws SQLException {
        // Pins the default locale so the expected English results do not depend on the machine
        // that runs the tests.
        Locale.setDefault(Locale.ENGLISH);
        // Needs the helper that CatalogApplication installs on start.
        helper = HelperFactory.getHelper();
        // "hello" has an English row and a German default; "bye" has a French row and a German
        // default, and no English row.
        helper.getTextDAO().create(new Text("hello", true, "de", "Hallo"));
        helper.getTextDAO().create(new Text("hello", false, "en", "Hello"));
        helper.getTextDAO().create(new Text("bye", false, "fr", "Au revoir"));
        helper.getTextDAO().create(new Text("bye", true, "de", "Tschuess"));
    }

    @Test
    public void textKeysResolveByLanguageThenDefaultThenKey() throws SQLException {
        // Each case expects, in turn, the English row, then the default row, then the key itself
        // when the key has no row at all.
        String[][] cases = {{"hello", "Hello"}, {"bye", "Tschuess"}, {"nokey", "nokey"}};
        for (String[] c : cases) {
            // The same three cases run through four entity types that each hold a text key.
            assertEquals(c[1], new TextOptions(c[0], null, null, 0).getText().getText());
            assertEquals(c[1], new ButtonStyle("s", c[0], null, 0, null, null, 0, null, null).getText().getText());
            assertEquals(c[1], new Sound("s", "v", c[0]).getTitle().getText());
            assertEquals(c[1], new TabItem((Screen) null, "t", "type", c[0], null, null, null).getName().getText());
        }
    }

    @Test
    public void contentLooksUpOnlyShortTextValues() throws SQLException {
        // A "text" value is looked up as a key and an unknown key falls back to itself, while an
        // "html" value comes back as given even when it is a key.
        assertEquals("Hello", new Content("text", "hello", null, null, 0, null).getValue().getText());
        assertEquals("nokey", new Content("text", "nokey", null, null, 0, null).getValue().getText());
        // 21 characters long.
        String longValue = "hello, this is twenty";
        assertEquals(longValue, new Content("text", longValue, null, null, 0, null).getValue().getText());
        assertEquals("hello", new Content("html", "hello", null, null, 0, null).getValue().getText());
    }

    @Test
    public void tabItemReloadsOptionsAndListsOnlyItsChildren() throws SQLException {
        Screen screen = new Screen(0);
        helper.getDao(Screen.class).create(screen);
        TextOptions title = new TextOptions("hello", "font.ttf", "#FF0000", 12);
        helper.getTextOptionsDao().create(title);
        TabItem parent = new TabItem(screen, "p", "tab", "parent", null, null, null);
        parent.setTitle(title);
        helper.getTabItemDao().create(parent);
        helper.getTabItemDao().create(new TabItem(parent, "c", "tab", "child", null, null, null));
        helper.getTabItemDao().create(new TabItem(screen, "o", "tab", "other", null, null, null));

        // Read back by id so the title and the children come from stored rows, not from the
        // objects built above.
        TabItem stored = helper.getTabItemDao().queryForId(parent.getId());
        assertEquals("#FF0000", stored.getTitle().getColor());
        assertEquals("Hello", stored.getTitle().getText().getText());
        assertNull(stored.getDescription());
        // Only the row created with parent as its owner is expected; "o" sits on the same screen
        // but is not a child.
        List<TabItem> children = stored.getItems();
        assertEquals(1, children.size());
        assertEquals("c", children.get(0).getIdTabItem());
    }
}
