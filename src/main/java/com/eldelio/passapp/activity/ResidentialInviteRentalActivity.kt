/*
 * Drives a screen for inviting a rental guest under an existing pass. It collects a start and end
 * date, a guest count with one name per guest, a phone number picked from contacts, and front and
 * back ID photos. User actions arrive through the ResidentialRentView callbacks wired in the
 * layout binding, and each one hands its value to the injected presenter, which stores it, uploads
 * images and sends the invite. The presenter calls back into the same view methods to show
 * progress, errors and success. onCreate must run first, since it injects the presenter, binds the
 * layout and reads the pass that rent() later submits.
 */
package com.eldelio.passapp.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil

import com.belvelor.util.MaterialDialogUtil
import com.github.dhaval2404.imagepicker.ImagePicker
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.adapter.RentalNamesAdapter
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.data.viewmodel.PassViewModel
import com.eldelio.passapp.databinding.ActivityResidentialRentalBinding
import com.eldelio.passapp.presenter.ResidentialInviteRentalPresenter
import com.eldelio.passapp.utility.MyCameraUtility
import com.eldelio.passapp.view.ResidentialRentView

import java.io.File
import java.util.Calendar

import javax.inject.Inject

import pl.tajchert.nammu.PermissionCallback

/**
 * Also serves as the names adapter's listener: onChangeValue stores each typed guest name by its
 * row position.
 */
class ResidentialInviteRentalActivity : BaseActivity(), ResidentialRentView,
    RentalNamesAdapter.InvitationDurationInteraction {
    override fun onInviteDurationClicked(position: Int) {

    }

    @JvmField
    @Inject
    var presenter: ResidentialInviteRentalPresenter? = null

    /**
     * FRONT_ID and BACK_ID are the tags that route a picked image to its preview, its progress bar
     * and the presenter's upload.
     */
    companion object {
        val FRONT_ID = "front_id"
        val BACK_ID = "back_id"

        var staging = "https://files-staging.storage.example"

        var production = "https://files-staging.storage.example"

        /**
         * Built once when the companion initializes, so later assignments to production do not
         * change this path.
         */
        val AWS_FIL_RENT_IMG = production + "/residential/rent/"
    }

    lateinit var binding: ActivityResidentialRentalBinding
    private var DEFAULT_SHARE_MODE = 0
    private var pass: Pass? = null
    /**
     * Today's date, refreshed each time setStartDate opens its picker; the picker lambdas'
     * parameters shadow these names.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    /**
     * The chosen start date, with a zero-based month as DatePickerDialog reports it; setEndDate
     * uses it as the end picker's starting day and lower bound.
     */
    var startDateDay: Int = 0
    var startDateMonth: Int = 0
    var startDateYear: Int = 0
    /**
     * One slot per guest name. It starts with one empty slot, so the list first shows a single
     * row, and it is replaced whenever a valid guest count is typed.
     */
    var mGuestCapacity = arrayOfNulls<String>(1)
    var adapter: RentalNamesAdapter? = null



    /**
     * Only TextViews are recolored; any other view is left unchanged.
     */
    private fun setCustomDesignLabel(label: View, customColor: Int) {
        if (label is TextView) {
            label.setTextColor(customColor)
        }
    }

    /**
     * Reads the fill color of the Next button's GradientDrawable background and reuses it for the
     * labels and the contact icon, so they all match that drawable. GradientDrawable.getColor
     * needs API 24, hence the annotation. The background must be a GradientDrawable with a color
     * set, or the cast and the non-null assertions throw.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun setViewColor() {
        val gradientDrawable: GradientDrawable? = binding.btNext.background as GradientDrawable?

        var colorStateList = gradientDrawable!!.color!!
        val currentColor: Int = colorStateList.defaultColor

        setCustomDesignLabel(binding.tvStartDateLabel, currentColor)
        setCustomDesignLabel(binding.tvEndDateLabel, currentColor)

        setCustomDesignLabel(binding.tvIDs, currentColor)
        setCustomDesignLabel(binding.tvCountLabel, currentColor)

        setCustomDesignLabel(binding.tvGuestsNamesLabel, currentColor)
        setCustomDesignLabel(binding.tvPhoneNumLabel, currentColor)

        binding.btOpenContact.setColorFilter(currentColor, PorterDuff.Mode.SRC_IN);

    }


    /**
     * Does nothing when MyCameraUtility reports no camera permission; otherwise the picker opens
     * with cropping enabled.
     */
    private fun takeUserIdImage(typeOfImageId: String) {

        if (MyCameraUtility.hasCameraPermission(this, MyCameraUtility.CAMERA_PERMISSION_REQUEST)) {

            ImagePicker.with(this)
                .crop()                    //Crop image
                .start { resultCode, data ->


                    if (resultCode == RESULT_OK) {

                        if (data != null) {
                            val fileUri = data.data

                            //You can get File object from intent
                            val file: File? = fileUri?.path?.let { File(it) }

                            // The preview and upload only run when the picker returned both a URI
                            // and a path that could be turned into a File.
                            if (fileUri != null) {
                                if (file != null) {


                                    // The tag decides which preview is filled; hiding the
                                    // placeholder text and clearing padding lets the image fill
                                    // its frame.
                                    if (typeOfImageId == FRONT_ID) {
                                        binding?.tvFront?.visibility = View.GONE
                                        binding?.ivFrontIdImg?.setImageURI(fileUri)
                                        binding?.ivFrontIdImg?.setPadding(0, 0, 0, 0)
                                    } else if (typeOfImageId == BACK_ID) {
                                        binding?.tvBackImage?.visibility = View.GONE
                                        binding?.ivBackIdImg?.setImageURI(fileUri)
                                        binding?.ivBackIdImg?.setPadding(0, 0, 0, 0)
                                    }

                                    // The upload starts after the preview is set; showProgress and
                                    // hideProgress use the same tag to pick the matching progress
                                    // bar.
                                    presenter?.upImageToServer(file, typeOfImageId)

                                }
                            }
                        }


                    }
                }
        }

    }

    override fun pickFrontId() {
        takeUserIdImage(FRONT_ID)

    }

    override fun picBackId() {
        takeUserIdImage(BACK_ID)
    }

    /**
     * Hands the current names array to the presenter before the invite is sent, so the names typed
     * so far go with it; pass must have been set from the intent in onCreate.
     */
    override fun rent() {
        presenter!!.setVisitorName(mGuestCapacity)
        presenter!!.invitePass(pass!!)
    }

    /**
     * The presenter's start date equals the placeholder until a start date is chosen, so an end
     * date can only be picked after a start date. The earliest end date is the day after the
     * start.
     */
    override fun setEndDate() {
        if (presenter!!._getStartDate() != "yyyy-mm-dd") {
            val mDatePicker = DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { datePicker, mYear, mMonth, mDay ->

                    presenter!!.setEndDate("" + mYear + "-" + (mMonth + 1) + "-" + mDay)


                },
                startDateYear,
                startDateMonth,
                startDateDay + 1
            )


            val cl: Calendar = Calendar.getInstance()
            // Calendar is lenient by default, so a start on the last day of a month plus one rolls
            // over to the first day of the next month.
            cl[startDateYear, startDateMonth] = startDateDay + 1

            // The time of day stays at the moment from getInstance, and the minimum is set one
            // second before it.
            mDatePicker.datePicker.minDate = cl.timeInMillis - 1000

            mDatePicker.show()
        } else {
            Toast.makeText(this, "Please Chose Start Date First", Toast.LENGTH_LONG).show()
        }
    }

    override fun setStartDate() {
        val c: Calendar = Calendar.getInstance()
        mYear = c[Calendar.YEAR]
        mMonth = c[Calendar.MONTH]
        mDay = c[Calendar.DAY_OF_MONTH]

        val mDatePicker = DatePickerDialog(
            this,
            DatePickerDialog.OnDateSetListener { datePicker, mYear, mMonth, mDay ->
                startDateDay = mDay
                startDateMonth = mMonth
                startDateYear = mYear

                presenter!!.setStartDate("" + mYear + "-" + (mMonth + 1) + "-" + mDay)

                // Choosing a new start resets the end date to the placeholder, so the end must be
                // picked again against the new start.
                presenter!!.setEndDate("yyyy-mm-dd")

            },
            mYear,
            mMonth,
            mDay + 3
        )

        // The start date can be no earlier than three days from today
        c[mYear, mMonth] = mDay + 3

        // With today as day 30 of a 31-day month, the day set above is 33, which the lenient
        // Calendar turns into day 2 of the next month; that becomes the earliest selectable day.
        mDatePicker.datePicker.minDate = c.timeInMillis - 1000

        mDatePicker.show()
    }

    /**
     * Builds a fresh adapter over the current names array and hides the names list and its label
     * when the count is zero.
     */
    private fun updateAdapter() {

        adapter = RentalNamesAdapter(mGuestCapacity, this, this)
        binding.namesAdapter = adapter
        adapter!!.notifyDataSetChanged()
        if (adapter!!.itemCount == 0) {
            binding.rvNameOfGuests.visibility = View.GONE
            binding.tvGuestsNamesLabel.visibility = View.GONE
        } else {
            binding.rvNameOfGuests.visibility = View.VISIBLE
            binding.tvGuestsNamesLabel.visibility = View.VISIBLE
        }

    }

    /**
     * Sets FLAG_SECURE before super.onCreate, then injects the presenter, which every later step
     * dereferences. The binding must exist before the watcher, the handler and setViewColor are
     * attached.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreate(savedInstanceState: Bundle?) {

        // Block screenshots and screen recording of this screen
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );

        super.onCreate(savedInstanceState)
        activityComponent.inject(this)

        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_residential_rental
            )

        binding?.setLifecycleOwner(this)

        presenter!!.setView(this)

        adapter = RentalNamesAdapter(mGuestCapacity, this, this)

        binding?.etNumOfGuests?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

                // Only a non-empty count of at most 10 rebuilds the array; larger values keep the
                // previous rows. A new count discards names already typed, because the array is
                // recreated with null entries. Entering 0 yields an empty array and hides the
                // list.
                if (!s.toString().equals("") && s.toString().toInt() <= 10) {
                    mGuestCapacity = arrayOfNulls(s.toString().toInt())
                    updateAdapter()
                }

            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // The pass comes only from the extras.pass extra, and the log line below dereferences it
        // with !!, so this screen requires that extra.
        if (intent.hasExtra("extras.pass")) {
            pass = intent.getParcelableExtra<Pass>("extras.pass")
        }

        Log.e("pass.id", pass!!.id.toString())
        binding.namesAdapter = adapter

        binding.pass = PassViewModel(pass, resources)

        // handler and presenter let the layout call this view's methods and the presenter
        // directly.
        binding.handler = this
        binding.presenter = presenter

        setViewColor()


    }

    /**
     * The contact picker opens only after READ_CONTACTS is granted; a refusal does nothing.
     */
    override fun navigateToSelectContacts() {
        requestPermission(
            Manifest.permission.READ_CONTACTS, object : PermissionCallback {
                override fun permissionGranted() {
                    navigateToSelectContact()
                }

                override fun permissionRefused() {

                }

            },
            getString(R.string.title_read_contacts_permission),
            getString(R.string.msg_read_contacts_permission)
        )
    }

    fun navigateToSelectContact() {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // Request code 999 is the value onActivityResult matches to recognize the returned
        // contact.
        startActivityForResult(intent, 999)
    }

    /**
     * Range is suppressed because getColumnIndex can return -1 for a missing column.
     */
    @SuppressLint("Range")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {

            val contactData: Uri = data!!.data!!
            val c: Cursor = contentResolver.query(contactData, null, null, null, null)!!
            // Only the first row of the picked contact is read.
            if (c.moveToFirst()) {
                val id: String? =
                    c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                val hasPhone: String? =
                    c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))


                // A null HAS_PHONE_NUMBER does not equal "1", so the phone lookup is skipped.
                if (hasPhone.equals("1", ignoreCase = true)) {
                    // Looks up the contact's phone rows by CONTACT_ID and takes only the first
                    // one; data1 is the column that CommonDataKinds.Phone.NUMBER names.
                    val phones = contentResolver.query(
                        CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                        null,
                        null
                    )


                    phones!!.moveToFirst()
                    var phoneNumber = phones.getString(phones.getColumnIndex("data1"))

                    // The trim removes leading and trailing characters up to and including space,
                    // such as tabs and newlines.
                    presenter!!.setVisitorPhoneNumber(phoneNumber.trim { it <= ' ' })
                    phones.close()


                }
            }
            c.close()
        }


    }

    override fun validation() {
        Toast
            .makeText(
                this,
                resources.getString(R.string.validation_error_msg),
                Toast.LENGTH_LONG
            )
            .show()
    }

    /**
     * Closes the screen after the success message; the loading dialog is dismissed after finish is
     * requested.
     */
    override fun success() {
        Toast
            .makeText(
                this,
                resources.getString(R.string.success_submit),
                Toast.LENGTH_LONG
            )
            .show()
        finish()
        hideLoading()

    }

    override fun showError(message: String) {
        Toast
            .makeText(
                this,
                message,
                Toast.LENGTH_LONG
            )
            .show()
        dismissMaterialDialog()
    }

    override fun showLoading(pullToRefresh: Boolean) {
        showMaterialDialog(
            MaterialDialogUtil.getBaseProgressDialog(this)
                .title("Invite")
                .progress(true, 0)
                .cancelable(false)
                .build()
        )
    }

    override fun hideLoading() {
        dismissMaterialDialog()
    }

    /**
     * Tags other than FRONT_ID and BACK_ID change nothing.
     */
    override fun showProgress(typeOfImageId: String) {
        if (typeOfImageId == FRONT_ID) {
            binding.progressBarFronte.visibility = View.VISIBLE
        } else if (typeOfImageId == BACK_ID) {
            binding.progressBarBack.visibility = View.VISIBLE
        }
    }

    override fun hideProgress(typeOfImageId: String) {
        if (typeOfImageId == FRONT_ID) {
            binding.progressBarFronte.visibility = View.GONE
        } else if (typeOfImageId == BACK_ID) {
            binding.progressBarBack.visibility = View.GONE
        }
        // The success toast is shown whenever hideProgress runs, whatever the tag.
        Toast.makeText(this,resources.getString(R.string.success_submit), Toast.LENGTH_LONG).show()
    }

    override fun close() {
        finish()
    }

    /**
     * Stores a name typed in the given row; position must lie within the current array, which a
     * new guest count may have shrunk.
     */
    override fun onChangeValue(position: Int, newValue: String) {
        mGuestCapacity[position] = newValue
        Log.e("itemArray", mGuestCapacity.toString())

    }

    /**
     * Returns the activity itself as the context for the view interface.
     */
    override fun getContext(): Context {
        return this
    }


}
