// Stand-in for play-services-location, whose fused provider needs Google Play services.
package com.google.android.gms.location;

import android.content.Context;

/**
 * Part of the stand-in for play-services-location, whose fused location provider needs Google Play
 * services (under Robolectric its calls fail with API_UNAVAILABLE).
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
