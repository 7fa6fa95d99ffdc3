/*
 * Builds a themed screen where the user asks to be invited. onCreate reads a "theme" color from
 * the launching intent and paints the ask-invitation button with it. It then loads the branding
 * image and sets up three taps: the learn-more text opens a web page, the ask button shares a
 * fixed plain-text message, and the back arrow returns to the previous screen. setUpTheme has to
 * run before setBackgroundOfSolid, because the second reads the field that the first fills.
 */
package com.eldelio.passapp.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.view.IView
import com.squareup.picasso.Picasso

class InvitationAcessActivity : BaseActivity(), IView {

    override fun getContext(): InvitationAcessActivity {
        return this
    }

    override fun setTitle(titleId: Int) {

    }
    /**
     * This stays null unless the intent carries a "theme" extra, and onCreate reads it with !!, so
     * every caller must pass that extra.
     */
    var theme: Int? = null
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)
        setContentView(R.layout.activity_invitation_access)

        setUpTheme()
        setBackgroundOfSolid(theme!!)
        val imageView = findViewById<ImageView>(R.id.ivBranding)
        // The image source comes from a shared field of SignUpFormActivity. fit() waits until the
        // ImageView has been measured, and centerInside() scales the image so all of it lies
        // inside the view.
        Picasso.with(this).load(SignUpFormActivity.brandingImg).fit().centerInside().into(imageView)
        val tv_learnMore = findViewById<TextView>(R.id.tv_learn_more)

        tv_learnMore.setOnClickListener {
            val gotoUrl = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.privilor.com"))
            startActivity(gotoUrl)
        }
        val askInvitationBtn = findViewById<Button>(R.id.btAskInvitation)
        askInvitationBtn.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, "Hi, I am on Pass App, now you can easily invite me now")
                // createChooser makes the system list every app that can take plain text, rather
                // than opening a default app.
                startActivity(Intent.createChooser(intent, "Share with"))
            } catch (e: PackageManager.NameNotFoundException) {
                Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
                        .show()
            }

        }
        val backBtn = findViewById<ImageView>(R.id.ivBack)
        backBtn.setOnClickListener { onBackPressed() }
    }

    private fun setBackgroundOfSolid(theme: Int) {
        val nextButton = this.findViewById<Button>(R.id.btAskInvitation)
        setSolidBackgroundColorOfView(nextButton, theme)
    }

    /**
     * Button extends TextView, so a Button always takes the first branch. There its background
     * must be a GradientDrawable, such as a shape drawable, or the cast throws ClassCastException;
     * any other view needs a ColorDrawable background.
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
     * The extra is read only when it is present, so the 0 default is never stored.
     */
    private fun setUpTheme() {
        if (intent.hasExtra("theme")) {
            theme = intent.getIntExtra("theme", 0)
        }
    }

}
