/*
 * Draws one arc from package-visible fields that the animation listeners write, while the view
 * decides which animations run. Showing the view or changing mode goes through restartAnimation,
 * which cancels the running set before building a new one, so only one cycle runs at a time.
 * Hiding or detaching cancels that cycle. reset and setProgress start standalone animators from
 * the current progress, outside the cycle, and onDraw reads the fields again on every redraw.
 */
package fenratec.appoinment.book.dr.montage.llc.circularprogress;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that shows progress. Indeterminate (the default), it spins while visible: one cycle
 * grows the arc, turns it and moves its start, then the end listener starts the next cycle.
 * Determinate, it fills the ring to progress of maxProgress.
 */
public class CircularProgressView extends View implements CircularProgressCallback {

    /**
     * Written by the update listeners in this package and read by onDraw; progress uses the same
     * units as maxProgress.
     */
    float progress = 0;
    float rotation = 0;
    float sweep = 0;
    float trimOffset = 0;
    /**
     * Divisor of the determinate sweep: progress 25 with maxProgress 100 gives an arc of 360 * 25
     * / 100 = 90 degrees.
     */
    private float maxProgress = 100;
    private boolean indeterminate = true;
    private AnimatorSet cycle;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Six density-independent pixels turned into pixels, e.g. 18 px at density 3.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.rgb(0, 121, 107));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (indeterminate) {
            // Subtracting 90 moves angle 0 from three o'clock, where drawArc starts, to twelve
            // o'clock; rotation and trimOffset both shift the start and sweep gives the length.
            canvas.drawArc(bounds, rotation + trimOffset - 90, sweep, false, paint);
        } else {
            // Example: rotation 0 and progress 50 of 100 draws from -90 over 180 degrees, which is
            // the right half of the ring.
            canvas.drawArc(bounds, rotation - 90, 360 * progress / maxProgress, false, paint);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            restartAnimation();
        } else {
            stopAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * Starts a new cycle: the spin while indeterminate, else a quarter turn into the start
     * position.
     */
    void restartAnimation() {
        // Cancelling first keeps a second call from leaving the old set running beside the new
        // one.
        stopAnimation();
        cycle = new AnimatorSet();
        if (indeterminate) {
            // All three run together for 1500 ms at a linear rate: the sweep goes from 10 to 300
            // degrees, and trim and turn each cover a full 360.
            ValueAnimator grow = animator(10, 300, new SweepUpdateListener(this));
            ValueAnimator trim = animator(0, 360, new TrimUpdateListener(this));
            ValueAnimator turn = animator(0, 360, new RotationUpdateListener(this));
            cycle.playTogether(grow, trim, turn);
            cycle.addListener(new AnimationEndListener(this));
        } else {
            cycle.play(animator(-90, 0, new StartRotationUpdateListener(this)));
        }
        cycle.start();
    }

    private void stopAnimation() {
        if (cycle != null) {
            cycle.cancel();
            cycle = null;
        }
    }

    private ValueAnimator animator(float from, float to, ValueAnimator.AnimatorUpdateListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(listener);
        return animator;
    }

    @Override
    public void reset() {
        // This animator is not the cycle, so stopAnimation does not cancel it; it uses the default
        // duration and interpolator.
        ValueAnimator empty = ValueAnimator.ofFloat(progress, 0);
        empty.addUpdateListener(new ResetUpdateListener(this));
        empty.start();
    }

    @Override
    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        // While the view is not visible only the flag changes; the next setVisibility(VISIBLE)
        // starts the matching animation.
        if (getVisibility() == VISIBLE) {
            restartAnimation();
        }
    }

    @Override
    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    @Override
    public void setProgress(float progress) {
        // Animates from the current value to the new one instead of jumping; a call made while an
        // earlier fill still runs starts a second animator from wherever progress is at that
        // moment.
        ValueAnimator fill = ValueAnimator.ofFloat(this.progress, progress);
        fill.addUpdateListener(new ProgressUpdateListener(this));
        fill.start();
    }
}
