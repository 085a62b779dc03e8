// Stand-in for Google Maps' SupportMapFragment: a platform Fragment whose view lists its markers' titles, one per line.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap(this::showMarkerTitles);
    private TextView titlesView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        titlesView = new TextView(inflater.getContext());
        showMarkerTitles();
        return titlesView;
    }

    /** Hands the map to the callback on the main looper. */
    public void getMapAsync(OnMapReadyCallback callback) {
        map.context = getActivity();
        // Any thread may call this here, while Google Maps requires getMapAsync to be called on
        // the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    private void showMarkerTitles() {
        if (titlesView == null) {
            return;
        }
        StringBuilder titles = new StringBuilder();
        for (Marker marker : map.markers()) {
            if (titles.length() > 0) {
                titles.append('\n');
            }
            titles.append(marker.getTitle());
        }
        titlesView.setText(titles);
    }
}
