/*
 * Restarts a CircularProgressView's animation whenever a watched animation finishes normally, and
 * stops doing so once a cancel is seen.
 */
package fenratec.appoinment.book.dr.montage.llc.circularprogress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
    final CircularProgressView view;
    boolean cancelled = false;

    AnimationEndListener(CircularProgressView circularProgressView) {
        this.view = circularProgressView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so this flag is what suppresses that
        // restart; it is never reset.
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only restart when the animation ran to its end without being cancelled.
        if (!this.cancelled) {
            this.view.restartAnimation();
        }
    }
}
