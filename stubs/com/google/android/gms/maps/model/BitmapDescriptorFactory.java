// Stand-in for play-services-maps, whose map needs Google Play services.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Part of the stand-in for the Google Maps SDK (play-services-maps). */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(0, image);
    }
}
