/*
 * Hosts QRLoginFragment in activity_qr_login_layout under a "Pass Web" titled action bar with an
 * up arrow. The activity finishes as soon as the fragment reports a successful scan through
 * ScanSuccess.
 */
package com.eldelio.passapp.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.fragments.QRLoginFragment;

public class QRLoginActivity extends BaseActivity implements QRLoginFragment.ScanCallback {

    private final static String LOG_TAG = "QRLoginActivity";

    /**
     * The fragment calls this through the ScanCallback interface, which ends the activity.
     */
    @Override
    public void ScanSuccess() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_login);

        try {
            // Action bar calls are wrapped so a null action bar only logs the exception.
            getSupportActionBar().setTitle(getString(R.string.pass_web));
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            QRLoginFragment fragment = QRLoginFragment.newInstance(false);
            // replace() swaps whatever is in the container for this fragment, and commit()
            // schedules the change asynchronously.
            getSupportFragmentManager().beginTransaction().replace(R.id.activity_qr_login_layout, fragment).commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
