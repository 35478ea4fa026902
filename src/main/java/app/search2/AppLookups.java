package app.search2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.View;

/**
 * App-wide lookups: the saved preferences and the navigator of the activity behind a context.
 */
public class AppLookups {

    /**
     * Set in App.onCreate.
     */
    public static SharedPreferences preferences;

    /**
     * The backstack kept in the activity's retained host fragment.
     */
    public static f.o.a.a getNavigator(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        f.o.a.u.a host = (f.o.a.u.a) ((Activity) context).getFragmentManager()
                .findFragmentByTag("NAVIGATOR_BACKSTACK_HOST");
        return host.p;
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
