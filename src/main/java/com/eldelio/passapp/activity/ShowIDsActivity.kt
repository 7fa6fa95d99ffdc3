/*
 * Shows the front and back identity images whose URLs arrive as intent extras, loading each into
 * its ImageView with Picasso. onCreate reads both extras before inflating the bound layout and
 * calls setIdsImg last, once the binding exists.
 */
package com.eldelio.passapp.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.databinding.ShoeIdsActivityBinding
import com.squareup.picasso.Picasso

class ShowIDsActivity : BaseActivity() {
    lateinit var binding: ShoeIdsActivityBinding

    /**
     * Stays empty when the matching extra is absent, and setIdsImg then skips that image.
     */
    var frontIdImg: String = ""
    var backIdImg: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The !! throws when the activity has no action bar, and the catch lets the screen
            // load without a title.
            val actionBar = supportActionBar!!
            actionBar.title = "Identity Details"
            actionBar.setDisplayHomeAsUpEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        activityComponent.inject(this)

        if (intent.hasExtra("extras.front_id")) frontIdImg = intent.getStringExtra("extras.front_id").toString()
        if (intent.hasExtra("extras.back_id")) backIdImg = intent.getStringExtra("extras.back_id").toString()

        binding = DataBindingUtil.setContentView(this, R.layout.shoe_ids_activity)
        binding.lifecycleOwner = this

        setIdsImg()
    }

    /**
     * Needs binding to be set, so onCreate calls it last; fit() scales each image to its target
     * view's size.
     */
    fun setIdsImg() {
        if (frontIdImg.isNotEmpty()) {
            Picasso.with(this).load(frontIdImg).fit().into(binding.ivFrontID)
        }

        if (backIdImg.isNotEmpty()) {
            Picasso.with(this).load(backIdImg).fit().into(binding.ivBackId)
        }
    }

}
