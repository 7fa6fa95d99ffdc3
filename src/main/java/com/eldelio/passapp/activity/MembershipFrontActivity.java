/*
 * Shows the front of a membership pass that arrives in the launching intent. It colors the screen
 * from the pass's custom design, fills the start and end date fields from a PassViewModel, and
 * shows or hides the button that opens the pass's barcode dialog. Access is checked by
 * passValidator against the identities in cacheManager on every onStart and on every UpdatePass
 * event from RxBus. That error code drives both the button's visibility and passValidatorHandler,
 * which receives this activity as its view. Injection in onCreate must come first, and other
 * buttons lead to the back side and the pass settings.
 */
package com.eldelio.passapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belvelor.dagger.component.ActivityComponent;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.model.CustomDesign;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.databinding.ActivityMembershipFrontBinding;
import com.eldelio.passapp.event.UpdatePass;
import com.eldelio.passapp.fragments.dialog.BarcodeDialog;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.utils.PassValidator;
import com.eldelio.passapp.utils.PassValidatorHandler;
import com.eldelio.passapp.utils.RxBus;
import com.eldelio.passapp.view.PassView;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class MembershipFrontActivity extends BaseActivity implements PassView{

    /**
     * Current pass. An UpdatePass event replaces it, and the click listeners read this field when
     * clicked, so they always forward the latest pass.
     */
    private Pass pass;
    private TextView tvStarts, tvStartDateNumber, tvStartMonth, tvStartYear, tvStartTime, tvEnds, tvEndDateNumber, tvEndMonth, tvEndYear, tvEndTime, tvOpen, navToBackBtn, tvCustomerName;
    private ImageView ivMembership, ibSetting;
    private LinearLayout llDivider;
    private RelativeLayout llContainer;
    private FrameLayout flCenterCircle;
    private PassViewModel passViewModel;

    @Inject
    PassValidator passValidator;

    @Inject
    PassValidatorHandler passValidatorHandler;

    /**
     * One error code feeds both the button visibility and the handler, so the button state and the
     * handler's reaction come from the same validation.
     */
    private void checkPassForAccess(Pass pass) {
        int error = passValidator.validatePassForAccess(pass, cacheManager.getAllIdentities());
        setShowQRButtonVisibility(error, pass);
        passValidatorHandler.handlePassError(error, pass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //noinspection AccessStaticViaInstance
        ActivityComponent.Companion.get().inject(this);
        final ActivityMembershipFrontBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_membership_front);
        // Precondition: the intent carries the Pass under "extras.pass", the same key used when
        // forwarding to MembershipBackActivity.
        pass = getIntent().getParcelableExtra("extras.pass");
        passValidatorHandler.setPresenterView(this);
        // Built once from the pass read above. The date texts set in initUI come from this object
        // and are not set again when pass is replaced.
        passViewModel = new PassViewModel(pass, getResources());
        // initViews has to run before initUI, because initUI uses every view it looks up.
        initViews();
        initUI();
        // Listens until onDestroy and drops events under backpressure. Events are delivered on the
        // main thread because checkPassForAccess changes views, and events of any other type are
        // ignored.
        RxBus.toObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(o -> {
                    if (o instanceof UpdatePass) {
                        pass = ((UpdatePass) o).getPass();
                        checkPassForAccess(pass);
                    }
                }, Throwable::printStackTrace);
    }

    private void initViews() {
        ivMembership = findViewById(R.id.ivMembership);
        llDivider = findViewById(R.id.llDivider);
        llContainer = findViewById(R.id.llContainer);
        flCenterCircle = findViewById(R.id.flCenterCircle);
        tvStarts = findViewById(R.id.tvStarts);
        tvStartDateNumber = findViewById(R.id.tvStartDateNumber);
        tvStartMonth = findViewById(R.id.tvStartMonth);
        tvStartYear = findViewById(R.id.tvStartYear);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEnds = findViewById(R.id.tvEnds);
        tvEndDateNumber = findViewById(R.id.tvEndDateNumber);
        tvEndMonth = findViewById(R.id.tvEndMonth);
        tvEndYear = findViewById(R.id.tvEndYear);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvOpen = findViewById(R.id.tvOpen);
        tvCustomerName = findViewById(R.id.tvCustomerName);
        navToBackBtn = findViewById(R.id.navToBackBtn);
        ibSetting = findViewById(R.id.ibSetting);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the settings or back screen, so the open
        // button reflects a fresh validation.
        checkPassForAccess(pass);
    }

    /**
     * Lets passValidatorHandler reach a Context through the PassView interface.
     */
    @Override
    public Context getContext() {
        return this;
    }

    private void initUI() {
        // Without a custom design, the layout's own colors and image stay, and only the texts and
        // listeners below are applied.
        CustomDesign customDesign = pass.getCustomDesignObject();

        if (customDesign != null) {
            String frontImage = customDesign.getFrontImage();
            String frontTextColor = customDesign.getFrontTextColor();
            String frontElementsColor = customDesign.getFrontElementsColor();
            String frontBackgroundColor = customDesign.getFrontBackgroundColor();

            Picasso.with(this)
                    .load(frontImage)
                    .into(ivMembership);
            ((GradientDrawable) flCenterCircle.getBackground()).setColor(Color.parseColor("#" + frontElementsColor));
            ((GradientDrawable) tvOpen.getBackground()).setColor(Color.parseColor("#" + frontElementsColor));
            ((GradientDrawable) navToBackBtn.getBackground()).setColor(Color.parseColor("#" + frontElementsColor));

            tvOpen.setTextColor(Color.parseColor("#" + frontTextColor));
            navToBackBtn.setTextColor(Color.parseColor("#" + frontTextColor));
            tvStarts.setTextColor(Color.parseColor("#" + frontTextColor));
            tvStartDateNumber.setTextColor(Color.parseColor("#" + frontTextColor));
            tvStartMonth.setTextColor(Color.parseColor("#" + frontTextColor));
            tvStartYear.setTextColor(Color.parseColor("#" + frontTextColor));
            tvStartTime.setTextColor(Color.parseColor("#" + frontTextColor));
            tvEnds.setTextColor(Color.parseColor("#" + frontTextColor));
            tvEndDateNumber.setTextColor(Color.parseColor("#" + frontTextColor));
            tvEndMonth.setTextColor(Color.parseColor("#" + frontTextColor));
            tvEndYear.setTextColor(Color.parseColor("#" + frontTextColor));
            tvEndTime.setTextColor(Color.parseColor("#" + frontTextColor));
            // The customer name takes the elements color, unlike the other texts, which take the
            // text color.
            tvCustomerName.setTextColor(Color.parseColor("#" + frontElementsColor));

            ibSetting.setColorFilter(Color.parseColor("#" + frontElementsColor));
            llDivider.setBackgroundColor(Color.parseColor("#" + frontTextColor));
            llContainer.setBackgroundColor(Color.parseColor("#" + frontBackgroundColor));

            Window window = getWindow();

            // setStatusBarColor needs API 21 and takes effect only with translucent status cleared
            // and system bar backgrounds drawn. Older versions tint through SystemBarTintManager
            // instead.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor("#" + frontBackgroundColor));
            } else {
                SystemBarTintManager systemBarTintManager = new SystemBarTintManager(this);
                systemBarTintManager.setStatusBarTintEnabled(true);
                systemBarTintManager.setTintColor(Color.parseColor("#" + frontBackgroundColor));
            }
        }

        String customerName = pass.getUser().getName();
        tvCustomerName.setText(customerName);
        tvStartDateNumber.setText(passViewModel.getStartDateDay());
        tvStartMonth.setText(passViewModel.getStartMonth());
        tvStartYear.setText(passViewModel.getStartYear());
        tvStartTime.setText(passViewModel.getStartTime());
        tvEndDateNumber.setText(passViewModel.getEndDateDay());
        tvEndMonth.setText(passViewModel.getEndMonth());
        tvEndYear.setText(passViewModel.getEndYear());
        tvEndTime.setText(passViewModel.getEndTime());

        // Hides the button but keeps its space in the layout. setShowQRButtonVisibility, called
        // from onStart after this, then sets it to VISIBLE or GONE.
        if (pass.hasSchedule() && !pass.isPassScheduleValid()) {
            tvOpen.setVisibility(View.INVISIBLE);
        }

        navToBackBtn.setOnClickListener(v -> {
            Intent i = new Intent(MembershipFrontActivity.this, MembershipBackActivity.class);
            i.putExtra("extras.pass", pass);
            startActivity(i);
        });

        ibSetting.setOnClickListener(v -> {
            Navigator.navigateToPassSettings(this, pass);
        });

        // Validates again at click time rather than reusing the onStart result. Code 2000 opens
        // the barcode only for a non-template pass, code 1011 opens it for any pass, and every
        // other code goes to the handler.
        tvOpen.setOnClickListener(v -> {
            int error = passValidator.validatePassForAccess(pass, cacheManager.getAllIdentities());
            if ((!pass.isTemplate() && error == 2000) || error == 1011) {
                showPassQrCode();
            } else {
                passValidatorHandler.handlePassError(error, pass);
            }
        });
    }

    /**
     * Same condition as the click handler. For example, a template pass with 2000 gets GONE, while
     * 1011 shows the button whether or not the pass is a template.
     */
    private void setShowQRButtonVisibility(int error, Pass pass) {
        if ((!pass.isTemplate() && error == 2000) || error == 1011) {
            tvOpen.setVisibility(View.VISIBLE);
        } else {
            tvOpen.setVisibility(View.GONE);
        }
    }

    private void showPassQrCode() {
        // showNow adds the dialog at once under the tag "barcode_fragment", using the pass current
        // at the moment of the click.
        BarcodeDialog.newInstance(pass, false).showNow(getSupportFragmentManager(), "barcode_fragment");
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void removeReservation(int reservationId) {

    }

    @Override
    public void onChangedToOffline() {

    }

    @Override
    public void successRent() {

    }
}
