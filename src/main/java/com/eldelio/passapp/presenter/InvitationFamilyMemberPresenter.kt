/*
 * Collects a family member's phone, national ID, name and relation through setters, then validates
 * them and sends one family invitation for a pass. The phone is normalized to the +20 form, and
 * the request also carries front and back ID image names read from AddFamilyMembersActivity. A
 * successful invitation triggers a fresh fetch of the pass, which is broadcast on RxBus and passed
 * to the view. Identity images are uploaded separately, and their returned file names go back to
 * the view with the caller's image type.
 */
package com.eldelio.passapp.presenter

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.AddFamilyMembersActivity
import com.eldelio.passapp.data.api.body.CreateInvitationsFamilyRequestBody
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.InvitationsResidentialFamilyModel
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.event.UpdatePass
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.utils.Logr
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passapp.view.AddFamilyMemberView
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@ScopeActivity
class InvitationFamilyMemberPresenter @Inject constructor() :
    BasePresenter<AddFamilyMemberView>() {

    /**
     * The holders are nullable and public; if one is set to null, its setter does nothing and its
     * getter and validation see null.
     */
    var visitorPhoneNumber: MutableLiveData<String>? = MutableLiveData()
    var visitorNationalId: MutableLiveData<String>? = MutableLiveData()
    var nameOfVisitor: MutableLiveData<String>? = MutableLiveData()
    private var relation: String? = null


    fun setVisitorPhoneNumber(phone:String ){

        visitorPhoneNumber?.value = phone
    }

    fun setVisitorName(name:String){
        nameOfVisitor?.value =name
    }
    fun setVisitorNationalId(nationalId :String){
        visitorNationalId?.value = nationalId
    }

    /**
     * Returns the phone exactly as entered, not the normalized +20 form built in invitePass.
     */
    fun  getVisitorPhoneNumberFamily():String?{
        return visitorPhoneNumber?.value
    }



    fun invitePass(pass : Pass  ){
        if (    validateData() && visitorNationalId?.value?.length == 14){

            var checkInput : Boolean = false

            val phone    : String?

            // Normalize the number to the +20 country-code form
            if (visitorPhoneNumber?.value?.trim()?.take(2) == "01"){
                checkInput = true
                // Worked cases: "01012345678" becomes "+201012345678" here, "201012345678" gets
                // only a "+" below, and "+201012345678" is kept as is.
                phone ="+2${visitorPhoneNumber?.value?.trim().toString()}"
            }
            else if (visitorPhoneNumber?.value?.trim()?.take(2) == "20"){
                checkInput = true

                phone = "+${visitorPhoneNumber?.value?.trim().toString()}"
            }
            else if ( visitorPhoneNumber?.value?.trim()?.take(3) == "+20"){
                checkInput = true

                phone = visitorPhoneNumber?.value?.trim()
            }
            else {
                // Any other prefix leaves phone null; because checkInput stays false, the final
                // else also shows the resource validation message, so the view receives two
                // validation calls.
                phone = null
                view.validation("Enter a valid phone number")
            }
            if (checkInput){

                view.showLoading(true)
                val invitationsResidentialFamilyModel : ArrayList<InvitationsResidentialFamilyModel> = ArrayList()


                val nameUser = nameOfVisitor?.value?.trim()
                // Every invitation is sent with maxTimes 5 and index "limited"; nothing in this
                // class changes them.
                val maxTimes : Int =5
                val index : String = "limited"
                val relation : String? = relation
                // Read from AddFamilyMembersActivity at send time, so the request carries whatever
                // image names those fields hold then.
                val frontImg : String? = AddFamilyMembersActivity.front_id
                val backImg  : String? = AddFamilyMembersActivity.back_id

                val nationalId : String? = visitorNationalId?.value?.trim()
                val invitationsResidentialFamlilyModel = InvitationsResidentialFamilyModel(phone, nameUser, maxTimes, index, relation, frontImg, backImg ,  nationalId )
                invitationsResidentialFamilyModel.add( invitationsResidentialFamlilyModel )

                val createInvitationsResidentialFamilyRequestBody = CreateInvitationsFamilyRequestBody(invitationsResidentialFamilyModel)
                val passFunc =IOObservables.inviteToPassFamilyNewServerCloud2(pass.id, createInvitationsResidentialFamilyRequestBody)
                // If the observable is null the subscription is skipped and no further view call
                // follows the loading indicator.
                passFunc ?. let{
                    bindLifecycleIo(passFunc)
                        .subscribe({ view.success()
                            updatePass(pass.id)
                            }
                            , { handleError(it) })
                }

            }
            else {
                view.validation(this.view.context.resources.getString(R.string.validation_error_msg))
            }


        }
        else  {
            // A missing national ID also lands here, because a null length is not 14, so this
            // message takes priority over the missing-information one even when other fields are
            // empty.
            if(visitorNationalId?.value?.length != 14){
                view.validation( this.view.context.resources.getString(R.string.corect_national_id))
            }
            else{
                view.validation("Required information is missing")
            }
        }

    }

    /**
     * Fetches the updated pass by id, broadcasts it as an UpdatePass event to RxBus listeners,
     * then hands it to the view; failures are only logged through Logr and the view is not told.
     */
    private fun updatePass(passID: Long) {
        bindLifecycleIo(IOObservables.getPassNewCloud(passID))
            .subscribe({
                RxBus.send(UpdatePass(it))
                view.updatePass(it!!)
            }, {
                Logr.stackTrack(it)
            })
    }


    fun setRelation(relationName :String){
        this.relation = relationName
    }
    /**
     * True only when phone, national ID, name and relation are all non-null and non-empty; values
     * are not trimmed, so a blank-space entry passes.
     */
    fun validateData() : Boolean{

        val phone = visitorPhoneNumber?.value
        val national = visitorNationalId?.value
        val names =  nameOfVisitor?.value
        if (phone.isNullOrEmpty() ||names.isNullOrEmpty() ||  national.isNullOrEmpty() || relation.isNullOrEmpty()){
            return false

        } else {
            return true
        }


    }

    fun upImageToServer(file: File , typeOfImageId:String){

        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        Log.e("typeMedia" ,  "multipart/form-data".toMediaTypeOrNull().toString() )
        val fileName = "img.jpg"
        val body = MultipartBody.Part.createFormData("file", fileName , requestFile)

        // Same upload as the identity presenters except the text part is "residential/clone".
        val categoryID ="residential/clone"
        val categoryBody = categoryID.toRequestBody("text/plain".toMediaTypeOrNull())

        val apiCall =  IOObservables.getAPI().uploadImgRent(categoryBody , body)

        view.showProgress(typeOfImageId)
        bindLifecycleIo(apiCall)
            .subscribe(
                {
                    view.hideProgress(typeOfImageId, "The image submitted successfully ")
                    view.updateIdentityView()

                    view.setDataToForm(it.fileName ,  typeOfImageId)
                } ,
                { it ->handleError(it)
                    view.hideProgress(typeOfImageId, "The image not submitted please try again ")
                })

    }
}
