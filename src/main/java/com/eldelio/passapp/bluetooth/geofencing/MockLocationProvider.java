/*
 * Registers a named test location provider with the system LocationManager, pushes synthetic fixes
 * into it, and removes it again. The constructor has to run first, because it adds and enables the
 * provider that pushLocation and shutdown look up by name.
 */
package com.eldelio.passapp.bluetooth.geofencing;

import android.annotation.TargetApi;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;

public class MockLocationProvider {
    String providerName;
    Context context;

    public MockLocationProvider(String name, Context ctx) {

        this.providerName = name;
        this.context = ctx;

        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        // The boolean flags say the provider needs no network, satellite or cell and has no
        // monetary cost. It does not report altitude but does report speed and bearing. The last
        // two arguments are the power requirement and accuracy constants.
        lm.addTestProvider(providerName, false, false, false, false, false,
                true, true, 0, 5);
        lm.setTestProviderEnabled(providerName, true);

    }

    @TargetApi(17)
    public void pushLocation(double lat, double lon) {

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        Location mockLocation = new Location(providerName);
        mockLocation.setLatitude(lat);
        mockLocation.setLongitude(lon);
        mockLocation.setAltitude(0);
        // Every pushed fix reports the same 100 m accuracy and altitude 0, whatever the real
        // position is.
        mockLocation.setAccuracy(100);
        mockLocation.setTime(System.currentTimeMillis());
        // JELLY_BEAN is API 16, so this runs from API 17, where setElapsedRealtimeNanos exists.
        // There, setTestProviderLocation rejects a location that lacks it as incomplete.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            mockLocation.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        }
        lm.setTestProviderLocation(providerName, mockLocation);
    }

    public void shutdown() {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Pairs with the constructor's addTestProvider, so the same provider name can be
        // registered again later.
        locationManager.removeTestProvider(providerName);
    }

}
