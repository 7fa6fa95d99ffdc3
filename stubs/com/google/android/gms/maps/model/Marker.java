// Stand-in for play-services-maps, whose map needs Google Play services.
package com.google.android.gms.maps.model;

/** Part of the stand-in for the Google Maps SDK (play-services-maps): a marker kept on a map. */
public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }
}
