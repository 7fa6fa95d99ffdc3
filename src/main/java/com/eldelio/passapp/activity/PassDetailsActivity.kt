/*
 * Shows the detail screen for one pass: it gets the pass from the launching Intent, the local
 * cache or the server, then lays out one of several variants (residential, flagged, schedule-based
 * reservation or a plain pager of pass pages). Every fetched or refreshed pass goes through
 * PassFound; while the pass field is still null it runs the access check and initView, otherwise
 * it only refreshes the pager adapter and the binding. onCreate must inject, bind the layout and
 * set the theme colors before initView runs, because initView and setUpRentView read those views
 * and _theme. onQRImageGenerated, this screen's PassIdView callback for a QR bitmap, shows the
 * code and starts a countdown Timer that asks passValidatorHandler.getQr for another when it runs
 * out. The state shared across these paths is pass, mode, passViewModel, days, rentStatus,
 * mLocation and timer.
 */
package com.eldelio.passapp.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import ch.halcyon.squareprogressbar.SquareProgressBar
import com.belvelor.util.MaterialDialogUtil
import com.belvelor.util.connectivity.Connectivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Employee
import com.eldelio.passapp.activity.base.reservation_flow.ui.ReservationFlowActivity
import com.eldelio.passapp.activity.base.reservation_flow.utils.toSimpleDateFormat
import com.eldelio.passapp.adapter.NewSinglePassViewPagerAdapter
import com.eldelio.passapp.adapter.passReservationsDaysAdapter.PassDayReservationCellActions
import com.eldelio.passapp.adapter.passReservationsDaysAdapter.PassDayReservationCellsAdapter
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.AccessDayReservationCellData
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.data.model.DCCustomDesign
import com.eldelio.passapp.data.model.Data
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.data.model.Schedule
import com.eldelio.passapp.data.model.Store
import com.eldelio.passapp.data.model.User
import com.eldelio.passapp.data.viewmodel.PassViewModel
import com.eldelio.passapp.databinding.ActivityPassDetailsBinding
import com.eldelio.passapp.event.StorePassCreated
import com.eldelio.passapp.event.UpdatePass
import com.eldelio.passapp.fragments.ReservationInfoDialog
import com.eldelio.passapp.fragments.StoreConfirmationBottomSheetDialog
import com.eldelio.passapp.fragments.dialog.BarcodeDialog
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.utils.ImageLoadingUtil
import com.eldelio.passapp.utils.Logr
import com.eldelio.passapp.utils.PassUtils
import com.eldelio.passapp.utils.PassValidator
import com.eldelio.passapp.utils.PassValidatorHandler
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passapp.utils.viewpager.transformer.ZoomOutPageTransformer
import com.eldelio.passapp.view.PassIdView
import com.eldelio.passapp.view.PassView
import com.squareup.picasso.Picasso
import com.trello.rxlifecycle.android.ActivityEvent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import me.relex.circleindicator.CircleIndicator
import pl.tajchert.nammu.PermissionCallback
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Activity for one pass. It acts as the PassView/PassIdView the injected handler reports to
 * (loading, errors, QR size and color, QR bitmaps, rent success, removed reservations). It also
 * takes the reservation cell clicks from adapterSchedule and the input from ReservationInfoDialog.
 */
@SuppressLint("NonConstantResourceId")
class PassDetailsActivity : BaseActivity(), PassView, PassIdView,
    PassDayReservationCellActions, ReservationInfoDialog.OnInputListener {
    /**
     * Display modes written to both the mode field and the layout binding; a caller can pass one
     * as the "extras.mode" Intent extra, and MODE_ELSE is the default when it is missing.
     */
    companion object {
        const val MODE_PENDING = 0
        const val MODE_PAPER = 1
        const val MODE_EXPIRED = 2
        const val MODE_ELSE = 3
    }
    /**
     * Share mode passed to the clone/invite screen; navigateToCloneInvitePage sets it to 0, 2 or 3
     * just before navigating.
     */
    private var DEFAULT_SHARE_MODE: Int = 0
    /**
     * Null until a pass is found. PassFound checks this field to choose between first-time setup
     * and update, so when a caller assigns it before calling PassFound, the update branch runs.
     */
    private var pass: Pass? = null
    /**
     * Set by DataBindingUtil.setContentView in onCreate; PassFound, the RxBus handler and
     * setUpRentView all write to it, so none of them may run before that call.
     */
    lateinit var activityPassDetailsBinding: ActivityPassDetailsBinding
    /**
     * Built once by initView and reused afterwards through updatePass, so the pager keeps its
     * fragments when the pass is refreshed.
     */
    private var adapter: NewSinglePassViewPagerAdapter? = null
    /**
     * Current display mode. It starts from the Intent and is changed by PassFound (pending when
     * not accepted), by the "extras.pass_id" path (expired) and by RxBus and onResume refreshes;
     * initView reads it to show or hide infoTV.
     */
    var mode: Int = 0

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private var unbinder: Unbinder? = null

    /**
     * Tenant ID image values collected by initView from custom fields labelled exactly "Tenant Id
     * Front" and "Tenant Id Back"; they stay null when no such field exists and are passed as they
     * are to the show-IDs screen.
     */
    var frontImage: String? = null
    var backImage: String? = null

    /**
     * Injected in onCreate; it receives this activity as its presenter view right after injection
     * and is used for QR requests, error handling, employee data and rent and cancel requests.
     */
    @Inject
    @JvmField
    var passValidatorHandler: PassValidatorHandler? = null

    @Inject
    lateinit var passValidator: PassValidator

    /**
     * Shown only for template passes, where it reads as a buy button with the price or as a plain
     * "get" button.
     */
    @BindView(R.id.getBT)
    @JvmField
    var getB: TextView? = null

    @BindView(R.id.btSetting)
    @JvmField
    var ivSetting: ImageButton? = null

    @BindView(com.privilor.R.id.locationBT)
    @JvmField
    var locationBT: ImageButton? = null

    /**
     * Rental card, hidden until the rental request button is pressed in clickActions.
     */
    @BindView(R.id.crRental)
    @JvmField
    var crRental: CardView? = null

    @BindView(R.id.tvEndDate)
    @JvmField
    var tvEndDate: TextView? = null

    /**
     * Timer behind the QR countdown; startTimer replaces it each time, and stopTimer cancels it.
     */
    private var timer: Timer? = null

    /**
     * Built from the pass in initView; click handlers and hideLoading use it with !!, so they rely
     * on initView having run.
     */
    var passViewModel: PassViewModel? = null

    /**
     * Cells shown by adapterSchedule; removeReservation filters it and onClick looks up the
     * reservation id in it by position.
     */
    private var days: List<AccessDayReservationCellData>? = null

    /**
     * Outline and text color for the "rejected" rent status.
     */
    private val rejectColor = Color.parseColor("#ea0b2a")
    /**
     * Outline and text color for the "pending" rent status and for the state right after a
     * successful rent request.
     */
    private val underReviewColor = Color.parseColor("#55565a")

    /**
     * Rent status of the owner's unit: null, "pending", "rejected" or "accepted". It drives both
     * setUpRentView and what the rental status button does.
     */
    var rentStatus: String? = null

    /**
     * This activity as a PassIdView, passed to passValidatorHandler.getQr; inside the TimerTask,
     * `this` would be the task, so the field is used instead.
     */
    val view: PassIdView = this

    /**
     * Last known device location, filled in later by the location client's success listener; it
     * stays null until that listener fires with a location.
     */
    var mLocation: Location? = null
    /**
     * Applies a pass from any source. When the field is still null the pass is stored, the options
     * menu is rebuilt, access is checked and the views are built; otherwise only the field and the
     * pager adapter are updated (the adapter is null until initView creates it). In both cases a
     * pass that is not accepted forces MODE_PENDING, and the binding gets the mode and a fresh
     * view model. A null item throws at the isAccepted check.
     */
    private fun PassFound(item: Pass?) {
        if (pass == null) {
            pass = item
            invalidateOptionsMenu()
            checkPassForAccess(pass!!)
            initView()
        } else {
            pass = item
            adapter?.updatePass(pass)
        }

        if (!item!!.isAccepted) {
            mode = MODE_PENDING
        }
        activityPassDetailsBinding.mode = mode
        activityPassDetailsBinding.pass = PassViewModel(item, resources)

    }

    /**
     * Recolors the info and footer texts with the custom user name color and tints the card and
     * footer backgrounds with the custom background color; initView calls it whenever the pass's
     * metaData has a customDesign.
     */
    private fun applyCustomDesign(customDesign: DCCustomDesign) {
        val infoTV = findViewById<TextView>(R.id.infoTV)
        infoTV.setTextColor(customDesign.getUserNameColorInt())

        val footerPaper = findViewById<TextView>(R.id.footerPaper)
        footerPaper.setTextColor(customDesign.getUserNameColorInt())

        val cardView = findViewById<View>(R.id.cardView)
        ViewCompat.setBackgroundTintList(cardView, ColorStateList.valueOf(customDesign.getBackgroundColorInt()))

        val footerLL = findViewById<LinearLayout>(R.id.footer)
        ViewCompat.setBackgroundTintList(footerLL, ColorStateList.valueOf(customDesign.getBackgroundColorInt()))
    }

    /**
     * Gives the PassView callers this activity; initView and clickActions also use it through the
     * `context` property.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * Keeps the list so later removals and clicks can work on it, then hands the same list to the
     * adapter.
     */
    private fun bind(days: List<AccessDayReservationCellData>) {
        this.days = days
        adapterSchedule.submitList(this.days)

    }

    /**
     * Created on first use; it receives this activity as its click handler, so a cell tap comes
     * back to onClick with the cell's position and data.
     */
    private val adapterSchedule : PassDayReservationCellsAdapter by lazy {
        PassDayReservationCellsAdapter(this)
    }

    /**
     * Builds one reservation cell: the day-of-month text comes from fromTime while the month
     * abbreviation comes from toTime, and both ends are also formatted as yyyy-MM-dd strings. A
     * SimpleDateFormat is made per field through toSimpleDateFormat.
     */
    private fun Schedule.toDayReservationCellData(): AccessDayReservationCellData {
        return AccessDayReservationCellData(
            this.id,
            this.day,
            "dd".toSimpleDateFormat().format(this.fromTime),
            "MMM".toSimpleDateFormat().format(this.toTime),
            "yyyy-MM-dd".toSimpleDateFormat().format(this.fromTime),
            "yyyy-MM-dd".toSimpleDateFormat().format(this.toTime)
        )
    }

    /**
     * QR size in pixels, taken from the dimension resource so it scales with screen density.
     */
    override fun getImageDimens(): Int {
        return resources.getDimensionPixelSize(R.dimen.pass_id_qr_size)
    }

    override fun getQRColor(): Int {
        return resources.getColor(R.color.black)
    }

    /**
     * Always closes the progress dialog. The inline loader is hidden only when the cached copy of
     * the pass has a reservation pass type, and the !! on the cache lookup requires that copy to
     * exist.
     */
    override fun hideLoading() {
        dismissMaterialDialog()
        if (passViewModel!!.isPassTypeReservation(cacheManager.findPassById(pass!!.id)!!.passType)) {
            findViewById<ProgressBar>(R.id.loadingP).visibility = View.GONE
        }
    }

    /**
     * Builds the screen from the current pass. The when block picks exactly one variant, first
     * match wins: residential with a flag, flag only, reservation pass type, or the plain pager.
     * The pager, header, images, start-date notice, custom design and get/buy button are then set
     * up for every variant. It needs pass to be non-null and the layout to be bound.
     */
    @SuppressLint("SetTextI18n")
    fun initView() {
        passViewModel = PassViewModel(pass, resources)
        // For a residential pass whose view model has the flag checked here, the QR button stops
        // taking clicks; the flagged residential branch below repeats the same check.
        if (passViewModel?.isResidential == true) {
            if (passViewModel!!.isAlmaza) {
                findViewById<ImageButton>(R.id.showQrBT).isClickable = false
            }
        }
        when {
            // Residential pass with a flag: shows the residential card and fills its sections by
            // role (owner, tenant, family, visitor or staff). A pass can match more than one of
            // these role checks.
            pass?.flag != null && passViewModel!!.isResidential -> {
                findViewById<ConstraintLayout>(R.id.la_residential).visibility = View.VISIBLE
                if (passViewModel!!.isAlmaza) {
                    findViewById<ImageButton>(R.id.showQrBT).isClickable = false
                }
                // Starts the location request early so that mLocation may already be set when the
                // Invite button checks the range.
                if (passViewModel!!.isHacienda) {
                    getUserCurrentLocation()
                }
                // Owners see the rental request button, and the rent card is drawn from the pass's
                // current rent status; _theme must already be set for the null and "accepted"
                // states.
                if (passViewModel!!.isOwner) {
                    val btRentalRequest = findViewById<Button>(R.id.btRentalRequest)
                    btRentalRequest.visibility = View.VISIBLE
                    rentStatus = pass!!.rentStatus
                    setUpRentView(rentStatus)
                }
                // Walks every custom field: each visible number field overwrites the tenants
                // count, so the last one wins, and visible image fields are matched to the front
                // or back ID only by their exact label text.
                if (passViewModel?.isTenant == true) {
                    for (tenant in pass!!.metaData.customFields.orEmpty()) {
                        if (tenant.data_type == "number" && tenant.isShowOnMobile) {
                            findViewById<TextView>(R.id.tvTenantsNumberValue)
                                .text = tenant.value
                        }
                        if (tenant.data_type == "image" && tenant.isShowOnMobile) {
                            if (tenant.label == "Tenant Id Front") {
                                frontImage = tenant.value
                            } else if (tenant.label == "Tenant Id Back") {
                                backImage = tenant.value
                            }
                        }
                    }
                    findViewById<TextView>(R.id.tvStartDateValue).text =
                        passViewModel?.startDate
                    findViewById<TextView>(R.id.tvEndDateValue).text =
                        passViewModel?.endDate
                    // When access points are present both the value and label stay visible; when
                    // they are null or empty both are hidden.
                    if (passViewModel?.accessPoints != null && passViewModel?.accessPoints != "") {
                        Log.e("getAccessPoints", passViewModel?.accessPoints!!)
                        findViewById<TextView>(R.id.tvLabelValueAccessPointsTenant).text =
                            passViewModel?.accessPoints
                    } else {
                        Log.e("getAccessPoints", passViewModel!!.accessPoints.toString())
                        findViewById<TextView>(R.id.tvLabelValueAccessPointsTenant).visibility = View.GONE
                        findViewById<TextView>(R.id.tvLabelAccessPointsTenant).visibility = View.GONE
                    }
                }
                if (passViewModel?.isFamily == true) {
                    // owner!! throws when the view model has no owner; only a null owner name
                    // hides the owner row.
                    if (passViewModel?.owner!!.name != null) {
                        findViewById<TextView>(R.id.tvLabelValueUnitOwner).visibility = View.VISIBLE
                        Log.e("passOwnerName", passViewModel?.owner!!.name!!)
                        findViewById<TextView>(R.id.tvLabelValueUnitOwner).text =
                            passViewModel?.owner!!.name!!
                    } else {
                        findViewById<TextView>(R.id.tvLabelValueUnitOwner).visibility = View.GONE
                    }
                    // The relation row and its label are shown together, and only when the clone
                    // relation is not null.
                    if (passViewModel?.cloneRelation != null) {
                        Log.e("clone",passViewModel?.cloneRelation!!)
                        findViewById<TextView>(R.id.tvLabelValueRelationOwner).text =
                            passViewModel?.cloneRelation!!

                        Log.e("testCloneRelation",passViewModel?.cloneRelation!!)
                        findViewById<TextView>(R.id.tvLabelValueRelationOwner).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tvLabelRelationOwner).visibility = View.VISIBLE
                    } else {

                        findViewById<TextView>(R.id.tvLabelValueRelationOwner).visibility = View.GONE
                        findViewById<TextView>(R.id.tvLabelRelationOwner).visibility = View.GONE
                    }
                    if (passViewModel?.accessPoints != null && passViewModel?.accessPoints != "") {
                        Log.e("getAccessPoints", passViewModel?.accessPoints!!)
                        findViewById<TextView>(R.id.tvLabelValueAccessPoints).text =
                            passViewModel?.accessPoints
                        findViewById<TextView>(R.id.tvLabelValueAccessPoints).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tvLabelAccessPoints).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tvLabelValueAccessPoints).visibility = View.GONE
                        findViewById<TextView>(R.id.tvLabelAccessPoints).visibility = View.GONE
                    }
                }
                // The inviter's name is shown only for visitors; for any other role the row is
                // hidden.
                if (passViewModel?.isVisitor == true) {
                    findViewById<TextView>(R.id.tvLabelValueInvitedBy).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvLabelValueInvitedBy).text =
                        passViewModel?.owner!!.name
                } else {
                    findViewById<TextView>(R.id.tvLabelValueInvitedBy).visibility = View.GONE
                }
                // Visitors and staff share one text: the access point list, a blank line and the
                // start date. With no access points the view is hidden, but its text is still set
                // to the date alone.
                if (passViewModel?.isVisitor == true || passViewModel?.isStuff == true) {
                    Log.e(
                        "typ",
                        "staff :" + passViewModel?.isStuff.toString() + "visitor :" + passViewModel?.isVisitor
                    )
                    if (passViewModel?.accessPoints != null && passViewModel?.accessPoints?.length!! > 0) {
                        Log.e("getAccessPoints", passViewModel?.accessPoints!!)
                        findViewById<TextView>(R.id.tvLabelValueAccessPointsVisitor).text =
                            """
                            ${passViewModel?.accessPoints.toString()}
                            
                            Date : ${passViewModel?.startDateFullDate}
                            """.trimIndent()
                    } else {
                        Log.e("getAccessPoints", passViewModel!!.accessPoints.toString())
                        findViewById<TextView>(R.id.tvLabelValueAccessPointsVisitor).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.tvLabelValueAccessPointsVisitor).text =
                            "Date : " + passViewModel?.startDateFullDate
                    }
                }
            }
            // A flagged pass that is not residential only gets the reservation section; no
            // schedule or QR work happens here.
            pass?.flag != null -> {
                findViewById<ConstraintLayout>(R.id.la_reservation).visibility = View.VISIBLE
            }
            // Reads the pass type from the cached copy of the pass, so a pass missing from the
            // cache passes null to isPassTypeReservation.
            passViewModel?.isPassTypeReservation(pass?.id?.let { cacheManager.findPassById(it)?.passType }) == true -> {
                // reservation
                passValidatorHandler?.employee?.observe(this, Observer {
                    // The employee observer is tied to this activity's lifecycle; each employee
                    // value overwrites the name and project fields with employee data and shows
                    // them. Without a network the fetch is skipped and those fields stay hidden.
                    setOrangeInfoReservation(it as Employee)
                    setProjectInfVisibility(View.VISIBLE)
                })

                if (Connectivity.haveActiveNetwork()) {
                    passValidatorHandler?.fetchEmployee()
                } else {
                    setProjectInfVisibility(View.GONE)
                }

                findViewById<ImageView>(R.id.passTypeIcon).visibility = View.VISIBLE
                // The icon is chosen by comparing the template name with the view model's three
                // reservation name constants; any other name hides the icon.
                when (passViewModel!!.tempName) {
                    passViewModel!!.RESERVATIONS_ATTENDANCE -> {
                        findViewById<ImageView>(R.id.passTypeIcon)
                            .setImageResource(R.drawable.ic_attandance)
                    }
                    passViewModel!!.RESERVATIONS_TRANSPORTATION -> {
                        findViewById<ImageView>(R.id.passTypeIcon)
                            .setImageResource(R.drawable.ic_bus_reservation)
                    }
                    passViewModel!!.RESERVATIONS_PARKING -> {
                        findViewById<ImageView>(R.id.passTypeIcon)
                            .setImageResource(R.drawable.ic_parking_reservation)
                    }
                    else -> {
                        findViewById<ImageView>(R.id.passTypeIcon).visibility = View.GONE
                    }
                }

                findViewById<ConstraintLayout>(R.id.la_reservation).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.reservation_days_rv).adapter = adapterSchedule
                Log.d("pass?.schedules", pass?.schedules?.size.toString())
                // With schedules, the cells are bound and a QR code is requested for this screen.
                // The square bar is set to full progress, rounded corners, width and color, then
                // hidden; onQRImageGenerated draws the code into it and starts the countdown.
                // Without schedules the bar and badge are just hidden.
                if (pass?.hasSchedule()!!) {
                    bind(pass?.schedules?.map { it.toDayReservationCellData() }!!)
                    passValidatorHandler?.getQr(view)
                    findViewById<SquareProgressBar>(R.id.sProgressBar).progress = 100.0
                    findViewById<SquareProgressBar>(R.id.sProgressBar).setRoundedCorners(
                        true,
                        15F
                    )
                    findViewById<SquareProgressBar>(R.id.sProgressBar).setWidth(5)
                    findViewById<SquareProgressBar>(R.id.sProgressBar).setColorRGB(
                        resources.getColor(
                            R.color.green
                        )
                    )
                    findViewById<SquareProgressBar>(R.id.sProgressBar).visibility = View.GONE
                    findViewById<ImageView>(R.id.passBadgeIV)?.visibility = View.GONE
                } else {
                    findViewById<SquareProgressBar>(R.id.sProgressBar).visibility = View.GONE
                    findViewById<ImageView>(R.id.passBadgeIV)?.visibility = View.GONE
                }
            }
            else -> {
                // Fallback for every other pass: only the pass pager is shown.
                findViewById<ViewPager>(R.id.viewPager).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.la_residential).visibility = View.GONE
            }
        }
        // Replaces the view model that PassFound bound with the one built at the top of this
        // method.
        activityPassDetailsBinding.pass = passViewModel
        // Keeps up to three pages on each side of the current one alive, so swiping between nearby
        // pages does not rebuild them.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 3
        if (adapter == null) {
            adapter = NewSinglePassViewPagerAdapter(supportFragmentManager, pass)
        } else
            adapter!!.updatePass(pass)

        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // The circle indicator follows the same pager that the zoom-out transformer animates.
        findViewById<CircleIndicator>(R.id.circleIndicator).setViewPager(findViewById<ViewPager>(R.id.viewPager))
        findViewById<ViewPager>(R.id.viewPager).setPageTransformer(true, ZoomOutPageTransformer())

        // Both the header and the project name show the merchant name, and the pass name shows the
        // signed-in user. For reservation passes the employee observer may overwrite the last two
        // later.
        findViewById<TextView>(R.id.headerTitleTV).text = passViewModel?.merchantName
        findViewById<TextView>(R.id.tvPassName).text = cacheManager.currentUser?.name
        findViewById<TextView>(R.id.tvProjectName).text = passViewModel?.merchantName
        Picasso.with(this).load(passViewModel?.merchantLogo).fit()
            .into(findViewById<ImageView>(R.id.ivAdminLogo))

        // The first three custom fields map by position to three fixed label/value slots; a slot
        // is shown only when its field exists, has type "text" and is marked to show on mobile.
        // Example: with two fields, a text field and an image field, slot 1 is shown, slot 2 is
        // hidden by type and slot 3 is hidden because the size is not above 2.
        if (passViewModel!!.isResidential && pass!!.flag != null && passViewModel!!.isResidential) {
            if ((pass?.metaData!!.customFields?.size ?: 0) > 0) {
                if (pass?.metaData!!.customFields!![0].data_type == "text" && pass?.metaData!!.customFields!![0].isShowOnMobile) {
                    findViewById<TextView>(R.id.tvLabel1).text =
                        pass?.metaData!!.customFields!![0].label
                    findViewById<TextView>(R.id.tvLabelValue1).text =
                        pass?.metaData!!.customFields!![0].value
                    findViewById<TextView>(R.id.tvLabel1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvLabelValue1).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tvLabel1).visibility = View.GONE
                    findViewById<TextView>(R.id.tvLabelValue1).visibility = View.GONE
                }
            } else {
                findViewById<TextView>(R.id.tvLabel1).visibility = View.GONE
                findViewById<TextView>(R.id.tvLabelValue1).visibility = View.GONE
            }

            if ((pass?.metaData!!.customFields?.size ?: 0) > 1) {
                if (pass?.metaData!!.customFields!![1].data_type == "text" && pass?.metaData!!.customFields!![1].isShowOnMobile) {
                    findViewById<TextView>(R.id.tvLabel2).text =
                        pass?.metaData!!.customFields!![1].label
                    findViewById<TextView>(R.id.tvLabelValue2).text =
                        pass?.metaData!!.customFields!![1].value
                    findViewById<TextView>(R.id.tvLabel2).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvLabelValue2).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tvLabel2).visibility = View.GONE
                    findViewById<TextView>(R.id.tvLabelValue2).visibility = View.GONE
                }
            } else {
                findViewById<TextView>(R.id.tvLabel2).visibility = View.GONE
                findViewById<TextView>(R.id.tvLabelValue2).visibility = View.GONE
            }

            if ((pass?.metaData!!.customFields?.size ?: 0) > 2) {
                if (pass?.metaData!!.customFields!![2].data_type == "text" && pass?.metaData!!.customFields!![2].isShowOnMobile) {
                    findViewById<TextView>(R.id.tvLabel3).text =
                        pass?.metaData!!.customFields!![2].label
                    findViewById<TextView>(R.id.tvLabelValue3).text =
                        pass?.metaData!!.customFields!![2].value
                    findViewById<TextView>(R.id.tvLabel3).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvLabelValue3).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tvLabel3).visibility = View.GONE
                    findViewById<TextView>(R.id.tvLabelValue3).visibility = View.GONE
                }
            } else {
                findViewById<TextView>(R.id.tvLabel3).visibility = View.GONE
                findViewById<TextView>(R.id.tvLabelValue3).visibility = View.GONE
            }
        }
        PassUtils.SetMainImage(findViewById<ImageView>(R.id.coverIV), pass, context)
        val currentUser = cacheManager.currentUser
        // The avatar is loaded only when a user is cached, with rounded corners of 15 and no
        // margin.
        if (currentUser != null) {
            Picasso.with(this).load(currentUser.avatar).fit().transform(
                ImageLoadingUtil.OptionalRoundedTransformation(
                    15,
                    0,
                    false,
                    false
                )
            ).into(findViewById<ImageView>(R.id.userProfileIV))
        }

        findViewById<TextView>(R.id.infoTV).text =
            "This pass will start on " + PassUtils.getPassCompleteDateFormatted(pass!!.startsAt, resources)
        // A pass that starts more than 10,000,000 ms (about 2 h 47 min) from now gets the pending
        // look and a long toast. Example: a start 3 h ahead qualifies, one 2 h ahead does not.
        if (pass!!.startsAt.time - 10000000 > System.currentTimeMillis()) {
            // Only the binding's mode changes here; the mode field, which decides infoTV's
            // visibility just below, keeps its value.
            activityPassDetailsBinding.mode = MODE_PENDING
            Toast.makeText(
                this, "This Pass will start on " + PassUtils.getPassCompleteDateFormatted(
                    pass!!.startsAt, resources
                ), Toast.LENGTH_LONG
            ).show()
        }

        // Recolors from metaData.customDesign only when both metaData and its design are present.
        if (pass!!.metaData != null && pass!!.metaData.customDesign != null) {
            applyCustomDesign(pass!!.metaData.customDesign!!)
        }

        if (mode == PassDetailsActivity.MODE_PENDING) {
            findViewById<TextView>(R.id.infoTV).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.infoTV).visibility = View.GONE
        }

        // Template passes always hide infoTV and show the get button; a price above zero turns it
        // into a buy button showing the price, and zero or less shows plain "get".
        if (pass!!.isTemplate) {
            getB!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.infoTV).visibility = View.GONE
            if (pass!!.price > 0)
                getB!!.text = getString(
                    R.string.buy_amount,
                    pass!!.price.toString()
                )
            else
                getB!!.setText(R.string.get)
        } else {
            getB!!.visibility = View.GONE
        }
    }

    /**
     * Sets up the screen in a fixed order: secure window, location client, injection, presenter
     * view, layout binding, view binding, event subscription, pass lookup, redirects, theme
     * colors, initView and click wiring. Injection must come before setPresenterView, and
     * setContentView must come before ButterKnife.bind and any binding access.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the pass
        // is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The location client is created first so that getUserCurrentLocation, reached through
        // initView, can use it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        passValidatorHandler!!.setPresenterView(this)
        activityPassDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_pass_details)
        unbinder = ButterKnife.bind(this)

        // Listens on the app-wide RxBus until DESTROY, drops events that arrive faster than they
        // can be handled and handles them on the main thread.
        RxBus.toObservable()
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { e -> e.printStackTrace() }
            .subscribe({ event ->
                if (event is UpdatePass) {
                    val updatePass = event
                    // Only an UpdatePass for the same pass id is applied, and the binding is
                    // redrawn at once. The pass is then fetched again from the server when it is
                    // missing from the cache, or saved and passed to PassFound when it is already
                    // cached.
                    if (pass!!.id.compareTo(updatePass.pass.id) == 0) {
                        pass = updatePass.pass
                        activityPassDetailsBinding.pass = PassViewModel(pass, resources)
                        // An expired update sets MODE_EXPIRED in both the field and the binding;
                        // any other update leaves the mode unchanged.
                        if (pass!!.isExpired) {
                            mode = MODE_EXPIRED
                            activityPassDetailsBinding.mode = MODE_EXPIRED
                        }
                        activityPassDetailsBinding.invalidateAll()
                        // The endpoint is chosen by the pass's isNewCloud flag; a failed fetch
                        // shows a toast and closes the screen, and a successful one is cached
                        // before PassFound.
                        if (cacheManager.findPassById(pass!!.id) == null)
                            if (pass!!.isNewCloud) {
                                IOObservables.getPassNewCloud(pass!!.id)
                                    .onBackpressureDrop()
                                    .doOnError { e -> e.printStackTrace() }
                                    .subscribe({ pass ->
                                        cacheManager.savePass(pass)
                                        PassFound(pass)
                                    }) { throwable ->
                                        Logr.stackTrack(throwable)
                                        Toast.makeText(
                                            applicationContext,
                                            "Could not open Pass",
                                            Toast.LENGTH_LONG
                                        ).show()
                                        finish()
                                    }
                            } else {
                                IOObservables.getPass(pass!!.id)
                                    .onBackpressureDrop()
                                    .doOnError { e -> e.printStackTrace() }
                                    .subscribe({ pass ->
                                        cacheManager.savePass(pass)
                                        PassFound(pass)
                                    }) { throwable ->
                                        Logr.stackTrack(throwable)
                                        Toast.makeText(
                                            applicationContext,
                                            "Could not open Pass",
                                            Toast.LENGTH_LONG
                                        ).show()
                                        finish()
                                    }
                            }
                        else {
                            cacheManager.savePass(pass!!)
                            PassFound(pass)
                        }
                    }
                } else if (event is StorePassCreated) {
                    val storePassCreatedEvent = event
                    // A new store pass replaces the current one. The mode is worked out in order:
                    // not accepted gives pending, else expired gives expired, else MODE_ELSE.
                    // PassFound takes its update branch because pass is already set, so initView
                    // is called explicitly after it.
                    if (storePassCreatedEvent.pass != null) {
                        pass = storePassCreatedEvent.pass
                        mode = if (!pass!!.isAccepted)
                            MODE_PENDING
                        else if (pass!!.isExpired)
                            MODE_EXPIRED
                        else
                            MODE_ELSE
                        PassFound(pass)
                        initView()
                    }
                }
            }) { e -> e.printStackTrace() }

        // The mode from the Intent applies to every path but is overwritten on the
        // "extras.pass_id" path and by PassFound when the pass is not accepted.
        mode = intent.getIntExtra("extras.mode", MODE_ELSE)
        activityPassDetailsBinding.mode = mode

        // The pass comes either as a Parcelable in "extras.pass" or as an id in "extras.pass_id";
        // with neither, pass stays null and onCreate returns below.
        if (intent.hasExtra("extras.pass")) {
            pass = intent.getParcelableExtra("extras.pass")
            Log.d("PassId", pass?.id.toString() + "")
            Log.d("PassId", pass?.isNewCloud.toString() + "")
            PassFound(pass)
        } else if (intent.hasExtra("extras.pass_id")) {
            // Opening by id always starts in MODE_EXPIRED, until PassFound or a later refresh
            // changes it.
            mode = PassDetailsActivity.MODE_EXPIRED
            activityPassDetailsBinding.mode = mode
            // A missing id extra reads as 0, which the branch below treats as no pass.
            val passId = intent.getLongExtra("extras.pass_id", 0)

            val cachedPass = cacheManager.findPassById(passId)
            // Without a cached copy the pass is fetched from the server; without an id the screen
            // closes.
            if (cachedPass == null) {
                if (passId == 0L) {
                    Toast.makeText(
                            applicationContext,
                            "doesn't exist later in the access keys.",
                            Toast.LENGTH_LONG
                    ).show()
                    finish()
                } else {
                    // The endpoint is picked from the pass field; on this path no pass has been
                    // loaded yet, so the check is false and getPass(passId) is used.
                    if (pass?.isNewCloud == true) {
                        // Fetched on the computation scheduler and delivered on the main thread
                        // until DESTROY; a failed fetch only shows a toast and the screen stays
                        // open.
                        IOObservables.getPassNewCloud(passId)
                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onBackpressureDrop()
                                .doOnError { throwable -> throwable.printStackTrace() }
                                .subscribe(
                                        { items ->
                                            cacheManager.savePass(items)
                                            PassFound(items)
                                        }
                                ) { throwable ->
                                    Logr.stackTrack(throwable)
                                    Toast.makeText(
                                            applicationContext,
                                            "Could not open Pass\nCheck your internet connection",
                                            Toast.LENGTH_LONG
                                    ).show()
                                }
                    } else {
                        IOObservables.getPass(passId)
                                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onBackpressureDrop()
                                .doOnError { throwable -> throwable.printStackTrace() }
                                .subscribe(
                                        { items ->
                                            cacheManager.savePass(items)
                                            PassFound(items)
                                        }
                                ) { throwable ->
                                    Logr.stackTrack(throwable)
                                    Toast.makeText(
                                            applicationContext,
                                            "Could not open Pass\nCheck your internet connection",
                                            Toast.LENGTH_LONG
                                    ).show()
                                }
                    }
                }
            } else {
                // The cached pass gets its access points from the cache before PassFound; because
                // the field is still null, PassFound runs the full setup, and initView runs once
                // more further down in onCreate.
                cachedPass.accessPoints = cacheManager.getAllAccessPointsForPass(cachedPass.getId())
                PassFound(cachedPass)
            }
        }

        // When the pass is still loading or missing, onCreate stops here, so the redirects, theme
        // colors and clickActions below are not run on that call.
        if (pass == null)
            return
        // A non-template pass with an admin and a custom design object moves to a dedicated screen
        // for the "Invitation" and "Membership" types and closes this one; any other type
        // continues below.
        if (!pass!!.isTemplate &&
                pass!!.admin != null) {
            if (pass!!.customDesignObject != null
            ) {

                if (pass!!.passableType == "Invitation") {
                    Navigator.navigateToEventActivity(this, pass)
                    finish()
                } else if (pass!!.passableType == "Membership") {
                    Navigator.navigateToMemberShipActivity(this, pass)
                    finish()
                }
            }
        }
        if (pass == null)
            return

        // Picks the theme: the three custom pass colors when all are available as ints, otherwise
        // the admin's theme color string, otherwise the custom design colors anyway. _theme is
        // stored before initView because setUpRentView uses it. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (pass!!.metaData != null) {
            if (pass!!.metaData.customDesign != null) {
                Log.e("customDesign:", "customDesign not null")
                val customDesign =
                    pass!!.metaData.customDesign!!

                if (customDesign.isPassBackgroundColorInt() && customDesign.isPassLabelColorInt() && customDesign.isPassValueColorInt()) {
                    Log.e(
                        "customDesign color:",
                        customDesign.isPassBackgroundColorInt().toString() + ""
                    )
                    _theme = customDesign.passBackgroundColorInt
                    setCustomDesignBackground(
                        customDesign.passLabelColorInt,
                        customDesign.passValueColorInt,
                        customDesign.passBackgroundColorInt
                    )
                } else {
                    if (pass!!.admin.themeColor != null ) {
                        _theme = Color.parseColor(pass!!.admin.themeColor)
                        setCustomDesignBackgroundThem(Color.parseColor(pass!!.admin.themeColor))
                        Log.e(
                            "customDesign Them:",
                            Color.parseColor(pass!!.admin.themeColor).toString() + ""
                        )
                    } else {
                        _theme = customDesign.passBackgroundColorInt
                        setCustomDesignBackground(
                            customDesign.passLabelColorInt, customDesign.passValueColorInt,
                            customDesign.passBackgroundColorInt
                        )
                        Log.e(
                            "customDesign Def :",
                            customDesign.passLabelColorInt.toString() + ""
                        )
                    }
                }
            }
        }

        // initView runs only after the colors are applied, then the buttons get their listeners.
        if (pass != null)
            initView()

        clickActions()
    }

    /**
     * Theme color shared by the rent card and the bills screen; it keeps its default unless
     * onCreate sets it from the custom design or admin color.
     */
    var _theme = 0
    /**
     * Redraws the rent card for a status. null shows the "Request" state in the theme color,
     * "pending" the under-review color, "rejected" the reject color with the admin's phone number,
     * and "accepted" the theme color with the "Rental request" action. Any other string leaves the
     * card unchanged.
     */
    private fun setUpRentView(rentStatus: String?) {
        if (rentStatus == null) {
            activityPassDetailsBinding.cardView.laAutoPhone.visibility = View.GONE
            activityPassDetailsBinding.cardView.tvRentalMessage.text = "Submit a rental flag request, once you get confirmation you can submit a rental request for your unit."
            setStrokeBackgroundColorOfView(activityPassDetailsBinding.cardView.btStatuesRental, _theme)
            setCustomDesignLabel(activityPassDetailsBinding.cardView.btStatuesRental, _theme)
            activityPassDetailsBinding.cardView.btStatuesRental.text = "Request"
            activityPassDetailsBinding.cardView.btRentalRequest.isClickable = true
        } else {
            when (rentStatus) {
                "pending" -> {
                    activityPassDetailsBinding.cardView.laAutoPhone.visibility = View.GONE
                    activityPassDetailsBinding.cardView.tvRentalMessage.text = "Submit a rental flag request, once you get confirmation you can submit a rental request for your unit."
                    setStrokeBackgroundColorOfView(activityPassDetailsBinding.cardView.btStatuesRental, underReviewColor)
                    setCustomDesignLabel(activityPassDetailsBinding.cardView.btStatuesRental, underReviewColor)
                    activityPassDetailsBinding.cardView.btStatuesRental.text = "Under review.."
                }
                "rejected" -> {
                    activityPassDetailsBinding.cardView.laAutoPhone.visibility = View.VISIBLE
                    activityPassDetailsBinding.cardView.tvTitleFlag.visibility = View.GONE
                    activityPassDetailsBinding.cardView.tvRentalMessage.text = "We are sorry, your rental flag request has been rejected. If you need help please contact us"
                    activityPassDetailsBinding.cardView.tvCallPhone.text = pass!!.admin.phoneNumber
                    setStrokeBackgroundColorOfView(activityPassDetailsBinding.cardView.btStatuesRental, rejectColor)
                    setCustomDesignLabel(activityPassDetailsBinding.cardView.btStatuesRental, rejectColor)
                    activityPassDetailsBinding.cardView.btStatuesRental.text = "Rejected"
                }
                "accepted" -> {
                    activityPassDetailsBinding.cardView.laAutoPhone.visibility = View.GONE
                    activityPassDetailsBinding.cardView.tvTitleFlag.visibility = View.GONE
                    activityPassDetailsBinding.cardView.tvRentalMessage.text = "Your rental flag request has been accepted."
                    setStrokeBackgroundColorOfView(activityPassDetailsBinding.cardView.btStatuesRental, _theme)
                    setCustomDesignLabel(activityPassDetailsBinding.cardView.btStatuesRental, _theme)
                    activityPassDetailsBinding.cardView.btStatuesRental.text = "Rental request"
                }
            }
        }
    }

    /**
     * With no status the tap sends a rent request for this pass, and with "accepted" it opens the
     * rental screen; "pending" and "rejected" do nothing.
     */
    @OnClick(R.id.btStatuesRental)
    fun btStatuseRental() {
        if (rentStatus == null) {
            passValidatorHandler!!.passValidatorPresenter.rentReq(pass!!.id)
        } else if (rentStatus == "accepted") {
            Navigator.navigateToResidentialRental(this, pass)
        }
    }

    /**
     * Called after a rent request succeeds; it sets the status to "pending" so further taps on the
     * status button do nothing, draws the under-review state and closes the loader.
     */
    override fun successRent() {
        Toast.makeText(this, "Success Rent", Toast.LENGTH_LONG).show()
        rentStatus = "pending"
        activityPassDetailsBinding.cardView.laAutoPhone.visibility = View.GONE
        activityPassDetailsBinding.cardView.tvRentalMessage.text = "Submit a rental flag request, once you get confirmation you can submit a rental request for your unit."
        setStrokeBackgroundColorOfView(activityPassDetailsBinding.cardView.btStatuesRental, underReviewColor)
        setCustomDesignLabel(activityPassDetailsBinding.cardView.btStatuesRental, underReviewColor)
        activityPassDetailsBinding.cardView.btStatuesRental.text = "Under Review.."
        hideLoading()
    }

    /**
     * Full custom design: primary buttons and the card get a solid fill, secondary buttons only an
     * outline, and label and value texts get their own colors. Some heading labels take the
     * background color instead of the label color.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun setCustomDesignBackground(CustomColorLabel: Int, CustomColorValue: Int, CustomColorBackground: Int) {

        // Every view passed here must exist and have the drawable type
        // setSolidBackgroundColorOfView casts to, or the cast throws.
        setSolidBackgroundColorOfView(findViewById<Button>(R.id.btInvite), CustomColorBackground)
        setSolidBackgroundColorOfView(findViewById<Button>(R.id.btReserve), CustomColorBackground)
        setSolidBackgroundColorOfView(findViewById<Button>(R.id.btMyBills), CustomColorBackground)
        setSolidBackgroundColorOfView(findViewById<Button>(R.id.btShowIDs), CustomColorBackground)
        setSolidBackgroundColorOfView(findViewById<Button>(R.id.btScan), CustomColorBackground)
        setSolidBackgroundColorOfView(findViewById<ConstraintLayout>(R.id.laCard), CustomColorBackground)

        // Outlined buttons keep their fill and get a 1 px stroke in the background color.
        setStrokeBackgroundColorOfView(findViewById<Button>(R.id.btManageInvitation), CustomColorBackground)
        setStrokeBackgroundColorOfView(findViewById<Button>(R.id.btManageFamily), CustomColorBackground)
        setStrokeBackgroundColorOfView(findViewById<Button>(R.id.btRentalRequest), CustomColorBackground)


        setCustomDesignLabel(findViewById<TextView>(R.id.tvTitleName), CustomColorLabel)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvTitleProject), CustomColorLabel)
        setCustomDesignLabel(findViewById<TextView>(R.id.email_label_tv), CustomColorLabel)
        setCustomDesignLabel(findViewById<TextView>(R.id.phone_label_tv), CustomColorLabel)
        setCustomDesignLabel(findViewById<TextView>(R.id.id_label_tv), CustomColorLabel)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabel1), CustomColorLabel)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabel2), CustomColorLabel)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabel3), CustomColorLabel)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvType), CustomColorBackground)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabelInvitedBy), CustomColorBackground)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabelAccessType), CustomColorBackground)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabelAccessPointsVisitor), CustomColorBackground)

        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabelUnitOwner), CustomColorBackground)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabelRelationOwner), CustomColorBackground)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabelAccessPoints), CustomColorLabel)

        setCustomDesignValues(findViewById<TextView>(R.id.tvPassName), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvProjectName), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.email_tv), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.phone_tv), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.id_tv), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvLabelValue1), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvLabelValue2), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvLabelValue3), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvTypeValue), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvLabelValueInvitedBy), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvLabelValueAccessType), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvLabelValueAccessPointsVisitor), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvLabelAccessPointsTenant), CustomColorValue)
        setCustomDesignValues(tvEndDate, CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvStartDate), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvTenantsNumber), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvLabelValueUnitOwner), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvLabelValueRelationOwner), CustomColorValue)
        setCustomDesignValues(findViewById<TextView>(R.id.tvLabelValueAccessPoints), CustomColorValue)
    }
    /**
     * Admin-theme variant: one color is used for the fills, the outlines and the heading labels,
     * while name, project, contact and slot texts keep their layout colors.
     */
    private fun setCustomDesignBackgroundThem(CustomColorBackground: Int) {
        setSolidBackgroundColorOfView(findViewById<Button>(R.id.btInvite), CustomColorBackground)
        setSolidBackgroundColorOfView(findViewById<Button>(R.id.btMyBills), CustomColorBackground)
        setSolidBackgroundColorOfView(findViewById<Button>(R.id.btReserve), CustomColorBackground)
        setSolidBackgroundColorOfView(findViewById<Button>(R.id.btScan), CustomColorBackground)
        setSolidBackgroundColorOfView(findViewById<Button>(R.id.btShowIDs), CustomColorBackground)
        setSolidBackgroundColorOfView(findViewById<ConstraintLayout>(R.id.laCard), CustomColorBackground)

        setStrokeBackgroundColorOfView(findViewById<Button>(R.id.btManageInvitation), CustomColorBackground)
        setStrokeBackgroundColorOfView(findViewById<Button>(R.id.btManageFamily), CustomColorBackground)
        setStrokeBackgroundColorOfView(findViewById<Button>(R.id.btRentalRequest), CustomColorBackground)

        setCustomDesignLabel(findViewById<TextView>(R.id.tvType), CustomColorBackground)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabelInvitedBy), CustomColorBackground)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabelAccessType), CustomColorBackground)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabelAccessPointsVisitor), CustomColorBackground)

        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabelUnitOwner), CustomColorBackground)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabelRelationOwner), CustomColorBackground)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvLabelAccessPoints), CustomColorBackground)


        setCustomDesignValues(findViewById<TextView>(R.id.tvLabelAccessPointsTenant), CustomColorBackground)
        setCustomDesignValues(tvEndDate, CustomColorBackground)
        setCustomDesignValues(findViewById<TextView>(R.id.tvStartDate), CustomColorBackground)
        setCustomDesignValues(findViewById<TextView>(R.id.tvTenantsNumber), CustomColorBackground)
    }

    /**
     * Recolors the text of any TextView, which includes Buttons; a null view or any other view is
     * ignored.
     */
    private fun setCustomDesignValues(tvLabel: View?, CustomColor: Int) {
        when (tvLabel) {
            is TextView -> {
                tvLabel.setTextColor(CustomColor)
            }
        }
    }

    /**
     * Same recoloring as setCustomDesignValues, kept for label views.
     */
    private fun setCustomDesignLabel(tvLabel: View?, CustomColor: Int) {
        when (tvLabel) {
            is TextView -> {
                tvLabel.setTextColor(CustomColor)
            }
            is Button -> {
                tvLabel.setTextColor(CustomColor)
            }
        }
    }

    /**
     * A Button's background is cast to GradientDrawable and any other view's to ColorDrawable;
     * mutate() gives this view its own drawable state, so views sharing the same background
     * resource are not recolored with it. A null non-Button view throws at view!!.
     */
    private fun setSolidBackgroundColorOfView(view: View?, gradientDrawable: Int) {
        when (view) {
            is Button -> {
                (view.background.mutate() as GradientDrawable).setColor(gradientDrawable)
            }
            else -> {
                (view!!.background.mutate() as ColorDrawable).setColor(gradientDrawable)
            }
        }
    }

    /**
     * Sets a 1 px outline in the given color on a GradientDrawable background; a null view or
     * another drawable type throws.
     */
    private fun setStrokeBackgroundColorOfView(view: View?, gradientDrawable: Int) {
        (view!!.background.mutate() as GradientDrawable).setStroke( 1,gradientDrawable)

        }

    /**
     * Replaces the project and contact fields with the employee's department, email, phone,
     * company id and name; called from the employee observer set up in initView.
     */
    private fun setOrangeInfoReservation(employeeInfo: Employee) {
        findViewById<TextView>(R.id.tvTitleProject).text = "Department"
        findViewById<TextView>(R.id.tvProjectName).text = employeeInfo.departmentName
        findViewById<TextView>(R.id.email_tv).text = employeeInfo.email
        findViewById<TextView>(R.id.phone_tv).text = employeeInfo.phone
        findViewById<TextView>(R.id.id_tv).text = employeeInfo.companyId.toString()
        findViewById<TextView>(R.id.tvPassName).text = employeeInfo.name
    }

    /**
     * Shows or hides all project and contact fields, labels and the phone/id row together.
     */
    private fun setProjectInfVisibility(visibility: Int) {
        findViewById<TextView>(R.id.tvTitleProject).visibility = visibility
        findViewById<TextView>(R.id.email_label_tv).visibility = visibility
        findViewById<TextView>(R.id.phone_label_tv).visibility = visibility
        findViewById<TextView>(R.id.id_label_tv).visibility = visibility
        findViewById<TextView>(R.id.email_tv).visibility = visibility
        findViewById<TextView>(R.id.phone_tv).visibility = visibility
        findViewById<TextView>(R.id.id_tv).visibility = visibility
        findViewById<TextView>(R.id.tvProjectName).visibility = visibility
        findViewById<ConstraintLayout>(R.id.phone_and_id_la).visibility = visibility
    }

    /**
     * Shows the QR button when a non-template pass gets code 2000 or any pass gets code 1011; this
     * method never hides it.
     */
    private fun setShowQRButtonVisibility(passValidationCode: Int, pass: Pass) {
        if ((!pass.isTemplate && passValidationCode == 2000) || (passValidationCode == 1011)) {
            findViewById<ImageButton>(R.id.showQrBT).visibility = View.VISIBLE
        }
    }

    /**
     * A location of exactly 0.0, 0.0 counts as not set, as does a missing pass; either shows a
     * short toast instead of opening the map.
     */
    @OnClick(com.privilor.R.id.locationBT)
    fun showLocationOnMap() {  if (pass != null) {
        if (pass!!.placeLatitude == 0.0 && pass!!.placeLongitude == 0.0) {
            Toast.makeText(this, R.string.msg_location_not_set, Toast.LENGTH_SHORT).show()
            return
        }
        Navigator.navigateToMap(this, pass!!.placeLatitude, pass!!.placeLongitude)
    } else {
        Toast.makeText(this, R.string.msg_location_not_set, Toast.LENGTH_SHORT).show()
    }


    }

    /**
     * Opens the pass settings screen with the current pass, which may be null.
     */
    @OnClick(R.id.btSetting)
    fun openSettings() {
        Navigator.navigateToPassSettings(this, pass)
    }


    /**
     * Wires the buttons in the pass layout; onCreate calls it only when a pass was available
     * during onCreate, and the handlers use pass and passViewModel with !!.
     */
    private fun clickActions() {
        findViewById<Button>(R.id.btInvite).setOnClickListener {
            // For passes with this flag the invite is allowed only within range of an access
            // point. The location request made here completes later, so the range check uses the
            // location from an earlier request and fails while mLocation is still null.
            if (passViewModel!!.isHacienda) {
                getUserCurrentLocation()
                if (isValidLocation(cacheManager.getAllAccessPointsForPass(pass!!.id)))
                    Navigator.navigateToResidentialInvitePass(this, pass)
                else
                    Snackbar.make(findViewById(android.R.id.content), "You are out of allowed range to send invitations.", Snackbar.LENGTH_LONG ).show()

            } else
            {
                Navigator.navigateToResidentialInvitePass(this, pass)
            }
        }
        // Opens the bill payment flow with the theme color, the merchant logo and the pass id.
        findViewById<Button>(R.id.btMyBills).setOnClickListener {

            Navigator.navigateToPayBillsFlow(
                this@PassDetailsActivity,
                _theme,
                passViewModel!!.merchantLogo, passViewModel!!.pass.id
            )

        }
        findViewById<Button>(R.id.btShowIDs).setOnClickListener {
            Navigator.navigateToShowIds(this@PassDetailsActivity, this.frontImage, backImage)
        }
        findViewById<Button>(R.id.btManageInvitation).setOnClickListener {
            Navigator.navigateToResidentialInvitePassManager(this@PassDetailsActivity, pass!!.id)

        }

        findViewById<Button>(R.id.btManageFamily).setOnClickListener {
            Navigator.navigateToResidentialInviteFamilyPass(this@PassDetailsActivity, pass!!.id, pass)
        }
        // Swaps the rental request button for the rental card; nothing here brings the button
        // back.
        findViewById<Button>(R.id.btRentalRequest).setOnClickListener {
            findViewById<Button>(R.id.btRentalRequest).visibility = View.GONE
            crRental!!.visibility = View.VISIBLE
        }
        findViewById<ImageButton>(R.id.btClose).setOnClickListener {
            finish()
        }
        // Validates the pass against the cached identities at tap time, so the result can differ
        // from the check made when the screen opened; failures go to the handler with their code.
        findViewById<ImageButton>(R.id.showQrBT).setOnClickListener {
            val passValidationCode = passValidator.validatePassForAccess(pass!!, cacheManager.allIdentities)
            if ((!pass!!.isTemplate && passValidationCode == 2000) || (passValidationCode == 1011))
                showPassQrCode()
            else
                passValidatorHandler!!.handlePassError(passValidationCode, pass!!)
        }
        // An explanation dialog comes first, and the contacts permission is asked only after
        // "allow".
        findViewById<TextView>(R.id.btGeneralInvite).setOnClickListener { showContactsExplanationDialog() }
        findViewById<Button>(R.id.btReserve).setOnClickListener {
            startActivity(Intent(context, ReservationFlowActivity::class.java))
        }
    }

    /**
     * Unbinds views and stops the countdown before the activity is torn down, so the Timer does
     * not keep posting ticks; unbinder!! requires onCreate to have reached ButterKnife.bind.
     */
    override fun onDestroy() {
        unbinder!!.unbind()
        stopTimer()
        super.onDestroy()
    }

    /**
     * Renders the card view into a bitmap of its current size clipped to rounded corners, then
     * writes it as PNG to images/image.png in the cache directory, replacing the previous file. A
     * card that has not been laid out has width or height 0, and Bitmap.createBitmap throws for
     * that.
     */
    private fun createBitmapFromCardView() {
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.card_id_corner_radius).toFloat()
        val bitmap = Bitmap.createBitmap(
            findViewById<View>(R.id.cardView).width,
            findViewById<View>(R.id.cardView).height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val path = Path()
        path.addRoundRect(
            RectF(0F, 0F, findViewById<View>(R.id.cardView).width.toFloat(), findViewById<View>(R.id.cardView).height.toFloat()),
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        canvas.clipPath(path)
        findViewById<View>(R.id.cardView).draw(canvas)
        try {
            // An IOException while writing is only logged, so shareEmployeeCard can go on to share
            // a stale or missing file.
            val cachePath = File(cacheDir, "images")
            cachePath.mkdirs()
            val stream = FileOutputStream("$cachePath/image.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            findViewById<View>(R.id.cardView).isDrawingCacheEnabled = false
        }
    }

    /**
     * Writes the card image and shares it through the FileProvider authority
     * "com.eldelio.passapp.cache"; the read grant lets the receiving app open the content URI
     * without file access.
     */
    private fun shareEmployeeCard() {
        createBitmapFromCardView()
        val imagePath = File(cacheDir, "images")
        val contentUri: Uri? = FileProvider.getUriForFile(this, "com.eldelio.passapp.cache", File(imagePath, "image.png"))
        if (contentUri != null) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.setDataAndType(contentUri, contentResolver.getType(contentUri))
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_message)))
        }
    }

    /**
     * Degrees to radians, for the trigonometry in distance.
     */
    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    /**
     * Radians back to degrees, so the angle can be scaled to miles.
     */
    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    // great-circle distance in miles
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Spherical law of cosines: the central angle from acos, converted to degrees, times 60
        // nautical miles per degree, times 1.1515 statute miles per nautical mile.
        val theta = lon1 - lon2
        var dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta))
        dist = Math.acos(dist)
        dist = rad2deg(dist)
        dist *= 60 * 1.1515
        return dist
    }

    /**
     * True when the last location lies within 1 km of any access point; false when there is no
     * location or the list is empty. Example: 0.01 degrees of latitude apart on the same longitude
     * gives 0.01 × 69.09 ≈ 0.691 miles ≈ 1.112 km, which is out of range.
     */
    private fun isValidLocation(accessPoint: List<AccessPoint>): Boolean {
        if (mLocation!=null){
        for (ap in accessPoint) {
            Log.d("accessLMyLatitude",mLocation?.latitude.toString())
            Log.d("accessLMyLongitude",mLocation?.latitude.toString())

            Log.d("accessLatitude",ap.latitude.toString())
            Log.d("accessLongitude",ap.longitude.toString())

            var dl= distance(mLocation?.latitude!!,mLocation?.longitude!!,ap.latitude,ap.longitude)
            // miles to kilometres
            dl = dl / 0.621371
            Log.d("accessDis",dl.toString())


            // The first access point within 1 km ends the search; the list order does not change
            // the result.
            if (dl <=1 ) {
                return true

            }
        }
    }
        return false
    }

    /**
     * Created in onCreate before super.onCreate.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Asks for fine location and, once granted, stores the last known location when the success
     * listener fires; that location can be null, and mLocation is set only later, not when this
     * method returns. A refusal shows an explanatory snackbar.
     */
    private fun getUserCurrentLocation() {
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, object : PermissionCallback {
            @SuppressLint("MissingPermission")
            override fun permissionGranted() {
                fusedLocationClient.lastLocation.addOnSuccessListener { location : Location? ->
                    mLocation=location
                }

            }

            override fun permissionRefused() {
                Snackbar.make(findViewById(android.R.id.content), getString(R.string.location_permission_msg), Snackbar.LENGTH_LONG).show()
            }
        }, getString(R.string.location_permission_title), getString(R.string.location_permission_msg))

    }

    private fun navigateToCloneInvitePage() {
        requestPermission(Manifest.permission.READ_CONTACTS, object : PermissionCallback {
            override fun permissionGranted() {
                // Picks the share mode. No clone type gives 3; limited cloning with no clones left
                // gives 3; otherwise no invitation type gives 2, limited invitations with none
                // left gives 2, and anything else gives 0.
                DEFAULT_SHARE_MODE = if (pass!!.cloneType != null) {
                    if (pass!!.cloneCount == 0 && pass!!.cloneType == "limited") 3
                    else if (pass!!.invitationType != null) {
                        if (pass!!.invitationCount == 0 && pass!!.invitationType == "limited") 2 else 0
                    } else 2
                } else 3
                Navigator.navigateToCloneInviteScreen(this@PassDetailsActivity, pass, DEFAULT_SHARE_MODE)
            }

            // A refused contacts permission does nothing, and the invite screen is not opened.
            override fun permissionRefused() {
            }
        }, getString(R.string.title_read_contacts_permission), getString(R.string.msg_read_contacts_permission))
    }

    private fun showContactsExplanationDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.title_access_contacts)
                .setMessage(R.string.msg_grant_contact_permission)
                .setPositiveButton(R.string.allow) { dialog: DialogInterface?, which: Int -> navigateToCloneInvitePage() }
                .setNegativeButton(R.string.deny, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show()
    }

    /**
     * Opens the store confirmation sheet for this pass. The onCreate event handler replaces the
     * pass when a StorePassCreated event with a pass arrives on RxBus.
     */
    @OnClick(R.id.getBT)
    fun onGetStorePassClicked() {
        val storeConfirmationBottomSheetDialog = StoreConfirmationBottomSheetDialog()
        storeConfirmationBottomSheetDialog.show(
                supportFragmentManager,
                null,
                Store(pass)
        )
    }

    /**
     * showNow commits the barcode dialog at once rather than queueing the transaction.
     */
    private fun showPassQrCode() {
        BarcodeDialog.newInstance(pass, false)
                .showNow(supportFragmentManager, "barcode_fragment")
    }

    /**
     * Shows a new QR bitmap: the old countdown is stopped (which resets the bar to full) before
     * the bitmap is set and a new countdown starts, so only one Timer runs at a time.
     */
    override fun onQRImageGenerated(qrBitmap: Bitmap) {
        findViewById<SquareProgressBar>(R.id.sProgressBar).visibility = View.GONE
        findViewById<ImageView>(R.id.passBadgeIV)?.visibility = View.GONE
        stopTimer()
        Log.e("testImplemntation", qrBitmap.toString())
        findViewById<SquareProgressBar>(R.id.sProgressBar).setImageBitmap(qrBitmap)
        startTimer()
    }

    // counts the progress bar down and requests a new QR code when it runs out
    private fun startTimer() {
        val newTimer = Timer()
        timer = newTimer
        // Starts after 200 ms and ticks every 40 ms, taking 0.4 off a bar that starts at 100. A
        // full countdown is 100 / 0.4 = 250 ticks, and 250 × 40 ms = 10 s before a new QR code is
        // requested. run() executes on the Timer's own thread and hands each tick to the main
        // thread.
        newTimer.scheduleAtFixedRate(object : TimerTask() {
            // Each tick lowers the bar by 0.4 until it reaches zero; then the countdown is stopped
            // and a new QR code is requested, and its arrival starts the next countdown. A missing
            // bar view makes the tick do nothing.
            override fun run() {
                runOnUiThread {
                    val progressBar = findViewById<SquareProgressBar>(R.id.sProgressBar)
                    if (progressBar != null) {
                        if (progressBar.progress > 0.0) {
                            progressBar.progress = progressBar.progress - 0.4
                        } else {
                            stopTimer()
                            passValidatorHandler?.getQr(view)
                        }
                    }
                }
            }
        }, 200L, 40L)
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, which is why startTimer makes a new
     * one each time; the bar is reset to full so the next countdown starts at 100.
     */
    override fun stopTimer() {
        timer?.purge()
        timer?.cancel()
        findViewById<SquareProgressBar>(R.id.sProgressBar)?.progress = 100.0
    }

    /**
     * Only closes the loaders; the string resource is not shown.
     */
    override fun showErrorMessage(errorStringRes: Int) {
        hideLoading()
    }

    /**
     * Checks the pass against the cached identities, shows the QR button when allowed and always
     * hands the code to the handler, which decides what to show for it.
     */
    private fun checkPassForAccess(pass : Pass) {
        val passValidationCode = passValidator.validatePassForAccess(pass, cacheManager.allIdentities)
        setShowQRButtonVisibility(passValidationCode, pass)
        passValidatorHandler!!.handlePassError(passValidationCode, pass)
    }

    override fun showError(message: String) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
        hideLoading()
    }

    /**
     * Shows the default progress dialog; the pull-to-refresh flag is not used.
     */
    override fun showLoading(pullToRefresh: Boolean) {
        showMaterialDialog(MaterialDialogUtil.getDefaultProgressDialog(this).build())
    }

    override fun onChangedToOffline() {
        Snackbar.make(findViewById(android.R.id.content), "No internet connection found", Snackbar.LENGTH_LONG).show()
    }

    /**
     * Request code 100 closes the screen on RESULT_OK and is otherwise not passed on; all other
     * request codes go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only new-cloud passes are refreshed on resume; a pass still being fetched is not.
        if (pass?.isNewCloud == true) {
            // The fetch runs on every resume. A successful result rebinds the view model, moves an
            // expired pass to MODE_EXPIRED, saves the pass and sends it through PassFound; errors
            // are only logged.
            IOObservables.getPassNewCloud(pass!!.id)
                .onBackpressureDrop()
                .doOnError { e -> e.printStackTrace() }
                .subscribe({ pass ->
                    activityPassDetailsBinding.pass = PassViewModel(pass, resources)
                    if (pass.isExpired) {
                        mode = MODE_EXPIRED
                        activityPassDetailsBinding.mode = MODE_EXPIRED
                    }
                    activityPassDetailsBinding.invalidateAll()
                    cacheManager.savePass(pass)
                    PassFound(pass)
                }) { throwable -> Logr.stackTrack(throwable) }
        }
    }

    /**
     * Called after a reservation is cancelled. It drops the id from both the cells and the pass
     * schedules, saves the pass, submits a fresh copy of the list and hides the QR bar when no
     * cells remain.
     */
    override fun removeReservation(reservationID: Int) {
        Log.d("Reservation Deleted", "success")

        hideLoading()
        // Filtering by id removes every cell with that id; an unknown id leaves the list as it
        // was.
        days = days?.filter { r -> r.id != reservationID }
        pass?.schedules = pass?.schedules?.filter { r -> r.id != reservationID }?.toList()
        successCancelReservation()
        // toList() gives a new list instance for submitList, and notifyDataSetChanged below
        // redraws every row.
        days = days?.toList()
        adapterSchedule.submitList(days)
        if (days == null || days!!.isEmpty())
            findViewById<SquareProgressBar>(R.id.sProgressBar).visibility = View.INVISIBLE
        adapterSchedule.notifyDataSetChanged()
    }

    /**
     * The pass saved here already has the cancelled schedule removed, because removeReservation
     * filters it before calling this.
     */
    private fun successCancelReservation() {
        Snackbar.make(findViewById(android.R.id.content), "Reservation Deleted success", Snackbar.LENGTH_LONG)
                .show()
        cacheManager.savePass(pass!!)
    }

    /**
     * Checks access again each time the screen becomes visible; while the pass is still loading
     * nothing is checked.
     */
    override fun onStart() {
        super.onStart()
        pass?.let { checkPassForAccess(it) }
    }


    /**
     * Fetches the details of the tapped reservation and shows them in a dialog.
     * checkOneClickBlockView ignores further taps until the request succeeds or fails. The
     * reservation id is read from days by position when the response arrives, and the pass id is
     * narrowed to Int for the request.
     */
    override fun onClick(index: Int, data: AccessDayReservationCellData) {
        Log.d("onClick", index.toString())
        if (checkOneClickBlockView) {
            checkOneClickBlockView = false
            IOObservables.getReservationDetails(data.originalDateStart, pass!!.id.toInt())
                    .onBackpressureDrop()
                    .doOnError { e -> e.printStackTrace() }
                    .subscribe({ details ->
                        val id: Int? = days?.get(index)?.id
                        ReservationInfoDialog
                                .newInstance(details, id!!)
                                .showNow(supportFragmentManager, "reservation_info_dialog")

                        checkOneClickBlockView = true
                    }, { throwable ->
                        checkOneClickBlockView = true
                        Logr.stackTrack(throwable)
                        Toast.makeText(applicationContext, "Could not open Pass", Toast.LENGTH_LONG).show()
                    })
        }
    }

    /**
     * True when a reservation cell tap may start a request; onClick clears it while a request is
     * in flight.
     */
    var checkOneClickBlockView: Boolean = true;

    /**
     * Receives the input from the reservation dialog and forwards the cancel to the presenter;
     * with no presenter the input is dropped.
     */
    override fun sendInput(input: Data, reservationId: Int) {
        if (passValidatorHandler?.passValidatorPresenter!=null){
            passValidatorHandler?.passValidatorPresenter!!.cancelReservation(input,reservationId);
        }
    }

    /**
     * Profile updates are not used on this screen.
     */
    override fun onUserProfileLoaded(user: User) {
    }

}
