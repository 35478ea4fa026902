/*
 * Robolectric tests of app launch: the first follows the splash-to-home hand-off, the analytics
 * events logged under the OneLineLog tag and the navigator's history, and the second checks the
 * home header, its buttons and its two tab pages. events() collects the logged messages and
 * screen() reads whichever fragment fills R.id.container. NavigationTest and SearchHitsTest reuse
 * both helpers, so a change to either affects those tests too.
 */
package com.privefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.privefen.app.R;
import com.scwang.wave.MultiWaveHeader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.home.HomeFragment;
import app.home.HomeKey;
import app.search2.AppLookups;
import app.splash.SplashFragment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Returns the message of every OneLineLog entry captured so far. If nothing was logged the
     * list is empty, so the contains() checks fail instead of throwing.
     */
    static List<String> events() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneLineLog")) {
            out.add(item.msg);
        }
        return out;
    }

    /**
     * Gives null when nothing is attached to the container, so callers that cast the result assume
     * the expected screen is already there.
     */
    static Fragment screen(HomeActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void launchShowsSplashThenHomeAlone() throws Exception {
        // Called before the activity is built, so whatever it prepares is in place before onCreate
        // runs.
        AppTestSupport.server();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        // setup() runs create, start and resume, so the launch path must already have set the
        // preferences and logged both launch events.
        assertNotNull(AppLookups.preferences);
        assertTrue(events().contains("ANALYTICS app_launch"));
        assertTrue(events().contains("ANALYTICS app_in_foreground"));
        assertTrue(screen(activity) instanceof SplashFragment);

        // The splash must still be up at 1200 ms and home must have replaced it by 1300 ms, which
        // puts the splash delay between those two points.
        AppTestSupport.idle(1200);
        assertTrue(screen(activity) instanceof SplashFragment);
        AppTestSupport.idle(100);
        // Home replaces the splash without adding to d(), which must hold exactly one element, a
        // HomeKey.
        List<Object> history = AppLookups.getNavigator(activity).d();
        assertEquals(1, history.size());
        assertTrue(history.get(0) instanceof HomeKey);
        assertTrue(screen(activity) instanceof HomeFragment);

        // Leaving the foreground through pause and stop is what has to log app_in_background.
        controller.pause().stop();
        assertTrue(events().contains("ANALYTICS app_in_background"));
    }

    @Test
    public void homeShowsHeaderAndTwoListPages() throws Exception {
        HomeActivity activity = AppTestSupport.launch().get();
        HomeFragment home = (HomeFragment) screen(activity);
        View root = home.getView();
        assertTrue(root.findViewById(R.id.waveHeader) instanceof MultiWaveHeader);
        assertTrue(home.binding.about.isShown() && home.binding.logo.isShown()
                && home.binding.settings.isShown() && home.binding.search.isShown());
        assertEquals(2, home.binding.tabs.getTabCount());
        assertEquals(List.of("Bookmarks", "History"), AppTestSupport.texts(home.binding.tabs));

        ViewPager2 pager = home.binding.pager;
        // ViewPager2's fragment adapter tags pages "f" plus the item id, so f0 is the first page,
        // Bookmarks, while no bookmark is stored.
        Fragment bookmarks = home.getChildFragmentManager().findFragmentByTag("f0");
        assertTrue(bookmarks instanceof HomeFragment.TopicFragment);
        assertTrue(AppTestSupport.texts(bookmarks.getView()).contains(activity.getString(R.string.empty_bookmarks)));

        // Picks tab 1, and the following asserts check that the pager moved to page 1 and that its
        // History page is shown with the empty text.
        home.binding.tabs.l(home.binding.tabs.h(1), true);
        AppTestSupport.idle(10);
        assertEquals(1, pager.getCurrentItem());
        Fragment history = home.getChildFragmentManager().findFragmentByTag("f1");
        assertTrue(history instanceof HomeFragment.HistoryFragment);
        assertTrue(history.getView().isShown());
        assertTrue(AppTestSupport.texts(history.getView()).contains(activity.getString(R.string.empty_no_data)));
    }
}
