/*
 * Holds swipe-detection state: the callback that receives a SwipeDirection, the density-scaled
 * touch slop, the start coordinates and a swiping flag, all read and set through public fields.
 */
package app.gesture.swipe;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwipeDetector {
    public SwipeDetector(Context context, Function1<? super SwipeDirection, Unit> onDirectionDetected) {
        this.onDirectionDetected = onDirectionDetected;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // Touch slop is in pixels for this context's density.
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public final Function1<? super SwipeDirection, Unit> onDirectionDetected;
    public final int touchSlop;
    public float startX;
    public float startY;
    public boolean swiping;
}
