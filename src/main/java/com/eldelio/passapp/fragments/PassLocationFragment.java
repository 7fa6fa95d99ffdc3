/*
 * Shows the location page of one Pass, taken from the arguments under "extras.pass". onViewCreated
 * binds a PassViewModel and fills in the place name and address, hiding either one when it is
 * null. onResume finds the child map fragment and asynchronously centers the map on the pass
 * coordinates with a marker. A tap on the map then opens the Google Maps app at that place.
 * mapFragment links the two lifecycle methods. onDestroyView resets it to null, so the next view
 * gets its own map setup.
 */
package com.eldelio.passapp.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.databinding.FragmentPassLocationBinding;
import com.eldelio.passapp.fragments.base.BaseFragment;

public class PassLocationFragment extends BaseFragment {

    FragmentPassLocationBinding binding;
    @BindView(R.id.text_view_second_page_place)
    TextView textViewSecondPagePlace;
    @BindView(R.id.text_view_second_page_place_address)
    TextView textViewSecondPagePlaceAddress;
    /**
     * Holds the child map fragment between onResume calls. Null means the current view's map has
     * not been set up yet.
     */
    private SupportMapFragment mapFragment;
    private Pass pass;

    public static PassLocationFragment newInstance(Pass pass) {
        Bundle args = new Bundle();
        args.putParcelable("extras.pass", pass);

        PassLocationFragment fragment = new PassLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments from newInstance. Missing arguments make getArguments() return
        // null and this line throw.
        pass = getArguments().getParcelable("extras.pass");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pass_location, container, false);
        ButterKnife.bind(this, binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this reset, a recreated view would find mapFragment already set, and its new map
        // would never get a camera position, marker or click handler.
        mapFragment = null;
    }


    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on every return to this screen. The null check sets the map up once per
        // fragment view; without it, another marker and click listener would be added each
        // time.
        if (mapFragment == null) {
            // The map must be declared under the id map in this fragment's layout. If it is
            // absent, findFragmentById returns null and the getMapAsync call throws.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

            // The callback runs once the map is ready, which may be after onResume has returned.
            mapFragment.getMapAsync((GoogleMap googleMap) -> {
                        googleMap.getUiSettings().setMapToolbarEnabled(false);
                        LatLng latLng = new LatLng(pass.getPlaceLatitude(), pass.getPlaceLongitude());
                        // Zoom level 15 in Google Maps shows streets around the place.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                        googleMap.addMarker(new MarkerOptions().position(latLng));

                        // Tapping the map opens the place in the Google Maps app, if installed
                        googleMap.setOnMapClickListener(tapped -> {
                            // The geo URI centers on the coordinates and labels the query point
                            // with the place name. Example: latitude 1.5, longitude 2.5 and name
                            // "Main Hall" give "geo:1.5,2.5?q=1.5,2.5(Main%20Hall)".
                            Uri uri = Uri.parse("geo:"
                                    + pass.getPlaceLatitude()
                                    + "," + pass.getPlaceLongitude()
                                    + "?q=" +  pass.getPlaceLatitude()+","+pass.getPlaceLongitude()
                                    + "(" + Uri.encode(pass.getPlaceName()) + ")");

                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                            intent.setPackage("com.google.android.apps.maps");

                            // resolveActivity returns null when no installed app in that package
                            // handles the intent. In that case the tap does nothing instead of
                            // throwing ActivityNotFoundException.
                            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                startActivity(intent);
                            }


                        });

                    }
            );
        }
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        binding.setPass(new PassViewModel(pass, getResources()));
        onPassBound();
        // GONE instead of INVISIBLE, so a missing name or address takes no space in the layout.
        if (pass.getPlaceName() != null) {
            textViewSecondPagePlace.setText(pass.getPlaceName());
        } else {
            textViewSecondPagePlace.setVisibility(View.GONE);
        }
        if (pass.getPlaceAddress() != null) {
            textViewSecondPagePlaceAddress.setText(pass.getPlaceAddress());
        } else {
            textViewSecondPagePlaceAddress.setVisibility(View.GONE);
        }
    }


    void onPassBound() {

    }
}
