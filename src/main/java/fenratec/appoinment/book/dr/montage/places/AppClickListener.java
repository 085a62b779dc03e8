package fenratec.appoinment.book.dr.montage.places;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on an app of the exit screen's grid opens its store page.
 */
class AppClickListener implements View.OnClickListener {

    final Photoble_Back_Activity.GridAdapter adapter;
    final int position;

    AppClickListener(Photoble_Back_Activity.GridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + adapter.items.get(position).getPackageName())));
    }
}
