/*
 * Sign-up landing screen that themes itself from an intent extra and routes to owner, access and
 * family-member flows. onCreate injects the presenter and inflates the layout, then setUpTheme
 * picks the color and branding image that the background helpers and every click listener read, so
 * it must run before them. A YouTube player tied to the activity lifecycle cues the video parsed
 * from videoUrl once the player is ready. The companion object holds state shared with other
 * sign-up activities: onDestroy resets their flags, and onRestart closes this screen when
 * IdentityUploadImgActivity's flag is set.
 */
package com.eldelio.passapp.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.SignUpFormPresenter
import com.eldelio.passapp.view.IView
import com.squareup.picasso.Picasso
import java.util.regex.Pattern
import javax.inject.Inject

class SignUpFormActivity : BaseActivity(), IView {

    @Inject
    lateinit var presenter: SignUpFormPresenter

    private val themeColorWadiDegla = Color.parseColor("#ea0b2a")
    private val themeColorBoIsland = Color.parseColor("#042b43");

    /**
     * Stays null unless the intent carries one of the two theme extras, and onCreate dereferences
     * it with !!, so launching without either extra throws.
     */
    var theme: Int? = null;

    private var videoUrl : String? = "https://youtu.be/YommG5Pe4hY";

    override fun getContext() = this

    override fun setTitle(titleId: Int) {}

    /**
     * These live for the whole process, not for one activity instance, and stay set until
     * onDestroy clears them.
     */
    companion object {
        var instance = false
        var type: String? = null;
        var brandingImg:String? = null;
    };

    /**
     * wadi_degla is checked first, so an intent with both extras gets that theme; with neither,
     * type and brandingImg keep whatever earlier values they held.
     */
    private fun setUpTheme() {
        if (intent.hasExtra("wadi_degla")) {
            theme = themeColorWadiDegla;
            type = "wadi_degla"
            brandingImg = "https://assets.example/Projects/1625406681498.png";
        } else if (intent.hasExtra("bo_island")) {
            theme = themeColorBoIsland
            type = "bo_island"
            brandingImg = "https://assets.example/Projects/1625562565375.JPG"
        }
    }

    private fun setBackgroundOfSolid(theme: Int) {
        val la_invitation_guest = findViewById<TextView>(R.id.la_for_owner)
        setSolidBackgroundColorOfView(la_invitation_guest, theme)

    }

    private fun setStrokeBackground(theme: Int) {
        val la_invitation_guest = findViewById<TextView>(R.id.la_invitation_family_member)
        setStrokeBackgroundColorOfView(la_invitation_guest, theme)

        val kycVisitor = findViewById<TextView>(R.id.la_invitation_access)
        setStrokeBackgroundColorOfView(kycVisitor, theme)
    }

    /**
     * The cast is unchecked, so the view's background must be a GradientDrawable; the stroke is 1
     * pixel wide.
     */
    private fun setStrokeBackgroundColorOfView(view: View, colorDrawable: Int) {
        val background = view.background as GradientDrawable
        background.setStroke(1,colorDrawable)
    }

    /**
     * Buttons and TextViews must have a GradientDrawable background and other views a
     * ColorDrawable, otherwise the cast throws.
     */
    private fun setSolidBackgroundColorOfView(view: View, colorDrawable: Int) {
        if (view is Button || view is TextView) {
            val background = view.background as GradientDrawable
            background.setColor(colorDrawable)
            background.setColor(colorDrawable)
            background.setColor(colorDrawable)
            background.invalidateSelf()
        } else {
            val background = view.background as ColorDrawable
            background.color = colorDrawable
        }
    }

    private fun setColorOfTextLabel(theme: Int){

    }
    /**
     * Views that are not TextViews are left unchanged.
     */
    private fun setCustomDesignLabel(view: View, customColor: Int) {
        if (view is TextView) {
            view.setTextColor(customColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)
        // The presenter gets its view right after injection, before any layout work.
        presenter.setView(this)

        setContentView(R.layout.activity_sign_up)
        // Must run after setContentView and before the lines below, which read theme and
        // brandingImg.
        setUpTheme();

        setBackgroundOfSolid(theme!!)
        setStrokeBackground(theme!!)

        Picasso.with(this).load(brandingImg).fit().centerInside().into(findViewById<ImageView>(R.id.ivBranding));
        
        val forOwner = findViewById<TextView>(R.id.la_for_owner)
        forOwner.setOnClickListener {
            navigateToUnitInfo(theme!!)
        }
        val visitor = findViewById<TextView>(R.id.tv_learn_more)
        visitor.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.product.example"))
            startActivity(browserIntent)
        }

        val vendor = findViewById<TextView>(R.id.la_invitation_access)
        vendor.setOnClickListener {
            // The resolved theme color is passed on so the next screen can use it.
            Navigator.navigateToInvitationAcess(getContext(),theme!!)
        }
        val guestVisitor = findViewById<TextView>(R.id.la_invitation_family_member)
        guestVisitor.setOnClickListener {
            Navigator.navigateToInvitationAcessFamilyMember(getContext(),theme!!);
        }

        val ivBack : ImageView = findViewById(R.id.ivBack);
        ivBack.setOnClickListener {
            val intentHome = Intent(this, HomeActivity::class.java)
            // CLEAR_TOP returns to an existing HomeActivity and drops the activities above it;
            // finish() also closes this one.
            intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentHome);
            finish();
        };

        setupYoutubeView();
    }


    private fun navigateToUnitInfo(theme: Int){
        Navigator.navigateToUnitInfo(getContext(),theme)
    }

    private fun setupYoutubeView() {
        val youTubePlayerView = findViewById<YouTubePlayerView>(R.id.youtube_player_view)
        // As an observer, the player view follows this activity's lifecycle events.
        lifecycle.addObserver(youTubePlayerView)
        youTubePlayerView.isFullScreen()
        youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer){
                val videoId = getYouTubeId(videoUrl)
                if (videoId != null) {
                    // cueVideo loads the video at 0 seconds without starting playback.
                    youTubePlayer.cueVideo(videoId, 0f);
                }
            }
        })
    }

    // Extracts the video id from youtu.be, watch?v=, /videos/ or embed/ URLs
    fun getYouTubeId(youTubeUrl: String?): String? {
        // The lookbehind keeps only the text after the marker, up to the first #, & or ?; for
        // example, youtu.be/abc?t=5 yields abc. With no match the method returns the literal
        // string error.
        val pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(youTubeUrl)
        return if (matcher.find()) {
            matcher.group()
        } else "error"
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is looked up again and released when the screen is destroyed.
        val youTubePlayerView = findViewById<YouTubePlayerView>(R.id.youtube_player_view)
        youTubePlayerView.release();
        // Clears every sign-up flow flag and the shared branding values so that a later launch
        // starts fresh.
        IdentityUploadImgActivity.instance = false
        IdentityVerificationActivity.instance = false
        PersonalInfoActivity.instance = false
        UnitInfoActivity.instance = false
        instance = false
        brandingImg = null;
        type= null;
    }

    override fun onRestart() {
        // If the upload step has marked itself as active, returning to this screen closes it
        // instead of showing it again.
        if (IdentityUploadImgActivity.instance) {
            this.finish()
        }
        super.onRestart()
    }
}
