/*
 * Maps the six entries of the home boom menu to actions on HomeActivity. Entries 0 to 3 first
 * write the search keyword, category type, search title and title text into the shared
 * AppConstants statics and only then open the next screen, which reads them. Entries 4 and 5 only
 * open favourites or settings.
 */
package fenratec.appoinment.book.dr.montage.places;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.OnBoomListener;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

class HomeMenuItemListener implements OnBoomListener {

    final HomeActivity activity;

    @Override
    public void onClicked(int index, BoomButton boomButton) {
        // Any index other than 0 to 5 matches no case and does nothing.
        switch (index) {
            case 0:
                // The chained assignment gives categoryType and searchKeyword the same value; for
                // example, index 1 sets both to hospital.
                AppConstants.categoryType = AppConstants.searchKeyword = "doctor";
                AppConstants.searchTitle = "Doctor";
                AppConstants.titleText = "Doctor";
                activity.showCategories();

                break;
            case 1:
                AppConstants.categoryType = AppConstants.searchKeyword = "hospital";
                AppConstants.searchTitle = "Hospital";
                AppConstants.titleText = "Hospital";
                activity.showCategories();
                break;
            // Pharmacy alone skips the category list and opens the nearby places screen directly.
            case 2:
                AppConstants.categoryType = AppConstants.searchKeyword = "pharmacy";
                AppConstants.searchTitle = "Medical Stores";
                AppConstants.titleText = "Medical Stores";
                activity.openNearbyPlaces();


                break;
            case 3:
                AppConstants.categoryType = AppConstants.searchKeyword = "laboratory";
                AppConstants.searchTitle = "Laboratries";
                AppConstants.titleText = "Laboratries";
                activity.showCategories();
                break;
            // Entries 4 and 5 leave AppConstants unchanged, so the previous selection stays in
            // place.
            case 4:
                activity.openFavourites();
                break;
            case 5:
                activity.openSettings();
                break;
        }

    }

    /**
     * The other menu callbacks are empty, so showing, hiding or tapping the background changes no
     * state.
     */
    @Override
    public void onBackgroundClick() {

    }

    @Override
    public void onBoomWillHide() {

    }

    @Override
    public void onBoomDidHide() {

    }

    @Override
    public void onBoomWillShow() {

    }

    @Override
    public void onBoomDidShow() {

    }

    HomeMenuItemListener(HomeActivity activity) {
        this.activity = activity;
    }
}
