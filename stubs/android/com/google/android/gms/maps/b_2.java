// Stand-in for Google Maps' camera update factory (obfuscated name b_2): a(LatLng) new target, a(float) zoom to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class b_2 {

    public static CameraUpdate a(LatLng target) {
        return new CameraUpdate(target, null);
    }

    public static CameraUpdate a(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
