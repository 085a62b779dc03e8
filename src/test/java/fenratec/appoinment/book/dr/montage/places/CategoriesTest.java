/*
 * Checks the category grid reached from the home menu: which labels and icons it shows, which
 * keyword and title a tap stores in AppConstants, and, for one doctor type, that the nearby screen
 * then runs the search under that title.
 */
package fenratec.appoinment.book.dr.montage.places;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fenratec.appoinment.book.dr.montage.llc.utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /**
     * Reads the drawable resource id Robolectric recorded for the row's icon; the row is built
     * straight from the adapter, so it need not be on screen.
     */
    static int iconOf(GridView grid, int row) {
        ImageView icon = grid.getAdapter().getView(row, null, grid).findViewById(R.id.cat_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void doctorTypesSearchEachUnderItsOwnTitle() throws Exception {
        HomeActivity home = AppRun.launchHome();
        // Menu entry 0 opens the doctor categories.
        HomeTest.tapMenu(home, 0);
        All_Categories_Activity categories = AppRun.follow(home);
        GridView grid = categories.findViewById(R.id.category_list);
        // Doctor is the screen title before the grid, and grid rows count from All at 0, so index
        // 3 is Eye Specialist.
        assertEquals("Doctor\nAll\nDentist\nCardiologist\nEye Specialist\nPediatrician\n", AppRun.screenText(categories));
        assertEquals(R.drawable.ic_doctor, iconOf(grid, 3));

        // A null view is enough to reach the grid's item-click handling for position 3.
        grid.performItemClick(null, 3, 0);
        assertEquals("eyespecialist", AppConstants.searchKeyword);
        NearBy_Places_Activity nearby = AppRun.follow(categories);
        // The search answer arrives on another thread; the list has no adapter until it is
        // handled.
        AppRun.idleUntil(() -> nearby.placeList.getAdapter() != null);
        assertEquals("Eye Specialist", nearby.nameView.getText().toString());
        assertEquals("Clearview Eye Clinic", nearby.placeItems.get(0).title);
    }

    @Test
    public void allSearchesTheWholeLaboratoryCategory() throws Exception {
        HomeActivity home = AppRun.launchHome();
        // Menu entry 3 opens the laboratory categories, whose row 0 searches the whole category.
        HomeTest.tapMenu(home, 3);
        All_Categories_Activity categories = AppRun.follow(home);
        GridView grid = categories.findViewById(R.id.category_list);
        assertEquals(R.drawable.ic_laboratery, iconOf(grid, 0));
        grid.performItemClick(null, 0, 0);
        assertEquals("laboratory", AppConstants.searchKeyword);
        assertEquals("Laboratries", AppConstants.searchTitle);
    }
}
