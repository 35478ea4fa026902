// Stand-in for MultiWaveHeader: a header filled with layered waves whose paths come from the app's WavePathBuilder.
package com.scwang.wave;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.wave.WavePathBuilder;

public class MultiWaveHeader extends View {
    private static final int START_COLOR = 0xFF3949AB, CLOSE_COLOR = 0xFF1A237E;
    /** Per wave: height ratio, wave count, alpha, mirrored. */
    private static final float[][] WAVES = {{0.09f, 1, 0x55, 1}, {0.06f, 2, 0x99, 0}, {0.04f, 2, 0xFF, 1}};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final WavePathBuilder[] builders = new WavePathBuilder[WAVES.length];
    private Animator reboundAnimator;

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The running rebound animation, or null once it has ended. */
    public void setReboundAnimator(Animator animator) {
        reboundAnimator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (reboundAnimator != null) reboundAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paint.setShader(new LinearGradient(0, 0, 0, h, START_COLOR, CLOSE_COLOR, Shader.TileMode.CLAMP));
        for (int i = 0; i < WAVES.length; i++) {
            builders[i] = new WavePathBuilder(0f, 1f, 1f, 0f, h * WAVES[i][0], (int) WAVES[i][1]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0 || builders[0] == null) return;
        for (int i = 0; i < WAVES.length; i++) {
            paint.setAlpha((int) WAVES[i][2]);
            canvas.save();
            if (WAVES[i][3] != 0) canvas.scale(-1f, 1f, w / 2f, 0f);
            // The offset is always 0 and nothing redraws on a timer, so these waves stand still,
            // unlike the library's header, which moves them while it runs.
            canvas.drawPath(builders[i].buildPath(w, h, true, 0f), paint);
            canvas.restore();
        }
    }
}
