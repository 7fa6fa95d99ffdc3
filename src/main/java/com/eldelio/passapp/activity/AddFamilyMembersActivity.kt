/*
 * Drives a form for adding a family member to a pass. The user picks a relation from a list that
 * opens and closes, can fill the name and phone from a contact, and picks front and back ID images
 * that are cropped and uploaded one at a time through the injected presenter. The presenter calls
 * back into the view methods here: showProgress and hideProgress around each upload, setDataToForm
 * with each stored link, then showLoading, success, updatePass or closeInvite around the invite.
 * onCreate injects the presenter and attaches this view before binding the layout, because the
 * binding and the click listeners use the presenter.
 */
package com.eldelio.passapp.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil

import com.belvelor.util.MaterialDialogUtil
import com.github.dhaval2404.imagepicker.ImagePicker
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.adapter.InvitationFamilyRelationAdapter
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.data.viewmodel.PassViewModel
import com.eldelio.passapp.databinding.ActivityAddFamilyMemberBinding
import com.eldelio.passapp.presenter.InvitationFamilyMemberPresenter
import com.eldelio.passapp.utility.MyCameraUtility
import com.eldelio.passapp.view.AddFamilyMemberView

import java.io.File

import javax.inject.Inject

import kotlin.jvm.JvmField

import pl.tajchert.nammu.PermissionCallback

class AddFamilyMembersActivity : BaseActivity(),AddFamilyMemberView,
        InvitationFamilyRelationAdapter.InvitationFamilyRelationInteraction {


    companion object {
        /**
         * Tags passed to the presenter with each upload and handed back to showProgress,
         * hideProgress and setDataToForm, which compare them to decide which side, front or back,
         * a callback belongs to.
         */
        val FRONT_ID = "front_id"
        val BACK_ID = "back_id"


        /**
         * Held in the companion and cleared when this screen is newly opened, so they survive
         * recreation of the activity. setDataToForm sets them after an upload.
         */
        var back_id: String? = null
        var front_id: String? = null

        /**
         * Set in the image picker callback to the last URI picked for each side.
         */
        var fileUriBackImg: Uri? = null
        var fileUriFrontImg: Uri? = null



        var staging = "https://storage.example"
        var production = "https://storage.example"


        /**
         * Built from staging once, when the companion is initialised, so later assignments to
         * staging do not change it; setDataToForm puts it in front of each link the presenter
         * returns.
         */
        val AWS_FIL_FORM_SUPMIT = "$staging/residential/clone/"


    }
    lateinit var binding: ActivityAddFamilyMemberBinding
    /**
     * Whether the relation list is showing; the menu click toggles it and choosing a relation
     * resets it to false.
     */
    private var isOpen = false
    private var pass: Pass? = null

    var adapter: InvitationFamilyRelationAdapter? = null
    /**
     * onInvitationFamilyRelationClicked indexes this list by adapter position, so it must hold the
     * same items in the same order as the adapter shows.
     */
    private val relations : MutableList<String> = mutableListOf()

    @Inject
    @JvmField
    var presenter: InvitationFamilyMemberPresenter? = null

    /**
     * After a successful pick exactly one of these two flags is true; the upload uses them to
     * choose FRONT_ID or BACK_ID.
     */
    var backImg: Boolean=false
    var frontImg: Boolean =false

    override fun getContext(): AddFamilyMembersActivity = this

    /**
     * Both ids become non-null only after setDataToForm has run for each side, so the invite waits
     * until both uploads have reported back; otherwise a toast shows and the button does nothing.
     */
    private fun checkEntriesIsValid(): Boolean {
        Log.e("front_id", front_id.toString() + "")
        Log.e("back_id", back_id.toString() + "")

        return if (front_id == null || back_id == null) {
            Toast.makeText(this, resources.getString(R.string.upload_national_id), Toast.LENGTH_LONG).show()
            false
        } else
            true
    }

    /**
     * Views that are not TextViews are left unchanged.
     */
    private fun setCustomDesignLabel(view: View, customColor: Int){
        if (view is TextView) {
            val TextView: TextView = view
            TextView.setTextColor(customColor)
        }

    }

    /**
     * Appends 14 fixed labels. The list is an instance field, so a recreated activity starts empty
     * and gets one copy.
     */
    private fun setStaticRelationForDemo() {

        relations.add("father")
        relations.add("mother")
        relations.add("wife")
        relations.add("husband")
        relations.add("son")
        relations.add("daughter")
        relations.add("brother")
        relations.add("sister")
        relations.add("grandmother")
        relations.add("grandfather")
        relations.add("uncle")
        relations.add("aunt")
        relations.add("Grandson/Daughter")
        relations.add("Father/Mother in Law")

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private fun setViewColor() {
        // The cast throws if the button background is not a GradientDrawable, and the !! throws
        // when that drawable has no solid colour. The Android N requirement comes from
        // GradientDrawable.getColor.
        val colorState = binding.btAdd.background
        val color = (colorState as GradientDrawable).color
        val defaultColor = color!!.defaultColor
        // Every label, the divider and the contact icon take the button's colour, so a blue button
        // gives blue labels.
        setCustomDesignLabel(binding.tvNameLable, defaultColor)
        setCustomDesignLabel(binding.tvNationalId, defaultColor)
        setCustomDesignLabel(binding.tvUploadImg, defaultColor)
        setCustomDesignLabel(binding.tvPhoneNumLable, defaultColor)
        setCustomDesignLabel(binding.tvRelation, defaultColor)
        setCustomDesignLabel(binding.tvOpenContact, defaultColor)
        binding.viewGide.setBackgroundColor(defaultColor)
        binding.ivContact.setColorFilter(defaultColor, PorterDuff.Mode.SRC_IN)

    }

    override fun closeInvite() {
        finish()
    }

    override fun hideLoading() {
        dismissMaterialDialog()
    }
    /**
     * Hides only the spinner that matches the tag, then shows the message; an unknown tag still
     * shows the toast.
     */
    override fun hideProgress(typeOfImageId:String,message:String)
    {
        if (typeOfImageId.equals(AddFamilyMembersActivity.FRONT_ID)) {
            findViewById<ProgressBar>(R.id.progressBarFrontId).setVisibility(View.GONE)
        } else if (typeOfImageId.equals(AddFamilyMembersActivity.BACK_ID)) {
            findViewById<ProgressBar>(R.id.progressBarBackId).setVisibility(View.GONE)
        }
        Toast.makeText(this,message,Toast.LENGTH_LONG).show()

    }

    override fun navigateToSelectContacts() {
        // When permission is granted, the contact picker opens with request code 999, which
        // onActivityResult checks. A refusal does nothing.
        requestPermission(android.Manifest.permission.READ_CONTACTS, object : PermissionCallback {
            override fun permissionGranted() {
                val contactPickerIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(contactPickerIntent, 999)
            }

            override fun permissionRefused() {

            }
        }, getString(R.string.title_read_contacts_permission), getString(R.string.msg_read_contacts_permission))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the first row of the picked contact. Only when HAS_PHONE_NUMBER is "1" does it
        // query that contact's phone rows, by contact id, and take the first one, so a contact
        // with several numbers gives its first.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            val contactUri = data!!.data
            val cr = contentResolver
            val cur = cr.query(contactUri!!, null, null, null, null)
            if (cur!!.moveToFirst()) {
                val id = cur.getString(cur.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                val hasPhone = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                if (hasPhone.equals("1", ignoreCase = true)) {
                    val phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null)
                    phones!!.moveToFirst()
                    val phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    val name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    // Trimming characters up to the space strips spaces and control characters
                    // from both ends, so " 0123 \n" becomes "0123".
                    presenter!!.setVisitorPhoneNumber(phoneNumber.trim { it <= ' ' })
                    presenter!!.setVisitorName(name)
                    phones.close()
                }
            }
            cur.close()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state is null only on a fresh start, so the uploaded links survive recreation
        // but not a new visit to the screen.
        if (savedInstanceState == null) {
            front_id = null
            back_id = null
        }
        activityComponent.inject(this)
        presenter!!.setView(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_family_member)
        binding.lifecycleOwner = this
        setStaticRelationForDemo()
        adapter = InvitationFamilyRelationAdapter(relations,context,this)
        binding.relations =(adapter)

        // Without this extra, pass stays null and the view model gets null.
        if (intent.hasExtra("extras.pass")) {
            pass = intent.getParcelableExtra("extras.pass")
        }
        binding.pass = PassViewModel(pass, resources)
        binding.handler=this
        binding.presenter=presenter

        // Each click flips the list's visibility and swaps the arrow to match.
        binding.tvSubjectsMenu.setOnClickListener {
            if (isOpen) {
                isOpen = false
                binding.rvSubjects.setVisibility(View.GONE)
                binding.tvSubjectsMenu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            } else {
                isOpen = true
                binding.rvSubjects.setVisibility(View.VISIBLE)
                binding.tvSubjectsMenu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)

            }
        }
        binding.btAdd.setOnClickListener({
            if (checkEntriesIsValid()) {
                // The invite is sent only after both ID links are present.
                presenter!!.invitePass(pass!!)
            }

        })
        setViewColor()

        // Both image views share one handler; the view's id decides which side it fills.
        findViewById<ImageView>(R.id.ivFrontIdImg).setOnClickListener(View.OnClickListener {
            onUserImageView(findViewById(R.id.ivFrontIdImg))
        })
        findViewById<ImageView>(R.id.ivBackIdImg).setOnClickListener(View.OnClickListener {
            onUserImageView(findViewById(R.id.ivBackIdImg))
        })
    }

    /**
     * Stores the chosen relation in the presenter, shows it as the menu text and closes the list
     * the same way the toggle does.
     */
    override fun onInvitationFamilyRelationClicked(position : Int) {
        presenter!!.setRelation(relations[position])
        binding.tvSubjectsMenu.setText(relations[position])
        isOpen = false
        binding.rvSubjects.setVisibility(View.GONE)
        binding.tvSubjectsMenu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
    }


    /**
     * Does nothing when the camera permission check returns false. On a picker result of OK it
     * records the URI for that side, hides the side's hint text, uploads the file and shows the
     * image; on a picker error it shows the picker's message.
     */
    fun onUserImageView(iv: ImageView) {

        if (MyCameraUtility.hasCameraPermission(this, MyCameraUtility.CAMERA_PERMISSION_REQUEST)) {
            ImagePicker.with(this)
                    .crop()
                    .start { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                           val uri: Uri? = data?.data

                            // Any view whose id does not match this one is treated as the back
                            // image.
                            if (iv.id==(com.privilor.R.id.ivFrontIdImg)) {
                                 fileUriFrontImg=uri
                                findViewById<TextView>(R.id.tvFront).setVisibility(View.GONE)

                                frontImg=true
                                backImg=false
                            } else {
                                fileUriBackImg=uri
                                findViewById<TextView>(R.id.tvBackImage).setVisibility(View.GONE)
                                frontImg=false
                                backImg=true
                            }
                            // The upload is skipped when the URI or its path is null, but the
                            // image is still set in the view below. The File is built from the URI
                            // path, so the picker must return a file URI.
                            if (uri != null && uri.path != null) {
                                val file = File(uri.path!!)
                                presenter?.upImageToServer(
                                        file,
                                        if (frontImg) FRONT_ID else BACK_ID
                                )
                            }
                            iv.setImageURI(uri)
                            iv.setPadding(0, 0, 0, 0)
                        } else if (resultCode == ImagePicker.RESULT_ERROR) {
                            Toast.makeText(context, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
                        }
                    }

            }
    }
    /**
     * Dismisses the dialog but leaves the screen open; closeInvite or updatePass end it.
     */
    override fun success() {
        Toast.makeText(this,resources.getString(R.string.success_submit), Toast.LENGTH_LONG).show()
        hideLoading()
    }


    override fun setStartDate() {

    }

    override fun updateIdentityView() {
    }

    /**
     * Stores the full link for the matching side, for example prefix plus "a.jpg"; an unknown tag
     * changes nothing. These values make checkEntriesIsValid pass.
     */
    override fun setDataToForm(imgLink:String?,  typeOfImageId:String) {
        if (typeOfImageId.equals(AddFamilyMembersActivity.FRONT_ID)) {
            AddFamilyMembersActivity.front_id = AddFamilyMembersActivity.AWS_FIL_FORM_SUPMIT + imgLink
        } else if (typeOfImageId.equals(AddFamilyMembersActivity.BACK_ID)) {
            AddFamilyMembersActivity.back_id = AddFamilyMembersActivity.AWS_FIL_FORM_SUPMIT + imgLink
        }
    }

    /**
     * Shows the message and closes any loading dialog so the form can be used again.
     */
    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        dismissMaterialDialog()
    }

    /**
     * A non-cancellable, indeterminate dialog titled Invite that stays until hideLoading, success
     * or showError closes it; pullToRefresh is ignored.
     */
    override fun showLoading(pullToRefresh: Boolean) {
        showMaterialDialog(MaterialDialogUtil.getBaseProgressDialog(this)
                .title("Invite")
                .progress(true, 0)
                .cancelable(false)
                .build())
    }

    override fun showProgress(typeOfImageId:String) {
        if (typeOfImageId.equals(AddFamilyMembersActivity.FRONT_ID)) {
            findViewById<ProgressBar>(R.id.progressBarFrontId).setVisibility(View.VISIBLE)
        } else if (typeOfImageId.equals(AddFamilyMembersActivity.BACK_ID)) {
            findViewById<ProgressBar>(R.id.progressBarBackId).setVisibility(View.VISIBLE)
        }
    }
    /**
     * Returns the updated pass under the same "extras.pass" key that onCreate reads, with
     * RESULT_OK, then closes the screen.
     */
    override fun updatePass(pass: Pass) {
        val intent = Intent()
        intent.putExtra("extras.pass", pass)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
    /**
     * Only shows the message; it does not close a loading dialog.
     */
    override fun validation(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

}
