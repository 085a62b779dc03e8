/*
 * Copies each value of the determinate start animator, from -90 to 0, into rotation; since onDraw
 * subtracts a further 90, the arc's start swings from nine o'clock to twelve o'clock.
 */
package fenratec.appoinment.book.dr.montage.llc.circularprogress;

import android.animation.ValueAnimator;

/**
 * Also writes rotation without invalidating; the change appears only when something else triggers
 * a redraw.
 */
class StartRotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularProgressView view;

    StartRotationUpdateListener(CircularProgressView circularProgressView) {
        this.view = circularProgressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.rotation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
    }
}
