// Stand-in for AndroidX FragmentHostCallback (e.o.b.y): the host a fragment is attached to.
package e.o.b;

import android.content.Context;

/**
 * Keeps only a context; the AndroidX host also keeps the activity and a handler.
 */
public class y {
    public final Context k;

    public y(Context k) {
        this.k = k;
    }
}
