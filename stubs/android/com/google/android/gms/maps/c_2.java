// Stand-in for Google Maps' map (obfuscated name c_2): keeps its markers and camera in memory, draws nothing.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.d;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    private final List<Marker> markers = new ArrayList<>();
    private final Runnable markersChanged;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);

    c_2(Runnable markersChanged) {
        this.markersChanged = markersChanged;
    }

    /** The host's context, for the permission that the my-location layer needs. */
    Context context;

    /** Switches the my-location layer, which is not drawn; as on a device, it needs a location permission. */
    public void a(boolean enabled) {
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    /** Adds a marker. */
    public Marker a(d options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        markersChanged.run();
        return marker;
    }

    /** Moves the camera. */
    public void a(CameraUpdate update) {
        camera = update.applyTo(camera);
    }

    /** Animates the camera: it moves at once. */
    public void b(CameraUpdate update) {
        a(update);
    }

    /** UI settings. */
    public UiSettings a() {
        return uiSettings;
    }

    List<Marker> markers() {
        return markers;
    }
}
