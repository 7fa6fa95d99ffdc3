// Stand-in for play-services-maps, whose map needs Google Play services.
package com.google.android.gms.maps;

/** Part of the stand-in for the Google Maps SDK (play-services-maps). */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
