/*
 * Robolectric tests of navigation from HomeActivity: the About dialog, the logo's browser intent,
 * back handling with its exit confirmation, and keeping the navigator and the current screen
 * across recreation and a restore from saved state. Each test launches through AppTestSupport and
 * drives the UI with performClick followed by a short idle so posted work runs. home(),
 * openSearch() and back() build on LaunchTest.screen. killed() asks ShadowProcess whether the app
 * ended its own process, which is the last step of the exit path.
 */
package com.privefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.privefen.app.R;
import com.privefen.db.common.DB;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import app.cache.model.TopicEntry;
import app.detail.MessageDialog;
import app.home.HomeFragment;
import app.home.HomeKey;
import app.practice.SetViewerFragment;
import app.search.SearchFragment;
import app.search2.AppLookups;

/** About, website, back and recreation, from HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    // DB keeps its instance in a static; each test gets its own application and database file.
    @Before
    @After
    public void freshDatabase() {
        DB.instance = null;
    }

    static void back(HomeActivity activity) {
        // The idle after onBackPressed lets the fragment transactions and toasts that back
        // handling posts run before anything is asserted.
        activity.onBackPressed();
        AppTestSupport.idle(10);
    }

    static HomeFragment home(HomeActivity activity) {
        return (HomeFragment) LaunchTest.screen(activity);
    }

    static void openSearch(HomeActivity activity) {
        // The click must put SearchFragment in the container, and the assert below fails at once
        // if it did not.
        home(activity).binding.search.performClick();
        AppTestSupport.idle(10);
        assertTrue(LaunchTest.screen(activity) instanceof SearchFragment);
    }

    static boolean killed() {
        return ShadowProcess.wasKilled(Process.myPid());
    }

    @Test
    public void aboutShowsInfoAndCloseDismissesIt() throws Exception {
        HomeActivity activity = AppTestSupport.launch().get();
        home(activity).binding.about.performClick();
        AppTestSupport.idle(10);
        // getLatestDialog returns the last dialog shown, so the About click must be the last thing
        // that opened one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The visible texts, in order, are the title, the info string and a single Close button.
        assertEquals(Arrays.asList("About Us", activity.getString(R.string.info), "Close"),
                AppTestSupport.texts(dialog.getWindow().getDecorView()));
        // The negative button and its spacer are hidden, which leaves Close as the only button.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnNegative).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.space).getVisibility());
        assertTrue(LaunchTest.events().contains("ANALYTICS app_info_view"));

        // Clicking positive must close the dialog and also remove its MessageDialog fragment,
        // which the loop below checks.
        dialog.findViewById(R.id.btnPositive).performClick();
        AppTestSupport.idle(10);
        assertFalse(dialog.isShowing());
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            assertFalse(fragment instanceof MessageDialog);
        }
    }

    @Test
    public void logoOpensWebsite() throws Exception {
        HomeActivity activity = AppTestSupport.launch().get();
        home(activity).binding.logo.performClick();
        // getNextStartedActivity takes the earliest intent started and not yet read, so the logo
        // click must have started an ACTION_VIEW intent for the site.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://quizhub.example"), intent.getData());
    }

    @Test
    public void backPopsOneScreenThenAsksBeforeExit() throws Exception {
        HomeActivity activity = AppTestSupport.launch().get();
        openSearch(activity);
        // Opening search adds a second entry to d().
        assertEquals(2, AppLookups.getNavigator(activity).d().size());

        back(activity);
        assertTrue(home(activity).getView().isShown());
        assertEquals(1, AppLookups.getNavigator(activity).d().size());
        // The first back only pops a screen, so no exit toast may appear.
        assertNull(ShadowToast.getLatestToast());

        back(activity);
        // With only home left, back shows the exit hint and leaves the process alive.
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(home(activity).getView().isShown());
        assertFalse(killed());
    }

    @Test
    public void recreationKeepsNavigatorAndScreen() throws Exception {
        ActivityController<HomeActivity> controller = AppTestSupport.launch();
        openSearch(controller.get());
        // The instance is kept so the test can check that recreation hands back the very same
        // object.
        f.o.a.a navigator = AppLookups.getNavigator(controller.get());

        // recreate() destroys and rebuilds the activity in the same process, and the same
        // navigator must come back with SearchFragment still visible.
        controller.recreate();
        AppTestSupport.idle(10);
        HomeActivity activity = controller.get();
        assertSame(navigator, AppLookups.getNavigator(activity));
        assertTrue(LaunchTest.screen(activity) instanceof SearchFragment);
        assertTrue(LaunchTest.screen(activity).getView().isShown());
        back(activity);
        assertTrue(home(activity).getView().isShown());

        // A new process restores the saved history from the host's state.
        openSearch(activity);
        // This time the state goes through a Bundle into a brand-new activity, as after process
        // death, and the restored navigator must rebuild both entries from it.
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved).pause().stop().destroy();
        HomeActivity restored = Robolectric.buildActivity(HomeActivity.class).setup(saved).get();
        AppTestSupport.idle(10);
        assertEquals(2, AppLookups.getNavigator(restored).d().size());
        assertTrue(LaunchTest.screen(restored) instanceof SearchFragment);
        assertTrue(LaunchTest.screen(restored).getView().isShown());
    }

    @Test
    public void backFromViewerReturnsHome() throws Exception {
        // A bookmark is stored before launch so the Bookmarks page has exactly one row to tap.
        TopicEntry bookmark = new TopicEntry();
        bookmark.topicId = 201;
        bookmark.topicName = "Atomic Structure";
        bookmark.chapterId = "ch1";
        bookmark.chapterName = "Atoms";
        bookmark.setId = 1;
        AppTestSupport.server();
        // toggleStarred on an entry that is not yet starred stores it, which is what gives page f0
        // its row.
        DB.getCacheDao().toggleStarred(bookmark);
        HomeActivity activity = AppTestSupport.launch().get();
        Fragment bookmarks = home(activity).getChildFragmentManager().findFragmentByTag("f0");
        // The list's child 0 holds the rows, and row 0 is the stored bookmark.
        ViewGroup rows = (ViewGroup) ((ViewGroup) bookmarks.getView().findViewById(R.id.list)).getChildAt(0);
        rows.getChildAt(0).performClick();
        AppTestSupport.idle(10);
        SetViewerFragment viewer = (SetViewerFragment) LaunchTest.screen(activity);
        // The viewer fills in its title after the tap, so the test waits for the topic name
        // instead of asserting straight away.
        AppTestSupport.waitUntil(() -> "Atomic Structure".equals(viewer.binding.title.getText().toString()));

        back(activity);
        // Back from the viewer leaves only the HomeKey, and because back popped a screen no exit
        // toast is shown.
        assertEquals(1, AppLookups.getNavigator(activity).d().size());
        assertTrue(AppLookups.getNavigator(activity).d().get(0) instanceof HomeKey);
        assertTrue(home(activity).getView().isShown());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void exitNeedsTwoBacksWithinTwoSeconds() throws Exception {
        HomeActivity activity = AppTestSupport.launch().get();
        // The first back at home toasts. After 2100 ms the window has lapsed, so the second back
        // only toasts again, giving a count of 2.
        back(activity);
        AppTestSupport.idle(2100);
        back(activity);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(killed());

        // Only 1900 ms after the last toast, the third back counts as the second tap and kills the
        // process, so the window lies between 1900 and 2100 ms.
        AppTestSupport.idle(1900);
        back(activity);
        assertTrue(killed());
    }
}
