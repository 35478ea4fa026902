/*
 * Adapts a GestureDetector listener to two optional Kotlin callbacks, one for confirmed single
 * taps and one for double taps. Each handler passes the MotionEvent on and returns the callback's
 * Boolean as the consumed flag.
 */
package app.gesture.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    public TapGestureListener(
            Function1<? super MotionEvent, Boolean> singleTapCallback,
            Function1<? super MotionEvent, Boolean> doubleTapCallback){
        this.singleTapCallback = singleTapCallback;
        this.doubleTapCallback = doubleTapCallback;
    }

    public final Function1<? super MotionEvent, Boolean> singleTapCallback;
    public final Function1<? super MotionEvent, Boolean> doubleTapCallback;

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if(singleTapCallback != null){
            Boolean res = singleTapCallback.invoke(event);
            // A null callback or a null result both fall back to false, so the event counts as not
            // consumed.
            if(res != null) {
                return res;
            }
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if(doubleTapCallback != null){
            Boolean res = doubleTapCallback.invoke(event);
            if(res != null) {
                return res;
            }
        }
        return false;
    }
}
