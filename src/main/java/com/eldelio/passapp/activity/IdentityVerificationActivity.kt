/*
 * Collects a 14-digit national ID and cropped photos of the front and back of the ID card, then
 * writes them into the registration form shared through UnitInfoActivity's companion before moving
 * to the upload screen. Tapping either card image opens ImagePicker, keeps the picked URI in a
 * companion field and hands the file to the presenter tagged FRONT_ID or BACK_ID. The view methods
 * showProgress, hideProgress and setDataToForm use the same tag to choose which spinner or form
 * field to change. onCreate needs an int "theme" extra, because the theme is unwrapped with !!
 * before any click can happen.
 */
package com.eldelio.passapp.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePicker
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.data.api.body.ResidentialFormRegistration
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.IdentityVerificationPresenter
import com.eldelio.passapp.utility.MyCameraUtility
import com.eldelio.passapp.utils.ImageChooserHelper
import com.eldelio.passapp.view.IdentityVerificationView
import com.squareup.picasso.Picasso
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

class IdentityVerificationActivity : BaseActivity(), IdentityVerificationView, ImageChooserHelper.ImageChooseCallback {

    lateinit var recyclerView: RecyclerView
    /**
     * Stays null unless setUpTheme finds a "theme" extra; onCreate and navigateToIdentityUploadImg
     * unwrap it with !!, so a missing extra throws.
     */
    var theme: Int? = null

    @Inject
    lateinit var presenter: IdentityVerificationPresenter

    /**
     * Holds the form object held by UnitInfoActivity's companion when this activity was created,
     * so field writes here change that same form.
     */
    var residentialFormRegistration: ResidentialFormRegistration = UnitInfoActivity.residentialFormRegistration

    /**
     * Set as an exclusive pair by the latest pick; they only choose the tag for the upload.
     */
    var backImg: Boolean = false
    var frontImg: Boolean = false

    /**
     * Stops at the first failure, marking the field and showing a toast: an empty entry gives
     * validation_error_msg, and "1234" has length 4, not 14, so it gives corect_national_id. A
     * valid ID still fails until both image links are on the form.
     */
    private fun checkEntriesIsValid(): Boolean {
        val fields = ArrayList<EditText>()
        fields.add(findViewById(R.id.etNationalId))
        // The list holds a single field, so this loop runs once.
        for (field in fields) {
            if (field.text.toString().isEmpty()) {
                field.error = getString(R.string.validation_error_msg)
                Toast.makeText(this, resources.getString(R.string.validation_error_msg), Toast.LENGTH_LONG).show()
                return false
            } else if (field.text.toString().length != 14) {
                field.error = getString(R.string.corect_national_id)
                Toast.makeText(this, resources.getString(R.string.corect_national_id), Toast.LENGTH_LONG).show()
                return false
            }
        }
        // front_id and back_id are only set in setDataToForm, so both uploads must have reported a
        // link.
        if (residentialFormRegistration.back_id != null && residentialFormRegistration.front_id != null) {
            return true
        } else {
            Toast.makeText(this, resources.getString(R.string.upload_national_id), Toast.LENGTH_LONG).show()
            return false
        }
    }

    private fun navigateToIdentityUploadImg() {
        Navigator.navigateToIdentityUploadImg(getContext(), theme!!)
    }

    private fun setBackgroundOfSolid(theme: Int) {
        val btBack = findViewById<Button>(R.id.btBack)
        setSolidBackgroundColorOfView(btBack, theme)
        val btNext = findViewById<Button>(R.id.btNext)
        setSolidBackgroundColorOfView(btNext, theme)
    }

    private fun setColorOfTextLabel(theme: Int) {
        setCustomDesignLabel(findViewById<TextView>(R.id.tvNationalId), theme)
        setCustomDesignLabel(findViewById<TextView>(R.id.tvUploadNationalIDLable), theme)
    }

    private fun setCustomDesignLabel(view: View, customColor: Int) {
        if (view is TextView) {
            view.setTextColor(customColor)
        }
    }

    /**
     * Button extends TextView, so the first branch needs a GradientDrawable background and the
     * second a ColorDrawable; any other background makes the cast throw.
     */
    private fun setSolidBackgroundColorOfView(view: View, colorDrawable: Int) {

        if (view is Button || view is TextView) {
            (view.background as GradientDrawable).apply {
                setColor(colorDrawable)
                invalidateSelf()
            }
        } else {

            (view.background as ColorDrawable).apply {
                setColor(colorDrawable)
            }
        }
    }

    private fun setUpTheme() {

        // hasExtra guards the read; getIntExtra returns the default 0 only when the stored value
        // is not an int.
        if (intent.hasExtra("theme")) {
            theme = intent.getIntExtra("theme", 0)
        }

    }

    /**
     * An unknown tag hides no spinner, but the message is still shown.
     */
    override fun hideProgress(typeOfImageId: String, message: String) {
        when (typeOfImageId) {
            FRONT_ID -> findViewById<ProgressBar>(R.id.progressBarFrontId).visibility = View.GONE
            BACK_ID -> findViewById<ProgressBar>(R.id.progressBarBackId).visibility = View.GONE
        }

        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before setView, since presenter is lateinit.
        activityComponent.inject(this)
        presenter.setView(this)

        // finish only schedules closing, so the rest of onCreate still runs and still needs the
        // theme extra.
        if (intent.getBooleanExtra("EXIT", false)) {
            finish()
        }
        imageChooserHelper = ImageChooserHelper(this, this)
        setContentView(R.layout.activity_identity_verification)
        setUpTheme()
        setBackgroundOfSolid(theme!!)
        setColorOfTextLabel(theme!!)
        // The branding image address is read from SignUpFormActivity's companion.
        Picasso.with(this).load(SignUpFormActivity.brandingImg).fit().centerInside().into(findViewById(R.id.ivBranding) as ImageView)

        findViewById<Button>(R.id.btNext).setOnClickListener {
            if (checkEntriesIsValid()) {
                // The ID is stored only after validation, and the form is assigned back to the
                // shared property before navigating.
                residentialFormRegistration.national_id = findViewById<EditText>(R.id.etNationalId).text.toString()
                UnitInfoActivity.residentialFormRegistration = residentialFormRegistration
                navigateToIdentityUploadImg()

            }
        }

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            // CLEAR_TOP brings back an existing HomeActivity and closes the activities above it in
            // the task.
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }

        findViewById<Button>(R.id.btBack).setOnClickListener {

            onBackPressed()

        }

        findViewById<ImageView>(R.id.ivFrontIdImg).setOnClickListener {
            onUserImageView(findViewById(R.id.ivFrontIdImg))
        }

        findViewById<ImageView>(R.id.ivBackIdImg).setOnClickListener {
            onUserImageView(findViewById(R.id.ivBackIdImg))
        }
    }

    override fun updateIdentityView() {

    }

    override fun onError(string: String?, requestCode: Int) {

    }

    override fun onImageChoose(path: String?, requestCode: Int) {}

    override fun setTitle(titleId: Int) {

    }

    companion object {


        /**
         * These tags are passed to the presenter and matched by showProgress, hideProgress and
         * setDataToForm.
         */
        val FRONT_ID = "front_id"
        val BACK_ID = "back_id"

        /**
         * Kept in the companion so onResume can show the pictures again; onDestroy resets both to
         * null.
         */
        var fileUriFrontImg: Uri? = null
        var fileUriBackImg: Uri? = null
        var instance = false

        var staging = "https://files.example"
        var production = "https://files.example"
        /**
         * Evaluated once when the companion is initialised, so assigning staging or production
         * later does not change this prefix.
         */
        val AWS_FIL_FORM_SUPMIT = (if (staging != null) staging else production) + "/residential/form-submit/"




    }

    var imageChooserHelper: ImageChooserHelper? = null
    val ACTIVITY_TAKE_IMAGE = 14

    /**
     * Opens the picker only when hasCameraPermission returns true. The picker crops the image and
     * reports a result code: on RESULT_OK the URI is kept, the placeholder label hidden and the
     * file uploaded; RESULT_ERROR shows the picker's error, and any other code is ignored.
     */
    fun onUserImageView(iv: ImageView) {
        if (MyCameraUtility.hasCameraPermission(this, MyCameraUtility.CAMERA_PERMISSION_REQUEST)) {

            ImagePicker.with(this)
                    .crop()
                    .start { resultCode, data ->
                        when (resultCode) {
                            Activity.RESULT_OK -> {
                                val fileUri = data?.data

                                // The clicked view decides whether the front or the back of the ID was picked
                                if(iv.id==com.privilor.R.id.ivFrontIdImg){
                                    fileUriFrontImg = fileUri
                                    findViewById<TextView>(R.id.tvFront).visibility = View.GONE
                                    frontImg=true
                                    backImg=false
                                }else{
                                    fileUriBackImg = fileUri
                                    findViewById<TextView>(R.id.tvBackImage).visibility = View.GONE
                                    frontImg=false
                                    backImg=true
                                }
                                // The upload is skipped when the URI has no path, but the image is
                                // still shown below.
                                val imageFileName: File?
                                if (fileUri?.path != null) {
                                    imageFileName = File(fileUri.path)
                                    presenter.upImageToServer(imageFileName,if(frontImg) FRONT_ID else BACK_ID)
                                }

                                iv.setImageURI(fileUri)
                                // Padding is cleared so the picked picture fills the view instead
                                // of the placeholder inset.
                                iv.setPadding(0, 0, 0, 0)
                            }
                            ImagePicker.RESULT_ERROR -> {
                                Toast.makeText(getContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
        }

    }

    /**
     * Prefixes the returned link with AWS_FIL_FORM_SUPMIT, e.g. "a.jpg" for FRONT_ID becomes
     * AWS_FIL_FORM_SUPMIT + "a.jpg" in front_id. Any other tag leaves the form unchanged.
     */
    override fun setDataToForm(imgLink: String?, typeOfImageId: String) {

        if (typeOfImageId == FRONT_ID) {

            residentialFormRegistration.front_id = AWS_FIL_FORM_SUPMIT + imgLink


        } else if (typeOfImageId == BACK_ID) {

            residentialFormRegistration.back_id = AWS_FIL_FORM_SUPMIT + imgLink


        }

    }

    /**
     * An unrecognised tag shows no spinner.
     */
    override fun showProgress(typeOfImageId: String) {

        when (typeOfImageId) {
            FRONT_ID -> findViewById<ProgressBar>(R.id.progressBarFrontId).visibility = View.VISIBLE
            BACK_ID -> findViewById<ProgressBar>(R.id.progressBarBackId).visibility = View.VISIBLE
        }


    }

    override fun getContext(): IdentityVerificationActivity {
        return this

    }


    override fun onDestroy() {
        // Clearing the shared URIs before super means a new instance starts without pictures,
        // while links already on the form remain.
        fileUriFrontImg=null
        fileUriBackImg=null
        super.onDestroy()

    }

    override fun onRestart() {
        // When IdentityUploadImgActivity reports its instance flag, returning to this screen
        // closes it.
        if (IdentityUploadImgActivity.instance) {
            finish()
        }
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        // Pictures are redrawn only for sides whose link is already on the shared form, using the
        // URIs kept in the companion.
        if (UnitInfoActivity.residentialFormRegistration.front_id != null) {
            findViewById<ImageView>(R.id.ivFrontIdImg).setImageURI(fileUriFrontImg)
        }

        if (UnitInfoActivity.residentialFormRegistration.back_id != null) {
            findViewById<ImageView>(R.id.ivBackIdImg).setImageURI(fileUriBackImg)
        }
    }
}

/**
 * Empty strings are rejected before matching against Android's EMAIL_ADDRESS pattern.
 */
fun String.isEmailValid(): Boolean {

    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

}
