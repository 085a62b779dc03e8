package fenratec.appoinment.book.dr.montage.places;

import android.view.View;
import android.widget.AdapterView;

import fenratec.appoinment.book.dr.montage.llc.utils.GlobalData;

class AllCategoriesItemClickListener implements AdapterView.OnItemClickListener {
    final All_Categories_Activity activity;

    AllCategoriesItemClickListener(All_Categories_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String state = activity.categories.get(position).title.trim();
        // placeType is updated for every row, including row 0.
        GlobalData.placeType = activity.categories.get(position).type.trim();
        // Row 0 keeps the earlier categoryName: if the menu set "Doctor", row 0 keeps "Doctor",
        // while row 2 uses its own title.
        if(position>0)
            GlobalData.categoryName = state;
        activity.navigateToNearby();
    }
}
