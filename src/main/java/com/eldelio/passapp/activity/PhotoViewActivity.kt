/*
 * Shows the image whose address arrives in the "img_url" extra, loaded by Glide into a PhotoView,
 * a library view that lets the user zoom and pan the picture.
 */
package com.eldelio.passapp.activity

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.databinding.ActivityPhotoViewBinding

class PhotoViewActivity : BaseActivity() {

    lateinit var binding: ActivityPhotoViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_view)
        val url = intent.getStringExtra("img_url")
        Glide.with(this).load(url).into(findViewById<PhotoView>(R.id.photo_view))

    }
}
