/*
 * Robolectric tests of the search screen opened from the home search bar: focus and keyboard, the
 * wait before a query runs, hints for short input, the loader and pager states, and the per-tab
 * count badges. The static helpers open, type, badge and row are shared with SearchHitsTest and
 * ServerRepliesTest. storedQueries reads the SearchHistory table directly to tell whether a search
 * has started and when. Every test starts from setUp, which launches the app and opens search.
 */
package com.privefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.privefen.app.R;
import com.privefen.db.common.DB;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.home.HomeFragment;
import app.search.SearchFragment;

/** Search from the home search bar, with its typing rules. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Set by setUp before each test: the launched activity and the SearchFragment opened on it.
     */
    HomeActivity activity;
    SearchFragment search;

    /** Launches the app and taps the home search bar. */
    static SearchFragment open(HomeActivity activity) {
        ((HomeFragment) LaunchTest.screen(activity)).binding.search.performClick();
        AppTestSupport.idle(10);
        return (SearchFragment) LaunchTest.screen(activity);
    }

    /** Types the query, lets the 400 ms pass and waits for the hits. */
    static void type(SearchFragment search, String query) throws InterruptedException {
        search.binding.searchField.setText(query);
        AppTestSupport.idle(400);
        // The hits are in once the pager shows, and the last idle lets the badges and pages
        // settle.
        AppTestSupport.waitUntil(() -> search.binding.pager.isShown());
        AppTestSupport.idle(10);
    }

    /** The count badge shown on tab i, or null. */
    static String badge(SearchFragment search, int i) {
        // Goes through the TabLayout's child 0 to tab i, then to that tab's first child, whose
        // child 1 is the count. It depends on that exact view nesting.
        ViewGroup tab = (ViewGroup) ((ViewGroup) search.binding.tabs.getChildAt(0)).getChildAt(i);
        TextView count = (TextView) ((ViewGroup) tab.getChildAt(0)).getChildAt(1);
        return count.isShown() ? count.getText().toString() : null;
    }

    /** Taps tab i and returns row n of the page it shows. */
    static View row(SearchFragment search, int tab, int n) {
        ((ViewGroup) search.binding.tabs.getChildAt(0)).getChildAt(tab).performClick();
        AppTestSupport.idle(10);
        // The list's child 0 holds the rows, and n indexes into them.
        ViewGroup list = search.binding.pager.findViewById(R.id.list);
        return ((ViewGroup) list.getChildAt(0)).getChildAt(n);
    }

    static List<String> storedQueries() {
        List<String> out = new ArrayList<>();
        // Called first so that DB.instance is open before the raw query uses it.
        DB.getCacheDao();
        // Each search that starts writes its query to this table, so an empty result means no
        // search has run yet.
        try (Cursor c = DB.instance.query(e.v.l.Y("SELECT searchQuery FROM SearchHistory", 0), null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    @Before
    public void setUp() throws Exception {
        activity = AppTestSupport.launch().get();
        search = open(activity);
    }

    @Test
    public void typedQueryShowsHitsWithBadges() throws Exception {
        assertTrue(search.binding.searchField.hasFocus());
        // Opening search must focus the field and raise the soft keyboard.
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());

        search.binding.searchField.setText("chem");
        // At 399 ms the 400 ms wait has not passed, so nothing has been stored yet.
        AppTestSupport.idle(399);
        assertTrue(storedQueries().isEmpty());
        // One task at a time, so the loader is seen before the reply can arrive.
        for (int i = 0; i < 100 && storedQueries().isEmpty(); i++) {
            // The loop stops at 100 tasks, so a search that never starts fails the assert below
            // instead of looping forever.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(List.of("chem"), storedQueries());
        // The query is stored when the search starts, before its reply, so at that moment the
        // loader is up and the pager is hidden.
        assertTrue(search.binding.loader.isShown());
        assertFalse(search.binding.pager.isShown());
        AppTestSupport.waitUntil(() -> search.binding.pager.isShown());
        AppTestSupport.idle(10);
        assertFalse(search.binding.loader.isShown());
        // For chem, Mcq shows no badge, while Courses and Topics each show 1.
        assertEquals(List.of("Mcq", "Courses", "1", "Topics", "1"), AppTestSupport.texts(search.binding.tabs));
        assertEquals("General Chemistry", ((TextView) row(search, 1, 0).findViewById(R.id.title)).getText().toString());

        // The next search starts without the last one's badges.
        type(search, "atom");
        // For atom there are 2 MCQ hits, no Courses badge even though chem had one, and 1 topic.
        assertEquals("2", badge(search, 0));
        assertNull(badge(search, 1));
        assertEquals("1", badge(search, 2));

        // Clear must empty the field.
        search.binding.clear.performClick();
        assertEquals("", search.binding.searchField.getText().toString());
    }

    @Test
    public void shortInputOnlyHints() {
        String hint = activity.getString(R.string.search_hint_continue_typing);
        // "ab" and "  ab  " both hint, since trimming leaves two characters either way.
        for (String text : new String[]{"ab", "  ab  "}) {
            ShadowToast.reset();
            search.binding.searchField.setText(text);
            AppTestSupport.idle(400);
            assertEquals(hint, ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // Blank input is dropped silently: no toast, no stored query and no loader.
        search.binding.searchField.setText("   ");
        AppTestSupport.idle(400);
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(storedQueries().isEmpty());
        assertFalse(search.binding.loader.isShown());
    }

    @Test
    public void twoQuickEditsSearchOnce() throws Exception {
        // The second edit at 300 ms restarts the 400 ms wait. Nothing is stored at 699 ms, and the
        // single search for atom starts at 700 ms (300 + 400).
        search.binding.searchField.setText("ato");
        AppTestSupport.idle(300);
        search.binding.searchField.append("m");
        AppTestSupport.idle(399);
        assertTrue(storedQueries().isEmpty());
        AppTestSupport.idle(1);
        AppTestSupport.waitUntil(() -> search.binding.pager.isShown());
        // The extra 1000 ms checks that the first edit never triggers a search of its own later
        // on.
        AppTestSupport.idle(1000);
        assertEquals(List.of("atom"), storedQueries());
        assertEquals("2", badge(search, 0));
    }
}
