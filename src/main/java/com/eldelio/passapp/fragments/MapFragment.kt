/*
 * Shows access points as markers on an embedded Google map, centred on the user's position.
 * onViewCreated asks for the map, and onMapReady stores it in mGoogleMap and then asks for
 * fine-location permission. If permission is granted, the last known location is used; if it is
 * refused or no location is cached, a fixed fallback point is used instead. onLocationChanged asks
 * the presenter for access points near that point and zooms the camera there. The presenter
 * answers through renderAccessPoints, and each point becomes a marker whose icon is downloaded in
 * the background. Every fragment lifecycle event is also passed on to the map view.
 */
package com.eldelio.passapp.fragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.presenter.MapPresenter
import com.eldelio.passapp.view.MapView
import java.io.InputStream
import java.net.URL
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_map.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.runOnUiThread
import pl.tajchert.nammu.PermissionCallback

class MapFragment : BaseFragment(), OnMapReadyCallback, MapView {

    /**
     * Set only in onMapReady, so it is null until the map is ready; most callers use safe calls,
     * but marker placement asserts it is non-null.
     */
    private var mGoogleMap: GoogleMap? = null

    override fun onMapReady(googleMap: GoogleMap) {
        try {
            MapsInitializer.initialize(context!!)
            mGoogleMap = googleMap
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            showAccessPoints()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Callback from the presenter with the result of getAccessPointLocation.
     */
    override fun renderAccessPoints(accessPoints: List<AccessPoint>) {
        addLocations(accessPoints)
    }

    override fun showLoading(pullToRefresh: Boolean) {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.INVISIBLE
    }

    var list: List<AccessPoint>? = null
    override fun showError(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @Inject lateinit var presenter: MapPresenter

    /**
     * Injection has to happen before setView, because presenter is lateinit. The location client
     * is created here so it exists before the permission callback reads lastLocation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent.inject(this)
        presenter.setView(this)
        context?.let {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
        }
    }

     /**
      * If context was null in onCreate, this is never assigned, and reading it later throws.
      */
     private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view works only when the fragment lifecycle events are forwarded to it, starting
        // here with onCreate.
        locationMap.getMapAsync(this)
        locationMap.onCreate(savedInstanceState)
    }

    private fun addAnotherLocation(item: AccessPoint) {
        val currentLocation = LatLng(item.latitude.toDouble(), item.longitude.toDouble())
        try {
            // Loads the marker icon in the background, then adds the marker on the UI thread
            doAsync {
                val url = URL(item.typeIcon)
                val bmp = (url.content as InputStream).use { BitmapFactory.decodeStream(it) }
                // Every icon is scaled to 100 by 100 pixels, without filtering.
                val icon = Bitmap.createScaledBitmap(bmp, 100, 100, false)
                // Markers must be added on the main thread; if the fragment has lost its context
                // by then, the marker is skipped.
                context?.runOnUiThread {
                    mGoogleMap!!.addMarker(MarkerOptions().position(currentLocation)
                            .title(item.admin.name).icon(BitmapDescriptorFactory.fromBitmap(icon)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null list adds nothing. Markers are appended without clearing earlier ones, so repeated
     * results add more markers.
     */
    private fun addLocations(accessPoints: List<AccessPoint>?) {
        accessPoints?.let {
            it.forEach {
               addAnotherLocation(it)
            }
        }
    }

    private fun showAccessPoints() {
        // The title and message strings are passed to the permission helper for its explanation
        // prompt.
        requestPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, object : PermissionCallback {
            @SuppressLint("MissingPermission")
            override fun permissionGranted() {
                mGoogleMap?.isMyLocationEnabled = true
                mGoogleMap?.uiSettings?.isMyLocationButtonEnabled = true
                // lastLocation yields null when no fix is cached, which falls through to the
                // default point.
                fusedLocationClient.lastLocation
                        .addOnSuccessListener { location: Location? ->
                            location?.let {
                                onLocationChanged(LatLng(it.latitude, it.longitude))
                            } ?: onDefaultLocation()
                        }
            }

            override fun permissionRefused() {
                onDefaultLocation()
            }
        }, getString(R.string.location_permission_title),
                getString(R.string.location_permission_msg))
    }

    private fun onDefaultLocation() {
        // Fixed fallback point, used when permission is refused or no location is known.
        onLocationChanged(LatLng(30.0595581, 31.2234449))
    }

    private fun onLocationChanged(location: LatLng) {
        // The data request and the camera move both use the same point, at zoom level 12.
        presenter.getAccessPointLocation(location.latitude, location.longitude)
        val currentLocation = LatLng(location.latitude, location.longitude)
        mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 12f))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onStart() {
        super.onStart()
        locationMap.onStart()
    }

    override fun onResume() {
        super.onResume()
        locationMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        locationMap.onPause()
    }

    override fun onStop() {
        super.onStop()
        locationMap.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        locationMap.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        locationMap?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The map view is destroyed along with the fragment's view, before super.onDestroyView
        // runs.
        locationMap.onDestroy()
        super.onDestroyView()
    }
}
