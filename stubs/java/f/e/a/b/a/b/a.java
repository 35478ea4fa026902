// Stand-in for BaseRecyclerViewAdapterHelper's AlphaInAnimation (f.e.a.b.a.b.a): items fade in from an alpha.
package f.e.a.b.a.b;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class a {
    private final float from;

    /** Kotlin default-argument form: bit 1 of defaults means "from" takes its default, 0. */
    public a(float from, int defaults) {
        this.from = (defaults & 1) != 0 ? 0f : from;
    }

    public Animator[] a(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", from, 1f)};
    }
}
