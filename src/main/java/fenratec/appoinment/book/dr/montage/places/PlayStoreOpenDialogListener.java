/*
 * When a row in HomeActivity's app list is tapped, shows a Yes/No dialog that names the tapped
 * PlaceEntry's app. PlayStoreConfirmListener handles Yes with the tapped position, and
 * PlayStoreDismissListener handles No.
 */
package fenratec.appoinment.book.dr.montage.places;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import fenratec.appoinment.book.dr.montage.llc.utils.PlaceEntry;

class PlayStoreOpenDialogListener implements AdapterView.OnItemClickListener {

    final HomeActivity activity;
    /**
     * Raw list whose elements are cast to PlaceEntry. It is indexed by the tapped position, so its
     * order must match the list the user sees.
     */
    final ArrayList items;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        new AlertDialog.Builder(activity, R.style.CustomDialogTheme)
                .setTitle(((PlaceEntry) items.get(position)).getAppName())
                .setMessage("Do you want to open " + ((PlaceEntry) items.get(position)).getAppName() + " in Google Play Store?")
                .setPositiveButton("Yes", new PlayStoreConfirmListener(this, position))
                .setNegativeButton("No", new PlayStoreDismissListener(this))
                .show();
    }

    PlayStoreOpenDialogListener(HomeActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }
}
