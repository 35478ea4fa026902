package app.wave;

import android.content.res.Resources;
import android.graphics.Path;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * buildPath reads only waveRatio and waveCount. phase, speed, scale and minRatio are stored but
 * not used there.
 */
public final class WavePathBuilder {

    public WavePathBuilder(float phase, float speed, float scale, float minRatio, float waveRatio, int waveCount){
        this.phase = phase;
        this.speed = speed;
        this.scale = scale;
        this.minRatio = minRatio;
        this.waveRatio = waveRatio;
        this.waveCount = waveCount;
        path = new Path();
    }

    public final Path buildPath(int width, int height, boolean isClipOut, float clipRatio) {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // stepRate is one dp in pixels. For example, it is 3.0 at density 3.
        float stepRate = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, displayMetrics);
        // One dp per step, but never less than one pixel
        float step = stepRate < 1.0F ? 1.0F : stepRate;

        // First, calculate the wave height, and then see if it was out of bounds
        int waveH = (int) (this.waveRatio * this.waveCount);
        // waveH is truncated, so a waveRatio of 2.5 and a waveCount of 3 give 7.
        if (isClipOut)
        {
            // The cap is height * (1 - clipRatio), floored at 0. For example, height 200 with
            // clipRatio 0.25 caps waveH at 150. A clipRatio of 1 or more gives a flat edge.
            int max = (int) (height * Math.max(0.0F, 1.0F - clipRatio));
            if (waveH > max)
                waveH = max;
        }

        waveHeight = waveH;
        // The same Path instance is reset and returned on every call, so a caller holding it sees
        // it change.
        path.reset();

        path.moveTo(0.0F, 0.0F);
        path.lineTo(0.0F, height - waveH);

        if (waveH > 0)
        {

            // Points run from step to just below width, and the lineTo calls before and after
            // supply the ends. y stays between height - 2*waveH and height.
            for (float i = step; i < width; i += step)
            {
                // Sine wave with two full periods across the width
                path.lineTo(i, height - waveH - waveH * (float) Math.sin(i * 4.0F * Math.PI / width));
            }
        }

        // Wrap the rest of the bounding box
        path.lineTo(width, height - waveH);
        path.lineTo(width, 0.0F);
        path.close();

        return path;
    }

    public float phase;
    public float speed;
    public float scale;
    public final float minRatio;
    public final float waveRatio;
    public int waveCount;
    public Path path;
    public int waveHeight;
    public int width;
}
