/*
 * Copies each animated Float into the view's trimOffset field and invalidates the view so the arc
 * redraws; the animator must produce Float values.
 */
package fenratec.appoinment.book.dr.montage.llc.circularprogress;

import android.animation.ValueAnimator;

class TrimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView view;

    TrimUpdateListener(CircularProgressView circularProgressView) {
        this.view = circularProgressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.trimOffset = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.view.invalidate();
    }
}
