// Stand-in for Google Maps' MarkerOptions: the named twin of d.
package com.google.android.gms.maps.model;

public class MarkerOptions extends d {

    public MarkerOptions position(LatLng position) {
        a(position);
        return this;
    }
}
