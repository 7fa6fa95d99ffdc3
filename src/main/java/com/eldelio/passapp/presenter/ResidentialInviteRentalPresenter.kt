/*
 * Collects a rental invitation's form state in LiveData fields, uploads the two ID images and
 * submits the rental request. The setters and image uploads fill the fields, and upImageToServer
 * stores the uploaded file paths in frontId or backId. validateData requires those paths before
 * invitePass goes on. invitePass checks every field first, then puts the phone number into a +20
 * form, builds a RentBody and sends it through IOObservables.rent, reporting success or errors to
 * the view. A failed check ends in view.validation().
 */
package com.eldelio.passapp.presenter

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.activity.ResidentialInviteRentalActivity
import com.eldelio.passapp.data.api.body.RentBody
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.ResidentialRentView
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@ScopeActivity
class ResidentialInviteRentalPresenter @Inject constructor() :
    BasePresenter<ResidentialRentView>() {
    var numberOfVisitors: MutableLiveData<String>? = MutableLiveData("1")
    var visitorPhoneNumber: MutableLiveData<String>? = MutableLiveData()
    var frontId: MutableLiveData<String> = MutableLiveData()
    var backId: MutableLiveData<String> = MutableLiveData()
    /**
     * The literal "yyyy-mm-dd" is a placeholder that validateData treats as no date chosen, so it
     * must match the string checked there.
     */
    var startDate: MutableLiveData<String>? = MutableLiveData("yyyy-mm-dd")
    var endDate: MutableLiveData<String>? = MutableLiveData("yyyy-mm-dd")
    var nameOfVisitor: ArrayList<String>? = ArrayList()

    fun invitePass(pass: Pass) {
        if (validateData()) {
            var isValidNumber = false
            // validateData has already rejected an empty phone, so the value is non-null here, and
            // anything shorter than four characters is rejected. For example, "01012345678"
            // becomes "+201012345678", "201012345678" just gets a leading "+", and "+201012345678"
            // is kept as it is.
            val mobile: String? = if (visitorPhoneNumber?.value?.trim()?.length!! >= 4)
                when {
                    visitorPhoneNumber?.value?.trim()?.substring(0, 2) == "01" -> {
                        isValidNumber = true
                        "+2" + visitorPhoneNumber?.value?.trim()
                    }
                    visitorPhoneNumber?.value?.trim()?.substring(0, 2) == "20" -> {
                        isValidNumber = true
                        "+" + visitorPhoneNumber?.value?.trim()
                    }
                    // A value starting with "+" never matches the "20" case, because its first two
                    // characters are "+2", so it reaches this check.
                    visitorPhoneNumber?.value?.trim()?.substring(0, 3) == "+20" -> {
                        isValidNumber = true
                        visitorPhoneNumber?.value?.trim()
                    }
                    else -> {
                        view.validation()
                        null
                    }
                }
            else {
                view.validation()
                null
            }
            if (isValidNumber) {
                view.showLoading(true)
                // These non-null assertions rest on validateData, which returned true only when
                // each of these values was non-empty.
                val frontIdValue = frontId.value!!
                val backIdValue = backId.value!!
                val visitFrom = startDate?.value!!
                val visitTo = endDate?.value!!
                val numberOfGuests = numberOfVisitors?.value?.toInt()!!
                val antiTheftNumPass = RentBody(
                    mobile,
                    frontIdValue,
                    backIdValue,
                    visitFrom,
                    visitTo,
                    numberOfGuests,
                    nameOfVisitor!!
                )
                // A request is made only if rent returns an observable; success goes to
                // view.success() and errors to handleError.
                IOObservables.rent(pass.id, antiTheftNumPass)?.let {
                    bindLifecycleIo(
                        it
                    ).subscribe(
                        {
                            view.success()
                        },
                        { t -> handleError(t) }
                    )
                }
            } else {
                view.validation()
            }
        } else {
            view.validation()
        }
    }

    /**
     * The list is replaced, not appended to, and null names are stored as empty strings, so
     * validateData keeps failing until every name is filled in.
     */
    fun setVisitorName(name: Array<String?>) {
        nameOfVisitor?.clear()
        nameOfVisitor?.addAll(name.map { it ?: "" })
    }

    fun _getStartDate(): String? {
        return startDate?.value
    }

    fun getVisitorPhoneNumberRes(): String? {
        return visitorPhoneNumber?.value
    }

    /**
     * Sends the file as a multipart part named "file" with the fixed filename "img.jpg", along
     * with a "residential/rent" text part. Progress for typeOfImageId is shown before the call. On
     * success it is hidden and the returned fileName, prefixed with AWS_FIL_RENT_IMG, goes into
     * frontId or backId. Any other type only hides the progress.
     */
    fun upImageToServer(file: File, typeOfImageId: String) {
        val reqFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        Log.e("typeMedia", "multipart/form-data".toMediaTypeOrNull().toString())

        val body = MultipartBody.Part.createFormData("file", "img.jpg", reqFile)

        val typeOfMedia = "residential/rent".toRequestBody("text/plain".toMediaTypeOrNull())
        val img = IOObservables.getAPI().uploadImgRent(typeOfMedia, body)
        view.showProgress(typeOfImageId)
        bindLifecycleIo(img).subscribe(
            {
                view.hideProgress(typeOfImageId)
                if (typeOfImageId == ResidentialInviteRentalActivity.FRONT_ID) {
                    frontId.value = ResidentialInviteRentalActivity.AWS_FIL_RENT_IMG + it?.fileName
                } else if (typeOfImageId == ResidentialInviteRentalActivity.BACK_ID) {
                    backId.value = ResidentialInviteRentalActivity.AWS_FIL_RENT_IMG + it?.fileName
                }
            },
            {
                handleError(it)
            }
        )
    }

    fun setVisitorPhoneNumber(phone: String) {
        this.visitorPhoneNumber?.value = phone
    }

    fun setStartDate(date: String) {
        this.startDate?.value = date
    }

    fun setEndDate(date: String) {
        this.endDate?.value = date
    }

    /**
     * Returns true only when the count, both dates (not the placeholder), both ID paths, the phone
     * and a non-empty name list are all set and no single name is empty. For example, names ["A",
     * ""] give false.
     */
    fun validateData(): Boolean {
        val fromTime = if (startDate?.value == "yyyy-mm-dd") null else startDate?.value
        val toTime = if (endDate?.value == "yyyy-mm-dd") null else endDate?.value

        // This flag is only written to the log and plays no part in the result.
        val nameIsNull: Boolean = nameOfVisitor.let {
            if (!it.isNullOrEmpty()) {
                true
            } else {
                false
            }
        }
        Log.e("nameIsNull", "${!nameIsNull}")
        Log.e("nameIsNull", "${nameOfVisitor?.size}")
        Log.e("nameIsNull", "$nameOfVisitor")
        return if (
            numberOfVisitors?.value.isNullOrEmpty() ||
            fromTime.isNullOrEmpty() ||
            toTime.isNullOrEmpty() ||
            frontId.value.isNullOrEmpty() ||
            backId.value.isNullOrEmpty() ||
            visitorPhoneNumber?.value.isNullOrEmpty() ||
            nameOfVisitor.isNullOrEmpty()
        )
            false
        else
            nameOfVisitor?.all { it.isNotEmpty() } == true
    }
}
