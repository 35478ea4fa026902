/*
 * Forwards animator start and end events, with the Animator, to two optional Kotlin callbacks;
 * other events keep the adapter's empty defaults.
 */
package app.transition.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function1;

public final class AnimatorStartEndListener extends AnimatorListenerAdapter {
    public final Function1 endCallback;
    public final Function1 startCallback;

    /**
     * The end callback comes first and the start callback second, the reverse of event order, so
     * positional arguments must follow this order.
     */
    public AnimatorStartEndListener(
        Function1 endCallback,
        Function1 startCallback
    ){
        this.endCallback = endCallback;
        this.startCallback = startCallback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(endCallback != null)
            endCallback.invoke(animation);
    }

    @Override
    public void onAnimationStart(Animator anim){
        if(startCallback != null)
            startCallback.invoke(anim);
    }

}
