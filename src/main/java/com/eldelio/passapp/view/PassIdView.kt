/*
 * View for a QR pass that supplies the size and color used to build the QR bitmap, then receives
 * the bitmap, the user profile, a timer stop and error string resources.
 */
package com.eldelio.passapp.view

import android.graphics.Bitmap
import androidx.annotation.StringRes
import com.eldelio.passapp.data.model.User

interface PassIdView : LoadDataView {
    fun getImageDimens(): Int
    fun getQRColor(): Int
    fun stopTimer()
    fun onQRImageGenerated(qrBitmap: Bitmap)
    fun onUserProfileLoaded(user: User)
    fun showErrorMessage(@StringRes errorStringRes: Int)
}
