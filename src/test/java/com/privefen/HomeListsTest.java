/*
 * Robolectric tests of home's bookmark and history pages and the CacheDao rules behind them. Rows
 * are written straight through DB.getCacheDao() before launch. Each page is then opened by tapping
 * its tab, read through its visible texts, long-pressed to answer the remove dialog, and tapped to
 * check the navigator's last key. storageRules drives the DAO without any UI. historyTimeAgoTexts
 * checks the relative time line for times both before and after now.
 */
package com.privefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteConstraintException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privefen.api.model.McqQuestionItem;
import com.privefen.api.model.SetDetail;
import com.privefen.app.R;
import com.privefen.db.common.DB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.cache.CacheDao;
import app.cache.model.RecentSetEntry;
import app.cache.model.RecentTopicEntry;
import app.cache.model.TopicEntry;
import app.home.HomeFragment;
import app.practice.SetViewerFragment;
import app.practice.ViewerState;
import app.search2.AppLookups;

/** Bookmarks and history on the home pager, the storage rules under them and the time-ago line. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    // DB keeps its instance in a static; each test gets its own application and database file.
    @Before
    @After
    public void freshDatabase() {
        // Clearing before and after means the next DB.getCacheDao() opens this test's database,
        // not one left over from an earlier test.
        DB.instance = null;
    }

    static TopicEntry star(long topicId, String topic, String chapterId, long setId) {
        TopicEntry e = new TopicEntry();
        e.topicId = topicId;
        e.topicName = topic;
        e.chapterId = chapterId;
        // The chapter name is built from the id, so "ch1" becomes "Chapter ch1".
        e.chapterName = "Chapter " + chapterId;
        e.setId = setId;
        return e;
    }

    static RecentTopicEntry visit(long topicId, String topic, String chapterId, String chapter, long setId, Date at) {
        RecentTopicEntry e = new RecentTopicEntry();
        e.topicId = topicId;
        e.topicName = topic;
        e.chapterId = chapterId;
        e.chapterName = chapter;
        e.setId = setId;
        e.createdAt = at;
        return e;
    }

    /** The page's list rows, in order. */
    static List<View> rows(Fragment page) {
        // Rows are the children of R.id.list's first child, so only rows that are currently laid
        // out are returned.
        ViewGroup items = (ViewGroup) ((ViewGroup) page.getView().findViewById(R.id.list)).getChildAt(0);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) out.add(items.getChildAt(i));
        return out;
    }

    /** Shows home's page 0 (bookmarks) or 1 (history) by tapping its tab. */
    static Fragment page(HomeActivity activity, int index) {
        HomeFragment home = (HomeFragment) LaunchTest.screen(activity);
        ((ViewGroup) home.binding.tabs.getChildAt(0)).getChildAt(index).performClick();
        AppTestSupport.idle(10);
        // Page fragments are found by the tag "f" plus the index, for example "f1" for history.
        return home.getChildFragmentManager().findFragmentByTag("f" + index);
    }

    /** Long-presses a row and answers the confirm dialog. */
    static void longPressAndAnswer(View row, int button) {
        // performLongClick returns true only if a long-click listener handled it, so a row without
        // one fails here.
        assertTrue(row.performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Collects every visible text in the dialog window to find the prompt without depending on
        // which view holds it.
        assertTrue(AppTestSupport.texts(dialog.getWindow().getDecorView()).contains("Remove this item?"));
        dialog.getButton(button).performClick();
        AppTestSupport.idle(10);
        assertFalse(dialog.isShowing());
    }

    static void assertOpensViewer(HomeActivity activity, View row, ViewerState key) {
        row.performClick();
        AppTestSupport.idle(10);
        List<Object> history = AppLookups.getNavigator(activity).d();
        // The last navigator entry must equal the viewer key for the row's topic, chapter and set.
        assertEquals(key, history.get(history.size() - 1));
        assertTrue(LaunchTest.screen(activity) instanceof SetViewerFragment);
    }

    @Test
    public void bookmarksListOpenAndDeleteOnLongPress() throws Exception {
        DB.getCacheDao().toggleStarred(star(101, "Cell Biology", "ch1", 2));
        DB.getCacheDao().toggleStarred(star(201, "Atomic Structure", "ch2", 1));
        HomeActivity activity = AppTestSupport.launch().get();
        Fragment page = page(activity, 0);
        // Bookmarks are listed in the order they were toggled on.
        assertEquals(Arrays.asList("Cell Biology", "Atomic Structure"), AppTestSupport.texts(page.getView()));

        // Answering negative keeps the item: the DAO and the page both still have two.
        longPressAndAnswer(rows(page).get(1), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, DB.getCacheDao().getAllStarred().size());
        assertEquals(2, rows(page).size());
        longPressAndAnswer(rows(page).get(1), DialogInterface.BUTTON_POSITIVE);
        // Answering positive removes the second bookmark from both the database and the list.
        assertNull(DB.getCacheDao().getStarred(201, "ch2", 1));
        assertEquals(Arrays.asList("Cell Biology"), AppTestSupport.texts(page.getView()));

        assertOpensViewer(activity, rows(page).get(0), ViewerState.create(101, "ch1", 2));
    }

    @Test
    public void historyListShowsSetsOpensAndDeletesOnLongPress() throws Exception {
        long now = System.currentTimeMillis();
        // Genetics is 180 minutes old and Cell Biology 5, so Cell Biology is newer and listed
        // first.
        DB.getCacheDao().insertHistory(visit(102, "Genetics", "ch1", "More MCQs", 1, new Date(now - 180 * 60000L)));
        DB.getCacheDao().insertHistory(visit(101, "Cell Biology", "ch1", "Cell Structure", 2, new Date(now - 5 * 60000L)));
        HomeActivity activity = AppTestSupport.launch().get();
        Fragment page = page(activity, 1);
        // Texts come in layout order: 5 minutes shows as "5 minutes ago" and 180 minutes as "3
        // hours ago".
        assertEquals(Arrays.asList("Cell Biology", "Cell Structure • Set 2", "5 minutes ago", "Genetics", "3 hours ago"),
                AppTestSupport.texts(page.getView()));

        longPressAndAnswer(rows(page).get(1), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows(page).size());
        longPressAndAnswer(rows(page).get(1), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, DB.getCacheDao().getHistory().size());
        assertEquals(Arrays.asList("Cell Biology", "Cell Structure • Set 2", "5 minutes ago"),
                AppTestSupport.texts(page.getView()));

        assertOpensViewer(activity, rows(page).get(0), ViewerState.create(101, "ch1", 2));
    }

    @Test
    public void storageRules() {
        CacheDao dao = DB.getCacheDao();
        // A bookmark toggles: on, then off.
        assertTrue(dao.toggleStarred(star(101, "Cell Biology", "ch1", 2)));
        assertNotNull(dao.getStarred(101, "ch1", 2));
        // getStarred takes topic, chapter, set in that order; swapping topic and set finds
        // nothing.
        assertNull(dao.getStarred(2, "ch1", 101));
        assertFalse(dao.toggleStarred(star(101, "Cell Biology", "ch1", 2)));
        assertNull(dao.getStarred(101, "ch1", 2));
        assertTrue(dao.getAllStarred().isEmpty());

        // History: a repeated set is ignored; the newest row comes first.
        assertTrue(dao.insertHistory(visit(101, "Cell Biology", "ch1", "Cell Structure", 1, new Date(1000))) > 0);
        // A repeated topic, chapter and set returns -1 and keeps the first row, whose time stays
        // 1000 although 5000 was offered.
        assertEquals(-1, dao.insertHistory(visit(101, "Cell Biology", "ch1", "Cell Structure", 1, new Date(5000))));
        assertTrue(dao.insertHistory(visit(201, "Atomic Structure", "ch2", "Periodic Table", 1, new Date(3000))) > 0);
        List<RecentTopicEntry> history = dao.getHistory();
        assertEquals(2, history.size());
        // Newest first: the row at 3000 comes before the row at 1000.
        assertEquals(201, history.get(0).topicId);
        assertEquals(1000, history.get(1).createdAt.getTime());
        assertEquals(201, dao.getLatestHistory().topicId);

        // A cached set reads back equal; caching it again aborts and leaves the database usable.
        SetDetail detail = new SetDetail();
        detail.name = "Set 2";
        detail.pdfDownloadUrl = "http://127.0.0.1/pdf?set=2";
        McqQuestionItem mcq = new McqQuestionItem();
        mcq.question = "Which organelle makes ATP?";
        mcq.A = "Mitochondrion";
        mcq.answerKey = "a";
        detail.mcqs = new ArrayList<>(List.of(mcq));
        dao.insertCachedItem(new RecentSetEntry(101, "Cell Biology", "ch1", 2, detail));
        // A second entry with the same topic, chapter and set throws SQLiteConstraintException and
        // leaves the first row in place.
        assertThrows(SQLiteConstraintException.class,
                () -> dao.insertCachedItem(new RecentSetEntry(101, "Cell Biology", "ch1", 2, null)));
        assertNull(dao.getCachedItem(101, "ch1", 2));
        // getCachedItem takes the set id first and the topic id last, so the entry built with
        // topic 101 and set 2 is found with (2, "ch1", 101), not with (101, "ch1", 2).
        RecentSetEntry cached = dao.getCachedItem(2, "ch1", 101);
        assertEquals("Cell Biology", cached.topicName);
        assertEquals(detail.name, cached.setDetail.name);
        assertEquals(detail.pdfDownloadUrl, cached.setDetail.pdfDownloadUrl);
        assertEquals(1, cached.setDetail.mcqs.size());
        McqQuestionItem back = cached.setDetail.mcqs.get(0);
        // A field never set, here B, reads back as null after the detail is stored and loaded.
        assertEquals(Arrays.asList(mcq.question, mcq.A, mcq.answerKey, null), Arrays.asList(back.question, back.A, back.answerKey, back.B));
        // A write after the constraint failure succeeds.
        assertTrue(dao.toggleStarred(star(101, "Cell Biology", "ch1", 2)));
    }

    @Test
    public void historyTimeAgoTexts() throws Exception {
        // Elapsed minutes (negative: ahead of now), newest first, and the line each shows.
        long[] minutes = {-3 * 1440, -1440, -60, -5, 0, 5, 60, 180, 1440, 3 * 1440};
        List<String> expected = Arrays.asList("within 3 days", "tomorrow", "within about an hour", "within 5 minutes",
                "just now", "5 minutes ago", "about an hour ago", "3 hours ago", "yesterday", "3 days ago");
        long now = System.currentTimeMillis();
        for (int i = 0; i < minutes.length; i++) {
            // Whole minutes truncate toward zero: times ahead get 59 s more, so the seconds the
            // launch takes do not shorten them.
            Date at = new Date(now - minutes[i] * 60000L + (minutes[i] < 0 ? 59000 : 0));
            // Set ids 1 to 10 keep every insert distinct, since a repeated set would be ignored.
            DB.getCacheDao().insertHistory(visit(101, "Cell Biology", "ch1", "Cell Structure", i + 1, at));
        }
        Fragment page = page(AppTestSupport.launch().get(), 1);
        List<String> shown = new ArrayList<>();
        // Only each row's R.id.desc text is compared; rows are newest first, which matches the
        // order of expected.
        for (View row : rows(page)) shown.add(((TextView) row.findViewById(R.id.desc)).getText().toString());
        assertEquals(expected, shown);
    }
}
