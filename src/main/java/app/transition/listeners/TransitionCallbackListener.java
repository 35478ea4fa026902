/*
 * Implements every Transition.TransitionListener event by passing the Transition to a matching
 * optional Kotlin callback; a null callback makes that event a no-op. The five callbacks are fixed
 * at construction and the listener holds no other state.
 */
package app.transition.listeners;

import androidx.transition.Transition;

import kotlin.jvm.functions.Function1;

public final class TransitionCallbackListener implements Transition.TransitionListener {
    /**
     * Arguments are taken as resume, end, start, pause, cancel, not in lifecycle order, so a
     * caller passing them in start-to-end order would attach handlers to the wrong events.
     */
    public TransitionCallbackListener(
        Function1 resumeCallback,
        Function1 endCallback,
        Function1 startCallback,
        Function1 pauseCallback,
        Function1 cancelCallback) {
        this.resumeCallback = resumeCallback;
        this.endCallback = endCallback;
        this.startCallback = startCallback;
        this.pauseCallback = pauseCallback;
        this.cancelCallback = cancelCallback;
    }

    public final Function1 resumeCallback;
    public final Function1 endCallback;
    public final Function1 startCallback;
    public final Function1 pauseCallback;
    public final Function1 cancelCallback;

    @Override
    public void onTransitionStart(Transition transition) {
        if(startCallback != null)
            startCallback.invoke(transition);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        if(endCallback != null)
            endCallback.invoke(transition);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        if(cancelCallback != null)
            cancelCallback.invoke(transition);
    }

    @Override
    public void onTransitionPause(Transition transition) {
        if(pauseCallback != null)
            pauseCallback.invoke(transition);
    }

    @Override
    public void onTransitionResume(Transition transition) {
        if(resumeCallback != null)
            resumeCallback.invoke(transition);
    }
}
