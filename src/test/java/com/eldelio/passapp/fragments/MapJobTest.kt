/*
 * Checks that Home's location tab marks the gates the server returns near the phone's last GPS fix
 * and centres the map on that fix. The fix is planted in the shadow LocationManager before Home
 * starts, and the fine-location grant comes before the tab opens. The map and its markers are read
 * through reflection on private fields.
 */
package com.eldelio.passapp.fragments

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.expect
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.open
import com.eldelio.passapp.start
import com.eldelio.passapp.testing.ServerRule
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Gates near the user on the map, from Home's location tab, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MapJobTest {
    @get:Rule val server = ServerRule()
    private val device = Device(null, null)

    @Test
    fun theGatesWithin15KmOfTheLastFixAreMarked() {
        val app = RuntimeEnvironment.getApplication()
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Stamped with the current time, so the planted fix has a current age.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.9711; longitude = 30.9413; time = System.currentTimeMillis()
        })
        server.signIn("+201001234567")
        device.start(HomeActivity::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        device.open("locationBT")
        // A function rather than a value: each call reads mGoogleMap, and markers() reads the
        // marker list, afresh from the current fragment.
        fun map() = MapFragment::class.java.getDeclaredField("mGoogleMap").apply { isAccessible = true }
            .get(device.fragment<MapFragment>()) as GoogleMap
        @Suppress("UNCHECKED_CAST")
        fun markers() = GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map()) as List<Marker>
        device.expect(listOf("Palm Hills Residence")) { markers().map { it.title } } // the server's gates near the fix
        val map = map()
        // The camera target must match the planted fix to within 1e-6 degrees on each axis.
        assertEquals(29.9711, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(30.9413, map.cameraPosition.target.longitude, 1e-6)
    }
}
