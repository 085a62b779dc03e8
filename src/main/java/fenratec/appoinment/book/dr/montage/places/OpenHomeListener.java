/*
 * Starts a new HomeActivity and finishes the exit screen, mirroring HomeActivity.onBackPressed,
 * which opened this screen and finished itself.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;
import android.view.View;

/**
 * No on the exit screen: back to the home screen.
 */
class OpenHomeListener implements View.OnClickListener {

    final Photoble_Back_Activity activity;

    OpenHomeListener(Photoble_Back_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
