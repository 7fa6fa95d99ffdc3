/*
 * Shows a swipeable pager of passes and, for each selected page, either a dynamic QR code or a
 * message that requirements are missing. onPageSelected uses passValidator to pick the outcome and
 * starts dynamicQRHelper for an eligible pass, or passIdPresenter for the adapter's empty-view
 * page. Generated bitmaps come back through the QR callbacks and are drawn into sProgressBar. A
 * Timer then drains its ring and restarts the presenter when the ring runs out. Injection and the
 * helper are set up in onCreate, the pager in onViewCreated, and both QR sources are stopped in
 * onDestroyView.
 */
package com.eldelio.passapp.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.privilor.sdk.dynamicqr.DynamicQRHelper
import com.privilor.sdk.dynamicqr.listener.QRPassCallback
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.PassDetailsActivity
import com.eldelio.passapp.adapter.PassesPagerAdapter
import com.eldelio.passapp.adapter.base.BasePagerAdapter
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.data.model.User
import com.eldelio.passapp.event.ReloadPasses
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.PassIdPresenter
import com.eldelio.passapp.presenter.PassesPresenter
import com.eldelio.passapp.utils.PassValidator
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passapp.view.PassIdView
import com.trello.rxlifecycle.android.FragmentEvent
import kotlinx.android.synthetic.main.fragment_pass_card.*
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * Acts as the QR callback, the pass-id view, the page listener and the adapter's click listener,
 * so every event source reports back to this one object.
 */
class PassCardFragment : BaseFragment(), QRPassCallback, PassIdView, ViewPager.OnPageChangeListener, BasePagerAdapter.OnItemClickedListener {
    @Inject
    lateinit var passIdPresenter: PassIdPresenter

    @Inject
    lateinit var passValidator: PassValidator

    @Inject
    lateinit var passesPresenter: PassesPresenter

    /**
     * Assigned only when a context is available in onCreate.
     */
    private lateinit var dynamicQRHelper: DynamicQRHelper

    /**
     * Built in initView. The bus handler checks isInitialized because a ReloadPasses event can
     * arrive before the view exists.
     */
    private lateinit var adapter: PassesPagerAdapter

    /**
     * The countdown that drains sProgressBar after each QR image. It is replaced on every
     * startTimer call and is never set back to null.
     */
    private var timer: Timer? = null

    override fun onUserProfileLoaded(user: User) {
    }

    override fun onEmptyViewClicked() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any injected field is used, including passIdPresenter in the next lines.
        fragmentComponent.inject(this)

        context?.let {
            dynamicQRHelper = DynamicQRHelper(it, this)
        }

        passIdPresenter.setView(this)

        // Events are handled until the fragment is destroyed.
        RxBus.toObservable()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ event ->
                    when (event) {
                        is ReloadPasses -> {
                            // Reacts only to cache-originated reloads.
                            if (event.isFromCache && ::adapter.isInitialized) {
                                adapter.updateItemsList(cacheManager.getQrOnlyPasses().toMutableList().apply {
                                    clear()
                                })
                            }
                        }
                    }
                },
                        Throwable::printStackTrace)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_pass_card, container, false)

    override fun onDestroyView() {
        // Stops both QR sources with the view, since their callbacks write into views that are
        // about to go away.
        passIdPresenter.stop()
        dynamicQRHelper.stopQRCodeUpdates()
        super.onDestroyView()
    }

    override fun onItemClicked(position: Int) {
        // The cast assumes the position is a real pass, not the empty view.
        val pass = adapter.getItemAtPosition(position) as Pass
        // Passes with a custom design open a screen by type. A custom-design pass whose type is
        // neither "Invitation" nor "Membership" does nothing.
        if (pass.getCustomDesignObject() != null) {
            if (pass.getPassableType() == "Invitation") {
                Navigator.navigateToEventActivity(activity, pass)
            }
            if (pass.getPassableType() == "Membership") {
                Navigator.navigateToMemberShipActivity(activity, pass)
            }
        } else {
            Navigator.navigateToSingleTicketScreenFromStore(activity, pass, PassDetailsActivity.MODE_ELSE)
        }
    }

    override fun onPageSelected(position: Int) {
        // Stops the previous page's countdown and QR stream first, so only the selected page
        // drives sProgressBar.
        stopTimer()
        dynamicQRHelper.stopQRCodeUpdates()
        // Empty view position defined by adapter and not list size
        if (adapter.isEmptyViewPosition(position)) {
            provideBT?.visibility = View.GONE
            hintTV?.setText(R.string.public_access_qr)
            passIdPresenter.start()
        } else {
            passBadgeIV.visibility = View.INVISIBLE
            val pass = adapter.getItemAtPosition(position) as Pass
            provideBT?.tag = pass
            var showQRCode = false
            // Validates against every cached identity. The result code alone decides the branch.
            when (passValidator.validatePassForQRAccess(pass, cacheManager.allIdentities)) {
                // For example, a result of 1011 sets showQRCode, and the QR stream starts below.
                2000, 1011 ->
                    // Show QR field
                    showQRCode = true

                1003, 1009, 1010 -> {
                    // Hide QR field
                    showQRCode = false
                }

                // Any other result leaves the page as it is
                else -> return
            }

            // The QR size passed here is the same dimension returned by getImageDimens.
            if (showQRCode) {
                hintTV?.setText(R.string.public_access_qr)
                provideBT?.visibility = View.GONE
                sProgressBar?.visibility = View.VISIBLE
                dynamicQRHelper.startQRCodeUpdates(pass,
                        resources.getDimensionPixelSize(R.dimen.pass_id_qr_size),
                        Color.BLACK,
                        Color.WHITE)
            } else {
                // Item is not eligible to share QR, hide progress bar and show error msg
                sProgressBar?.visibility = View.INVISIBLE
                hintTV?.setText(R.string.msg_requirements_missing)
                provideBT?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs on the UI thread so view changes happen there whatever thread calls back. stopTimer
     * comes before startTimer so the old Timer is cancelled and the ring refilled to 100 before a
     * new countdown begins.
     */
    override fun onQRCodeImageGenerated(qrBitmap: Bitmap?) {
        activity?.runOnUiThread {
            // Sizes the bitmap to the ring view before it is set, and then stretches it with
            // FIT_XY.
            qrBitmap?.width = sProgressBar.width
            qrBitmap?.height = sProgressBar.height
            sProgressBar?.visibility = View.VISIBLE
            stopTimer()
            sProgressBar?.setImageBitmap(qrBitmap)
            sProgressBar?.setImageScaleType(ImageView.ScaleType.FIT_XY)
            startTimer()
        }
    }

    /**
     * Same UI-thread and timer reset order as the callback above, but also reveals passBadgeIV and
     * keeps the default scale type.
     */
    override fun onQRImageGenerated(qrBitmap: Bitmap) {
        activity?.runOnUiThread {
            sProgressBar?.visibility = View.VISIBLE
            passBadgeIV?.visibility = View.VISIBLE
            stopTimer()
            sProgressBar?.setImageBitmap(qrBitmap)
            startTimer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun showError(message: String?) {
        activity?.runOnUiThread {
            hintTV?.text = message
        }
        // hideLoading posts its own UI-thread work, so calling it outside the block is fine.
        hideLoading()
    }

    override fun showErrorMessage(errStringRes: Int) {
        activity?.runOnUiThread {
            hintTV?.setText(errStringRes)
        }
        hideLoading()
    }

    override fun showLoading(pullToRefresh: Boolean) {
        activity?.runOnUiThread {
            loadingP?.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        activity?.runOnUiThread {
            loadingP?.visibility = View.GONE
        }
    }

    private fun initView() {
        // The adapter must exist before onPageSelected runs in the lines below.
        adapter = PassesPagerAdapter(cacheManager.getQrOnlyPasses().toMutableList().apply {
            clear()
        }, this)
        viewPager.addOnPageChangeListener(this)
        viewPager.pageMargin = resources.getDimensionPixelSize(R.dimen.pager_page_margin)
        viewPager.adapter = adapter
        // Setting an adapter does not call the listener for the first page, so the initial page is
        // set up by hand.
        onPageSelected(viewPager.currentItem)
        sProgressBar.setProgress(100)
        sProgressBar.setRoundedCorners(true, 15f)
        sProgressBar.width = 5
        sProgressBar.setColorRGB(resources.getColor(R.color.green))
        // The button reuses the click path for the current page, which opens a screen for the pass
        // stored as its tag.
        provideBT?.setOnClickListener { onItemClicked(viewPager.currentItem) }
    }

    /**
     * Starts after 200 ms and ticks every 40 ms, removing 0.4 each tick. A full ring of 100
     * empties in 250 ticks, about 10 seconds.
     */
    private fun startTimer() {
        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    sProgressBar?.let {
                        if (it.progress > 0.0) {
                            it.progress = it.progress - 0.4
                        } else {
                            // Refills the ring. Only the empty-view page asks the presenter for a
                            // new code. A pass page relies on dynamicQRHelper's own updates.
                            stopTimer()
                            if (adapter.isEmptyViewPosition(viewPager.currentItem))
                                passIdPresenter.start()
                        }
                    }
                }
            }
        }, 200L, 40L)
    }

    override fun stopTimer() {
        // Cancelling an already-cancelled Timer is harmless, so this is safe to call repeatedly,
        // and resetting the ring to 100 shows a full countdown for the next image.
        timer?.purge()
        timer?.cancel()
        sProgressBar?.setProgress(100)
    }

    /**
     * Gives the presenter the same pixel size used for dynamic pass codes.
     */
    override fun getImageDimens(): Int = resources.getDimensionPixelSize(R.dimen.pass_id_qr_size)

    override fun getQRColor(): Int = resources.getColor(R.color.black)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
