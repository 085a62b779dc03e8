package fenratec.appoinment.book.dr.montage.llc.circularprogress;

import android.animation.ValueAnimator;

/**
 * Writes into progress just like ProgressUpdateListener, not into any separate offset field.
 */
class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView view;

    OffsetUpdateListener(CircularProgressView circularProgressView) {
        this.view = circularProgressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.view.invalidate();
    }
}
