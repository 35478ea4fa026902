/*
 * Drives the set viewer through HomeActivity under Robolectric. Each test stars rows into the
 * cache database, launches the app, taps a home row by its shown text and waits until the viewer's
 * adapter list c_3 fills. The network is switched off or on through the shadow
 * ConnectivityManager. Checks read the shown texts, the viewer binding's views, the cache DAO's
 * history, cached and starred rows, and the events that LaunchTest records. The database is reset
 * around every test, and teardown first waits for running calls, so a late reply cannot write into
 * the next test's rows.
 */
package com.privefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privefen.api.Server;
import com.privefen.api.model.SetDetail;
import com.privefen.app.R;
import com.privefen.db.common.DB;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.cache.model.RecentSetEntry;
import app.practice.SetViewerFragment;
import app.practice.ViewerState;
import app.search.SearchFragment;
import app.search2.AppLookups;

/** The set viewer online and offline, and its question image, opened from HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    private HomeActivity activity;
    /**
     * Root content view of the launched activity, set by launch; find, tap and texts all walk this
     * tree.
     */
    private View content;

    /** Each test's app starts with an empty database of its own. */
    @Before
    public void freshDatabase() {
        // Runs before star, which reaches the database through DB, so rows inserted by a test go
        // into the new database and not an earlier test's.
        DB.instance = null;
    }

    /** Lets the replies of requests still running arrive, and leaves no rows to the next test. */
    @After
    public void settle() throws Exception {
        // The cast holds only if Server's call factory is an OkHttpClient; its dispatcher counts
        // the calls still in flight.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) Server.getInstance().callFactory()).dispatcher();
        // Waiting for zero first means a reply that writes history or a cached set lands before
        // the database is dropped, not in the next test's rows.
        AppTestSupport.waitUntil(() -> calls.runningCallsCount() == 0);
        DB.instance = null;
    }

    /**
     * Inserted before launch, so the home screen lists the row under the topic text that tests
     * then tap.
     */
    private static void star(long topicId, String topic, String chapterId, long setId) {
        DB.getCacheDao().insertStarred(HomeListsTest.star(topicId, topic, chapterId, setId));
    }

    /**
     * Must follow the star calls, since the home lists are read as the activity starts.
     */
    private void launch() throws Exception {
        activity = AppTestSupport.launch().get();
        content = activity.findViewById(android.R.id.content);
    }

    private List<String> texts() {
        return AppTestSupport.texts(content);
    }

    /**
     * Depth-first, children in order: returns the first shown TextView whose whole text equals
     * text, so partial matches and views with isShown false (such as a hidden tab row) are
     * skipped; null means no match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        // The loop condition doubles as the type check: a view that is no ViewGroup has no
        // children to walk.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the row, tab or button that shows the text. */
    private void tap(String text) {
        View view = find(content, text);
        // The message lists every shown text, so a failed lookup reports what was on screen.
        assertNotNull(text + " in " + texts(), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private SetViewerFragment viewer() {
        // Throws ClassCastException when the current screen is not the viewer.
        return (SetViewerFragment) LaunchTest.screen(activity);
    }

    /** Taps the home row with the text and waits for the viewer's first set. */
    private SetViewerFragment open(String row) throws Exception {
        tap(row);
        // Lets the fragment transaction run, so viewer() finds the new screen before the wait on
        // the network round trip begins.
        AppTestSupport.idle(10);
        SetViewerFragment viewer = viewer();
        // c_3 stays empty until the set arrives; in the first test its size equals the set's 25
        // questions.
        AppTestSupport.waitUntil(() -> !viewer.adapter.c_3.isEmpty());
        return viewer;
    }

    private void back() {
        activity.onBackPressed();
        AppTestSupport.idle(10);
    }

    private void network(NetworkInfo info) {
        // Null makes the active network info null; a DISCONNECTED info, as in
        // offlineWithNothingCachedOffersRetry, is the other offline form these tests use.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    private static int icon(ImageView view) {
        // The shadow records the resource a drawable was built from, so icons compare by their
        // R.drawable id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static View row(SetViewerFragment viewer, int index) {
        // The list's only child is its item container, as in the RecyclerView stub, so index picks
        // the index-th question row.
        return ((ViewGroup) viewer.binding.list.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void viewerShowsTopicChaptersSetsAndQuestions() throws Exception {
        star(101, "Cell Biology", "ch1", 1);
        launch();
        SetViewerFragment viewer = open("Cell Biology");
        List<String> shown = texts();
        assertEquals("Cell Biology", viewer.binding.title.getText().toString());
        // The first 16 texts: the title, three action labels, two chapter tabs, two set tabs, then
        // question 1 with options A to E, its answer line and its explanation.
        assertEquals(List.of("Cell Biology", "Search", "PDF", "Bookmark", "Cell Structure", "Cell Division", "Set 1", "Set 2",
                "1. Which organelle makes most of a cell's ATP?", "A. Nucleus", "B. Mitochondrion", "C. Ribosome",
                "D. Golgi body", "E. Lysosome", "B.Mitochondrion", "Aerobic respiration runs in the mitochondria."),
                shown.subList(0, 16));
        assertEquals(25, viewer.adapter.c_3.size());
        // Question 1 shows an image, while question 3 hides its image, explanation and options D
        // and E.
        assertTrue(row(viewer, 0).findViewById(R.id.image).isShown());
        View third = row(viewer, 2);
        assertFalse(third.findViewById(R.id.image).isShown() || third.findViewById(R.id.explanation).isShown()
                || third.findViewById(R.id.optionD).isShown() || third.findViewById(R.id.optionE).isShown());
        // One open writes one history row, for chapter Cell Structure, and caches the whole
        // 25-question set under set 1, chapter ch1, topic 101.
        assertEquals(1, DB.getCacheDao().getHistory().size());
        assertEquals("Cell Structure", DB.getCacheDao().getLatestHistory().chapterName);
        assertEquals(25, DB.getCacheDao().getCachedItem(1, "ch1", 101).setDetail.mcqs.size());
        assertTrue(LaunchTest.events().contains("ANALYTICS viewer_view"));
        AppTestSupport.idle(600);
        // After idle(600), the container's alpha is exactly 1 (delta 0).
        assertEquals(1f, viewer.binding.container.getAlpha(), 0f);

        tap("Cell Division");
        // A loader sits in the first row while the other chapter loads; that chapter then has one
        // set tab and adds a second history row.
        assertNotNull(row(viewer, 0).findViewById(R.id.loader));
        AppTestSupport.waitUntil(() -> !viewer.adapter.c_3.isEmpty());
        assertTrue(texts().contains("1. What is cell division that makes two identical cells?"));
        assertEquals(1, viewer.binding.sets.getTabCount());
        assertEquals(2, DB.getCacheDao().getHistory().size());

        viewer.binding.search.performClick();
        AppTestSupport.idle(10);
        assertTrue(LaunchTest.screen(activity) instanceof SearchFragment);
    }

    @Test
    public void failedTopicShowsSnackbarAndRetryReloads() throws Exception {
        // Topic 999 yields the something_went_wrong text and a Retry action rather than a set.
        star(999, "Removed Topic", "ch1", 1);
        launch();
        tap("Removed Topic");
        AppTestSupport.idle(10);
        AppTestSupport.waitUntil(() -> find(content, "Retry") != null);
        assertTrue(texts().contains(activity.getString(R.string.something_went_wrong)));
        tap("Retry");
        // Retry removes the action at once and shows the progress bar, and the repeated failure
        // brings Retry back.
        assertNull(find(content, "Retry"));
        assertTrue(viewer().binding.progressBar.isShown());
        AppTestSupport.waitUntil(() -> find(content, "Retry") != null);
    }

    @Test
    public void offlineShowsTheAskedCachedSet() throws Exception {
        star(101, "Cell Biology", "ch1", 2);
        launch();
        // The online open caches set 2 first; after back and a null network, the second open has
        // to read that cached copy.
        open("Cell Biology");
        back();
        network(null);
        tap("Cell Biology");
        AppTestSupport.idle(10);
        SetViewerFragment viewer = viewer();
        assertEquals("Cell Biology", viewer.binding.title.getText().toString());
        assertTrue(texts().contains("1. What is diffusion?"));
        assertTrue(texts().contains(activity.getString(R.string.loaded_cached)));
        // Offline, the chapter and set tabs, progress bar, PDF and star controls are all hidden.
        for (View gone : new View[]{viewer.binding.chapters, viewer.binding.sets, viewer.binding.progressBar,
                viewer.binding.pdf, viewer.binding.star}) {
            assertFalse(gone.isShown());
        }
        assertTrue(LaunchTest.events().contains("ANALYTICS offline_view_set"));
        // OK dismisses the loaded_cached notice.
        tap(activity.getString(R.string.ok));
        assertFalse(texts().contains(activity.getString(R.string.loaded_cached)));
    }

    @Test
    public void offlineWithNothingCachedOffersRetry() throws Exception {
        // Genetics was never opened, so with the network down nothing cached can be shown and c_3
        // stays empty.
        star(102, "Genetics", "ch1", 1);
        launch();
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.DISCONNECTED));
        tap("Genetics");
        AppTestSupport.idle(5000);
        assertTrue(texts().contains(activity.getString(R.string.something_went_wrong)));
        assertTrue(viewer().adapter.c_3.isEmpty());
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED));
        // After reconnecting, Retry loads the set online, yet the chapter tabs stay hidden for
        // this topic.
        tap("Retry");
        SetViewerFragment viewer = viewer();
        AppTestSupport.waitUntil(() -> !viewer.adapter.c_3.isEmpty());
        assertEquals("Genetics", viewer.binding.title.getText().toString());
        assertFalse(viewer.binding.chapters.isShown());
        assertTrue(texts().contains("1. What is the shape of a DNA molecule?"));
    }

    @Test
    public void questionImageOpensFullScreen() throws Exception {
        star(101, "Cell Biology", "ch1", 1);
        launch();
        SetViewerFragment viewer = open("Cell Biology");
        ImageView image = row(viewer, 0).findViewById(R.id.image);
        // The row image loads asynchronously, so the click waits until it has a drawable.
        AppTestSupport.waitUntil(() -> image.getDrawable() != null);
        image.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView full = (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        AppTestSupport.waitUntil(() -> full.getDrawable() != null);
        // The full-screen ImageView holds a TransitionDrawable whose layer 1 is the loaded bitmap,
        // compared pixel by pixel with the q1.png file.
        BitmapDrawable shown = (BitmapDrawable) ((TransitionDrawable) full.getDrawable()).getDrawable(1);
        assertTrue(shown.getBitmap().sameAs(BitmapFactory.decodeFile("stubs/java/apiserver/img/q1.png")));
    }

    @Test
    public void chapterAndSetChoice() throws Exception {
        // Chapter ch2 is the second chapter tab of topic 101, while ch9 matches none, so that row
        // opens on the first chapter with its set 2 tab selected.
        star(101, "Cell Biology", "ch2", 1);
        star(101, "Cell Biology (old)", "ch9", 2);
        launch();
        // as a search hit on a topic opens it: no chapter, no set
        AppLookups.getNavigator(activity).f(ViewerState.create(202, "", -1));
        AppTestSupport.idle(10);
        SetViewerFragment viewer = viewer();
        AppTestSupport.waitUntil(() -> !viewer.adapter.c_3.isEmpty());
        // With no chapter or set given, the first tab of each is selected.
        assertEquals(0, viewer.binding.chapters.getSelectedTabPosition());
        assertEquals(0, viewer.binding.sets.getSelectedTabPosition());
        assertTrue(texts().contains("1. An ionic bond forms between which two kinds of element?"));
        back();
        assertEquals(1, open("Cell Biology").binding.chapters.getSelectedTabPosition());
        back();
        SetViewerFragment unmatched = open("Cell Biology (old)");
        assertEquals(0, unmatched.binding.chapters.getSelectedTabPosition());
        assertEquals(1, unmatched.binding.sets.getSelectedTabPosition());
        // Eight labels precede it (title, three actions, two chapter and two set tabs), so index 8
        // is the first question; 26 follows the 25 questions of set 1 seen in the first test.
        assertEquals("26. What is diffusion?", texts().get(8));
    }

    @Test
    public void reopeningKeepsHistoryAndCachedCopy() throws Exception {
        star(101, "Cell Biology", "ch1", 1);
        // A cached copy with another name and no questions is stored before launch, yet the viewer
        // still shows 25 questions from the online load.
        SetDetail saved = new SetDetail();
        saved.name = "saved copy";
        saved.mcqs = new ArrayList<>();
        DB.getCacheDao().insertCachedItem(new RecentSetEntry(101, "Cell Biology", "ch1", 1, saved));
        launch();
        assertEquals(25, open("Cell Biology").adapter.c_3.size());
        back();
        open("Cell Biology");
        // Reopening the same set neither adds a history row nor overwrites the stored copy, while
        // another set does add a row.
        assertEquals(1, DB.getCacheDao().getHistory().size());
        assertEquals("saved copy", DB.getCacheDao().getCachedItem(1, "ch1", 101).setDetail.name);
        tap("Set 2");
        AppTestSupport.waitUntil(() -> !viewer().adapter.c_3.isEmpty());
        assertEquals(2, DB.getCacheDao().getHistory().size());
    }

    @Test
    public void starShowsAndTogglesBookmark() throws Exception {
        star(101, "Cell Biology", "ch1", 1);
        launch();
        SetViewerFragment viewer = open("Cell Biology");
        // The starred row exists, so the filled icon shows; the first click deletes the row and
        // the second restores it.
        assertEquals(R.drawable.ic_bookmark, icon(viewer.binding.star));
        viewer.binding.star.performClick();
        assertEquals(R.drawable.ic_bookmark_outline, icon(viewer.binding.star));
        assertNull(DB.getCacheDao().getStarred(101, "ch1", 1));
        assertTrue(LaunchTest.events().contains("ANALYTICS un_starred"));
        viewer.binding.star.performClick();
        assertEquals(R.drawable.ic_bookmark, icon(viewer.binding.star));
        assertTrue(LaunchTest.events().contains("ANALYTICS starred"));
        tap("Cell Division");
        // Cell Division has no starred row, so the outline icon shows after switching.
        assertEquals(R.drawable.ic_bookmark_outline, icon(viewer.binding.star));
    }
}
