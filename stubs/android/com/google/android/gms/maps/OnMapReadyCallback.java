// Stand-in for Google Maps' OnMapReadyCallback: the named twin of e.
package com.google.android.gms.maps;

public interface OnMapReadyCallback extends e {

    void onMapReady(GoogleMap map);

    @Override
    default void a(c_2 map) {
        onMapReady((GoogleMap) map);
    }
}
