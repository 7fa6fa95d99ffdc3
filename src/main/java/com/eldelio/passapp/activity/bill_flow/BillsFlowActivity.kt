/*
 * Hosts the bills navigation graph and keeps the toolbar in step with the current destination.
 * onCreate injects dependencies and inflates the data-bound layout. It then seeds the
 * activity-scoped SharedViewModel with the colour and pass id from the launching Intent, loads the
 * optional logo and wires the toolbar to the NavController. The destination listener is added in
 * onResume and removed in onPause, so toolbar views change only while the activity is resumed. The
 * LoadDataView callbacks are left empty.
 */
package com.eldelio.passapp.activity.bill_flow

import android.app.ActionBar
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.activity.bill_flow.presenter.BillFlowPresenter
import com.eldelio.passapp.databinding.ActivityBillFlowBinding
import com.eldelio.passapp.fragments.bills_flow.SharedViewModel
import com.eldelio.passapp.view.LoadDataView
import com.squareup.picasso.Picasso
import javax.inject.Inject

class BillsFlowActivity : BaseActivity(), LoadDataView
{
    @Inject
    lateinit var billFlowPresenter: BillFlowPresenter
    private lateinit var binding: ActivityBillFlowBinding
    private lateinit var model: SharedViewModel
    var title: String = "My Bills"
    var adminLogo: String? = ""
    // Resolved lazily because the host fragment exists only after setContentView has inflated the
    // layout.
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.payment_nav_host_fragment) as NavHostFragment
    }

    private val navController: NavController by lazy {
        navHostFragment.navController
    }

    override fun getContext(): Context {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before billFlowPresenter is read below.
        activityComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill_flow)
        setSupportActionBar(binding.toolbar)
        // Scoped to this activity, so any ViewModelProvider built on this activity returns this
        // same instance.
        model = ViewModelProvider(this).get(SharedViewModel::class.java)
        model.sendCustomColor(intent.getIntExtra("custom_color", Color.GRAY))
        // Falls back to 0 when the Intent carries no pass id.
        model.passId = intent.getLongExtra("extras.pass_id", 0)
        adminLogo = intent.getStringExtra("img_url")
        // toolbarTitle is nullable; when it is null, both the post and the observer are skipped
        // and the title keeps its layout text.
        billFlowPresenter.toolbarTitle?.postValue("My Bills")
        // The observer is tied to this activity's lifecycle, so the value posted just above
        // arrives once the activity is started.
        billFlowPresenter.toolbarTitle?.observe(this) {
            binding.textViewToolbarTitle.text = it
        }
        // A missing extra gives null, and the logo load is skipped.
        adminLogo?.let {
            Picasso.with(this).load(it).fit().into(binding.logoIv)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupNavigation()
        binding.btClose.setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        navController.removeOnDestinationChangedListener(onDestinationChangedListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Set on each resume and each focus change so fullscreen is applied again after those
        // events.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN)
        // This is the framework action bar, not the support toolbar set in onCreate, so hide()
        // does not affect binding.toolbar.
        val actionBar: ActionBar? = actionBar
        actionBar?.hide()
        navController.addOnDestinationChangedListener(onDestinationChangedListener)

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN)
        val actionBar: ActionBar? = actionBar
        actionBar?.hide()
    }
    private fun setupNavigation() {

        // billsFragment is the only top-level destination, so Up shows on the other screens; the
        // fallback returns false, so Up is not handled at the start destination.
        val appBarConfiguration =
            AppBarConfiguration.Builder(R.id.billsFragment)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener {
                    false
                }
                .build()

        NavigationUI.setupWithNavController(binding.toolbar, navController, appBarConfiguration)
    }

    /**
     * Updates the toolbar title, logo and close button for the current destination.
     */
    private val onDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->

            when (destination.id) {
                R.id.billsFragment -> {
                    binding.textViewToolbarTitle.text = "My Bills"
                    binding.logoIv.visibility= View.GONE
                    binding.btClose.visibility= View.GONE
                }
                // The title is left as it was, unlike in the billsFragment branch.
                R.id.invoiceFragment -> {
                    binding.logoIv.visibility= View.GONE
                    binding.btClose.visibility= View.GONE
                }
                R.id.invoiceDetailsFragment -> {
                    // Hides the Up arrow on the details screen, where the close button is shown
                    // instead.
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    binding.logoIv.visibility= View.VISIBLE
                    binding.btClose.visibility= View.VISIBLE
                }

            }


        }

    // All three LoadDataView callbacks have empty bodies, so this activity shows no loading or
    // error state.
    override fun showLoading(pullToRefresh: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun showError(message: String?) {

    }
}
