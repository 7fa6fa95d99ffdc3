// Stand-in for play-services-maps, whose map needs Google Play services.
package com.google.android.gms.maps;

/** Part of the stand-in for the Google Maps SDK (play-services-maps): the map's control switches. */
public final class UiSettings {
    private boolean mapToolbarEnabled = true;
    private boolean myLocationButtonEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
