/*
 * Builds a themed screen that asks a family member to add the user. The launching intent's "theme"
 * color fills the ask button, and the branding image is shown above it. One tap sends a fixed
 * plain-text request through the system share chooser, and the learn-more text opens a web page.
 * Unlike the invitation-access screen, its back arrow calls finish() directly. The theme is read
 * by setUpTheme first, and then used by setBackgroundOfSolid.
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

class InvitationFamilyMeberActivity : BaseActivity(), IView {

    override fun getContext(): InvitationFamilyMeberActivity {
        return this
    }

    override fun setTitle(titleId: Int) {

    }

    /**
     * This is null until setUpTheme finds a "theme" extra, so launching this screen without that
     * extra makes the !! in onCreate throw.
     */
    var theme: Int? = null
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)
        setContentView(R.layout.activity_family)

        setUpTheme()
        setBackgroundOfSolid(theme!!)
        val imageView = findViewById<ImageView>(R.id.ivBranding)
        // Picasso measures the ImageView before it scales the shared branding image to fit wholly
        // inside it.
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
                intent.putExtra(Intent.EXTRA_TEXT, "Hi, I am on Pass App, please add me to your family")
                // Because a chooser is always shown, the user picks the app each time, even if a
                // default app exists for plain text.
                startActivity(Intent.createChooser(intent, "Share with"))
            } catch (e: PackageManager.NameNotFoundException) {
                Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT)
                        .show()
            }

        }
        val backBtn = findViewById<ImageView>(R.id.ivBack)
        // finish() closes this activity directly, without the extra back-press handling that
        // onBackPressed may run.
        backBtn.setOnClickListener { finish() }
    }

    private fun setBackgroundOfSolid(theme: Int) {
        val nextButton = this.findViewById<Button>(R.id.btAskInvitation)
        setSolidBackgroundColorOfView(nextButton, theme)
    }

    /**
     * Buttons are TextViews, so btAskInvitation needs a GradientDrawable background. setColor
     * replaces its fill, and invalidateSelf asks for a redraw.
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

    private fun setUpTheme() {
        if (intent.hasExtra("theme")) {
            theme = intent.getIntExtra("theme", 0)
        }
    }

}
