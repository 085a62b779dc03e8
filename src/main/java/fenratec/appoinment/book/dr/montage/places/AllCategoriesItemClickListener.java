package fenratec.appoinment.book.dr.montage.places;

import android.view.View;
import android.widget.AdapterView;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

class AllCategoriesItemClickListener implements AdapterView.OnItemClickListener {
    final All_Categories_Activity activity;

    AllCategoriesItemClickListener(All_Categories_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String state = activity.categories.get(position).title.trim();
        // searchKeyword is updated for every row, including row 0.
        AppConstants.searchKeyword = activity.categories.get(position).subtitle.trim();
        // Row 0 keeps the earlier searchTitle: if the menu set "Doctor", row 0 keeps "Doctor",
        // while row 2 uses its own title.
        if(position>0)
            AppConstants.searchTitle = state;
        activity.navigateToNearby();
    }
}
