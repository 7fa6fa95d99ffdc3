/*
 * Sends a push token to the server through the device registration call and records success in
 * shared preferences, so that later code can tell the token was delivered. Failures are only
 * logged.
 */
package com.eldelio.passapp.presenter

import android.text.TextUtils
import android.util.Log
import com.eldelio.passapp.data.api.body.RegisterDeviceBody
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.LoadDataView
import javax.inject.Inject

class FBIPresenter @Inject constructor() : BasePresenter<LoadDataView>() {

  /**
   * Sends the refreshed push token to the server and marks it as sent on success.
   */
  fun sendRegistrationToServer(refreshedToken: String?) {
    // Null or empty tokens are dropped without any request.
    if (refreshedToken != null && !TextUtils.isEmpty(refreshedToken)) {
      // If registerDeviceToken returns null, the safe call skips subscribe. The subscription is
      // not bound to the presenter's lifecycle.
      IOObservables.getAPI().
          registerDeviceToken(RegisterDeviceBody(refreshedToken))?.
            subscribe(
              { sharedPrefManager.isPushTokenSent = true
                Log.d("FBI", "fire, sendRegistrationToServer called")
            },
             {Log.d("FBI", "fire, Registration Token couldn't update !")})
    }
  }
}
