// Stand-in for AndroidX FragmentManager (e.o.b.b0), wrapping the framework FragmentManager.
package e.o.b;

import android.app.FragmentManager;
import android.util.Log;

public class b0 {
    public final FragmentManager fm;

    public b0(FragmentManager fm) {
        this.fm = fm;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
