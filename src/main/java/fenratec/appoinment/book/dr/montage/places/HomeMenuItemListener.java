package fenratec.appoinment.book.dr.montage.places;

import com.nightonke.boommenu.b.e;
import com.nightonke.boommenu.r;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

class HomeMenuItemListener implements r {

    final HomeActivity activity;

    /**
     * Indices 0 to 5 map to menu entries; any other index does nothing.
     */
    @Override
    public void a(int index, e b) {
        switch (index) {
            // Globals are written before the activity call, so whatever it opens reads this
            // selection.
            case 0:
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
            case 2:
                // Pharmacy skips the category list and opens nearby places directly.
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
     * The remaining interface methods are left empty.
     */
    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

    HomeMenuItemListener(HomeActivity activity) {
        this.activity = activity;
    }
}
