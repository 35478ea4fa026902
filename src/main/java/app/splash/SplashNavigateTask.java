/*
 * Resets navigation to a single ParcelableHomeKey once the splash delay ends. It marks the
 * fragment as navigated, checks the key list and the new history, and hands that history to the
 * object held in backstack.h.
 */
package app.splash;

import app.home.HomeKey;
import app.home.ParcelableHomeKey;
import app.search2.AppLookups;
import f.o.a.g_2;
import f.o.a.j_2;

import java.util.Arrays;

public final class SplashNavigateTask implements Runnable {
    public final SplashFragment fragment;

    public SplashNavigateTask(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public final void run() {
        // Because of this flag, any later run, such as one posted again by d0, returns without
        // navigating.
        if (!fragment.navigated) {
            fragment.navigated = true;
            f.o.a.a backstack = AppLookups.getNavigator(fragment.j());
            HomeKey[] keys = {new ParcelableHomeKey()};
            for (int i = 0; i < 1; i++) {
                if (keys[i] == null) {
                    throw new IllegalArgumentException("Cannot provide `null` as a key!");
                }
            }
            // Replace the whole history with the home screen.
            g_2 history = g_2.c(Arrays.asList(keys)).c();
            j_2 core = backstack.h;
            // Both checks throw before a() or d(...) is called on core.
            if (core == null) {
                throw new IllegalStateException("A backstack must be set up before navigation.");
            }
            if (history.isEmpty()) {
                throw new IllegalArgumentException("New history cannot be null or empty");
            }
            core.a();
            core.d(history, 0, false, true);
        }
    }
}
