/*
 * Shows the details of a scanned pass. onCreate reads a PassScanResult from the launching intent,
 * wraps it in a ScannedPassViewModel bound to the layout, then fills the rest of the screen
 * straight from the pass's custom fields. Image fields marked for mobile supply the front and back
 * identity pictures through Glide. Their URLs are kept in fields that the image click handlers
 * read to open a photo view. The first four custom fields, by position, drive four label and value
 * rows, and a row shows only for a text field marked for mobile.
 */
package com.eldelio.passapp.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.data.model.PassScanResult
import com.eldelio.passapp.data.viewmodel.ScannedPassViewModel
import com.eldelio.passapp.databinding.ActivityScannedPassDetailsBinding
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.view.IView
import com.squareup.picasso.Picasso

class ScannedPassDetailsActivity : BaseActivity(), IView {

    override fun getContext(): ScannedPassDetailsActivity = this
    private var pass: PassScanResult? = null
    var passViewModel: ScannedPassViewModel? = null

    lateinit var binding: ActivityScannedPassDetailsBinding

    /**
     * Set by the image loop in onCreate to the URLs of the first and second shown image fields;
     * they stay null when no such field exists, and then the matching tap does nothing.
     */
    private var frontUrl: String? = null
    private var backUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanned_pass_details)

        if (intent.hasExtra("extras.pass")) {
            pass = intent.getParcelableExtra<PassScanResult>("extras.pass")
        }

        passViewModel = ScannedPassViewModel(pass, this.resources)
        binding.pass = passViewModel

        // The logo URL comes from the view model rather than the pass, and Picasso's fit() scales
        // the image to the ImageView's measured size.
        Picasso.with(this)
            .load(passViewModel!!.merchantLogo)
            .fit()
            .into(findViewById(R.id.ivAdminLogo) as ImageView)

        // The handlers read frontUrl and backUrl at tap time, so they see the URLs set by the loop
        // below even though they are registered first.
        findViewById<ImageView>(R.id.ivFrontIdImg).setOnClickListener(View.OnClickListener {
            frontUrl?.let { openPhotoView(it) }
        })

        findViewById<ImageView>(R.id.ivBackIdImg).setOnClickListener(View.OnClickListener {
            backUrl?.let { openPhotoView(it) }
        })

        findViewById<ImageButton>(R.id.btClose).setOnClickListener(View.OnClickListener {
            finish()
        })

        if (pass!!.metaData.customFields != null) {
            for (customField in pass!!.metaData.customFields!!) {
                // An image field fills the front slot first; once frontUrl is set, the next one
                // falls to the else branch and fills the back. For fields [text, image A, image B,
                // image C], A goes to the front, B to the back, and C is skipped because both URLs
                // are set. The identity image row is made visible only here, and each slot's
                // placeholder text is hidden once its picture is requested.
                if (customField.data_type.equals("image") && frontUrl == null && customField.isShowOnMobile) {
                    findViewById<LinearLayout>(R.id.laIdentityImage).visibility = View.VISIBLE
                    frontUrl = customField.value;
                    Glide.with(this).load(customField.value).into(findViewById<ImageView>(R.id.ivFrontIdImg))
                    findViewById<TextView>(R.id.tvFront).visibility = View.GONE
                } else {
                    if (customField.data_type.equals("image") && backUrl == null && customField.isShowOnMobile) {
                        findViewById<LinearLayout>(R.id.laIdentityImage).visibility = View.VISIBLE
                        backUrl = customField.value;
                        Glide.with(this).load(customField.value).into(findViewById<ImageView>(R.id.ivBackIdImg))
                        findViewById<TextView>(R.id.tvBackImage).visibility = View.GONE
                    }
                }
            }
        }



        // Rows map to list positions, not to the nth text field. For fields [image, text, text],
        // row 1 is hidden because field 0 is an image, rows 2 and 3 show fields 1 and 2, and row 4
        // is hidden because the size check fails. A null list counts as size 0, so every row is
        // hidden, and fields past index 3 never get a row.
        if ((pass!!.metaData.customFields?.size ?: 0) > 0 && pass!!.metaData.customFields!![0].data_type.equals("text") && pass!!.metaData.customFields!![0].isShowOnMobile ) {
            findViewById<TextView>(R.id.label1_tv).text = pass!!.metaData.customFields!![0].label
            findViewById<TextView>(R.id.label1_value_tv).text = pass!!.metaData.customFields!![0].value
            findViewById<TextView>(R.id.label1_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.label1_value_tv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.label1_tv).visibility = View.GONE
            findViewById<TextView>(R.id.label1_value_tv).visibility = View.GONE
        }

        if ((pass!!.metaData.customFields?.size ?: 0) > 1 && pass!!.metaData.customFields!![1].data_type.equals("text") && pass!!.metaData.customFields!![1].isShowOnMobile  ) {
            findViewById<TextView>(R.id.label2_tv).text = pass!!.metaData.customFields!![1].label
            findViewById<TextView>(R.id.label2_value_tv).text = pass!!.metaData.customFields!![1].value
            findViewById<TextView>(R.id.label2_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.label2_value_tv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.label2_tv).visibility = View.GONE
            findViewById<TextView>(R.id.label2_value_tv).visibility = View.GONE
        }

        if ((pass!!.metaData.customFields?.size ?: 0) > 2 && pass!!.metaData.customFields!![2].data_type.equals("text") && pass!!.metaData.customFields!![2].isShowOnMobile ) {
            findViewById<TextView>(R.id.label3_tv).text = pass!!.metaData.customFields!![2].label
            findViewById<TextView>(R.id.label3_value_tv).text = pass!!.metaData.customFields!![2].value
            findViewById<TextView>(R.id.label3_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.label3_value_tv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.label3_tv).visibility = View.GONE
            findViewById<TextView>(R.id.label3_value_tv).visibility = View.GONE
        }

        if ((pass!!.metaData.customFields?.size ?: 0) > 3 && pass!!.metaData.customFields!![3].data_type.equals("text") && pass!!.metaData.customFields!![3].isShowOnMobile ) {
            findViewById<TextView>(R.id.label4_tv).text = pass!!.metaData.customFields!![3].label
            findViewById<TextView>(R.id.label4_value_tv).text = pass!!.metaData.customFields!![3].value
            findViewById<TextView>(R.id.label4_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.label4_value_tv).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.label4_tv).visibility = View.GONE
            findViewById<TextView>(R.id.label4_value_tv).visibility = View.GONE
        }

    }


    /**
     * Shared by both image click handlers; it hands the URL to Navigator to open the photo view
     * activity.
     */
    fun openPhotoView(url:String){
        Navigator.navigateToPhotoViewActivity(this, url)
    }
}
