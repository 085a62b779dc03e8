/*
 * Holds the exit activity and on any click calls finishAffinity, which finishes it and the
 * activities below it in the task that share its affinity.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

/**
 * Yes on the exit screen: leaves the app, closing every screen of its task.
 */
class YesClickListener implements View.OnClickListener {

    final Photoble_Back_Activity activity;

    YesClickListener(Photoble_Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
