/*
 * Shows the splash layout and schedules navigation. d0 posts a SplashNavigateTask to run after
 * 1250 ms and e0 removes it if still pending. The navigated flag, set by the task, keeps a later
 * post from navigating twice.
 */
package app.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.SimpleBinding;
import app.main.StateClearer;

import com.privefen.app.R;

import java.util.Objects;

public class SplashFragment extends StateClearer {
    public boolean navigated = false;

    /**
     * A no-argument Handler runs posted tasks on the looper of the thread that creates the
     * fragment.
     */
    public Handler handler = new Handler();
    public Runnable navigateTask = new SplashNavigateTask(this);
    public SimpleBinding splashBinding;

    @Override
    public View P(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.view_splash, viewGroup, false);
        Objects.requireNonNull(view, "rootView");
        // The layout's root must be a LinearLayout, or this cast throws.
        LinearLayout layout = (LinearLayout) view;
        this.splashBinding = new SimpleBinding(layout);
        return layout;
    }

    @Override
    public void d0() {
        this.N = true;
        this.handler.postDelayed(this.navigateTask, 1250);
    }

    @Override
    public void e0() {
        this.N = true;
        this.handler.removeCallbacks(this.navigateTask);
    }

    public SplashFragment() {
    }
}
