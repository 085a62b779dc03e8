/*
 * Click listener that sends any click on its view to All_Categories_Activity's onBackPressed, so
 * the view acts as an on-screen back control.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.view.View;

class AllCategoriesBackListener implements View.OnClickListener {
    final All_Categories_Activity activity;

    AllCategoriesBackListener(All_Categories_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.onBackPressed();
    }
}
