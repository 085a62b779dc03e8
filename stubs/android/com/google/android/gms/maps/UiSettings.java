// Stand-in for Google Maps' UiSettings: there are no map controls to switch.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    /** Switches the zoom controls, which do not exist here. */
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
