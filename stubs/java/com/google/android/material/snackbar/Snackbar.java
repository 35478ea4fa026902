// Stand-in for Material Snackbar: a message bar with an action, added at the bottom of the nearest content frame.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_LONG = 0;
    private static final long LONG_MILLIS = 2750;
    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView action;
    private final int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding((int) (16 * density), (int) (6 * density), (int) (8 * density), (int) (6 * density));
        view.setMinimumHeight((int) (48 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF323232);
        background.setCornerRadius(4 * density);
        view.setBackground(background);
        view.setElevation(6 * density);
        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        action = new TextView(context);
        action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        action.setTypeface(Typeface.DEFAULT_BOLD);
        action.setAllCaps(true);
        action.setTextColor(0xFF8C9EFF);
        action.setPadding((int) (8 * density), (int) (8 * density), (int) (8 * density), (int) (8 * density));
        action.setVisibility(View.GONE);
        view.addView(action);
    }

    /** Makes a snackbar for the frame around view. */
    public static Snackbar j(View view, int resId, int duration) {
        return j(view, view.getResources().getText(resId), duration);
    }

    public static Snackbar j(View view, CharSequence text, int duration) {
        ViewGroup parent = findParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    /** The activity's content frame if view is inside it, else the outermost FrameLayout around view. */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) return (ViewGroup) view;
                fallback = (ViewGroup) view;
            }
            ViewParent up = view.getParent();
            view = up instanceof View ? (View) up : null;
        }
        return fallback;
    }

    /** Sets the action button. */
    public Snackbar k(int resId, View.OnClickListener listener) {
        action.setText(resId);
        // A tap on the action only runs the listener here; Material's Snackbar also dismisses the
        // bar.
        action.setOnClickListener(listener);
        action.setVisibility(View.VISIBLE);
        return this;
    }

    /** Sets the action text colour. */
    public Snackbar l(int color) {
        action.setTextColor(color);
        return this;
    }

    /** Shows it; a LENGTH_LONG one goes away by itself. */
    public void m() {
        if (view.getParent() != null) return;
        float density = parent.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.setMargins((int) (8 * density), 0, (int) (8 * density), (int) (8 * density));
        // There is no queue or slide-in animation, so several snackbars can show at once, unlike
        // Material, which shows one at a time.
        parent.addView(view, params);
        // Only LENGTH_LONG times out here, while in Material LENGTH_SHORT and positive millisecond
        // durations time out too.
        if (duration == LENGTH_LONG) new Handler(Looper.getMainLooper()).postDelayed(() -> b(2), LONG_MILLIS);
    }

    /** Dismisses it (event: 1 action, 2 timeout, 3 manual). */
    public void b(int event) {
        ViewParent shownIn = view.getParent();
        if (shownIn instanceof ViewGroup) ((ViewGroup) shownIn).removeView(view);
    }
}
