/*
 * Shows a swipeable pager of identities and, for the selected one, a QR image inside a square
 * progress border that drains over time and then asks for a new QR. onCreate injects both
 * presenters, binds this fragment as their view and creates PassIdPresenter; onViewCreated then
 * builds the adapter, styles the border and requests the profile and the identity list. Each list
 * render or page change runs onPageSelected, which stops the timer and passes the identity to
 * PassIdPresenter. onQRImageGenerated starts the countdown. Because adapter is lateinit, nothing
 * that touches it may run before onViewCreated.
 */
package com.eldelio.passapp.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager

import ch.halcyon.squareprogressbar.SquareProgressBar

import com.eldelio.passapp.R
import com.eldelio.passapp.adapter.IdentitiesPagerAdapter
import com.eldelio.passapp.adapter.base.BasePagerAdapter
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.data.model.User
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.presenter.IdentitiesPresenter
import com.eldelio.passapp.presenter.PassIdPresenter
import com.eldelio.passapp.utils.ImageLoadingUtil
import com.eldelio.passapp.view.IdentitiesView
import com.eldelio.passapp.view.PassIdView
import com.squareup.picasso.Picasso

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

class IdentityCardFragment : BaseFragment(), PassIdView, IdentitiesView, ViewPager.OnPageChangeListener, BasePagerAdapter.OnItemClickedListener {

    @Inject
    lateinit var passIdPresenter: PassIdPresenter

    @Inject
    lateinit var identitiesPresenter: IdentitiesPresenter

    private lateinit var adapter: IdentitiesPagerAdapter

    /**
     * Kept so onActivityResult can close the dialog once it reports back.
     */
    private var addIdentityDialog : AddIdentityDialogFragment? = null

    override
    fun onItemClicked(position: Int) {

    }

    override fun onIdentityDeleted() {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes 500 and 600 both reload identities from the database and close the dialog.
        // Any other code is ignored. Calling onPageSelected(0) refreshes page 0's state without
        // moving the pager.
        when (resultCode) {
            500,
            600-> {
                adapter.updateItemsList(identitiesPresenter.getIdentitiesFromDataBase())
                onPageSelected(0)

                addIdentityDialog?.dismissAllowingStateLoss()
            }
        }
    }

    override fun onEmptyViewClicked() {
        // Only API levels above Lollipop open the dialog. On Lollipop and below the click does
        // nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            addIdentityDialog = AddIdentityDialogFragment()
            addIdentityDialog?.show(childFragmentManager, null)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Must only run while the view exists, since every lookup here is forced non-null. The QR
     * group stays hidden until onQRImageGenerated shows the new image, so a stale code from the
     * previous page never stays visible.
     */
    override fun onPageSelected(position: Int) {
        stopTimer()
        view?.findViewById<Group>(R.id.qrGroup)!!.visibility = View.INVISIBLE
        if (adapter.isEmptyViewPosition(position)) {
            view?.findViewById<TextView>(R.id.hintTV)!!.visibility = View.GONE
            view?.findViewById<ProgressBar>(R.id.loadingP)!!.visibility = View.GONE
            view?.findViewById<Group>(R.id.emptyGroup)!!.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.hintTV)!!.visibility = View.VISIBLE
            view?.findViewById<Group>(R.id.emptyGroup)!!.visibility = View.GONE
            view?.findViewById<ProgressBar>(R.id.loadingP)!!.visibility = View.GONE
            passIdPresenter.identity = adapter.getItemAtPosition(position)
            passIdPresenter.start()
        }
    }

    override fun onUserProfileLoaded(user: User) {
        view?.findViewById<ImageView>(R.id.userIV)?.let { userImage ->
            userImage.post {
                Picasso.with(context)
                        .load(user.avatar)
                        .fit()
                        .transform(ImageLoadingUtil.CircleTransform())
                        .into(userImage)

                view?.findViewById<TextView>(R.id.usernameTV)?.text = user.name
            }
        }
    }

    override fun getImageDimens(): Int {
        // Pixel size the presenter uses when drawing the QR bitmap.
        return resources.getDimensionPixelSize(R.dimen.pass_id_qr_size)
    }

    override fun getQRColor(): Int {
        return resources.getColor(R.color.black)
    }

    override fun onQRImageGenerated(qrBitmap: Bitmap) {
        // The bitmap may be delivered off the main thread, so all view work and the timer start
        // are moved onto the UI thread.
        activity?.runOnUiThread{
        startTimer()
        view?.findViewById<Group>(R.id.qrGroup)?.visibility = View.VISIBLE
        view?.findViewById<SquareProgressBar>(R.id.sProgressBar)?.setImageBitmap(qrBitmap)
        view?.findViewById<TextView>(R.id.hintTV)?.setText(R.string.public_access_qr)
        hideLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = IdentitiesPagerAdapter(ArrayList(), this)
        view.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(this)

        view.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        view.findViewById<ViewPager>(R.id.viewPager).pageMargin = resources.getDimensionPixelSize(R.dimen.pager_page_margin)
        view.findViewById<SquareProgressBar>(R.id.sProgressBar).setImage(R.drawable.empty_image)
        // 100 is the full value that startTimer drains from and that stopTimer restores.
        view.findViewById<SquareProgressBar>(R.id.sProgressBar).setProgress(100)
        view.findViewById<SquareProgressBar>(R.id.sProgressBar).setRoundedCorners(true, 15f)
        view.findViewById<SquareProgressBar>(R.id.sProgressBar).width = 5
        view.findViewById<SquareProgressBar>(R.id.sProgressBar).setColorRGB(resources.getColor(R.color.blue))

        /*----- LOAD PROFILE DATA -----*/
        passIdPresenter.loadProfileData()
        /*---------------------------*/

        /*---- DISPLAY IDENTITIES LIST -----*/
        identitiesPresenter.displayIdentitiesList()
        /*---------------------------------*/
    }

    private var timer: Timer? = null

    /**
     * After a 200 ms delay the task ticks every 40 ms and removes 0.4 per tick. Starting from 100
     * that takes about 250 ticks, or roughly 10 seconds, to reach 0. It then resets the border and
     * calls start() again for a fresh QR.
     */
    private fun startTimer() {
        // A new Timer is made on each start, because a cancelled java.util.Timer cannot schedule
        // tasks again.
        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the progress update is posted to
                // the UI thread.
                activity?.runOnUiThread {
                    view?.findViewById<SquareProgressBar>(R.id.sProgressBar)?.let { sProgress ->
                        if (sProgress.progress > 0) {
                            sProgress.progress = sProgress.progress - 0.4
                        } else {
                            stopTimer()
                            passIdPresenter.start()
                        }
                    }
                }
            }
        }, 200, 40)
    }

    /**
     * Refills the border to 100 so the next QR starts with a full countdown.
     */
    override fun stopTimer() {
        timer?.purge()
        timer?.cancel()
        view?.findViewById<SquareProgressBar>(R.id.sProgressBar)?.setProgress(100)
    }

    override fun hideLoading() {
        view?.findViewById<ProgressBar>(R.id.loadingP)?.visibility = View.GONE
    }

    override fun showLoading(pullToRefresh: Boolean) {
        view?.findViewById<ProgressBar>(R.id.loadingP)?.visibility = View.VISIBLE
    }

    /**
     * Puts the error into the hint text in place of the QR hint. It runs on the UI thread because
     * presenter callbacks may arrive from another thread.
     */
    override fun showErrorMessage(errorStringRes: Int) {
        activity?.runOnUiThread {
            view?.findViewById<TextView>(R.id.hintTV)?.setText(errorStringRes)
            hideLoading()
        }
    }

    override fun showError(message: String?) {
        activity?.runOnUiThread {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            hideLoading()
        }
    }

    override fun renderIdentitiesAdapterItems(records: List<Identity>) {
        activity?.runOnUiThread {
            // If the view is already gone, the update is skipped rather than touching a destroyed
            // layout.
            val viewPager = view?.findViewById<ViewPager>(R.id.viewPager) ?: return@runOnUiThread
            adapter.updateItemsList(records)
            // Re-runs the page logic for the current item so its QR or empty state matches the new
            // list.
            onPageSelected(viewPager.currentItem)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_identity_card, container, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* ----- INJECT DEPENDENCIES INTO THIS INSTANCE ----- */
        fragmentComponent.inject(this)
        /*-------------------------------------------------*/
        identitiesPresenter.setView(this)
        passIdPresenter.setView(this)
        // Set before create() so the presenter has its id type when it starts.
        passIdPresenter.idType = 1
        passIdPresenter.create()
    }

    override fun onDestroyView() {
        // The presenter is stopped before the view is torn down, because its callbacks look up
        // views in this layout.
        passIdPresenter.stop()
        super.onDestroyView()
    }
}
