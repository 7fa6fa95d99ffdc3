// Stand-in for play-services-maps, whose map needs Google Play services.
package com.google.android.gms.maps;

import android.content.Context;

/** Part of the stand-in for the Google Maps SDK (play-services-maps): the stand-in map needs no set-up. */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
