/*
 * Home screen. onCreate injects the dependencies, and when a network is available it fetches the
 * first page of passes and calls the identities API; onResume does the same again. The view shows
 * the cached user and reacts to ReloadPasses events on RxBus until the view is destroyed. Between
 * onStart and onStop it receives BleScanResults from EventBus and refreshes the user profile.
 * checkAndStartBLEService turns the validator's verdict into binding or unbinding the host's BLE
 * service, a permission request or a toast. It runs when passes reload, on start, on a click on
 * the empty view, when permission is granted and when Bluetooth turns on. The Bluetooth receiver
 * is registered in onViewCreated and unregistered in onDestroyView.
 */
package com.eldelio.passapp.fragments;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvelor.dagger.component.FragmentComponent;
import com.belvelor.ui.SnapHelperOneByOne;
import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.HomeActivity;
import com.eldelio.passapp.activity.PassDetailsActivity;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.adapter.AccessPointsAdapter;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.api.response.PagedResponse;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.event.BleScanResults;
import com.eldelio.passapp.event.ReloadPasses;
import com.eldelio.passapp.fragments.base.BaseFragment;
import com.eldelio.passapp.fragments.dialog.BarcodeDialog;
import com.eldelio.passapp.handler.BlePreRequestHandler;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.presenter.IdentitiesPresenter;
import com.eldelio.passapp.utils.BleValidator;
import com.eldelio.passapp.utils.BleValidatorKt;
import com.eldelio.passapp.utils.ImageLoadingUtil;
import com.eldelio.passapp.utils.PassValidator;
import com.eldelio.passapp.utils.RxBus;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle.android.FragmentEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.tajchert.nammu.PermissionCallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class HomeFragment extends BaseFragment {

    //views
    @BindView(R.id.storesV)
    View storesV;
    @BindView(com.privilor.R.id.emptyGatesLayout)
    View emptyGatesLayout;
    @BindView(com.privilor.R.id.usernameTV)
    TextView usernameTV;
    @BindView(com.privilor.R.id.userProfileIV)
    ImageView avatarIV;
    @BindView(R.id.scanResultsRV)
    RecyclerView recyclerView;
    @BindView(R.id.accessPointName)
    TextView accessPointNameTV;
    @BindView(R.id.ivIssuerLogo)
    ImageView issuerLogoIV;
    @BindView(com.privilor.R.id.coverIV)
    ImageView coverIV;

    @Inject
    Connectivity connectivity;
    @Inject
    IdentitiesPresenter identitiesPresenter;
    @Inject
    BleValidator bleValidator;
    @Inject
    BlePreRequestHandler blePreRequestHandler;
    @Inject
    PassValidator passValidator;

    /**
     * Created in onCreateView on the main thread. CheckGates posts its UI work through it.
     */
    Handler uiHandler;

    /**
     * Creates a new instance with empty arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses EventBus's default posting thread mode, so it can run on the thread that publishes the
     * scan results; that is why the view changes are posted to uiHandler.
     */
    @Subscribe
    public void CheckGates(BleScanResults event) {
        uiHandler.post(() -> {
            // An empty scan result shows the empty-gates layout, and any non-empty result hides
            // it.
            if (event.getAccessPointsList().size() > 0) {
                emptyGatesLayout.setVisibility(View.GONE);

            } else {
                emptyGatesLayout.setVisibility(View.VISIBLE);
            }
            // The first result after the view is created sets up a horizontal layout manager and
            // the adapter. Later results only swap the adapter's list. A recreated view starts
            // again with no adapter.
            if (recyclerView.getAdapter() == null) {
                final AccessPointsAdapter adapter = new AccessPointsAdapter(event.getAccessPointsList());
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(null);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            } else {
                ((AccessPointsAdapter) recyclerView.getAdapter()).setAccessPoints(event.getAccessPointsList());
            }

        });


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields such as connectivity and identitiesPresenter are null until this injection runs,
        // so it must come before the network check below.
        FragmentComponent.Companion.init(HomeFragment.this).inject(HomeFragment.this);

        if (connectivity.haveNetworkConnection()) {
            try {
                // If fetching the passes throws, the identities call is skipped; the exception is
                // only printed.
                IOObservables.FetchPassesFromServer(1L, cacheManager);
                identitiesPresenter.callGetIdentitiesAPI();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Set before EventBus registration in onStart, so CheckGates always finds a handler.
        uiHandler = new Handler();
        ButterKnife.bind(this, rootView);
        User user = null;
        try {
            // Only Resources.NotFoundException is caught here; a null user just leaves the default
            // views.
            user = cacheManager.getCurrentUser();
            if (user != null) {
                DisplayUser(user);
            }
       } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // The subscription ends at DESTROY_VIEW, and onBackpressureDrop discards events the main
        // thread cannot keep up with. Only ReloadPasses is acted on.
        RxBus.toObservable().compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .onBackpressureDrop().observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(new Action1<Object>() {
                    public void call(Object o) {
                        if (o instanceof ReloadPasses) {
                            // BLE is only started when remote passes are cached. The
                            // single-QR-pass view is updated either way, so a reload can switch
                            // the header in both directions.
                            if (cacheManager.haveRemotePasses()) {
                                checkAndStartBLEService();
                            }
                            if (isSingleQrPassOnlyExisting()) {
                                setSingleQrPassSpecialView();
                            } else {
                                revertSingleQrPassSpecialView();
                            }


                        }
                    }
                }, Throwable::printStackTrace);

        new SnapHelperOneByOne().attachToRecyclerView(recyclerView);




        return rootView;
    }

    /**
     * Restores the default logo and the "no gates around" text after the single-QR-pass header was
     * shown.
     */
    private void revertSingleQrPassSpecialView() {
        Picasso.with(getContext()).load(R.drawable.ic_pass_app_black_120).fit().into(issuerLogoIV);
        accessPointNameTV.setText(R.string.no_gates_around);
    }

    private void setSingleQrPassSpecialView() {
        try {
            // Uses the first record of page 1. Any failure, such as an empty page or a missing
            // admin, is caught, and the header stays as it was.
            PagedResponse<Pass> haveSingleQRPass = cacheManager.getPasses(1);
            Picasso.with(getContext()).load(haveSingleQRPass.getRecords().get(0).getAdmin().logo).fit().placeholder(R.drawable.ic_pass_app_black).into(issuerLogoIV);
            accessPointNameTV.setText(haveSingleQRPass.getRecords().get(0).getAdmin().name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onViewCreated, so each view registers and unregisters
        // the receiver once.
        getActivity().unregisterReceiver(bleAdapterStatusReceiver);
        super.onDestroyView();

    }

    @OnClick(R.id.emptyViewClickable)

    public void onEmptyViewClicked() {
        PagedResponse<Pass> haveSingleQRPass = cacheManager.getPasses(1);
        if (haveSingleQRPass != null && isSingleQrPassOnlyExisting()) {
            Pass pass = haveSingleQRPass.getRecords().get(0);
            final int result = passValidator.validatePassForQRAccess(pass, cacheManager.getAllIdentities());
            // A non-template pass with result 2000, or any pass with result 1011, opens the QR
            // dialog. A template pass with 2000 goes on to the custom-design check instead.
            if ((!pass.isTemplate() && result == 2000) || result == 1011) {

                showQrCode(pass);

            } else if(pass.getCustomDesignObject() != null) {
                // The two type checks are independent; a custom-designed pass of any other type
                // leads to no navigation.
                if(pass.getPassableType().equals("Invitation")) {
                    Navigator.navigateToEventActivity(getContext(), pass);
                }
                if(pass.getPassableType().equals("Membership")) {
                    Navigator.navigateToMemberShipActivity(getContext(), pass);
                }
            } else {

                Navigator.navigateToSingleTicketScreenFromStore(getActivity(), pass, PassDetailsActivity.MODE_ELSE);
            }
        } else {
            // With no single QR pass, tapping the empty view re-runs the BLE prerequisite check.
            checkAndStartBLEService();
        }
    }

    private boolean isSingleQrPassOnlyExisting() {
        return cacheManager.haveSingleQRPass();
    }


    @OnClick(R.id.idsRV)
    public void openIDsActivity() {

    }

    private void showQrCode(Pass pass) {
        // showNow commits the dialog transaction at once rather than queueing it.
        BarcodeDialog.newInstance(pass,false).showNow(getFragmentManager(), "barcode_fragment");
    }

    @OnClick(R.id.passesRV)
    public void openPassesList() {
        // Added to the back stack, so Back returns to this fragment.
        getFragmentManager().beginTransaction().replace(R.id.fragmentContainer, PassesFragment.newInstance()).addToBackStack(null).commit();
    }

    @OnClick(R.id.storesV)
    public void onStoresViewClick() {

    }

    @OnClick(R.id.seeAllTV)
    public void openPaymentFragment() {
        Navigator.navigateToPayment(getContext());
    }

    /**
     * Checks the BLE scanning pre-requisites and, depending on the result,
     * binds or unbinds the BLE service, asks for the location permission
     * or tells the user that BLE is not supported.
     */
    private void checkAndStartBLEService() {
        // A value not listed in the switch leads to no action.
        int bleServicePreRequests = bleValidator.checkBleScanningServicePreRequests();
        switch (bleServicePreRequests) {
            case BleValidatorKt.ERROR_BLE_NOT_ENABLED:
                ((BaseActivity) getActivity()).unbindBleService();
                break;
            case BleValidatorKt.ERROR_BLE_NOT_SUPPORTED:
                Toast.makeText(getContext(), R.string.msg_ble_not_supported, Toast.LENGTH_SHORT).show();
                break;
            case BleValidatorKt.ERROR_LOCATION_PERMISSION_NOT_GRANTED:
                requestLocationPermission();
                break;
            // A battery-optimization restriction is treated like a ready system, and the service
            // is still bound.
            case BleValidatorKt.ERROR_RESTRICTED_BY_BATTERY_OPTIMIZATION:
            case BleValidatorKt.SYSTEM_READY:
                try {
                      ((BaseActivity) getActivity()).bindBleService();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this runs after the same fetch in onCreate, so both requests are made
        // twice.
        if (connectivity.haveNetworkConnection()) {
            try {
                IOObservables.FetchPassesFromServer(1L, cacheManager);
                identitiesPresenter.callGetIdentitiesAPI();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Scan results are only received while the fragment is started; onStop unregisters.
        EventBus.getDefault().register(this);

        // The profile request is dropped at STOP. On success the user is cached and shown both
        // here and in the host's drawer, and any exception is printed.
        IOObservables.getUserProfile().compose(bindUntilEvent(FragmentEvent.STOP)).subscribe(user -> {
            try {

                cacheManager.saveUser(user);
                DisplayUser(user);
                ((HomeActivity) getActivity()).DisplayUserInDrawer(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, Throwable::printStackTrace);

        if (cacheManager.haveRemotePasses()) {
            checkAndStartBLEService();
        }


    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();

    }

    public void DisplayUser(User user) {
        // Loads the avatar as a circle, showing the avatar background until the image arrives.
        ImageLoadingUtil.loadImage(
                Picasso.with(getContext())
                        .load(user.getAvatar())
                        .fit()
                        .centerInside()
                        .transform(ImageLoadingUtil.getCircularTransformation())
                        .placeholder(R.drawable.avatar_background),
                avatarIV);

        usernameTV.setText(user.getName());
        // Replaced on each call, so the avatar always opens the profile screen.
        avatarIV.setOnClickListener((View v) -> Navigator.navigateToSetProfileScreen(getContext()));
    }

    public void requestLocationPermission() {
        // Granting the permission re-runs the prerequisite check, which can then bind the service;
        // refusing only shows a long toast.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                checkAndStartBLEService();
            }

            @Override
            public void permissionRefused() {
                Toast.makeText(getContext(), R.string.location_permission_refused_msg, Toast.LENGTH_LONG).show();
            }
        }, getString(R.string.location_permission_title), getString(R.string.location_permission_msg));
    }

    //receivers and Broadcasts

    private final BroadcastReceiver bleAdapterStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The filter registered in onViewCreated only lets this action through.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (state) {
                    // Only the switch to STATE_ON triggers a check; other adapter states are
                    // ignored.
                    case BluetoothAdapter.STATE_ON:
                        checkAndStartBLEService();
                        break;
                }
            }
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Below API 21 the cover is loaded here with rounded top corners; from API 21 on, coverIV
        // is left as the layout defines it.
        if (Build.VERSION.SDK_INT < 21) {

            Picasso.with(getContext()).load(R.drawable.pass_id_cover)
                    .fit().centerCrop()
                    .transform(new ImageLoadingUtil.OptionalRoundedTransformation(getResources()
                            .getDimensionPixelSize(
                                    R.dimen.card_id_corner_radius), 0, true, false))
                    .into(coverIV);
        }

        // Only the special header is applied here; the default header comes from the layout.
        if (isSingleQrPassOnlyExisting()) {
            setSingleQrPassSpecialView();
        }
        getActivity().registerReceiver(bleAdapterStatusReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }
}
