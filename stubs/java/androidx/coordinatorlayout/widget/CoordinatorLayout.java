// Stand-in for AndroidX CoordinatorLayout: a plain FrameLayout holding the bottom sheet.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        // Child layout_behavior attributes are ignored, so no Behavior lays out or moves children,
        // unlike AndroidX CoordinatorLayout.
        super(context, attrs);
    }
}
