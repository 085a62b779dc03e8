/*
 * Copies each frame of a ValueAnimator into the view's progress field and asks for a redraw; the
 * animator must produce Float values, because of the cast.
 */
package fenratec.appoinment.book.dr.montage.llc.circularprogress;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView view;

    ProgressUpdateListener(CircularProgressView circularProgressView) {
        this.view = circularProgressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.view.invalidate();
    }
}
