/*
 * Forwards ViewPager page events to three optional Kotlin callbacks: scroll progress gets
 * position, offset and pixel offset, selection gets the position, and scroll-state changes get the
 * state. A null callback skips its event.
 */
package app.transition.listeners;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ViewPagerListener implements ViewPager.OnPageChangeListener {
    public ViewPagerListener(Function3 scrolledCallback, Function1 selectedCallback, Function1 stateChangedCallback){
        this.scrolledCallback = scrolledCallback;
        this.selectedCallback = selectedCallback;
        this.stateChangedCallback = stateChangedCallback;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if(scrolledCallback != null) {
            // The int and float arguments are boxed, since Function3.invoke takes objects.
            scrolledCallback.invoke(position, offset, offsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if(stateChangedCallback != null) {
            // The state is one of ViewPager's SCROLL_STATE constants: idle, dragging or settling.
            stateChangedCallback.invoke(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if(selectedCallback != null) {
            selectedCallback.invoke(position);
        }
    }

    public final Function3 scrolledCallback;
    public final Function1 selectedCallback;
    public final Function1 stateChangedCallback;
}
