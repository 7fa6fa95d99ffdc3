/*
 * Shows a tappable list of identity types, each row a name with a matching icon, and sends a tap
 * either to an explanatory toast or to the add-identity screen. Row position alone decides the
 * identity type: names come from the identities array and icons from iconsArr at the same index,
 * and the click handler maps positions 0 to 8 onto IDType values. Before navigating, most
 * positions ask IdentitiesPresenter whether a given numbered identity already exists, and some
 * require another identity first. The cache manager is consulted in one case.
 */
package com.eldelio.passapp.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.eldelio.passapp.R
import com.eldelio.passapp.data.cache.DBCacheManager
import com.eldelio.passapp.enums.IDType
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.IdentitiesPresenter

class AddIdentityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Display names in row order; this order must match the position-to-IDType mapping in
     * onBindViewHolder and the icons in iconsArr.
     */
    private val identities: Array<String>
    /**
     * Nine drawables indexed by row position, so identities must not have more than nine entries
     * or binding a later row throws ArrayIndexOutOfBoundsException.
     */
    private val iconsArr: Array<Int>
    private val fragment: Fragment?
    private val cacheManager: DBCacheManager
    private val identitiesPresenter: IdentitiesPresenter
    /**
     * Used for toasts and cast to Activity for navigation, so it must be an Activity or a tap
     * throws ClassCastException.
     */
    private val context: Context

    constructor(
         identities: Array<String>,
         fragment: Fragment?,
         cacheManager: DBCacheManager,
         identitiesPresenter: IdentitiesPresenter,
         context: Context) {
        this.identities = identities
        this.fragment = fragment
        this.cacheManager = cacheManager
        this.identitiesPresenter = identitiesPresenter
        this.context = context
        // Each icon pairs with the identities entry at the same index; the last two rows share
        // ic_others.
        iconsArr = arrayOf(
            R.drawable.ic_national_id,
            R.drawable.ic_passport,
            R.drawable.ic_driver_license,
            R.drawable.ic_car_license,
            R.drawable.ic_student,
            R.drawable.ic_fan,
            R.drawable.ic_club,
            R.drawable.ic_others,
            R.drawable.ic_others
        )
    }



    override fun getItemCount(): Int {
        return identities.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val identityName = identities[position]
        val iconId = iconsArr[position]
        holder.itemView.findViewById<TextView>(R.id.identityNameTV).text = identityName
        holder.itemView.findViewById<TextView>(R.id.identityNameTV)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)

        // The lambda captures the position bound here. Every navigation passes
        // addedIdentitiesCount == 0 as its last argument, which is true only while no identity has
        // been added yet.
        holder.itemView.setOnClickListener {
            when (position) {
                0 -> {
                    if (identitiesPresenter.getIdentity(1) != null)
                        Toast.makeText(context, context.getString(R.string.already_added, identities[position]), Toast.LENGTH_SHORT).show()
                    else {
                        Navigator.navigateToAddIdentityScreen(context as Activity, fragment, 0, IDType.National_ID, identitiesPresenter.addedIdentitiesCount == 0)
                    }
                }
                1 -> {
                    if (identitiesPresenter.getIdentity(4) != null)
                        Toast.makeText(context, context.getString(R.string.already_added, identities[position]), Toast.LENGTH_SHORT).show()
                    else {
                        Navigator.navigateToAddIdentityScreen(context as Activity, fragment, 0, IDType.PassPort, identitiesPresenter.addedIdentitiesCount == 0)
                    }
                }
                // Identity 1 must exist first: if it is missing, the add_national_id toast wins
                // even when 3 exists. Otherwise an existing 3 means the type is already added.
                2 -> {
                    when {
                        identitiesPresenter.getIdentity(1) == null -> Toast.makeText(context, context.getString(R.string.add_national_id), Toast.LENGTH_SHORT).show()
                        identitiesPresenter.getIdentity(3) != null -> Toast.makeText(context, context.getString(R.string.already_added, identities[position]), Toast.LENGTH_SHORT).show()
                        else -> Navigator.navigateToAddIdentityScreen(context as Activity, fragment, 0, IDType.Driver_License, identitiesPresenter.addedIdentitiesCount == 0)
                    }
                }
                // Blocked only when presenter identities 4 and 1 and cached identity 3 are all
                // missing, so any one of them is enough. Identity 3 is read from cacheManager, not
                // the presenter. Only after that check does an existing identity 2 stop the tap as
                // a duplicate.
                3 -> {
                    when {
                        identitiesPresenter.getIdentity(4) == null && identitiesPresenter.getIdentity(
                            1
                        ) == null && cacheManager.getIdentity(
                            3
                        ) == null -> Toast.makeText(context, context.getString(R.string.add_identity_before_car_license), Toast.LENGTH_LONG).show()
                        identitiesPresenter.getIdentity(2)  != null -> Toast.makeText(context, context.getString(R.string.already_added, identities[position]), Toast.LENGTH_SHORT).show()
                        else -> Navigator.navigateToAddIdentityScreen(context as Activity, fragment, 0, IDType.Car_License, identitiesPresenter.addedIdentitiesCount == 0)
                    }
                }
                4 -> {
                    when {
                        identitiesPresenter.getIdentity(7) != null -> Toast.makeText(context, context.getString(R.string.already_added, identities[position]), Toast.LENGTH_SHORT).show()
                        else -> Navigator.navigateToAddIdentityScreen(context as Activity, fragment, 0, IDType.Student_ID, identitiesPresenter.addedIdentitiesCount == 0)
                    }
                }
                5 -> {
                    if (identitiesPresenter.getIdentity(8) != null)
                        Toast.makeText(context, context.getString(R.string.already_added, identities[position]), Toast.LENGTH_SHORT).show()
                    else {
                        Navigator.navigateToAddIdentityScreen(context as Activity, fragment, 0, IDType.Fan_ID, identitiesPresenter.addedIdentitiesCount == 0)
                    }
                }
                6 -> {
                    if (identitiesPresenter.getIdentity(9) != null)
                        Toast.makeText(context, context.getString(R.string.already_added, identities[position]), Toast.LENGTH_SHORT).show()
                    else {
                        Navigator.navigateToAddIdentityScreen(context as Activity, fragment, 0, IDType.Club_ID, identitiesPresenter.addedIdentitiesCount == 0)
                    }
                }
                // Positions 7 and 8 skip every existence check, so these types open the add screen
                // on each tap. Positions past 8 match no branch and the tap does nothing.
                7 -> Navigator.navigateToAddIdentityScreen(context as Activity, fragment, 0, IDType.GENERIC, identitiesPresenter.addedIdentitiesCount == 0)
                8 -> Navigator.navigateToAddIdentityScreen(context as Activity, fragment, 0, IDType.HEALTH, identitiesPresenter.addedIdentitiesCount == 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.identity_item, parent, false)
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; binding
        // looks views up through itemView each time.
        return object : RecyclerView.ViewHolder(view) {}
    }
}
