/*
 * Shows one event pass. Its front face holds the start and end dates and times, and a button
 * switches to a back face. Views are recoloured from the pass's custom design, and background
 * images are loaded with Picasso. onCreate reads the pass from the intent, builds a PassViewModel
 * for the date texts, looks up the views and calls initUI. It then listens on RxBus for UpdatePass
 * events, which replace the shared pass field. On each start and after each update,
 * checkPassForAccess validates the pass against the cached identities, shows or hides the QR
 * button and passes the result to passValidatorHandler.
 */
package com.eldelio.passapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvelor.dagger.component.ActivityComponent;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.model.CustomDesign;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.viewmodel.PassViewModel;
import com.eldelio.passapp.databinding.ActivityEventBinding;
import com.eldelio.passapp.event.UpdatePass;
import com.eldelio.passapp.fragments.dialog.BarcodeDialog;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.utils.PassValidator;
import com.eldelio.passapp.utils.PassValidatorHandler;
import com.eldelio.passapp.utils.RxBus;
import com.eldelio.passapp.view.PassView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class EventActivity extends BaseActivity implements PassView {

    /**
     * Pass on display. It is set from the intent and replaced by UpdatePass events, and the click
     * listeners read it at click time, so they see the latest value.
     */
    private Pass pass;
    private RelativeLayout eventFrontContainer, eventBackContainer, rlToolbarBackground;
    private TextView navToBackBtn;
    private ImageButton backBtn;
    private AppCompatTextView mapNavigatorBtn;
    private LinearLayout llBackground;
    private TextView tvOpen, tvStarts, tvStartDateNumber, tvStartMonth, tvStartYear, tvEnds, tvEndDateNumber, tvEndMonth, tvEndYear, startTimeTV, endTimeTV;
    private FrameLayout flCenterCircle;
    private LinearLayout llDivider,llLocationDivider;
    private ImageView ibSetting,ivToolbar;
    private PassViewModel passViewModel;
    /**
     * Kept in fields because Picasso holds a Target only weakly, and an anonymous Target held
     * nowhere else could be collected before its bitmap arrives.
     */
    private Target frontImageTarget;
    private Target backImageTarget;
    /**
     * Package-visible rather than private because EventActivity_MembersInjector assigns these
     * fields directly.
     */
    @Inject
    PassValidator passValidator;
    @Inject
    PassValidatorHandler passValidatorHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields, including cacheManager from BaseActivity. This has to happen
        // before passValidatorHandler is used two lines below.
        ActivityComponent.Companion.get().inject(this);
        // The caller must supply the pass under "extras.pass", because the view model and initUI
        // read it straight away.
        pass = getIntent().getParcelableExtra("extras.pass");
        passValidatorHandler.setPresenterView(this);
        setContentView(R.layout.activity_event);

        // Inflates the layout again through data binding, which replaces the content set above, so
        // every findViewById below resolves in this second hierarchy.
        ActivityEventBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_event);
        // Wires the ibSetting click to onTransferClicked through EventActivity_ViewBinding. It
        // runs after the last setContentView, so it binds the live view.
        ButterKnife.bind(this);

        // Built once from the first pass. UpdatePass events replace pass but not this view model,
        // so the shown dates stay those of the first pass.
        passViewModel = new PassViewModel(pass, getResources());

        eventFrontContainer = findViewById(R.id.eventFrontContainer);
        eventBackContainer = findViewById(R.id.eventBackContainer);
        rlToolbarBackground = findViewById(R.id.rlToolbarBackground);
        navToBackBtn = findViewById(R.id.navToBackBtn);
        backBtn = findViewById(R.id.backBtn);
        mapNavigatorBtn = findViewById(R.id.mapNavigatorBtn);
        llBackground = findViewById(R.id.llBackground);
        llDivider = findViewById(R.id.llDivider);
        llLocationDivider = findViewById(R.id.llLocationDivider);
        flCenterCircle = findViewById(R.id.flCenterCircle);
        tvOpen = findViewById(R.id.tvOpen);

        tvStarts = findViewById(R.id.tvStarts);
        tvStartDateNumber = findViewById(R.id.tvStartDateNumber);
        tvStartMonth = findViewById(R.id.tvStartMonth);
        tvStartYear = findViewById(R.id.tvStartYear);

        tvEnds = findViewById(R.id.tvEnds);
        tvEndDateNumber = findViewById(R.id.tvEndDateNumber);
        tvEndMonth = findViewById(R.id.tvEndMonth);
        tvEndYear = findViewById(R.id.tvEndYear);

        startTimeTV = findViewById(R.id.startTimeTV);
        endTimeTV = findViewById(R.id.endTimeTV);

        ibSetting = findViewById(R.id.ibSetting);
        ivToolbar = findViewById(R.id.ivToolbar);

        // Must come after the lookups above, since initUI dereferences every view field.
        initUI();

        // The subscription ends on DESTROY through bindUntilEvent, and events that arrive faster
        // than they are handled are dropped. Delivery is on the main thread because the handler
        // touches views.
        RxBus.toObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(o -> {
                    // Only UpdatePass is acted on; any other object on the bus is ignored.
                    if (o instanceof UpdatePass) {
                        pass = ((UpdatePass) o).getPass();
                        checkPassForAccess(pass);
                    }
                }, Throwable::printStackTrace);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Validates again on every start, so coming back from another screen refreshes the QR
        // button and the error handling.
        checkPassForAccess(pass);
    }

    /**
     * Runs the same check as the QR button click. The error code sets tvOpen's visibility and then
     * goes to passValidatorHandler, which was registered with this activity as its view.
     */
    private void checkPassForAccess(Pass pass) {
        int error = passValidator.validatePassForAccess(pass, cacheManager.getAllIdentities());
        setShowQRButtonVisibility(error, pass);
        passValidatorHandler.handlePassError(error, pass);
    }

    private void initUI() {

        backBtn.setOnClickListener(view -> finish());
        // Validates again at tap time against the current pass and cached identities, instead of
        // relying on the visibility set at the last start.
        tvOpen.setOnClickListener(view -> {
            int error = passValidator.validatePassForAccess(pass, cacheManager.getAllIdentities());

            // Code 2000 opens the QR code only for a non-template pass, while 1011 opens it for
            // any pass. For example, a template pass with 2000 is routed to handlePassError, as is
            // every other code.
            if ((!pass.isTemplate() && error == 2000) || error == 1011) {
                showPassQrCode();
            } else {
                passValidatorHandler.handlePassError(error, pass);
            }
        });

        // Read once here, so the map button always sends the location the pass had when the UI was
        // built.
        Double placeLatitude = pass.getPlaceLatitude();
        Double placeLongitude = pass.getPlaceLongitude();
        CustomDesign customDesign = pass.getCustomDesignObject();
        String toolbarColor = null;
        // Without a custom design, views keep their layout colours and no images load.
        // toolbarColor then stays null, and the map screen receives "ffffff".
        if (customDesign != null) {
            String backContainerLogoUri = customDesign.getBackLogo();
            String backContainerTextColor = customDesign.getBackTextColor();
            String frontImageUri = customDesign.getFrontImage();
            String backImageUri = customDesign.getBackImage();
            String frontContainerTextColor = customDesign.getFrontTextColor();
            // Colours are hex strings without '#', which is added before each parseColor; for
            // example "1A2B3C" becomes "#1A2B3C".
            toolbarColor = customDesign.getFrontElementsColor();

            ((GradientDrawable) navToBackBtn.getBackground()).setColor(Color.parseColor("#" + toolbarColor));
            ((GradientDrawable) flCenterCircle.getBackground()).setColor(Color.parseColor("#" + toolbarColor));
            ((GradientDrawable) tvOpen.getBackground()).setColor(Color.parseColor("#" + toolbarColor));

            // The front text colour goes to every front-face text, the back button and both
            // dividers. The back text colour is used only for the map button.
            navToBackBtn.setTextColor(Color.parseColor("#" + frontContainerTextColor));
            tvOpen.setTextColor(Color.parseColor("#" + frontContainerTextColor));

            tvStarts.setTextColor(Color.parseColor("#" + frontContainerTextColor));
            tvStartDateNumber.setTextColor(Color.parseColor("#" + frontContainerTextColor));
            tvStartMonth.setTextColor(Color.parseColor("#" + frontContainerTextColor));
            tvStartYear.setTextColor(Color.parseColor("#" + frontContainerTextColor));

            tvEnds.setTextColor(Color.parseColor("#" + frontContainerTextColor));
            tvEndDateNumber.setTextColor(Color.parseColor("#" + frontContainerTextColor));
            tvEndMonth.setTextColor(Color.parseColor("#" + frontContainerTextColor));
            tvEndYear.setTextColor(Color.parseColor("#" + frontContainerTextColor));

            startTimeTV.setTextColor(Color.parseColor("#" + frontContainerTextColor));
            endTimeTV.setTextColor(Color.parseColor("#" + frontContainerTextColor));

            ibSetting.setColorFilter(Color.parseColor("#" + toolbarColor));
            backBtn.setColorFilter(Color.parseColor("#" + frontContainerTextColor));

            llDivider.setBackgroundColor(Color.parseColor("#" + frontContainerTextColor));
            llLocationDivider.setBackgroundColor(Color.parseColor("#" + frontContainerTextColor));

            rlToolbarBackground.setBackgroundColor(Color.parseColor("#" + toolbarColor));

            mapNavigatorBtn.setTextColor(Color.parseColor("#" + backContainerTextColor));
            // getCompoundDrawables returns four slots (start, top, end, bottom), and empty slots
            // are null, so they are skipped.
            for (Drawable drawable : mapNavigatorBtn.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#" + backContainerTextColor), PorterDuff.Mode.SRC_IN));
                }
            }

            // The back logo loads into the toolbar image as soon as the UI is built, not when the
            // back face is shown.
            Picasso.with(this).load(backContainerLogoUri).into(ivToolbar);
            // The front image becomes llBackground's background. A failed load leaves the current
            // background unchanged.
            frontImageTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    llBackground.setBackground(new BitmapDrawable(bitmap));
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            Picasso.with(this).load(frontImageUri).into(frontImageTarget);
            // The status bar takes the front elements colour. On Lollipop and later it is set
            // through the window; on older versions SystemBarTintManager draws it.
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

        // These texts are filled whether or not a custom design exists.
        tvStartDateNumber.setText(passViewModel.getStartDateDay());
        tvStartMonth.setText(passViewModel.getStartMonth());
        tvStartYear.setText(passViewModel.getStartYear());

        tvEndDateNumber.setText(passViewModel.getEndDateDay());
        tvEndMonth.setText(passViewModel.getEndMonth());
        tvEndYear.setText(passViewModel.getEndYear());

        startTimeTV.setText(passViewModel.getStartTime());
        endTimeTV.setText(passViewModel.getEndTime());

        // An effectively final copy, so the lambda below can capture it; toolbarColor itself is
        // reassigned above.
        String finalTooblarColor = toolbarColor;

        mapNavigatorBtn.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), GreekMapActivity.class);
            // The "ffffff" fallback exists because GreekMapActivity prefixes '#' and parses this
            // value without checking it.
            intent.putExtra("toolbarColor", finalTooblarColor == null ? "ffffff" : finalTooblarColor);
            // GreekMapActivity reads these with getDoubleExtra, so a null or missing value arrives
            // there as 0.0.
            intent.putExtra("placeLat", placeLatitude);
            intent.putExtra("placeLng", placeLongitude);
            startActivity(intent);
        });

        // Switches to the back face. If the design has a back image, it loads into the same
        // llBackground, replacing the front image. Each tap starts a new load.
        navToBackBtn.setOnClickListener(view -> {
            eventFrontContainer.setVisibility(View.GONE);
            eventBackContainer.setVisibility(View.VISIBLE);

            if (customDesign != null) {
                String backImage = customDesign.getBackImage();
                if (backImage != null) {
                    // Stored in the field for the same weak-reference reason as frontImageTarget.
                    backImageTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            llBackground.setBackground(new BitmapDrawable(bitmap));
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    };
                    Picasso.with(this)
                            .load(backImage)
                            .into(backImageTarget);
                }
            }
        });
    }

    private void setShowQRButtonVisibility(int error, Pass pass) {
        // Same rule as the click handler: visible for 2000 on a non-template pass or 1011 on any
        // pass, and gone for any other code.
        if ((!pass.isTemplate() && error == 2000) || error == 1011) {
            tvOpen.setVisibility(View.VISIBLE);
        } else {
            tvOpen.setVisibility(View.GONE);
        }
    }

    private void showPassQrCode() {
        // showNow commits the dialog's fragment transaction at once, so the dialog is attached
        // before the click handler returns.
        BarcodeDialog barcodeDialog = BarcodeDialog.newInstance(pass, false);
        barcodeDialog.showNow(getSupportFragmentManager(), "barcode_fragment");
    }

    @Override
    public Context getContext() {
        // The activity itself is the context handed out to PassView users.
        return this;
    }

    /**
     * These PassView callbacks do nothing here, so calls to them from passValidatorHandler have no
     * visible effect on this screen.
     */
    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void successRent() {

    }

    @Override
    public void removeReservation(int reservation_id) {

    }

    @Override
    public void onChangedToOffline() {

    }

    /**
     * Bound by ButterKnife.bind through EventActivity_ViewBinding. It opens settings for the
     * current pass, which after an UpdatePass is the replaced one.
     */
    @OnClick(R.id.ibSetting)
    void onTransferClicked() {
        Navigator.navigateToPassSettings(this, pass);
    }


}
