package com.eldelio.passapp.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Map picker for a reader's place. It opens at the given "lat"/"lng" when there are any; a tap
 * picks a place, and confirming returns "address", "lat" and "lng" with RESULT_OK.
 */
public class ConfigurationMapsActivity extends BaseActivity implements OnMapReadyCallback {

    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";

    private MapView mapView;
    private TextView addressTextView;
    private GoogleMap map;
    private LatLng picked;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration_maps);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Reader location");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        if (intent.hasExtra("lat") && intent.hasExtra("lng")) {
            picked = new LatLng(intent.getDoubleExtra("lat", 0), intent.getDoubleExtra("lng", 0));
        }
        addressTextView = findViewById(R.id.tvAddress);
        findViewById(R.id.btConfirm).setOnClickListener(v -> confirm());

        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState != null ? savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY) : null);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (picked != null) {
            pick(picked);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(picked, 15));
        }
        map.setOnMapClickListener(this::pick);
    }

    private void pick(LatLng latLng) {
        picked = latLng;
        address = null;
        // The geocoder may go to the network, so it is asked off the main thread; a later pick wins.
        new Thread(() -> {
            String found = lookUpAddress(latLng);
            runOnUiThread(() -> {
                if (latLng.equals(picked)) {
                    address = found;
                    addressTextView.setText(found);
                }
            });
        }).start();
        map.clear();
        map.addMarker(new MarkerOptions().position(latLng));
    }

    /**
     * The first address line the geocoder knows, or the coordinates when it knows none.
     */
    private String lookUpAddress(LatLng latLng) {
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return String.format(Locale.ENGLISH, "%.6f, %.6f", latLng.latitude, latLng.longitude);
    }

    private void confirm() {
        if (picked == null) {
            Toast.makeText(this, "Tap the map to pick the place", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng place = picked;
        String known = address;
        // An address still being looked up is asked for again off the main thread.
        new Thread(() -> {
            String found = known != null ? known : lookUpAddress(place);
            runOnUiThread(() -> {
                Intent result = new Intent();
                result.putExtra("address", found);
                result.putExtra("lat", place.latitude);
                result.putExtra("lng", place.longitude);
                setResult(RESULT_OK, result);
                finish();
            });
        }).start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle mapViewBundle = new Bundle();
        outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle);
        mapView.onSaveInstanceState(mapViewBundle);
    }
}
