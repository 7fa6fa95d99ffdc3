/*
 * Shows the current user's header with a cover image, a large and a small circular avatar, and a
 * stores list fragment below it. onCreate injects the presenter and binds it. It then inflates the
 * layout and runs initUI, which sets up the toolbar, loads images from the presenter's user and
 * attaches the fragment. An AppBarLayout offset listener switches between onAppBarCollapsed and
 * onAppBarExpanded. These swap the avatar sizes, toggle the collapsing title and change the top
 * padding of the scroll content.
 */
package com.eldelio.passapp.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.fragments.StoresListFragment
import com.eldelio.passapp.presenter.CardCollapsingPresenter
import com.eldelio.passapp.utils.ImageLoadingUtil
import com.eldelio.passapp.view.IView
import com.squareup.picasso.Picasso

import javax.inject.Inject

class CardCollapsingActivity : BaseActivity(), IView {

    @Inject
    lateinit var presenter: CardCollapsingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No toolbar has been installed yet, so the action bar may be absent; the ?. calls skip a
        // missing bar, and initUI applies the same settings again after the layout's toolbar is
        // set.
        try {
            supportActionBar?.title = getString(R.string.pass_store)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Injection must run before presenter is read, as the lateinit property throws while
        // unset.
        activityComponent.inject(this)
        presenter.setView(this)
        setContentView(R.layout.activity_card_collapsing)
        initUI()
    }

    override fun getContext(): CardCollapsingActivity {
        return this
    }

    /**
     * Does nothing, so title ids passed here never reach the toolbar, whose title stays empty.
     */
    override fun setTitle(titleId: Int) = Unit

    private fun initUI() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A raised translationZ draws both avatar containers above siblings with lower elevation.
        ViewCompat.setTranslationZ(findViewById(R.id.userImageLayout), 20F)
        ViewCompat.setTranslationZ(findViewById(R.id.userImageSmallLayout), 20F)
        findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).isTitleEnabled = false
        findViewById<Toolbar>(R.id.toolbar).title = ""
        findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(resources.getColor(R.color.black))

        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            // Read once, on the first callback, from totalScrollRange; -1 marks it as not yet
            // read.
            var scrollRange = -1

            // Becomes true at full collapse and keeps onAppBarExpanded from running on every later
            // scroll step.
            var isShow = false

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // verticalOffset is 0 when fully expanded and -totalScrollRange when fully
                // collapsed. With a range of 300, an offset of -300 sums to 0 and collapses;
                // scrolling back to -200 sums to 100, above the 60 pixel margin, and expands once.
                if (scrollRange + verticalOffset == 0) {
                    isShow = true

                    onAppBarCollapsed()
                } else if (isShow && scrollRange + verticalOffset > 60) {
                    isShow = false
                    onAppBarExpanded()
                }
            }
        })

        // Without a user, none of the three images is loaded.
        val user = presenter.user
        if (user != null) {
            Picasso.with(this)
                .load(user.avatar)
                .transform(ImageLoadingUtil.CircleTransform())
                .into(findViewById<ImageView>(R.id.userProfileIV))
            Picasso.with(this)
                .load(user.avatar)
                .transform(ImageLoadingUtil.CircleTransform())
                .into(findViewById<ImageView>(R.id.userProfileSmallIV))

            Picasso.with(this)
                .load(R.drawable.pass_id_cover)
                .fit()
                .centerCrop()
                .transform(
                    ImageLoadingUtil.OptionalRoundedTransformation(
                        resources.getDimensionPixelSize(R.dimen.card_id_corner_radius),
                        0,
                        true,
                        false
                    )
                )
                .into(findViewById<ImageView>(R.id.expandedImage))
        }

        loadStoresFragment()
    }

    private fun loadStoresFragment() {
        // replace removes any fragment already in the container, so a single StoresListFragment
        // remains; commit schedules the transaction rather than running it at once.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, StoresListFragment())
            .commit()
    }

    /**
     * Handles changes to the user's UI when their app bar collapses.
     */
    private fun onAppBarCollapsed() {
        // The reverse of onAppBarExpanded: the large avatar is hidden and the small one shown.
        findViewById<ConstraintLayout>(R.id.userImageLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.userImageSmallLayout).visibility = View.VISIBLE

        findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).isTitleEnabled = true
        // Only the top padding changes; start, end and bottom are read back and kept.
        findViewById<NestedScrollView>(R.id.nestedScrollContainer).setPaddingRelative(
            findViewById<NestedScrollView>(R.id.nestedScrollContainer).paddingStart,
            resources.getDimensionPixelSize(R.dimen.collapsing_content_padding_top_small),
            findViewById<NestedScrollView>(R.id.nestedScrollContainer).paddingEnd,
            findViewById<NestedScrollView>(R.id.nestedScrollContainer).paddingBottom
        )
    }

    /**
     * Handles changes to the user's UI when their app bar expands.
     */
    private fun onAppBarExpanded() {
        findViewById<ConstraintLayout>(R.id.userImageSmallLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.userImageLayout).visibility = View.VISIBLE

        findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).isTitleEnabled = false
        // The toolbar text is cleared again while the collapsing title is turned off.
        findViewById<Toolbar>(R.id.toolbar).title = ""
        findViewById<NestedScrollView>(R.id.nestedScrollContainer).setPaddingRelative(
            findViewById<NestedScrollView>(R.id.nestedScrollContainer).paddingStart,
            resources.getDimensionPixelSize(R.dimen.collapsing_content_padding_top_large),
            findViewById<NestedScrollView>(R.id.nestedScrollContainer).paddingEnd,
            findViewById<NestedScrollView>(R.id.nestedScrollContainer).paddingBottom
        )
    }
}
