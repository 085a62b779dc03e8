// Stand-in for Google Maps' map-ready callback (obfuscated name e): a(map) when the map is ready.
package com.google.android.gms.maps;

public interface e {

    void a(c_2 map);
}
