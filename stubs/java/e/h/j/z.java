// Stand-in for AndroidX ViewPropertyAnimatorCompat (e.h.j.z), handing on to View.animate().
package e.h.j;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class z {
    private final ViewPropertyAnimator animator;

    /**
     * Keeps the view's animator strongly, while AndroidX holds the view weakly and skips calls
     * once it is collected.
     */
    z(View view) {
        animator = view.animate();
    }

    public z a(float alpha) {
        animator.alpha(alpha);
        return this;
    }

    public z c(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public z d(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public void h() {
        animator.start();
    }
}
