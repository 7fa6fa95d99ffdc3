/*
 * Lets the user pick a residential project and then a unit by drilling down through nested lists,
 * and saves the selection in shared companion state before moving on to the personal-info step.
 * onCreate asks the presenter for projects based on SignUpFormActivity.type. renderProjects seeds
 * the first level and builds the adapter. Each tap comes back through onChildChose, which requests
 * the next level. renderCollection then either appends that level or, when the reply status is
 * "error", commits the last tapped ids as the selection. Next only proceeds once both chosen ids
 * are nonzero.
 */
package com.eldelio.passapp.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.adapter.UnitInfoAdapter
import com.eldelio.passapp.data.api.body.ResidentialFormRegistration
import com.eldelio.passapp.data.model.ParentUnitInfo
import com.eldelio.passapp.data.model.ProjectInfo
import com.eldelio.passapp.data.model.ProjectModel
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.UnitInfoPresenter
import com.eldelio.passapp.view.ChildUnitInfoInteraction
import com.eldelio.passapp.view.UnitInfoView
import com.squareup.picasso.Picasso
import javax.inject.Inject

class UnitInfoActivity : BaseActivity(), UnitInfoView<ParentUnitInfo>, ChildUnitInfoInteraction {
    @Inject
    lateinit var presenter: UnitInfoPresenter
    lateinit var recyclerView: RecyclerView
    /**
     * One entry per level shown by the adapter; index 0 is always the project level added by
     * renderProjects.
     */
    lateinit var listProjectUnit: ArrayList<ParentUnitInfo>
    var parentProjectId: Int = 0
    var lastChooseUnitId: Int = 0
    var listProjects: List<ProjectModel>? = null
    lateinit var adapterUnitInfo: UnitInfoAdapter
    private var theme:Int?=null

    /**
     * Companion values are shared by every instance of this activity and outlive it; onDestroy
     * resets only the two chosen ids.
     */
    companion object {
        var chooseProjectId: Int = 0
        var chooseUnitId: Int = 0
        var residentialFormRegistration = ResidentialFormRegistration()
        var instance: Boolean = false
    }

    private fun initRecycler() {
        recyclerView = findViewById(R.id.rvSubjects)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapterUnitInfo
    }

    override fun setTitle(titleId: Int) {
    }

    /**
     * Example: tapping project 5 on level 0 calls getUnitInfo(5), sets parentProjectId to 5 and
     * clears the unit. Tapping unit 12 on a deeper level then calls getUnitInfo(5, 12) and records
     * 12. A null event id throws at the !!.
     */
    override fun onChildChose(event: ProjectInfo, parentIndex: Int) {

        when {

            listProjectUnit.size == 1 -> {

                presenter.getUnitInfo(event.id!!)
                parentProjectId = event.id!!
                lastChooseUnitId = 0
            }
            parentIndex == 0 -> {
                presenter.getUnitInfo(event.id!!)
                lastChooseUnitId = 0

                parentProjectId = event.id!!
            }
            else -> {
                presenter.getUnitInfo(parentProjectId, event.id!!)
                lastChooseUnitId = event.id!!

            }

        }

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        presenter.setView(this)
        if (intent.getBooleanExtra("EXIT", false)) {
            finish()
        }
        setContentView(R.layout.activity_unit_info)
        setUpTheme()
        // Requires the launching intent to carry a "theme" extra; without it setUpTheme leaves
        // theme null and the !! throws.
        setBackgroundOfSolid(theme!!)
        //Set Branding Image
        var branding = findViewById<ImageView>(R.id.ivBranding)
        Picasso.with(this).load(SignUpFormActivity.brandingImg).fit().centerInside().into(branding)
        listProjectUnit = arrayListOf()
        // Any other type requests nothing, so renderProjects never runs and adapterUnitInfo stays
        // uninitialized.
        when {
            SignUpFormActivity.type == "wadi_degla" -> presenter.getResidentialProjects(1)
            SignUpFormActivity.type == "bo_island" -> presenter.getResidentialProjects(2)
        }

        findViewById<Button>(R.id.btNext).setOnClickListener {
            // Both ids become nonzero only through the "error" branch of renderCollection, so a
            // level that still returns children blocks this step.
            if (chooseProjectId != 0 && chooseUnitId != 0) {
                residentialFormRegistration.project_id = (chooseProjectId)
                residentialFormRegistration.unitId = (chooseUnitId)
                Navigator.navigateToPersonalInfo(this, themeColor!!)
            } else {
                Toast.makeText(this, resources.getString(R.string.validation_error_msg), Toast.LENGTH_LONG).show()
            }
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        findViewById<Button>(R.id.btBack).setOnClickListener {
            onBackPressed()
        }
    }

    private fun setBackgroundOfSolid(theme: Int) {
        var btnBack = findViewById<Button>(R.id.btBack)
        setSolidBackgroundColorOfView(btnBack, theme)
        var btnNext = findViewById<Button>(R.id.btNext)
        setSolidBackgroundColorOfView(btnNext, theme)
    }

    /**
     * Button extends TextView, so the first branch covers both. A background that is not the cast
     * drawable type throws ClassCastException.
     */
    private fun setSolidBackgroundColorOfView(view: View, colorDrawable: Int) {
        // Check if the view is a Button or a TextView
        if (view is Button || view is TextView) {
            // Retrieve the background drawable of the button or TextView
            val drawable = view.background as GradientDrawable

            // Set the color of the drawable
            drawable.setColor(colorDrawable)

            // Invalidate the drawable to trigger a redraw
            drawable.invalidateSelf()
        } else {
            // Retrieve the background drawable of the view
            val drawable = view.background as ColorDrawable

            // Set the color of the drawable
            drawable.color = colorDrawable
        }
    }
    private fun setUpTheme() {
        if (intent.hasExtra("theme"))
            theme = intent.getIntExtra("theme", 0)
    }

    /**
     * Clears the static selection so a new instance does not start with a stale choice;
     * residentialFormRegistration keeps its values.
     */
    override fun onDestroy() {
        chooseProjectId = 0
        chooseUnitId = 0
        super.onDestroy()
    }

    /**
     * Closes this screen on return whenever IdentityUploadImgActivity.instance is set.
     */
    override fun onRestart() {
        if (IdentityUploadImgActivity.instance)
            finish()
        super.onRestart()
    }

    override fun getContext(): UnitInfoActivity
        = this

    /**
     * A successful reply clears the chosen ids and appends a new level, while an "error" status
     * freezes the current parent and unit as the selection.
     */
    override fun renderCollection(events: ParentUnitInfo) {
        if (events.status == "error") {
            chooseProjectId = parentProjectId
            chooseUnitId = lastChooseUnitId
        } else {
            chooseProjectId = 0
            chooseUnitId = 0
            listProjectUnit.add(events)
            adapterUnitInfo.notifyDataSetChanged()
        }

    }

    /**
     * Must run before onChildChose or renderCollection, because it creates the adapter they rely
     * on.
     */
    override fun renderProjects(lisProjects: ProjectModel?) {
        listProjectUnit.add(ParentUnitInfo("Project", lisProjects?.projects))
        adapterUnitInfo = UnitInfoAdapter(listProjectUnit, this)
        initRecycler()
    }

    /**
     * Next passes this value with !!, so it must be set by then.
     */
    var themeColor: Int?
        get() = theme
        set(value) {theme=value}
}
