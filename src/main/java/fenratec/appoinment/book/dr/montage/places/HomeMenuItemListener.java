package fenratec.appoinment.book.dr.montage.places;

import com.nightonke.boommenu.b.e;
import com.nightonke.boommenu.r;

import fenratec.appoinment.book.dr.montage.llc.utils.GlobalData;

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
                GlobalData.placeType = "doctor";
                GlobalData.categoryName = "Doctor";
                GlobalData.menuTitle = "Doctor";
                activity.showCategories();

                break;
            case 1:
                GlobalData.placeType = "hospital";
                GlobalData.categoryName = "Hospital";
                GlobalData.menuTitle = "Hospital";
                activity.showCategories();
                break;
            case 2:
                // Pharmacy skips the category list and opens nearby places directly.
                GlobalData.placeType = "pharmacy";
                GlobalData.categoryName = "Medical Stores";
                GlobalData.menuTitle = "Medical Stores";
                activity.openNearbyPlaces();


                break;
            case 3:
                GlobalData.placeType = "laboratory";
                GlobalData.categoryName = "Laboratries";
                GlobalData.menuTitle = "Laboratries";
                activity.showCategories();
                break;
            // Entries 4 and 5 leave GlobalData unchanged, so the previous selection stays in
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
