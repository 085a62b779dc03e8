/*
 * Prints the home screen's class name and visible text after a launch; it asserts nothing, so it
 * fails only when launching throws.
 */
package fenratec.appoinment.book.dr.montage.places;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the phone and its user, launches the app from its splash screen with its
 * permissions allowed, and prints what the home screen shows. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        HomeActivity home = AppRun.launchHome();
        System.out.println("== " + home.getClass().getSimpleName());
        System.out.print(AppRun.screenText(home));
    }
}
