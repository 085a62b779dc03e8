/*
 * Click listener that starts Activity_Policy from HomeActivity on each click, with no ad step
 * before it.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;
import android.view.View;

class HomePolicyClickListener implements View.OnClickListener {

    final HomeActivity activity;

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, Activity_Policy.class);
        activity.startActivity(intent);
    }

    HomePolicyClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
