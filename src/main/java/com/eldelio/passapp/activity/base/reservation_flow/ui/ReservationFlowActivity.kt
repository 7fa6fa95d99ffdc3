/*
 * Runs a multi-step reservation flow inside a navigation host, with one shared action button below
 * it. The button's label follows the current destination, and a press is passed to the visible
 * fragment if it implements FlowDestination. A view model, built from an injected factory,
 * delivers a Retrofit employee response. That response fills the header logo, name and
 * description, and sets the active flag that decides whether a press is passed on. The destination
 * listener is added in onResume and removed in onPause, and injection in onCreate must run before
 * the lazy view model is first read.
 */
package com.eldelio.passapp.activity.base.reservation_flow.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.belvelor.dagger.component.ApplicationComponent
import com.google.gson.Gson
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.reservation_flow.navigation.FlowDestination
import com.eldelio.passapp.activity.base.reservation_flow.presentation.ProjectViewModel
import com.eldelio.passapp.activity.base.reservation_flow.remote.reservation.responses.GetEmployee
import com.eldelio.passapp.activity.base.reservation_flow.utils.ReservationRestViewModelFactory
import com.eldelio.passapp.data.api.MyErrorMessage
import com.squareup.picasso.Picasso
import javax.inject.Inject
import retrofit2.Response

class ReservationFlowActivity : AppCompatActivity() {
    @Inject lateinit var viewModelFactory: ReservationRestViewModelFactory
    private val TAG = "P.ReservationFlowActivity"
    /**
     * Lazy so that the factory is read only after injection in onCreate; an earlier read would hit
     * an uninitialized lateinit property.
     */
    private val vm: ProjectViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ProjectViewModel::class.java]
    }
    /**
     * Destinations missing from this map keep whatever label and visibility the button already
     * had.
     */
    private val flowDestinationActionButtonTextMap = mapOf(
        Pair(R.id.employeeInfoFragment, "Continue"),
        Pair(R.id.serviceLocationFragment, "Continue"),
        Pair(R.id.busRoutesFragment, "Continue"),
        Pair(R.id.dayReservationFragment, "Reserve"),
        Pair(R.id.ticketReservationFragment, "Close")
    )
    private val onDestinationChangedListener: NavController.OnDestinationChangedListener =
        object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?,
            ) {
                // For example, reaching dayReservationFragment sets the label to "Reserve" and
                // shows the button.
                if (flowDestinationActionButtonTextMap.containsKey(destination.id)) {
                    val btnText = flowDestinationActionButtonTextMap[destination.id]
                    Log.d(
                        TAG,
                        "new destination lbl: ${destination.id}, with btn text: $btnText"
                    )
                    findViewById<Button>(R.id.advance_flow_btn).text = btnText
                    advanceFlowBtn.visibility = View.VISIBLE
                } else {
                    Log.d(
                        TAG,
                        "new destination lbl: ${destination.label} and it's not part of the flow"
                    )
                }
            }

        }
    /**
     * Lazy so the lookup runs after setContentView has created the host; the cast throws if that
     * container holds another fragment type.
     */
    private val navHostFragment: NavHostFragment by lazy {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.reservation_flow_nav_host_fragment) as NavHostFragment

        navHostFragment
    }
    private val navController: NavController by lazy {
        val navController: NavController = navHostFragment.navController
        navController
    }
    val advanceFlowBtn: Button by lazy { findViewById<Button>(R.id.advance_flow_btn) }
    /**
     * Starts true so the button works before the project response arrives; null is also let
     * through by the click handler, and only false blocks it.
     */
    private var isActive: Boolean? =true;


    fun isActive(): Boolean? {
        return isActive
    }

    fun setActive(active: Boolean?) {
        isActive = active
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ApplicationComponent.get().inject(this)

        setContentView(R.layout.activity_reservation_flow)
        // bind project data
        vm.project.observe(this) { project ->
            bindProject(project);
        }

        findViewById<Button>(R.id.advance_flow_btn).setOnClickListener {
            // The comparison with false lets both true and null pass.
            if (isActive != false){
                // The first child fragment of the nav host is taken as the screen currently shown.
                val currentDestination = navHostFragment.childFragmentManager.fragments[0]

                Log.d(TAG, "currentDestination name: ${currentDestination.javaClass}")
                // Screens that do not implement FlowDestination ignore the press.
                if (currentDestination is FlowDestination)
                    currentDestination.advanceFlow()
            }else{
                Toast.makeText(this,"The System Suspended Now, Please try Later !",Toast.LENGTH_LONG).show();
            }

        }
        findViewById<ImageView>(R.id.exit_flow_iv).setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        // Paired with the add in onResume so that repeated pause and resume cycles never register
        // the listener twice.
        navController.removeOnDestinationChangedListener(onDestinationChangedListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Set again here and on every focus change, because the system can show the bars again
        // after the activity regains focus.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()
        // Adding the listener makes the NavController report the current destination at once, so
        // the button label is correct after resuming.
        navController.addOnDestinationChangedListener(onDestinationChangedListener)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()
    }

    private fun bindProject(response: Response<GetEmployee>) {
        if (response.isSuccessful) {
            val employee = response.body();

            // Becomes null when the body or formRegistration is missing, which keeps the button
            // usable.
            isActive = employee?.formRegistration?.is_active

            Log.d(TAG, "bindProject: ${response}")


            // Safe calls throughout mean a null body leaves fields empty instead of throwing.
            Picasso.with(this).load(employee?.project?.logo).fit().centerInside()
                .into(findViewById<ImageView>(R.id.logo_iv))

            findViewById<TextView>(R.id.name_lbl).text = employee?.project?.name
            findViewById<TextView>(R.id.description_lbl).text =
                employee?.formRegistration?.description
        } else {
            try {
                val gson = Gson()
                val errorParser: MyErrorMessage
                // Parses the JSON error body and shows its first message; a parse failure or an
                // empty errors list ends in the catch, which shows the exception text instead.
                errorParser = gson.fromJson(
                    response.errorBody()?.charStream(),
                    MyErrorMessage::class.java
                )
                Toast.makeText(this, errorParser.errors[0], Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
            }
        }


    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        //fix the font
        val configuration = Configuration(newBase?.resources?.configuration)
        // Fixing the font scale at 1.0 makes the system font size setting leave this screen's text
        // unchanged; the override has to be applied here, before resources are first used.
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
    }

}
