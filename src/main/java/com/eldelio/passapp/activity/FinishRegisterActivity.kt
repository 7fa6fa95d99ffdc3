/*
 * Shows the end of registration. The colour from the "theme" extra tints the title and the done
 * button, and the branding image is read from a static field of SignUpFormActivity. Done starts
 * HomeActivity with CLEAR_TOP and then finishes this screen.
 */
package com.eldelio.passapp.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.presenter.FinishRegisterPresenter
import com.eldelio.passapp.view.IView
import com.squareup.picasso.Picasso

import javax.inject.Inject

/**
 * Last registration step: confirms that the form was submitted, in the flow's "theme" colour, and
 * returns to the home screen, closing the registration screens above it.
 */
class FinishRegisterActivity : BaseActivity(), IView {

    @Inject
    lateinit var presenter: FinishRegisterPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must be injected before setView. Using a lateinit property before it is
        // set throws.
        activityComponent.inject(this)
        presenter.setView(this)
        setContentView(R.layout.activity_finish_register)

        // If the "theme" extra is missing, the colour falls back to black.
        val theme = intent.getIntExtra("theme", Color.BLACK)
        // brandingImg is read at this moment from SignUpFormActivity's static field, so it shows
        // whatever an earlier screen left there.
        Picasso.with(this).load(SignUpFormActivity.brandingImg).fit().centerInside()
            .into(findViewById<ImageView>(R.id.ivBranding))
        findViewById<TextView>(R.id.tvFinishTitle).setTextColor(theme)
        val doneButton = findViewById<Button>(R.id.btDone)
        doneButton.setBackgroundColor(theme)
        doneButton.setOnClickListener {
            val home = Intent(this, HomeActivity::class.java)
            // With CLEAR_TOP, every activity above an existing HomeActivity in the task is
            // removed.
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(home)
            finish()
        }
    }

    override fun getContext(): Context {
        return this
    }
}
