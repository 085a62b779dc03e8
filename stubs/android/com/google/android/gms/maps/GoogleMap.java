// Stand-in for Google Maps' GoogleMap: the named twin of c_2.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap extends c_2 {

    GoogleMap(Runnable markersChanged) {
        super(markersChanged);
    }

    public Marker addMarker(MarkerOptions options) {
        return a(options);
    }

    public UiSettings getUiSettings() {
        return a();
    }
}
