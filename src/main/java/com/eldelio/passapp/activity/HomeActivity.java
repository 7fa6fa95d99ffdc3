package com.eldelio.passapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.belvelor.util.MaterialDialogUtil;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.adapter.navigationDrawer.DrawerMenuAdapter;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.event.PassValidationStatus;
import com.eldelio.passapp.event.TabSelected;
import com.eldelio.passapp.fragments.FinalHomeFragment;
import com.eldelio.passapp.fragments.PassesFragment;
import com.eldelio.passapp.fragments.dialog.BarcodeDialog;
import com.eldelio.passapp.presenter.FBIPresenter;
import com.eldelio.passapp.presenter.HomePresenter;
import com.eldelio.passapp.presenter.IdentitiesPresenter;
import com.eldelio.passapp.presenter.PassesPresenter;
import com.eldelio.passapp.presenter.PaymentPresenter;
import com.eldelio.passapp.utils.PassValidatorHandler;
import com.eldelio.passapp.view.HomeView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The home screen after sign-in: FinalHomeFragment in fragmentContainer under a toolbar, and the
 * drawer with the user in its header. The presenters are this activity component's, shared with
 * the fragments it hosts.
 */
public class HomeActivity extends BaseActivity implements HomeView {

    @Inject HomePresenter homePresenter;
    @Inject FBIPresenter fbiPresenter;
    @Inject PaymentPresenter paymentPresenter;
    @Inject IdentitiesPresenter identitiesPresenter;
    @Inject PassesPresenter passesPresenter;
    @Inject PassValidatorHandler passValidatorHandler;

    private DrawerMenuAdapter drawerMenuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        NavigationView navigationView = findViewById(R.id.navigation_view);
        drawerMenuAdapter = new DrawerMenuAdapter(this, drawerLayout, navigationView, getSupportFragmentManager());

        // FinalHomeFragment shows the tab of the sticky TabSelected when it registers, and its
        // Bluetooth button reads it back, so one must be posted before the fragment is added.
        EventBus.getDefault().postSticky(new TabSelected(TabSelected.TAB_ACCESS,
                EventBus.getDefault().getStickyEvent(TabSelected.class)));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new FinalHomeFragment())
                    .commit();
        }

        homePresenter.setView(this);
        homePresenter.create();
        homePresenter.loadUser();
        // FinalHomeFragment starts the BLE service on the ReloadPasses that this fetch posts.
        try {
            IOObservables.FetchPassesFromServer(cacheManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!sharedPrefUtil.isPushTokenSent()) {
            fbiPresenter.sendRegistrationToServer(FirebaseInstanceId.getInstance().getToken());
        }

        if (savedInstanceState == null) {
            handleExtras(getIntent());
        }
    }

    /**
     * Callers bring an existing home screen forward with CLEAR_TOP; the new extras are handled
     * here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleExtras(intent);
    }

    /**
     * "passes_fragment" opens the passes list over the home fragment; "qrPassId" shows the QR of
     * that cached pass.
     */
    private void handleExtras(Intent intent) {
        if (intent.hasExtra("passes_fragment")) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, PassesFragment.newInstance())
                    .addToBackStack(null)
                    .commit();
        }
        if (intent.hasExtra("qrPassId")) {
            Pass pass = cacheManager.findPassById(intent.getLongExtra("qrPassId", 0));
            if (pass != null) {
                BarcodeDialog.newInstance(pass, false).show(getSupportFragmentManager(), "barcode_fragment");
            }
        }
    }

    /**
     * A pass that fails validation at a gate of the Bluetooth card; BaseActivity registers this
     * activity while it is resumed.
     */
    @Subscribe
    public void onPassValidationStatus(PassValidationStatus status) {
        passValidatorHandler.handlePassError(status.getStatusCode(), status.getPass());
    }

    @Override
    protected void onDestroy() {
        homePresenter.destroy();
        super.onDestroy();
    }

    public void DisplayUserInDrawer(User user) {
        drawerMenuAdapter.DisplayUser(user);
    }

    /**
     * Opens the scanner in the home fragment's own card container.
     */
    public void openTransactionIdentityScanFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof FinalHomeFragment) {
            ((FinalHomeFragment) fragment).openTransactionIdentityScanFragment();
        }
    }

    @Override
    public void renderUser(User user) {
        DisplayUserInDrawer(user);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showMaterialDialog(MaterialDialogUtil.getDefaultProgressDialog(this).build());
    }

    @Override
    public void hideLoading() {
        dismissMaterialDialog();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
