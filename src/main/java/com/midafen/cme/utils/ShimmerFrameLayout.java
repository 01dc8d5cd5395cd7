package com.midafen.cme.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that sweeps a light band across its children, over and over, in the direction set
 * by setAngle (CW_0 left to right, CW_90 top to bottom). With auto start the sweep runs while the
 * layout is attached to a window.
 */
public class ShimmerFrameLayout extends FrameLayout {

    private static final long DURATION_MS = 1200;

    public enum Rotation {
        CW_0, CW_90
    }

    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private Rotation angle = Rotation.CW_0;
    /** The band for the current size and angle, made on the first frame that needs it. */
    private LinearGradient gradient;
    private boolean autoStart;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        shimmerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        animator.setDuration(DURATION_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> invalidate());
    }

    public void setAngle(Rotation angle) {
        this.angle = angle;
        gradient = null;
        invalidate();
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        if (autoStart && isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            animator.start();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * The band is drawn SRC_ATOP in a layer of its own, so it lights only the children's pixels.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!animator.isRunning() || getWidth() == 0 || getHeight() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        boolean vertical = angle == Rotation.CW_90;
        float length = vertical ? getHeight() : getWidth();
        float band = length / 2;
        // The band starts fully before the layout and ends fully past it.
        float offset = -band + (length + band) * (Float) animator.getAnimatedValue();

        if (gradient == null) {
            gradient = new LinearGradient(0, 0, vertical ? 0 : band, vertical ? band : 0,
                    new int[]{Color.TRANSPARENT, 0x80FFFFFF, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
            shimmerPaint.setShader(gradient);
        }
        shaderMatrix.setTranslate(vertical ? 0 : offset, vertical ? offset : 0);
        gradient.setLocalMatrix(shaderMatrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shimmerPaint);
        canvas.restoreToCount(layer);
    }
}
