/*
 * Copies each value of the reset animator into the view's progress and invalidates, so onDraw
 * redraws the determinate arc as it shrinks toward 0 frame by frame.
 */
package fenratec.appoinment.book.dr.montage.llc.circularprogress;

import android.animation.ValueAnimator;

/**
 * Takes progress back down for reset, writing it just like ProgressUpdateListener.
 */
class ResetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView view;

    ResetUpdateListener(CircularProgressView circularProgressView) {
        this.view = circularProgressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.view.invalidate();
    }
}
