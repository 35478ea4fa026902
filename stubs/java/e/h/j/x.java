// Stand-in for AndroidX ViewCompat (e.h.j.x): view animation entry point.
package e.h.j;

import android.view.View;

public final class x {
    /**
     * A new wrapper on each call; AndroidX keeps one per view.
     */
    public static z b(View view) {
        return new z(view);
    }
}
