/*
 * Checks that the settings screen writes radius and unit changes to preferences as each control is
 * touched, and that a freshly built settings screen shows the stored values.
 */
package fenratec.appoinment.book.dr.montage.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fenratec.appoinment.book.dr.montage.llc.utils.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void changesAreStoredAtOnceAndShownAgain() throws Exception {
        HomeActivity home = AppRun.launchHome();
        PreferenceHelper.putInt("RADIUS_SEARCH", 5, home);
        HomeTest.tapMenu(home, 5);
        Setting_Activity settings = AppRun.follow(home);
        assertTrue(settings.kmRadio.isChecked());
        // From the stored 5, two taps on child 2 and one on child 0 are expected to leave 6, that
        // is 5 + 1 + 1 − 1.
        settings.radiusPicker.getChildAt(2).performClick();
        settings.radiusPicker.getChildAt(2).performClick();
        settings.radiusPicker.getChildAt(0).performClick();
        assertEquals(6, PreferenceHelper.getInt("RADIUS_SEARCH", home));
        settings.mileRadio.performClick();
        assertTrue(PreferenceHelper.getBoolean("DISTANCE_UNIT", home));
        settings.onBackPressed();

        // A new instance shows the values come from preferences, not from the closed screen; child
        // 1 displays the radius.
        Setting_Activity reopened = Robolectric.buildActivity(Setting_Activity.class).setup().get();
        assertEquals("6", ((TextView) reopened.radiusPicker.getChildAt(1)).getText().toString());
        assertTrue(reopened.mileRadio.isChecked());
        reopened.kmRadio.performClick();
        assertFalse(PreferenceHelper.getBoolean("DISTANCE_UNIT", home));
    }
}
