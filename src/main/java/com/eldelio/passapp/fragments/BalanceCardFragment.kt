/*
 * Shows the user's QR code inside a ring that counts down and then restarts the presenter, along
 * with a pager of payment cards. The pass-id presenter is bound in onCreate, loads profile data
 * once the view exists, and runs between onStart and onStop. QR and error callbacks are moved to
 * the UI thread. Payment cards arrive as EventBus events after the payment presenter is asked to
 * list them, and a card added elsewhere comes back through onActivityResult.
 */
package com.eldelio.passapp.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.REQUEST_CODE_ADD_CARD
import com.eldelio.passapp.adapter.BalancesPagerAdapter
import com.eldelio.passapp.adapter.base.BasePagerAdapter
import com.eldelio.passapp.data.model.PaymentCard
import com.eldelio.passapp.data.model.User
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.PassIdPresenter
import com.eldelio.passapp.presenter.PaymentMethodsPresenter
import com.eldelio.passapp.view.PassIdView
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_balance_card.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BalanceCardFragment :BaseFragment(), PassIdView,
    BasePagerAdapter.OnItemClickedListener {



  @Inject
  lateinit var passIdPresenter: PassIdPresenter
  @Inject
  lateinit var paymentPresenter:PaymentMethodsPresenter

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View?
  {
    return inflater.inflate(R.layout.fragment_balance_card, container, false)
  }


  /**
   * Created in onViewCreated with an empty list; updatePaymentMethods replaces its items.
   */
  private lateinit var adapter: BalancesPagerAdapter

  private var timer: Timer? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    fragmentComponent.inject(this)
    passIdPresenter.setView(this)
    passIdPresenter.idType = 2
    passIdPresenter.create()

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    passIdPresenter.loadProfileData()
    adapter = BalancesPagerAdapter(
      arrayListOf(), this
    )
    viewPager.adapter = adapter
    viewPager.pageMargin = resources.getDimensionPixelSize(R.dimen.pager_page_margin)
    sProgressBar.setImage(R.drawable.empty_image)
    // The ring starts full, and the countdown in startTimer drains it from 100.
    sProgressBar.setProgress(100)
    sProgressBar.setRoundedCorners(true,15f)
    sProgressBar.setWidth(5)
    sProgressBar.setColorRGB(resources.getColor(R.color.yellow))
    // Registered only after the adapter exists, since the subscriber writes to it; unregistered in
    // onDestroyView.
    EventBus.getDefault().register(this)
    paymentPresenter.callListPaymentCards()
  }

  override fun onUserProfileLoaded(user: User) {
  }

  override fun onItemClicked(position: Int) {

  }

  override fun onQRImageGenerated(qrBitmap: Bitmap) {
    // Posted to the UI thread because views are touched; nothing runs when activity is null.
    activity?.runOnUiThread {
      sProgressBar?.visibility = View.VISIBLE
      passBadgeIV?.visibility = View.VISIBLE
      startTimer()
      sProgressBar?.setImageBitmap(qrBitmap)
      hintTV?.setText(R.string.public_access_qr)
      hideLoading()
    }
  }
  override fun stopTimer() {
    // cancel stops further ticks, and progress is reset to full for the next countdown.
    timer?.purge()
    timer?.cancel()
    sProgressBar?.progress = 100.0
  }
  override fun showLoading(pullToRefresh: Boolean) {
    loadingP?.visibility = View.VISIBLE

  }

  override fun hideLoading() {
    loadingP?.visibility = View.GONE

  }

  override fun showError(message: String?) {
    activity?.runOnUiThread {
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
      hideLoading()
    }
  }

  override fun showErrorMessage(errorStringRes: Int) {
    activity?.runOnUiThread {
      hintTV?.setText(errorStringRes)
      hideLoading()
    }
  }
  /**
   * EventBus matches events by class, so any ArrayList posted arrives here whatever its element
   * type; with no threadMode it runs on the posting thread.
   */
  @Subscribe
  fun updatePaymentMethods(paymentCards:ArrayList<PaymentCard>){
    adapter.updateItemsList(paymentCards)

  }

  override fun onStart() {
    super.onStart()
    // Presenter work runs only while the fragment is started, and onStop stops it before super.
    passIdPresenter.start()

  }

  override fun onStop() {
    passIdPresenter.stop()
    super.onStop()
  }

  /**
   * Ticks every 40 ms after a 200 ms delay, taking 0.4 off the progress each time. That gives 100
   * / 0.4 = 250 ticks, about 10 seconds, before the ring empties, the timer stops and
   * passIdPresenter.start() is called again.
   */
  private fun startTimer() {
    timer = Timer()
    timer?.scheduleAtFixedRate(object : TimerTask() {
      override fun run() {
        activity?.runOnUiThread {
          sProgressBar?.let {
            // Floating-point steps may leave a tiny positive remainder, so the exit can take one
            // extra tick.
            if (it.progress > 0) {
              it.progress = it.progress - 0.4;
            } else {
              stopTimer()
              passIdPresenter.start()
            }
          }

        }
      }
    }, 200, 40);
  }

  override fun getQRColor(): Int {
    return resources.getColor(R.color.black)
  }

  override fun getImageDimens(): Int {
    return resources.getDimensionPixelSize(R.dimen.pass_id_qr_size)
  }

  override fun onEmptyViewClicked() {
      Navigator.navigateToAddCard(activity,this,REQUEST_CODE_ADD_CARD)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful add-card result is handled; the card is read from the "payment_card"
    // extra, and a missing extra throws.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        REQUEST_CODE_ADD_CARD -> {
          data?.let {
            paymentPresenter.addCard(it.getParcelableExtra<PaymentCard>("payment_card")!!)
          }

        }

      }

    }

  }

  override fun onDestroyView() {
    EventBus.getDefault().unregister(this)
    super.onDestroyView()
  }

}
