/*
 * Uploads one identity image as a multipart request and reports progress and the result to the
 * view under the caller's typeOfImageId, so the view can tell which image an update belongs to.
 */
package com.eldelio.passapp.presenter

import android.util.Log
import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.IdentityVerificationView
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@ScopeActivity
class IdentityVerificationPresenter @Inject constructor(): BasePresenter<IdentityVerificationView>() {


    fun upImageToServer(file: File , typeOfImageId:String){

        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        Log.e("typeMedia" ,  "multipart/form-data".toMediaTypeOrNull().toString() )
        val fileName = "img.jpg"
        val body = MultipartBody.Part.createFormData("file", fileName , requestFile)

        // The text part sent alongside the image is fixed to "residential/form-submit".
        val categoryID ="residential/form-submit"
        val categoryBody = categoryID.toRequestBody("text/plain".toMediaTypeOrNull())

        val apiCall =  IOObservables.getAPI().uploadImgRent(categoryBody , body)

        view.showProgress(typeOfImageId)
        bindLifecycleIo(apiCall)
            .subscribe(
                {
                    view.hideProgress( typeOfImageId , "The image submitted successfully ")
                    // Every successful upload calls updateIdentityView before setDataToForm, which
                    // receives the returned file name paired with the same typeOfImageId.
                    view.updateIdentityView()

                    view.setDataToForm(it.fileName ,  typeOfImageId)
                } ,
                 {handleError(it)
                    // On failure handleError runs first, then the progress for this typeOfImageId
                    // is hidden with a retry message.
                    view.hideProgress( typeOfImageId, "The image not submitted please try again ")
                })

    }
}
