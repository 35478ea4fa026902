// Stand-in for Material BottomSheetBehavior: peek height and collapsed/expanded state of a bottom sheet, applied as its height.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int PEEK_HEIGHT_AUTO = -1;
    static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();

    public final V view;
    public int peekHeight = PEEK_HEIGHT_AUTO;
    public int state = STATE_COLLAPSED;

    BottomSheetBehavior(V view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        if (!(view.getParent() instanceof CoordinatorLayout)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        return (BottomSheetBehavior<V>) BEHAVIORS.computeIfAbsent(view, BottomSheetBehavior::new);
    }

    /** Sets the peek height: the sheet's height while collapsed (auto shows all of it). */
    public void M(int peekHeight) {
        this.peekHeight = peekHeight;
        apply();
    }

    /** Sets the state: expanded shows the whole sheet, collapsed its peek height. */
    public void N(int state) {
        if (state != STATE_EXPANDED && state != STATE_COLLAPSED) {
            throw new IllegalArgumentException("Illegal state argument: " + state);
        }
        this.state = state;
        apply();
    }

    void apply() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // This changes the sheet's height rather than sliding it, and auto shows the whole sheet;
        // Material moves the sheet and works out an automatic peek height from the parent's size.
        params.height = state == STATE_COLLAPSED && peekHeight != PEEK_HEIGHT_AUTO ? peekHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
    }
}
