/*
 * Clears the header's rebound animator when that animation ends, so the header no longer keeps a
 * reference to a finished animator.
 */
package app.wave;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.wave.MultiWaveHeader;

public final class WaveReboundListener extends AnimatorListenerAdapter {
    public WaveReboundListener(MultiWaveHeader header){
        this.header = header;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        header.setReboundAnimator(null);
    }

    public final MultiWaveHeader header;
}
