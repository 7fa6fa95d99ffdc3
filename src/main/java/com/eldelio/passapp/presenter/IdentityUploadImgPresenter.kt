/*
 * Sends a residential registration form and uploads single images for it, both through
 * IOObservables with calls tied to the presenter's lifecycle by bindLifecycleIo. Upload results
 * reach the view as progress messages and the file name the server returns, while errors go to
 * handleError.
 */
package com.eldelio.passapp.presenter

import android.util.Log
import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.data.api.body.ResidentialFormRegistration
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.SupmitFormView
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@ScopeActivity
class IdentityUploadImgPresenter @Inject constructor(): BasePresenter<SupmitFormView>() {

    /**
     * Without a network connection the method returns with no request and no call to the view; on
     * success the view only gets supmitSuccess.
     */
    fun supmitForm(residentialRegisterationForm: ResidentialFormRegistration){
        if (connectivity.haveNetworkConnection()){

            bindLifecycleIo(IOObservables.residentialRegisterationForm(residentialRegisterationForm))
                .subscribe(
                    { view?.supmitSuccess() } ,
                    { handleError(it) }
                )
        }
    }


    fun upImageToServer(file: File , userImg :Boolean){

        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        Log.e("typeMedia" ,  "multipart/form-data".toMediaTypeOrNull().toString() )
        val fileName = "img.jpg"
        // The part is always named "file" with the fixed name "img.jpg", whatever the local file
        // is called.
        val body = MultipartBody.Part.createFormData("file", fileName , requestFile)

        val categoryID ="residential/form-submit"
        val categoryBody = categoryID.toRequestBody("text/plain".toMediaTypeOrNull())

        val apiCall =  IOObservables.getAPI().uploadImgRent(categoryBody , body)

        view.showProgress("")
        bindLifecycleIo(apiCall)
            .subscribe(
                {
                    view.hideProgress("The image submitted successfully ")
                    // userImg only decides whether updateView runs; setDataToForm is called either
                    // way with the returned file name, or null if the response is null.
                    if (userImg){
                        view.updateView()
                    }


                    view.setDataToForm(it?.fileName)
                } ,
                 {handleError(it)
                    view.hideProgress("The image not submitted please try again")
                })

    }
}
