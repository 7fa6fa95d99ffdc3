/*
 * Holds the form state for inviting one visitor to a pass and submits it. The setters fill
 * LiveData fields for phone, name, visitor count and start date, plus a duration id. invitePass
 * checks them with validateData and normalizes the phone to a "+20" prefix. It then wraps one
 * InvitationsResidentialModel in a bulk request body and sends it. On success the view is told,
 * and updatePass reads the pass again and posts it on RxBus as an UpdatePass event.
 */
package com.eldelio.passapp.presenter

import androidx.lifecycle.MutableLiveData
import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.data.api.body.CreateInvitationsResidentialRequestBody
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.InvitationsResidentialModel
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.event.UpdatePass
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.utils.Logr
import com.eldelio.passapp.utils.RxBus
import com.eldelio.passapp.view.ResidentialINviteView
import javax.inject.Inject

@ScopeActivity
class ResidentialInvitePresenter @Inject constructor() : BasePresenter<ResidentialINviteView>() {

    /**
     * Set through _setPass and read by isHacienda. invitePass uses its own pass argument, not this
     * field.
     */
    var pass: Pass? = null
    var numberOfVisitors: MutableLiveData<String>? = MutableLiveData()
    var visitorPhoneNumber: MutableLiveData<String>? = MutableLiveData()
    /**
     * The initial value is a placeholder that validateData treats as no date. A real date must be
     * set through setStartDate before invitePass goes past validation.
     */
    var startDate: MutableLiveData<String>? = MutableLiveData("dd/mm/yyyy")
    var nameOfVisitor: MutableLiveData<String>? = MutableLiveData()
    /**
     * Sent as invitation_duration_id. validateData does not require it.
     */
    var invitationDuration: Int? = null

    fun _setPass(pass: Pass) {
        this.pass = pass
    }

    fun getVisitorPhoneNumberRes(): String? {
        return visitorPhoneNumber?.value
    }

    /**
     * The request is sent only when validateData passes and the phone matches one of the three
     * accepted prefixes. Any other case reports a message through view.validation.
     */
    fun invitePass(pass: Pass) {
        if (validateData()) {
            val list: ArrayList<InvitationsResidentialModel> = arrayListOf()
            var localPhone = false
            var phone: String? = null
            // Normalize the number to the "+20..." international form
            if (visitorPhoneNumber?.value?.trim()?.take(2).equals("01")) {
                phone = "+2" + visitorPhoneNumber?.value?.trim()
                localPhone = true
            } else if (visitorPhoneNumber?.value?.trim()?.take(2).equals("20")) {
                phone = "+" + visitorPhoneNumber?.value?.trim()
                localPhone = true

            } else if (visitorPhoneNumber?.value?.trim()?.take(3).equals("+20")) {
                phone = visitorPhoneNumber?.value?.trim()
                localPhone = true

            } else {
                view.validation("Enter a valid phone number")
                localPhone = false
            }
            if (localPhone) {

                view.showLoading(true)

                // The visitor count is trimmed and parsed with toInt, so it must contain only
                // digits. For example, " 3 " is sent as 3.
                list.add(InvitationsResidentialModel(
                        phone_number =
                        phone,
                        name = nameOfVisitor?.value,
                        visitors_count = numberOfVisitors?.value?.trim()?.toInt(),
                        invitation_duration_id = invitationDuration,
                        invitation_start_at = startDate?.value
                ))
                val body = CreateInvitationsResidentialRequestBody(list)
                // The request is sent only when this returns a non-null observable.
                IOObservables.inviteToPassBulkNewServerCloud2(pass.id, body)?.let { observable ->
                    bindLifecycleIo(observable)
                            .subscribe({
                                view.success()
                                // The pass is read again only after the server accepted the
                                // invitation.
                                updatePass(pass.id)
                            }, {
                                handleError(it)
                            })
                }

            } else {
                view.validation("Required information is missing")
            }
        } else {
            view.validation("Required information is missing")
        }
    }

    /**
     * True only when the pass and its admin are set and the admin's name equals this exact string.
     * A null pass or null admin gives false.
     */
    fun isHacienda(): Boolean {
        return pass?.admin?.name == "Hacienda White"
    }

    fun setInvitationDuration(id: Int) {
        invitationDuration = id
    }

    fun setVisitorName(name: String) {
        nameOfVisitor?.value = name

    }

    fun setStartDate(date: String) {
        startDate?.value = date
    }

    fun setVisitorPhoneNumber(phone: String) {
        visitorPhoneNumber?.value = phone

    }

    fun updatePass(passID: Long) {
        IOObservables.getPassNewCloud(passID)
                .subscribe({
                    RxBus.send(UpdatePass(it))
                }, {
                    Logr.stackTrack(it)
                })
    }


    /**
     * Checks phone, date, name and visitor count in that order and returns false at the first
     * empty one. The date must also differ from the placeholder. Only presence is checked here;
     * the phone format is checked in invitePass.
     */
    fun validateData(): Boolean {
        val phoneEmpty = visitorPhoneNumber?.value.isNullOrEmpty()
        val date = startDate?.value
        val nameEmpty = nameOfVisitor?.value.isNullOrEmpty()
        val numberEmpty = numberOfVisitors?.value.isNullOrEmpty()
        return when {
            phoneEmpty -> false
            date == null || date == "dd/mm/yyyy" -> false
            nameEmpty -> false
            numberEmpty -> false
            else -> {
                true
            }
        }
    }
}
