/*
 * Copies each value of the indeterminate turn animator, which goes from 0 to 360 over one cycle,
 * into the view's rotation; onDraw adds rotation to the arc's start angle.
 */
package fenratec.appoinment.book.dr.montage.llc.circularprogress;

import android.animation.ValueAnimator;

/**
 * Writes rotation and does not invalidate, so the value shows at the next redraw caused
 * elsewhere.
 */
class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView view;

    RotationUpdateListener(CircularProgressView circularProgressView) {
        this.view = circularProgressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.rotation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
    }
}
