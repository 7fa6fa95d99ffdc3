/*
 * Drives the screen where a resident fills in a visitor invitation for the pass passed in the
 * "extras.pass" intent extra. onCreate injects the presenter and binds the layout to the pass, a
 * durations adapter, this activity as handler and the presenter. It also seeds the presenter with
 * the pass, a default duration and, for hacienda passes, today's start date. Visitor details can
 * come from the device contacts: the permission callback opens the contact picker, and
 * onActivityResult pushes the chosen name and number into the presenter. The presenter reports
 * back through the view methods: progress, errors, validation messages and success, which opens
 * the pass manager and closes this screen.
 */
package com.eldelio.passapp.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.belvelor.util.MaterialDialogUtil;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.adapter.InvitationDurationsAdapter;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.databinding.ActivityResidentialInviteBinding;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.presenter.ResidentialInvitePresenter;
import com.eldelio.passapp.view.ResidentialINviteView;

import java.util.Calendar;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import pl.tajchert.nammu.PermissionCallback;

public class ResidentialInviteActivity extends BaseActivity implements ResidentialINviteView, InvitationDurationsAdapter.InvitationDurationInteraction {

    /**
     * Share mode worked out from the pass quotas just before the contact picker opens; it starts
     * at 0.
     */
    private int DEFAULT_SHARE_MODE = 0;
    @Inject
    ResidentialInvitePresenter presenter;
    InvitationDurationsAdapter durationsAdapter;
    ActivityResidentialInviteBinding binding;
    private Pass pass;
    /**
     * Parts of the current date, filled by onCreate for hacienda passes and by setStartDate before
     * its picker opens. mMonth is zero-based, as Calendar returns it.
     */
    private int mYear, mMonth, mDay;

    /**
     * Only TextViews are recolored; any other view passed in is left as it is.
     */
    private void setCustomDesignLabel(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    /**
     * Takes the theme color from the Next button's background and applies it to the form labels
     * and the contact button icon. The background must be a GradientDrawable or the cast throws,
     * and GradientDrawable.getColor needs API 24, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setViewColor() {
        GradientDrawable drawable = (GradientDrawable) binding.btNext.getBackground();
        int color = drawable.getColor().getDefaultColor();
        setCustomDesignLabel(binding.tvDateLabel, color);
        setCustomDesignLabel(binding.tvEmailLable, color);
        setCustomDesignLabel(binding.tvNameLable, color);
        setCustomDesignLabel(binding.tvPhoneNumLable, color);
        setCustomDesignLabel(binding.tvAccessTypeLabel, color);
        binding.btOpenContact.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void closeInvite() {
        finish();
    }

    @Override
    public void hideLoading() {
        dismissMaterialDialog();
    }

    public void navigateToSelectContact() {

        // Request code 999 is matched in onActivityResult to recognise the picker's reply.
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(contactPickerIntent, 999);

    }

    @Override
    public void navigateToSelectContacts() {
        // The picker opens only once READ_CONTACTS is granted; a refusal leaves the screen
        // unchanged.
        requestPermission(Manifest.permission.READ_CONTACTS, new PermissionCallback() {
            @Override
            public void permissionGranted() {

                // A quota counts as available when its type is set and either the type is not
                // "limited" or its count is nonzero. So type "limited" with count 0 is exhausted.
                // Unavailable clones give mode 3, available clones with unavailable invitations
                // give 2, and both available give 0.
                if (pass.getCloneType() != null && (pass.getCloneCount() != 0 || !pass.getCloneType().equals("limited"))) {
                    if (pass.getInvitationType() != null && (pass.getInvitationCount() != 0 || !pass.getInvitationType().equals("limited"))) {
                        DEFAULT_SHARE_MODE = 0;
                    } else {
                        DEFAULT_SHARE_MODE = 2;
                    }

                } else {
                    DEFAULT_SHARE_MODE = 3;
                }
                navigateToSelectContact();

            }

            @Override
            public void permissionRefused() {

            }
        }, getString(R.string.title_read_contacts_permission), getString(R.string.msg_read_contacts_permission));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the contact picker is handled; cancelled picks and other
        // request codes fall through.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            ContentResolver cr = getContentResolver();
            Cursor c = cr.query(contactData, null, null, null, null);
            // Reads the contact's id and HAS_PHONE_NUMBER flag. A contact without a number leaves
            // the visitor fields untouched.
            if (c.moveToFirst()) {
                String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasNumber = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (hasNumber.equalsIgnoreCase("1")) {
                    // Looks up the contact's phone rows by contact id and uses the first one.
                    // "data1" is the column that holds the number for phone rows.
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    phones.moveToFirst();
                    String cNumber = phones.getString(phones.getColumnIndex("data1"));
                    String cName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    presenter.setVisitorPhoneNumber(cNumber.trim());
                    presenter.setVisitorName(cName);
                    phones.close();

                }
            }
            c.close();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_SECURE is set before the content is created, which blocks screenshots and blanks
        // the screen in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);
        // The presenter must be injected before setView and before the binding is given it.
        activityComponent.inject(this);
        presenter.setView(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_residential_invite);
        binding.setLifecycleOwner(this);
        if (getIntent().hasExtra("extras.pass")) {

            pass = getIntent().getParcelableExtra("extras.pass");
        }
        presenter.setPass(pass);
        // Hacienda passes take no date input: the picker and its label are hidden and the start
        // date is fixed to today. The month is stored zero-based, so month index 2 on day 9 is
        // sent as year/3/9.
        if (presenter.isHacienda()) {

            binding.btDate.setVisibility(View.GONE);
            binding.tvDateLabel.setVisibility(View.GONE);
            Calendar ca = Calendar.getInstance();

            mYear = ca.get(Calendar.YEAR);
            mMonth = ca.get(Calendar.MONTH);
            mDay = ca.get(Calendar.DAY_OF_MONTH);
            presenter.setStartDate(mYear+"/"+(mMonth+1)+"/"+mDay);


        }
        durationsAdapter = new InvitationDurationsAdapter(pass.getInvitationDurationsModels(), this, this);
        // With no durations the access-type section is hidden.
        if (durationsAdapter.getItemCount() == 0) {
            binding.laAccessType.setVisibility(View.GONE);
            binding.tvAccessTypeLabel.setVisibility(View.GONE);
        }
        // The first duration is the default until the user clicks another.
        if (pass.getInvitationDurationsModels() != null && pass.getInvitationDurationsModels().size() != 0) {
            presenter.setInvitationDuration((int) pass.getInvitationDurationsModels().get(0).getId());
        }

        binding.setDurationsAdapter(durationsAdapter);
        binding.setPass(new PassViewModel(pass, getResources()));
        binding.setHandler(this);
        binding.setPresenter(presenter);

        // Runs last because it reads views from the binding inflated above.
        setViewColor();
    }

    @Override
    public void updatePass(@NotNull Pass pass) {

    }

    @Override
    public void onInviteDurationClicked(int pos) {
        // pos indexes the same list the adapter was built from, so the clicked row maps to its
        // duration id.
        presenter.setInvitationDuration((int) pass.getInvitationDurationsModels().get(pos).getId());
        Log.e("DurationId",String.valueOf(pass.getInvitationDurationsModels().get(pos).getId()));

    }

    @Override
    public void setStartDate() {

        // Get Current Date
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

                // The picker opens on today. The chosen date goes to the presenter as
                // year/month/day, with the month made one-based.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        (view, year, monthOfYear, dayOfMonth) -> presenter.setStartDate(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth), mYear, mMonth, mDay);
                // The minimum is one second before now, so earlier days can't be picked while
                // today stays selectable.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();

    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        dismissMaterialDialog();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Indeterminate progress dialog that the user can't cancel. hideLoading, showError and
        // success dismiss it.
        showMaterialDialog(MaterialDialogUtil.getBaseProgressDialog(this).title("Invite")
                .progress(true, 0)
                .cancelable(false)
                .build());
    }

    @Override
    public void success() {
        Toast.makeText(this, getResources().getString(R.string.success_submit), Toast.LENGTH_LONG).show();
        // Opens the pass manager for the same pass id, then closes this screen.
        Navigator.navigateToResidentialInvitePassManager(this, pass.getId());
        finish();
        hideLoading();
    }

    @Override
    public void validation(String validation) {
        Toast.makeText(this, validation, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
