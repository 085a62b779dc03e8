/*
 * Built with the dialog owner and the tapped row's position. On confirm it reads the entry at that
 * position from the owner's items list at click time and starts a view intent for that package in
 * the store app.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import fenratec.appoinment.book.dr.montage.llc.utils.PlaceEntry;

/**
 * Yes on the store dialog: opens the chosen app's store page.
 */
class PlayStoreConfirmListener implements DialogInterface.OnClickListener {

    final PlayStoreOpenDialogListener dialog;
    final int position;

    PlayStoreConfirmListener(PlayStoreOpenDialogListener dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The cast needs the owner's items list to hold PlaceEntry objects, and position must
        // still be in range when Yes is pressed, or get throws.
        PlaceEntry app = (PlaceEntry) dialog.items.get(position);
        dialog.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + app.getPackageName())));
    }
}
