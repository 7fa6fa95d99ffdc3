/*
 * Turns pass-validation error codes into blocking dialogs, renders the user's signed pass id as a
 * QR image, and loads the current employee into LiveData. handlePassError routes each code to one
 * dialog builder, and each builder ends in showAlertDialog or showDynamicAlertDialog. Their
 * positive button may run a Runnable that calls the injected presenter (accept identity sharing,
 * charge for a gate) or opens AddIdentityDialogFragment. setPresenterView must be called before
 * those presenter calls, because it gives the presenter its PassView and registers this handler as
 * its passValidatorHandlerView, the route to onPolicyAccepted. The three lateinit members must be
 * injected before any method runs, or access throws UninitializedPropertyAccessException.
 */
package com.eldelio.passapp.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.models.Employee
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.fragments.AddIdentityDialogFragment
import com.eldelio.passapp.presenter.PassValidatorPresenter
import com.eldelio.passapp.security.SecurityHelper
import com.eldelio.passapp.view.PassIdView
import com.eldelio.passapp.view.PassValidatorHandlerView
import com.eldelio.passapp.view.PassView

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ScopeActivity
class PassValidatorHandler @Inject constructor(
    private val context: Context,
    @Named("activity.base") private val activity: BaseActivity
) : PassValidatorHandlerView {
    @Inject
    lateinit var passValidatorPresenter: PassValidatorPresenter

    @Inject
    lateinit var securityHelper: SecurityHelper

    @Inject
    lateinit var sharedPrefManager: SharedPreferencesUtil

    /**
     * Written only by fetchEmployee and only after a successful response; it receives null when
     * that response has no body or no employee.
     */
    var employee: MutableLiveData<Employee> = MutableLiveData()

    /**
     * Launches on the main dispatcher; network work inside is moved to IO with withContext.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * Kept so a repeated Provide tap dismisses the previous identity dialog before a new one is
     * shown.
     */
    private var addIdentityDialog: AddIdentityDialogFragment? = null

    /**
     * Appends one formatted_schedule entry per schedule (day, from, to); with no schedule, an
     * empty string goes into pass_with_schedule. The !! depends on hasSchedule() being true only
     * when schedules is non-null.
     */
    private fun getFormattedSchedules(pass: Pass): String {
        val stringBuilder = StringBuilder()
        if (pass.hasSchedule()) {
            pass.schedules!!.forEach {
                stringBuilder.append(
                    context.getString(
                        R.string.formatted_schedule, it.day,
                        PassUtils.getPassHoursDateFormatted(it.fromTime, context.resources),
                        PassUtils.getPassHoursDateFormatted(it.toTime, context.resources)
                    )
                )
            }
        }
        return context.getString(R.string.pass_with_schedule, stringBuilder.toString())
    }

    /**
     * Takes string resource ids; the dialog is not cancelable, so it closes only through a button.
     * The Runnable runs after dismissal, and a negativeString of 0 means no Cancel button is
     * added.
     */
    private fun showAlertDialog(msg: Int, title: Int, positiveString: Int, negativeString: Int, runnable: Runnable?) {
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(positiveString) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            if (runnable != null) {
                runnable.run()
            }
            return@setPositiveButton }
        if (negativeString != 0) {
            builder.setNegativeButton(negativeString) { dialog, _ ->
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * Same flow as showAlertDialog but with ready strings; a null negativeString leaves out
     * Cancel, and a null runnable makes the positive button only dismiss.
     */
    private fun showDynamicAlertDialog(
        msg: String?, title: String?, positiveString: String?, negativeString: String?, runnable: Runnable?
    ) {
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(positiveString) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            if (runnable != null) {
                runnable.run()
            }
            return@setPositiveButton }
        if (negativeString != null) {
            builder.setNegativeButton(negativeString) { dialog, _ ->
                dialog.dismiss()
            }
        }
        builder.show()
    }

    /**
     * With two mandatory requirements and one optional id, the message is: mandatory header, two
     * requirement lines, a newline, optional header, one line, then id_should_added. When both
     * lists are null or empty, no dialog appears.
     */
    private fun showIdentitiesMissingOrNotMatched(pass: Pass) {
        val mandatoryRequirementsList = pass.passRequirements
        val optionalRequirementsIdsList = pass.optionalIdentitiesIds
        val stringBuilder = StringBuilder()

        if (mandatoryRequirementsList != null && mandatoryRequirementsList.isNotEmpty()) {
            stringBuilder.append(context.getString(R.string.msg_mandatory_requirements))

            for (it in mandatoryRequirementsList) {
                stringBuilder.append(context.getString(R.string.format_requirement, it.name))
            }
        }

        if (optionalRequirementsIdsList != null && optionalRequirementsIdsList.isNotEmpty()) {
            // The newline is added only when a mandatory section already exists, so the message
            // never starts with a blank line.
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append("\n")
            }

            stringBuilder.append(context.getString(R.string.msg_optional_requirements))

            for (it in optionalRequirementsIdsList) {
                stringBuilder.append(context.getString(R.string.format_requirement, it.name))
            }
        }

        if (stringBuilder.isNotEmpty()) {
            stringBuilder.append(context.getString(R.string.id_should_added))
            showDynamicAlertDialog(
                stringBuilder.toString(), context.getString(R.string.msg_requirements_missing),
                context.getString(R.string.provide), context.getString(R.string.button_cancel),
            ) {
                // On SDK 21 and below, Provide only closes the alert and no identity dialog is
                // opened.
                if (Build.VERSION.SDK_INT > 21) {
                    addIdentityDialog?.dismissAllowingStateLoss()
                    addIdentityDialog = AddIdentityDialogFragment()
                    addIdentityDialog?.show(activity.supportFragmentManager, null)
                }
            }
        }
    }

    /**
     * Accept asks the presenter to record that identity sharing was accepted; Reject just
     * dismisses.
     */
    private fun showIdentityShareIsNotAccepted(pass: Pass) {
        showDynamicAlertDialog(
            context.getString(R.string.msg_accept_policy_question, pass.admin.name),
            context.getString(R.string.pass_policy), context.getString(R.string.button_accept),
            context.getString(R.string.reject)
        ) {
            passValidatorPresenter.callSetIdentityShareAcceptedAPI(pass)
        }
    }

    private fun showPassExpiredDialog() {
        showAlertDialog(R.string.msg_pass_expired, R.string.app_name, R.string.ok, 0, null)
    }

    /**
     * Shows the pass start and end dates plus its schedules; handlePassError uses it for both the
     * invalid-date and the not-in-schedule codes.
     */
    private fun showPassInvalidDateOrSchedule(pass: Pass) {
        showDynamicAlertDialog(
            context.getString(
                R.string.msg_pass_not_scheduled, PassUtils.getPassCompleteDateFormatted(pass.startsAt, context.resources),
                PassUtils.getPassCompleteDateFormatted(pass.endsAt, context.resources), getFormattedSchedules(pass)
            ),
            context.getString(R.string.date_invalid), context.getString(R.string.ok), null, null
        )
    }

    /**
     * The message places accessPoint.costPerPass between the two strings; Agree charges through
     * the presenter with null as the third argument.
     */
    private fun showPassIsNotChargeable(accessPoint: AccessPoint, pass: Pass) {
        showDynamicAlertDialog(
            context.getString(R.string.msg_pass_cost) + accessPoint.costPerPass + context.getString(R.string.payment_amount),
            context.getString(R.string.payment_rquired), context.getString(R.string.agree),
            context.getString(R.string.button_cancel)
        ) {
            passValidatorPresenter.chargeForGate(accessPoint, pass, null)
        }
    }

    private fun showPassIsReachedMaxCheckIns() {
        showAlertDialog(R.string.msg_checkin_max, R.string.app_name, R.string.ok, 0, null)
    }

    private fun showPassNotAccepted() {
        showAlertDialog(R.string.msg_pass_is_not_accepted, R.string.app_name, R.string.ok, 0, null)
    }

    /**
     * An empty userHashId skips signing, and an empty signed id leads to showError instead of a QR
     * image. The bitmap is square, using getImageDimens for both sides. Any exception is printed
     * and swallowed, so the view then gets neither an image nor an error.
     */
    fun getQr(view: PassIdView) {
        try {
            val id = if (sharedPrefManager.userHashId != "")
                securityHelper.getSignedPassIdByHashId(
                    sharedPrefManager.userHashId
                ) else ""

            if (id != "") {
                val bitmap = QRUtils.createQRBitmapFromString(
                    id,
                    view.getImageDimens(),
                    view.getImageDimens(),
                    view.getQRColor(),
                    -0x1
                )
                view.onQRImageGenerated(bitmap)
            } else {
                view.showError("Hash Id not exist")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Codes not listed fall through with no dialog. Both identity codes open the same dialog,
     * which lists the mandatory and the optional requirements together.
     */
    fun handlePassError(error: Int, pass: Pass) {
        when (error) {
            PASS_EXPIRED -> showPassExpiredDialog()
            PASS_NOT_ACCEPTED -> showPassNotAccepted()
            PASS_IDENTITY_SHARE_NOT_ACCEPTED -> showIdentityShareIsNotAccepted(pass)
            PASS_DATE_NOT_VALID, PASS_NOT_IN_SCHEDULE -> showPassInvalidDateOrSchedule(pass)
            PASS_CHECK_INS_REACHED_MAX -> showPassIsReachedMaxCheckIns()
            PASS_REQUIRED_IDENTITY_MISSED_OR_NOT_MATCHED -> showIdentitiesMissingOrNotMatched(pass)
            PASS_OPTIONAL_IDENTITY_MISSED_OR_NOT_MATCHED -> showIdentitiesMissingOrNotMatched(pass)
        }
    }

    override fun onPolicyAccepted() {
        Toast.makeText(activity, R.string.policy_accepted, Toast.LENGTH_SHORT).show()
    }

    /**
     * Must run before any presenter-backed dialog action, since it also registers this handler as
     * the presenter's handler view.
     */
    fun setPresenterView(view: PassView) {
        passValidatorPresenter.setView(view)
        passValidatorPresenter.passValidatorHandlerView = this
    }

    override fun getContext(): BaseActivity {
        return activity
    }

     /**
      * Runs the request on IO, so the result is published with postValue rather than setValue. A
      * failed response leaves employee unchanged, the log line runs either way, and exceptions are
      * printed and swallowed.
      */
     fun fetchEmployee() {
        uiScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = IOObservables.getAPI().getEmployee()
                    if (response.isSuccessful) {
                        employee.postValue(response.body()?.employee)
                    }
                    Log.e("responseIsSuccess", response.body().toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
