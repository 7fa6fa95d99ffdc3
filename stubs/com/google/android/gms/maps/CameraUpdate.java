// Stand-in for play-services-maps, whose map needs Google Play services.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

/** Part of the stand-in for the Google Maps SDK (play-services-maps): a change of camera position. */
public final class CameraUpdate {
    private final UnaryOperator<CameraPosition> change;

    CameraUpdate(UnaryOperator<CameraPosition> change) {
        this.change = change;
    }

    CameraPosition applyTo(CameraPosition current) {
        return change.apply(current);
    }
}
