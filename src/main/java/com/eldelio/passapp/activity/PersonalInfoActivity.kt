/*
 * Collects the user's name, email and home address for a residential registration that is shared
 * through a static field of UnitInfoActivity. onCreate links the presenter, colors both buttons
 * and the four labels with the theme, and fills the phone field from the cached current user.
 * Tapping next runs checkEntriesIsValid, copies the four field values into the shared
 * registration, writes it back, and moves to identity verification with the same theme. onRestart
 * closes this screen once the identity upload screen's flag is set.
 */
package com.eldelio.passapp.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.data.api.body.ResidentialFormRegistration
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.PersonalInfoPresenter
import com.eldelio.passapp.view.IView
import com.squareup.picasso.Picasso

import javax.inject.Inject

class PersonalInfoActivity : BaseActivity(), IView {
    lateinit var recyclerView: RecyclerView
    /**
     * This is taken from UnitInfoActivity when the activity is built, so it holds the values that
     * screen stored earlier.
     */
    var residentialFormRegistration: ResidentialFormRegistration = UnitInfoActivity.residentialFormRegistration

    override fun getContext(): PersonalInfoActivity {
        return this
    }

    override fun setTitle(titleId: Int) {

    }

    var theme: Int? = null
    @Inject
    lateinit var presenter: PersonalInfoPresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)
        presenter.setView(this)

        // finish() only schedules the close, so the rest of onCreate still runs and sets up the
        // layout and listeners.
        if (intent.getBooleanExtra("EXIT", false)) {
            finish()
        }
        setContentView(R.layout.activity_personal_info)

        setUpTheme()

        // Both calls need the "theme" extra; without it theme is null and the !! throws.
        setBackgroundOfSolid(theme!!)
        setColorOfTextLabel(theme!!)
        val imageView = findViewById<ImageView>(R.id.ivBranding)
        Picasso.with(this).load(SignUpFormActivity.brandingImg).fit().centerInside().into(imageView)


        val nextButton = findViewById<Button>(R.id.btNext)
        nextButton.setOnClickListener {
            if (checkEntriesIsValid()) {
                // The phone value is not checked by checkEntriesIsValid; it comes from the value
                // filled in at the end of onCreate.
                residentialFormRegistration.phone_number = findViewById<TextView>(R.id.etPhone).text.toString()
                residentialFormRegistration.name = findViewById<EditText>(R.id.etName).text.toString()
                residentialFormRegistration.email = findViewById<EditText>(R.id.etEmail).text.toString()
                residentialFormRegistration.homeAddress = findViewById<EditText>(R.id.etHomeAssress).text.toString()
                // Writing the object back keeps the static copy current for the next screen in the
                // flow.
                UnitInfoActivity.residentialFormRegistration= residentialFormRegistration
                navigateToIdentityVerification()
            }
        }
        val backBtn = findViewById<ImageView>(R.id.ivBack)
        backBtn.setOnClickListener {
            // If a HomeActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP removes the
            // activities above it; finish() also removes this one.
            val i = Intent(this, HomeActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
            finish()
        }
        val backButton = findViewById<Button>(R.id.btBack)
        backButton.setOnClickListener { onBackPressed() }
        // The country code and national number are joined with no plus sign or separator, so 1 and
        // 5550100 give "15550100". If the cached user or phone is null, the safe calls give the
        // text "null" for that part.
        findViewById<TextView>(R.id.etPhone).setText("" + cacheManager?.currentUser?.phone?.getCountryCode() + "" + cacheManager?.currentUser?.phone?.getNationalNumber())
    }

    protected override fun onRestart() {
        // When the flag in IdentityUploadImgActivity's companion is true, coming back to this
        // screen closes it at once.
        if (IdentityUploadImgActivity.Companion.instance) {
            finish()
        }
        super.onRestart()
    }

    /**
     * Checks name, email and address in that order and stops at the first failure, marking that
     * field with an error and showing a long toast. The email must also pass isEmailValid. Because
     * of the order, an empty name hides any email problem until the name is filled in.
     */
    private fun checkEntriesIsValid(): Boolean {
        var fields = ArrayList<EditText?>()
        fields.add(findViewById(R.id.etName))
        fields.add(findViewById(R.id.etEmail))
        fields.add(findViewById(R.id.etHomeAssress))

        for (editText in fields) {
            if (editText!!.text.toString().length == 0) {
                editText.error = getString(R.string.validation_error_msg)
                Toast.makeText(this, resources.getString(R.string.validation_error_msg), Toast.LENGTH_LONG).show()
                return false
            } else if (editText.getId() == com.privilor.R.id.etEmail) {
                if (!editText.getText().toString().isEmailValid()) {
                    editText.setError(getString(R.string.enter_valid_email))
                    Toast.makeText(this, resources.getString(R.string.enter_valid_email), Toast.LENGTH_LONG).show()
                    return false
                }
            }
        }
        return true
    }

    private fun navigateToIdentityVerification() {
        // Passes the same theme color on, so the next screen is colored the same way.
        Navigator.navigateToIdentityVerification(getContext(), theme!!)
    }

    private fun setBackgroundOfSolid(theme: Int) {
        val backButton = this.findViewById<Button>(R.id.btBack)
        setSolidBackgroundColorOfView(backButton, theme)
        val nextButton = this.findViewById<Button>(R.id.btNext)
        setSolidBackgroundColorOfView(nextButton, theme)
    }

    private fun setColorOfTextLabel(theme: Int) {
        var myLabelElement = this.findViewById<TextView>(R.id.tv_phone_num_lable)
        setCustomDesignLabel(myLabelElement, theme)
        myLabelElement = this.findViewById<TextView>(R.id.tvNameLable)
        setCustomDesignLabel(myLabelElement, theme)
        myLabelElement = this.findViewById<TextView>(R.id.tvEmailLable)
        setCustomDesignLabel(myLabelElement, theme)
        myLabelElement = this.findViewById<TextView>(R.id.tvHomeAddressLable)
        setCustomDesignLabel(myLabelElement, theme)
    }

    /**
     * Views that are not TextViews are left as they are.
     */
    private fun setCustomDesignLabel(view: View, customColor: Int) {
        if (view is TextView) {
            view.setTextColor(customColor)
        }
    }

    /**
     * Both buttons are TextViews, so they take the GradientDrawable branch and need a shape
     * background, or the cast throws.
     */
    private fun setSolidBackgroundColorOfView(view: View, colorDrawable: Int) {

        if (view is Button || view is TextView) {
            val gradientDrawable = view.background as GradientDrawable
            gradientDrawable.setColor(colorDrawable)
            gradientDrawable.invalidateSelf()
        } else {
            (view.background as ColorDrawable).setColor(colorDrawable)
        }
    }

    /**
     * When the intent has no "theme" extra, theme keeps its null.
     */
    private fun setUpTheme() {
        if (intent.hasExtra("theme")) {
            theme = intent.getIntExtra("theme", 0)
        }
    }

    companion object {
        var instance = false
    }

}
