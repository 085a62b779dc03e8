/*
 * Negative-button listener for the Play Store prompt. Because onClick's parameter shadows the
 * field, it dismisses the clicked dialog.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.DialogInterface;

class PlayStoreDismissListener implements DialogInterface.OnClickListener {

    final PlayStoreOpenDialogListener dialog;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    PlayStoreDismissListener(PlayStoreOpenDialogListener dialog) {
        this.dialog = dialog;
    }
}
