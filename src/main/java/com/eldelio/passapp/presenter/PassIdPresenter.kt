/*
 * Builds a QR bitmap of a signed id on a background thread each time the presenter starts, and
 * hands it to a PassIdView. idType chooses what is signed: the identity's id, the user's hash id,
 * or the cached current user's id. When no hash id is stored yet, getHashId requests it from the
 * server and reruns generation once it arrives. The view supplies the QR size and foreground
 * color; the background is white.
 */
package com.eldelio.passapp.presenter

import android.graphics.Color
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.utils.QRUtils
import com.eldelio.passapp.view.PassIdView
import javax.inject.Inject
import org.jetbrains.anko.doAsync

class PassIdPresenter @Inject constructor() : BasePresenter<PassIdView>() {


    /**
     * Must be set before start when idType is ID_TYPE_IDENTITY; otherwise reading it throws inside
     * the try block and the error goes to handleError.
     */
    lateinit var identity: Identity

    /**
     * The default 0 equals ID_TYPE_USER, so the hash-id branch runs unless a caller sets another
     * type.
     */
    var idType = 0

    private fun generateDisplayPassIdQR() {
        doAsync {
            try {

                val signedId: String
                if (idType == ID_TYPE_IDENTITY) {
                    signedId = securityHelper.getSignedIdentityId(identity.id.toLong())
                } else if(idType == ID_TYPE_USER){
                    if (sharedPrefManager.userHashId != ""){
                         signedId = securityHelper.getSignedPassIdByHashId(sharedPrefManager.userHashId)
                    }else {
                         signedId = getHashId()
                    }

                }else{
                    val user = cacheManager.currentUser
                     signedId = securityHelper.getSignedPassId(user!!.id)

                }

                // An empty result comes from getHashId when no hash is stored yet; the error is
                // shown even though the pending request may later regenerate the QR.
                if (signedId != ""){
                    view?.let { view ->
                        val qrBitmap = QRUtils.createQRBitmapFromString(signedId,
                                view.getImageDimens(), view.getImageDimens(), this@PassIdPresenter.view.getQRColor(), Color.WHITE)
                        this@PassIdPresenter.view?.onQRImageGenerated(qrBitmap)
                    }
                }else{
                    view.showError("Hash Id not exist")
                }

            } catch (e: Exception) {
                // Failures, such as a null current user in the last branch, are printed and
                // passed to the error handler.
                e.printStackTrace()
                handleError(e)
            }
        }
    }

    private fun onKeyPairGenerated() {
        generateDisplayPassIdQR()
    }




    /**
     * Starts a request that saves the user's hash id and, if it is non-empty, calls
     * generateDisplayPassIdQR again. Meanwhile it returns at once with the stored hash id signed,
     * or "" if none is stored.
     */
    fun getHashId(): String {

        bindLifecycleIo(IOObservables.getUserHasId()).subscribe({
            response ->
            run {
                sharedPrefManager.saveUserHashId(response.user?.hashId)
                if (!response.user?.hashId.isNullOrEmpty()) generateDisplayPassIdQR()
            }
        }, { throwable ->
            handleError(throwable)
        })
        var signedPassId:String =""
        if (sharedPrefManager.userHashId != "")
            signedPassId = securityHelper.getSignedPassIdByHashId(sharedPrefManager.userHashId)
        return signedPassId
    }


    fun loadProfileData() {
        cacheManager.currentUser?.let { view?.onUserProfileLoaded(it) }
    }

    /**
     * Each start regenerates the QR from the current idType and stored data.
     */
    override fun start() {
        super.start()
        onKeyPairGenerated()
    }

    override fun stop() {
        super.stop()
        view?.stopTimer()
    }
}
