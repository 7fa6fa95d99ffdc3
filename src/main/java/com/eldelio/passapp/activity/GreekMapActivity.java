/*
 * Shows a Google map with one marker at the latitude and longitude from the intent. The toolbar
 * and status bar take a hex colour also passed in the intent. The embedded MapView gets no
 * lifecycle calls of its own, so each activity callback forwards to the matching MapView method.
 * Its saved state lives in a sub-bundle under MAP_VIEW_BUNDLE_KEY. getMapAsync later calls
 * onMapReady, which places the marker and camera.
 */
package com.eldelio.passapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;

public class GreekMapActivity extends BaseActivity implements OnMapReadyCallback {

    private MapView mapView;
    private RelativeLayout rlToolbar;
    private String toolbarColor;
    private Double placeLat, placeLng;
    /**
     * Key of the sub-bundle that holds MapView state inside the activity's saved state.
     */
    private String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";

    private void initMapView(Bundle savedInstanceState) {
        // A fresh start passes an empty bundle. On restore, getBundle returns null if nothing was
        // stored under the key, and MapView.onCreate accepts a null bundle.
        Bundle mapViewBundle = new Bundle();
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }
        mapView = findViewById(R.id.mapView);
        mapView.onCreate(mapViewBundle);
        // onMapReady runs later on the main thread, after onCreate has finished reading the
        // coordinates below.
        mapView.getMapAsync(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greek_map);

        initMapView(savedInstanceState);

        ImageButton backBtn = findViewById(R.id.backBtn);
        rlToolbar = findViewById(R.id.rlToolbar);
        backBtn.setOnClickListener(view -> finish());
        Intent intent = getIntent();
        // Missing extras give 0.0, which puts the marker at latitude 0 and longitude 0.
        placeLat = intent.getDoubleExtra("placeLat", 0.0);
        placeLng = intent.getDoubleExtra("placeLng", 0.0);
        // Expected as hex without '#'. EventActivity sends "ffffff" when the pass has no custom
        // design.
        toolbarColor = intent.getStringExtra("toolbarColor");
        rlToolbar.setBackgroundColor(Color.parseColor("#" + toolbarColor));

        // Same status-bar colouring as EventActivity: through the window on Lollipop and later,
        // otherwise through SystemBarTintManager.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#" + toolbarColor));
        } else {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(Color.parseColor("#" + toolbarColor));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The marker uses the green location icon from resources at the passed coordinates.
        LatLng latLng = new LatLng(placeLat, placeLng);
        MarkerOptions marker = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_on_green_24dp));
        googleMap.addMarker(marker);

        // The camera is centred on the place, turned 45 degrees from north, tilted 30 degrees and
        // at zoom 15. moveCamera applies it without animation.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .bearing(45)
                .tilt(30)
                .target(latLng)
                .zoom(15)
                .build();
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reuses a bundle already stored under the key if there is one; otherwise it creates and
        // registers a new one. MapView then writes its state into that bundle.
        Bundle mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle);
        }
        mapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }
}
