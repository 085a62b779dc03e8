// Stand-in for Google Maps' GoogleMap: keeps its markers and camera in memory, draws nothing.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private final Runnable markersChanged;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);

    GoogleMap(Runnable markersChanged) {
        this.markersChanged = markersChanged;
    }

    /** The host's context, for the permission that the my-location layer needs. */
    Context context;

    /** Switches the my-location layer, which is not drawn; as on a device, it needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    public Marker addMarker(MarkerOptions options) {
        // A marker with no position is added here, while Google Maps rejects MarkerOptions that
        // have no position set.
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        markersChanged.run();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
    }

    /** Animates the camera: it moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    List<Marker> markers() {
        return markers;
    }
}
