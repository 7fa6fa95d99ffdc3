/*
 * Screen for one access point. After injection it binds itself as the presenter's view and reads a
 * serial number from its arguments. It then asks the presenter to load that access point, and it
 * ties presenter start and stop to the view's lifetime.
 */
package com.eldelio.passapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.presenter.AccessPointPresenter
import com.eldelio.passapp.view.AccessPointView
import javax.inject.Inject

class AccessPointFragment :BaseFragment(),AccessPointView{



  @Inject
  lateinit var presenter: AccessPointPresenter

  /**
   * Assigned only in setArguments when the bundle is non-null, and set to an empty string if the
   * key is absent.
   */
  lateinit var serialNumber: String

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View?
  {
    return inflater.inflate(R.layout.fragment_access_point, container, false)
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    fragmentComponent.inject(this)
    presenter.setView(this)
  }

  override fun onDestroyView() {
    // Called before super so the presenter is told while the fragment's view still exists.
    presenter.onDestroy()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Reads serialNumber only when arguments exist, because it is assigned solely in setArguments
    // and reading an unassigned lateinit throws.
    arguments?.let {
        presenter.loadAccessPoint(serialNumber)
    }
    presenter.onCreate()

  }

  override fun setArguments(args: Bundle?) {
    super.setArguments(args)
    args?.let {
      serialNumber = it.getString(KEY_SERIAL_NUMBER,"")

    }
  }


  override fun onAccessPointLoaded(accessPoint: AccessPoint) {
  }

  override fun onAccessPointBleConnectionStatusChanged(status: Int) {
  }

  override fun showLoading(pullToRefresh: Boolean) {
  }

  override fun hideLoading() {
  }

  override fun showError(message: String?) {
  }
}
