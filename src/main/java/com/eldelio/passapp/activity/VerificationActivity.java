/*
 * Drives phone-number verification on a ViewFlipper that switches between a phone-number page, a
 * four-digit code page and a progress page. onCreate injects and starts the presenter, binds
 * views, and loads a sorted country list off the main thread while a loading dialog is shown.
 * Choosing a country stores its region and dialing code in the presenter. The Next button parses
 * and validates the number with libphonenumber and then asks the presenter for a code. The
 * presenter answers through the view callbacks, which move between pages, run the resend and
 * call-me timers, show errors and navigate away once a code is activated. Activity lifecycle
 * events are passed on to the presenter.
 */
package com.eldelio.passapp.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.belvelor.dagger.component.ActivityComponent;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.adapter.CountryCodesAdapter;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.presenter.VerificationPresenter;
import com.eldelio.passapp.utils.AndroidUtilities;
import com.eldelio.passapp.utils.Logr;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import pl.tajchert.nammu.PermissionCallback;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerificationActivity extends BaseActivity implements com.eldelio.passapp.view.VerificationView {
    /**
     * These three values are passed to setDisplayedChild as child positions, so each one selects
     * the flipper child at that index.
     */
    private static final int PHONE_NUMBER = 0;
    private static final int VERIFICATION_CODE = 1;
    private static final int PROGRESS = 2;
    private final String TAG = VerificationActivity.class.getSimpleName();

    @Inject
    VerificationPresenter verificationPresenter;

    TelephonyManager telephonyManager;

    @BindView(R.id.verification_text_view_call)
    TextView callTimer;

    @BindView(R.id.text_view_country_code)
    TextView mTextViewCountryCode;

    @BindView(R.id.view_flipper)
    ViewFlipper mViewFlipper;

    @BindView(R.id.edit_text_phone_number)
    EditText mEditTextPhoneNumber;

    @BindView(R.id.digit_1)
    EditText mEditTextDigit1;

    @BindView(R.id.digit_2)
    EditText mEditTextDigit2;

    @BindView(R.id.digit_3)
    EditText mEditTextDigit3;

    @BindView(R.id.digit_4)
    EditText mEditTextDigit4;

    @BindView(R.id.verification_text_view_resend)
    TextView resendTimer;

    @BindView(R.id.userPhoneNumberTV)
    TextView phoneNumber;

    @BindView(R.id.text_view_country_flag)
    ImageView mImageViewCountryFlag;

    @BindView(R.id.first_verification_screen_scrollview)
    ScrollView screenScrollView;

    private CountryCodesAdapter mCountryCodeAdapter;
    private Subscription mCountryCodePopulationSubscription;

    /**
     * Holds the page shown before showLoading switched to PROGRESS; hideLoading and showError
     * switch back to it.
     */
    private int previousDisplayedIndex;
    /**
     * Read in onCreate; the helpers below check it for null before using it.
     */
    private ActionBar supportActionBar;

    /**
     * Used when returning to the phone-number page, which shows no action bar.
     */
    private void HideActionBar() {
        if (supportActionBar != null) {
            if (supportActionBar.isShowing()) {
                supportActionBar.hide();
            }
        }
    }

    /**
     * Shown on the code page so the up arrow can lead back; any exception is logged, so a failing
     * bar does not stop the page switch.
     */
    private void SetActionBarToBack() {
        if (supportActionBar != null) {
            try {
                supportActionBar.setTitle("phone number verification");
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setHomeButtonEnabled(true);
                if (!supportActionBar.isShowing()) {
                    supportActionBar.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void SetCountryFlag(String countryIso) {
        try {
            // Loaded from assets by ISO region code and sized to a 30dp square. If anything fails,
            // such as a null drawable, the old flag stays and the error is only logged.
            Drawable drawable = CountryCodesAdapter.getDrawable(getAssets(), countryIso);
            int size = AndroidUtilities.dp(30.0f);
            drawable.setBounds(0, 0, size, size);
            mImageViewCountryFlag.setImageDrawable(drawable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void SwitchToVerificationCodeScreen() {
        SetActionBarToBack();
        mViewFlipper.setDisplayedChild(VERIFICATION_CODE);
    }

    private Observable<List<Locale>> _getLocalesObservable() {
        // Region codes are collected and sorted by code, then each one becomes a country-only
        // Locale and the list is sorted again by display name in the default locale. For example,
        // "DE" shows as "Germany" under an English locale and sorts among the G entries. The work
        // runs on the computation scheduler and the result is delivered on the main thread, and
        // the stream ends when the activity is destroyed.
        return Observable.from(PhoneNumberUtil.getInstance().getSupportedRegions())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .toSortedList()
                .map(regionCodeList -> {
                    List<Locale> _locale = new ArrayList<Locale>();
                    for (String regionCode : regionCodeList) {
                        _locale.add(new Locale("", regionCode));
                    }
                    // A plain String comparison, so names order by character code and are not
                    // compared in a locale-aware way.
                    Collections.sort(_locale, (locale, other) -> locale.getDisplayCountry().compareTo(other.getDisplayCountry()));
                    return _locale;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void showDialog(final CountryCodesAdapter codesAdapter) {
        MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(this)
                .title(R.string.title_verification_select_country);

        RecyclerView.LayoutManager countryLayoutManager = new LinearLayoutManager(getContext());

        // The dialog shows whatever list the adapter holds; the adapter is assigned once the
        // locale list has arrived.
        mBuilder.adapter(codesAdapter, countryLayoutManager);
        showMaterialDialog(mBuilder.build());
    }

    // Moves focus to the next digit field once a digit has been typed.
    @NonNull
    private TextWatcher getTextWatcher(EditText nextEditText) {
        // Focus moves only when the field holds exactly one character, so deleting back to empty
        // or pasting two characters leaves focus where it is. A null next field, used for the last
        // digit, never moves focus.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged, length : " + s.length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged, length : " + s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged, length : " + s.length());
                if (nextEditText != null && s.length() == 1) {
                    nextEditText.requestFocus();
                }
            }
        };
    }

    @Override
    public String getCurrentDeviceCountryCode() {
        // Uses the country of the current network, upper-cased with Locale.ROOT so a code such as
        // "us" becomes "US" whatever the device language is.
        return telephonyManager.getNetworkCountryIso().toUpperCase(Locale.ROOT);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface VerificationView {
    }

    @Override
    public void hideLoading() {
        // Returns to the page saved by showLoading.
        mViewFlipper.setDisplayedChild(previousDisplayedIndex);
        AndroidUtilities.hideKeyboard(this);
    }

    @OnTextChanged(value = R.id.edit_text_phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChanged(CharSequence s) {
        // The empty-field error from onSendVerificationCode is cleared as soon as the field holds
        // any text.
        if (!TextUtils.isEmpty(s)) {
            mEditTextPhoneNumber.setError(null);
        }
    }

    @Override
    public void onBackPressed() {
        // On the code page, back returns to the phone-number page, stops the resend timer and SMS
        // listening, and keeps the activity open. On the other pages, including progress, back
        // behaves as usual.
        if (mViewFlipper.getDisplayedChild() == VERIFICATION_CODE) {
            verificationPresenter.stopResendTimer();
            mViewFlipper.setDisplayedChild(PHONE_NUMBER);
            HideActionBar();
            AndroidUtilities.hideKeyboard(this);
            verificationPresenter.stopSmsListening();
        } else super.onBackPressed();
    }

    @Override
    public void onCallTimerFinished() {
        callTimer.setEnabled(true);
        callTimer.setText("Call me");
    }

    @OnClick(R.id.verification_text_view_call)
    void onCallVerificationTextViewClick() {
        verificationPresenter.sendPhoneCallRequest();
    }

    @OnClick(R.id.digit_4)
    void onCodeEntered() {
        // Runs when the fourth digit field is clicked, not when it is typed into. The trimmed
        // fields are joined, so "1", "2", "" and "4" give "124", which has length 3 and only shows
        // the toast. Only exactly four characters reach the presenter, and they are not checked to
        // be numeric here.
        String vCDigits = "";
        vCDigits += mEditTextDigit1.getText().toString().trim();
        vCDigits += mEditTextDigit2.getText().toString().trim();
        vCDigits += mEditTextDigit3.getText().toString().trim();
        vCDigits += mEditTextDigit4.getText().toString().trim();
        if (vCDigits.length() == 4) {
            verificationPresenter.activateVerificationCode(vCDigits);
        } else {
            Toast.makeText(this, "Enter the 4-digit code", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.text_view_country_code)
    void onCountryCodeChoice() {
        showDialog(mCountryCodeAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter is used in setView and create below.
        ActivityComponent.Companion.get().inject(this);
        setContentView(R.layout.activity_verification);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        // The view is attached before create, so callbacks made during create already have a view
        // to act on.
        verificationPresenter.setView(this);
        verificationPresenter.create();
        mEditTextPhoneNumber.setOnTouchListener((View v, MotionEvent event) -> {
            scrollToEnd();
            // Returning false lets the touch go on to normal handling, such as cursor placement.
            return false;
        });
        supportActionBar = getSupportActionBar();
        // The loading dialog stays up until the country list arrives and the subscriber dismisses
        // it.
        showMaterialDialog(
                new MaterialDialog.Builder(this).theme(Theme.LIGHT).progress(true, 0)
                        .content(R.string.loading)
                        .build());
        mCountryCodePopulationSubscription = _getLocalesObservable().subscribe(list -> {
            // The listener captures the same sorted list the adapter shows, so position maps
            // straight to a Locale. For example, choosing Germany stores region "DE", dialing code
            // 49 and the label "+49".
            mCountryCodeAdapter = new CountryCodesAdapter(list, new CountryCodesAdapter.ViewHolder.CountryCodeSelectedListener() {
                @Override
                public void onCountryCodeSelected(int position) {
                    Locale country = list.get(position);
                    verificationPresenter.setRegionCode(country.getCountry());
                    int numberCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(country.getCountry());
                    verificationPresenter.setRegionCodeNumber(numberCode);
                    // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                    mTextViewCountryCode.setText(String.format(Locale.ENGLISH, "+%d", numberCode));
                    SetCountryFlag(country.getCountry());
                    dismissMaterialDialog();
                }
            });
            dismissMaterialDialog();
        }, Logr::stackTrack);
        mEditTextDigit1.requestFocus();
        // The action bar is shown only if the code page is already displayed; otherwise the
        // phone-number page starts without it.
        if (mViewFlipper.getDisplayedChild() == VERIFICATION_CODE) {
            SetActionBarToBack();
        } else HideActionBar();
        AndroidUtilities.showKeyboard(this, mEditTextDigit1);
        // Chains focus from digit 1 to 2 to 3 to 4; the last field has no next field.
        mEditTextDigit1.addTextChangedListener(getTextWatcher(mEditTextDigit2));
        mEditTextDigit2.addTextChangedListener(getTextWatcher(mEditTextDigit3));
        mEditTextDigit3.addTextChangedListener(getTextWatcher(mEditTextDigit4));
        mEditTextDigit4.addTextChangedListener(getTextWatcher(null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        verificationPresenter.destroy();
        // Null when onCreate did not get as far as subscribing; unsubscribing here is in addition
        // to the DESTROY binding on the stream.
        if (mCountryCodePopulationSubscription != null) {
            mCountryCodePopulationSubscription.unsubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        verificationPresenter.pause();
    }

    @Override
    public void onRequestSMSReadPermission(VerificationPresenter.SMSRequestPermissionCallBack callback) {
        requestPermission(Manifest.permission.RECEIVE_SMS, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                callback.onPermissionGranted();
            }

            @Override
            public void permissionRefused() {
                // A refusal is reported only when the callback is the failure-aware subtype; any
                // other callback hears nothing.
                if (callback instanceof VerificationPresenter.SMSRequestPermissionCallBackWithFailure) {
                    ((VerificationPresenter.SMSRequestPermissionCallBackWithFailure) callback).onPermissionNotGranted();
                }
            }
        }, "Read SMS Permission", "Allow PassApp to read you sms to help you enter you pin");
    }

    @Override
    public void onResendTimerFinished() {
        resendTimer.setText("Resend Code");
        resendTimer.setEnabled(true);
    }

    @OnClick(R.id.verification_text_view_resend)
    void onResendVerificationTextViewClick() {
        verificationPresenter.requestVerificationCodeForPhoneNumberResend();
    }

    @Override
    protected void onResume() {
        super.onResume();
        verificationPresenter.resume();
    }

    @OnClick(R.id.button_next)
    void onSendVerificationCode() {
        // An empty field gets the empty error. Otherwise the number is parsed with the presenter's
        // region code as the default, so input without a leading plus sign is read as a national
        // number of that region. A parse failure and an invalid number show the same error.
        if (TextUtils.isEmpty(mEditTextPhoneNumber.getText())) {
            mEditTextPhoneNumber.setError(getString(R.string.error_phone_number_field_empty));
        } else {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            try {
                String phNumber = mEditTextPhoneNumber.getText().toString();
                Phonenumber.PhoneNumber parsedPhoneNumber = phoneUtil.parse(phNumber, verificationPresenter.getRegionCode());
                boolean isValid = phoneUtil.isValidNumber(parsedPhoneNumber);
                if (isValid) {
                    mEditTextPhoneNumber.setError(null);
                    verificationPresenter.requestVerificationCodeForPhoneNumber(parsedPhoneNumber);
                } else mEditTextPhoneNumber.setError(getString(R.string.error_phone_number_not_valid));
            } catch (NumberParseException e) {
                mEditTextPhoneNumber.setError(getString(R.string.error_phone_number_not_valid));
            }
        }
    }

    @Override
    public void onWaitForRequestForVerificationCode() {
        // Built from the visible country label and the raw typed text, not from the parsed number.
        phoneNumber.setText(mTextViewCountryCode.getText().toString() + mEditTextPhoneNumber.getText().toString());
        SwitchToVerificationCodeScreen();
        resendTimer.setEnabled(false);
        callTimer.setEnabled(false);
    }

    @Override
    public void onWaitForResendRequestForVerificationCode() {
        phoneNumber.setText(mTextViewCountryCode.getText().toString() + mEditTextPhoneNumber.getText().toString());
        callTimer.setEnabled(false);
        resendTimer.setEnabled(false);
    }

    @Override
    public void requestForVerificationCallSent() {
        // Used for the phone-call route; the resend and call controls are left as they are.
        SwitchToVerificationCodeScreen();
        Toast.makeText(this, "You will receive a phone call shortly.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void requestForVerificationCodeReSent() {
        // Re-enables the resend link with its default text by reusing onResendTimerFinished.
        AndroidUtilities.hideKeyboard(this);
        SwitchToVerificationCodeScreen();
        onResendTimerFinished();
    }

    @Override
    public void requestForVerificationCodeSent() {
        // E164 formatting gives a plus sign, the country code and the national digits with no
        // spaces.
        phoneNumber.setText(
                PhoneNumberUtil.getInstance().format(verificationPresenter.getParsedPhoneNumber(), PhoneNumberUtil.PhoneNumberFormat.E164)
        );
        AndroidUtilities.hideKeyboard(this);
        SwitchToVerificationCodeScreen();
        onResendTimerFinished();
    }

    @Override
    public void resetResendFunctionality() {
        resendTimer.setText("Resend Code");
        resendTimer.setEnabled(true);

        // Call-me stays disabled with a fixed countdown label until the timer calls back.
        callTimer.setText("Call me in 15:00");
        callTimer.setEnabled(false);
    }

    public void scrollToEnd() {
        // Posts a focus request for the phone field that runs 350 ms later through the scroll
        // view's queue.
        screenScrollView.postDelayed(new Runnable() {

            @Override
            public void run() {
                mEditTextPhoneNumber.requestFocus();
            }
        }, 350L);
    }

    @Override
    public void setPhoneNumber(Phonenumber.PhoneNumber phoneNumber) {
        // The label uses the number's own country code, while the flag comes from the device
        // network country, so the two can differ.
        int countryNumberCode = phoneNumber.getCountryCode();
        mTextViewCountryCode.setText("+" + countryNumberCode);
        SetCountryFlag(getCurrentDeviceCountryCode());
        mEditTextPhoneNumber.setText(String.valueOf(phoneNumber.getNationalNumber()));
    }

    @Override
    public void showCurrentDeviceCountryCode() {
        String deviceCountryCode = String.valueOf(telephonyManager.getNetworkCountryIso().toUpperCase(Locale.ROOT));
        // libphonenumber returns 0 for an unknown region, so the label then reads "+0".
        int deviceCountryNumberCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(deviceCountryCode);
        mTextViewCountryCode.setText("+" + deviceCountryNumberCode);
        SetCountryFlag(deviceCountryCode);
    }

    @Override
    public void showError(String message) {
        mViewFlipper.setDisplayedChild(previousDisplayedIndex);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        AndroidUtilities.hideKeyboard(this);
    }

    @Override
    public void showLoading(boolean enable) {
        // Saves the current page so hideLoading or showError can return to it; the enable argument
        // is not read.
        previousDisplayedIndex = mViewFlipper.getDisplayedChild();
        mViewFlipper.setDisplayedChild(PROGRESS);
        AndroidUtilities.hideKeyboard(this);
    }

    @Override
    public void updateCallTimerTextView(String time) {
        // Each tick shows the remaining time and keeps the control disabled until
        // onCallTimerFinished runs.
        callTimer.setText("Call me in: " + time);
        callTimer.setEnabled(false);
    }

    @Override
    public void updateResendTimerTextView(String time) {
        resendTimer.setText("Resend Code in: " + time);
        resendTimer.setEnabled(false);
    }

    @Override
    public void verificationCodeActivated(User user) {
        AndroidUtilities.hideKeyboard(this);
        // A user with an empty name goes to profile setup; a null user or one with a name goes to
        // the home screen. finish removes this screen from the back stack.
        if (user != null && TextUtils.isEmpty(user.getName())) {
            Navigator.navigateToSetProfileScreen(this);
        } else {
            Navigator.navigateToHomeScreen(this);
        }
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
