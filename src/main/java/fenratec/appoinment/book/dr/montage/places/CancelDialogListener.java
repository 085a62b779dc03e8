/*
 * Dismisses the AlertDialog it was given rather than the DialogInterface passed to onClick; it
 * does not check which button was pressed, and the activity is only kept.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * OK on the exit screen's alert: closes the alert.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

    final Photoble_Back_Activity activity;
    final AlertDialog alertDialog;

    CancelDialogListener(Photoble_Back_Activity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        alertDialog.dismiss();
    }
}
