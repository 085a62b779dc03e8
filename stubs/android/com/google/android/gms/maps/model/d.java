// Stand-in for Google Maps' marker options (obfuscated name d): a(LatLng) position, a(String) title.
package com.google.android.gms.maps.model;

public class d {

    private LatLng position;
    private String title;

    public d a(LatLng position) {
        this.position = position;
        return this;
    }

    public d a(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
