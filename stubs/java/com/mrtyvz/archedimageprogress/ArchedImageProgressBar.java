// Stand-in for ArchedImageProgressBar: an image in a filled circle with an arch turning around it (sizes in dp).
package com.mrtyvz.archedimageprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ArchedImageProgressBar extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint archPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();
    private Bitmap image;
    private float imageSize = 14f, circleSize = 30f, archSize = 32.75f, archStroke = 8.85f;
    private int archLength = 210, archSpeed = 5;
    private float angle;
    private ValueAnimator spin;

    public ArchedImageProgressBar(Context context) {
        this(context, null);
    }

    public ArchedImageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(0xFF3949AB);
        archPaint.setColor(0xFF1A237E);
        archPaint.setStyle(Paint.Style.STROKE);
        archPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The image and its half size. */
    public void a(Bitmap bitmap, float size) {
        image = bitmap;
        imageSize = size;
        invalidate();
    }

    public void setCircleSize(float size) {
        circleSize = size;
        requestLayout();
    }

    public void setArchSize(float size) {
        archSize = size;
        requestLayout();
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setArchColor(int color) {
        archPaint.setColor(color);
        invalidate();
    }

    /** Arch length in degrees. */
    public void setArchLength(int degrees) {
        archLength = degrees;
        invalidate();
    }

    public void setArchStroke(float stroke) {
        archStroke = stroke;
        requestLayout();
    }

    /** Degrees turned per frame (60 frames a second). */
    public void setArchSpeed(int degreesPerFrame) {
        archSpeed = degreesPerFrame;
        if (spin != null) startSpin();
    }

    private void startSpin() {
        if (spin != null) spin.cancel();
        spin = ValueAnimator.ofFloat(0f, 360f);
        spin.setDuration(Math.max(1, 6000L / Math.max(1, archSpeed)));
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        spin.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
        spin.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startSpin();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (spin != null) spin.cancel();
        spin = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Math.ceil(2 * dp(Math.max(circleSize, archSize + archStroke / 2)) + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, dp(circleSize), circlePaint);
        if (image != null) {
            float half = dp(imageSize);
            rect.set(cx - half, cy - half, cx + half, cy + half);
            canvas.drawBitmap(image, null, rect, imagePaint);
        }
        float radius = dp(archSize);
        archPaint.setStrokeWidth(dp(archStroke));
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(rect, angle - 90, archLength, false, archPaint);
    }
}
