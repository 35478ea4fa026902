package app.transition.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.search2.AppLookups;

public final class ViewHideOnEndListener extends AnimatorListenerAdapter {

    public final View view;

    /**
     * waterFall is accepted but not used.
     */
    public ViewHideOnEndListener(View view, boolean waterFall){
        super();
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This also runs after a cancel, so the view is passed to AppLookups.hide either way.
        AppLookups.hide(view);
    }
}
