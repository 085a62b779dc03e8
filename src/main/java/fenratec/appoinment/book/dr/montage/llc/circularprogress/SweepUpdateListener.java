/*
 * Copies each animated Float into the view's sweep field and calls invalidate so the next draw
 * uses it; any other value type fails the cast.
 */
package fenratec.appoinment.book.dr.montage.llc.circularprogress;

import android.animation.ValueAnimator;

class SweepUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView view;

    SweepUpdateListener(CircularProgressView circularProgressView) {
        this.view = circularProgressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.sweep = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.view.invalidate();
    }
}
