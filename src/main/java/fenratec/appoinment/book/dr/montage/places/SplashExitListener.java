/*
 * Dialog listener for Splashscreen. Yes runs checkPermissions again, No requests garbage
 * collection and finishes the splash activity, and any other button does nothing.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.DialogInterface;

class SplashExitListener implements DialogInterface.OnClickListener {
    final Splashscreen splashscreen;

    SplashExitListener(Splashscreen splashscreen) {
        this.splashscreen = splashscreen;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:

                splashscreen.checkPermissions();

                break;

            case DialogInterface.BUTTON_NEGATIVE:
                //No button clicked
                System.gc();
                splashscreen.finish();
                break;
            default:
                break;
        }
    }
}
