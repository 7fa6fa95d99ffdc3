/*
 * Lets the user take a cropped camera photo, uploads it, then submits the shared residential
 * registration form. onCreate reads a theme color from the intent, colors buttons and labels with
 * it, fills the form's user id and wires the buttons. Presenter callbacks drive the rest:
 * showProgress and hideProgress toggle the spinner, setDataToForm stores the uploaded image link
 * in the form, updateView switches btNext to submitting, and supmitSuccess raises finish flags and
 * navigates on. The picked image URI and the finish flag live in the companion, so they outlive
 * one instance.
 */
package com.eldelio.passapp.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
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
import com.eldelio.passapp.presenter.IdentityUploadImgPresenter
import com.eldelio.passapp.utility.MyCameraUtility
import com.eldelio.passapp.view.SupmitFormView
import com.squareup.picasso.Picasso

import java.io.File

import javax.inject.Inject

class IdentityUploadImgActivity : BaseActivity(), SupmitFormView {
    /**
     * Companion values are shared by all instances and are also written by other screens.
     */
    companion object {
        var instance = false
        var userImageUri: Uri? = null
        var staging = "https://files-staging.example"
        var production = "https://files-staging.example"
        /**
         * Built once from staging when the companion is initialised; setDataToForm appends the
         * returned link to it.
         */
        val AWS_FIL_FORM_SUPMIT = "$staging/residential/form-submit/"
    }
    @Inject
    lateinit var presenter: IdentityUploadImgPresenter
    var userImage = false
    lateinit var recyclerView: RecyclerView
    /**
     * Refers to the same form object UnitInfoActivity's companion holds at construction, so fields
     * set here are visible there.
     */
    var residentialFormRegistration: ResidentialFormRegistration = UnitInfoActivity.residentialFormRegistration
    /**
     * Color int from the intent; it stays null without a "theme" extra, and the !! unwrapping in
     * onCreate and navigateToFinishRegister requires that extra.
     */
    var theme : Int? = null

    /**
     * Checks only that a photo was picked, not that the upload has set the form's image.
     */
    private fun checkEntriesIsValid(): Boolean {
        return userImageUri != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)

        presenter.setView(this)
        // Finish right away when started with the EXIT flag
        if (intent.getBooleanExtra("EXIT", false)) {
            finish()
        }
        setContentView(R.layout.activity_identity_upload_image)
        setUpTheme()
        setBackgroundOfSolid(theme!!)
        setColorOfTextLabel(theme!!)
        Picasso.with(this)
            .load(SignUpFormActivity.brandingImg)
            .fit().centerInside()
            .into(findViewById<ImageView>(R.id.ivBranding))
        // Requires a cached current user with an id; otherwise this line throws.
        residentialFormRegistration.user_id = cacheManager.currentUser?.id!!

        findViewById<ImageView>(R.id.ivUserProfile).setOnClickListener { onUserImageView() }
        findViewById<Button>(R.id.btNext).setOnClickListener {
            // The label decides the action: the upload string opens the camera, any other text
            // submits once a photo exists.
            if (findViewById<Button>(R.id.btNext).text.toString() == resources.getString(R.string.upload))
                onUserImageView()
            else {
                if (checkEntriesIsValid())
                    presenter.supmitForm(residentialFormRegistration)
            }
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            val intent = Intent(this,HomeActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity forward and clears the
            // screens above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
         }
        findViewById<Button>(R.id.btBack).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.btRetake).setOnClickListener { onUserImageView() }
    }

    override fun onDestroy() {
        // The URI is static, so it is cleared here to keep a later instance from showing an old
        // photo.
        userImageUri = null
        super.onDestroy()
    }

    private fun setUpTheme() {
        if (intent.hasExtra("theme")){
            theme = intent.getIntExtra("theme",0)
        }
    }

    override fun onRestart() {
        // Set by navigateToFinishRegister, so returning to this screen after submission closes it.
        if (instance){
            finish()
        }
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        // Restores the preview from the static URI once the form already holds an image.
        if (UnitInfoActivity.residentialFormRegistration.image != null){
            findViewById<ImageView>(R.id.ivUserProfile).setImageURI(userImageUri)
        }
    }
    override fun getContext(): IdentityUploadImgActivity {
        return this
    }

    override fun setTitle(titleId: Int) {
    }

    override fun showProgress(typeOfImageId: String) {
        findViewById<ProgressBar>(R.id.progressBarUserImg).visibility = View.VISIBLE
    }

    override fun hideProgress(typeOfImageId: String) {
        findViewById<ProgressBar>(R.id.progressBarUserImg).visibility = View.GONE
        // The string passed by the presenter becomes the toast text.
        Toast.makeText(
            this,
            typeOfImageId,
            Toast.LENGTH_LONG).show()
    }


    override fun setDataToForm(imgLink: String?) {
        residentialFormRegistration.image = AWS_FIL_FORM_SUPMIT+imgLink

    }

    override fun supmitSuccess() {
        Toast.makeText(
            this,
            resources.getString(R.string.success_submit),
            Toast.LENGTH_LONG
        ).show()
        // move on to the finish-registration screen
        navigateToFinishRegister()
    }

    private fun navigateToFinishRegister() {
        // Raises this screen's flag and the same flag on four earlier sign-up screens before
        // opening the finish screen with the theme color.
        instance = true
        IdentityVerificationActivity.instance = true
        PersonalInfoActivity.instance = true
        UnitInfoActivity.instance = true
        SignUpFormActivity.instance = true
        Navigator.navigateToFinishRegister(this,theme!!)
    }

    override fun updateView() {
        // Changing the text to submit changes what btNext does; retake is shown so another photo
        // can be taken.
        findViewById<Button>(R.id.btNext).text = resources.getString(R.string.submit)
        if (findViewById<Button>(R.id.btRetake).visibility == View.GONE)
            findViewById<Button>(R.id.btRetake).visibility = View.VISIBLE
    }

    fun onUserImageView() {
        // Nothing happens here when the permission check returns false.
        if (MyCameraUtility.hasCameraPermission(this, MyCameraUtility.CAMERA_PERMISSION_REQUEST)) {
            ImagePicker.with(this)
                .cameraOnly()
                .crop()
                .start { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK && data?.data != null) {
                        val uri = data.data
                        userImageUri = data.data
                        userImage = true

                        // The URI's path is used as a file path; with a null path no upload
                        // starts, yet the preview still updates.
                        val file = uri?.path?.let { File(it) }
                        if (file != null) {
                            presenter.upImageToServer(file, userImage)
                        }

                        findViewById<ImageView>(R.id.ivUserProfile).setImageURI(uri)
                        findViewById<ImageView>(R.id.ivUserProfile).setPadding(0, 0, 0, 0)
                    }
                }
        }
    }

    private fun setBackgroundOfSolid(theme: Int) {
        val btBack = findViewById<Button>(R.id.btBack)
        setSolidBackgroundColorOfView(btBack,theme)
        val btNext = findViewById<Button>(R.id.btNext)
        setSolidBackgroundColorOfView(btNext,theme)
    }
    private fun setStrokeBackground(theme: Int) {
        val retak = findViewById<Button>(R.id.btRetake)
        setStrokeBackgroundColorOfView(retak,theme)
    }

    /**
     * Button extends TextView, so both match the first branch, which needs a GradientDrawable
     * background; any other view needs a ColorDrawable, or the cast throws.
     */
    private fun setSolidBackgroundColorOfView(v: View, colorDrawable: Int) = when(v) {
        is Button, is TextView -> (v.background as GradientDrawable).apply { setColor(colorDrawable) ; invalidateSelf()}
        else -> (v.background as ColorDrawable).apply { color = colorDrawable }
    }

    /**
     * Draws a 1 pixel outline in the given color on a GradientDrawable background.
     */
    private fun setStrokeBackgroundColorOfView(v: View, colorDrawable: Int) = when(v) {
        else -> (v.background as GradientDrawable).apply { setStroke(1,colorDrawable) }
    }
    private fun setColorOfTextLabel(theme: Int) {
        val uploadPhotoLabel = findViewById<TextView>(R.id.tvUpPhotoLable)
        setCustomDesignLabel(uploadPhotoLabel,theme)
        var retak = findViewById<Button>(R.id.btRetake)
        setCustomDesignLabel(retak,theme)
    }
    /**
     * Views that are not text views are left unchanged.
     */
    private fun setCustomDesignLabel(v : View,c :Int) = when(v) {
        is TextView -> v.setTextColor(c)
        is Button -> v.setTextColor(c)
        else -> {}
    }
}
