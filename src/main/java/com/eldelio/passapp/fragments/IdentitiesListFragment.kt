/*
 * Lists identities in a RecyclerView through IdentitiesAdapter, filled when IdentitiesPresenter
 * calls renderIdentitiesAdapterItems. A tap opens a details dialog, share runs in a coroutine on
 * the IO dispatcher, and the add button opens AddIdentityDialogFragment. Result codes 500 and 600
 * reload the list and close any open add dialog. The adapter is created in onCreate, before any
 * view exists, so it is ready when presenter callbacks arrive.
 */
package com.eldelio.passapp.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.eldelio.passapp.R
import com.eldelio.passapp.adapter.IdentitiesAdapter
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.presenter.IdentitiesPresenter
import com.eldelio.passapp.view.IdentitiesView

import kotlinx.android.synthetic.main.fragment_identities_list.*

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IdentitiesListFragment : BaseFragment(), IdentitiesView,
    IdentitiesAdapter.IdentityCallback,
    IdentitiesAdapter.IdentityShareCallback {

    @Inject
    lateinit var identitiesPresenter: IdentitiesPresenter



    private lateinit var identitiesAdapter: IdentitiesAdapter
    /**
     * Kept so onActivityResult can close the add dialog once an identity has been added.
     */
    private var addIdentityDialog:AddIdentityDialogFragment?=null



    override fun renderIdentitiesAdapterItems(records: List<Identity>) {
        setIdentitiesAdapterItems(records.toMutableList())
    }

    /**
     * Only the first entry can be dropped: [no type, A, B] becomes [A, B]. An empty result leaves
     * the adapter and its current items as they were.
     */
    private fun setIdentitiesAdapterItems(list: MutableList<Identity>) {
        Log.e("Identity", list.size.toString())
        // Drop a leading entry that has no identity type
        if (list.isNotEmpty() && list.first().identityType == null)
            list.removeAt(0)
        if (list.isNotEmpty()) {
            identitiesAdapter.replaceAll(list)
            // The adapter is attached only once there is data; the ?. skips this when the view is
            // gone.
            identitiesRV?.adapter = identitiesAdapter
        }
    }

    override fun identityClicked(identity: Identity?, position: Int) {
        arguments?.getInt("containerID")
        // The dialog receives the tapped identity and the adapter's current item count.
        val dialog = IdentityDetailsDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("identity", identity)
        bundle.putInt("item_count", identitiesAdapter.itemCount)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For 500 or 600 the list is reloaded and any open add dialog is dismissed.
        // dismissAllowingStateLoss still works when state has already been saved.
        if(resultCode == 500 || resultCode == 600){
            identitiesPresenter.displayIdentitiesList()
        }

        if(resultCode == 500 || resultCode == 600) {
            identitiesPresenter.displayIdentitiesList()
            addIdentityDialog?.dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent.inject(this)
        identitiesPresenter.setView(this)
        // This fragment serves as both the click and share callback; requireContext holds because
        // onCreate runs while attached.
        identitiesAdapter = IdentitiesAdapter(requireContext(), mutableListOf(), this, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_identities_list, container, false)
    }

    override fun onShareClickListener(identity: Identity?) {
        // Off the main thread, as the share waits for the images to be written.
        GlobalScope.launch(Dispatchers.IO) {
            identitiesPresenter.shareIdentityImages(identity)
        }
    }

    override fun showError(message: String?) {

    }

    override fun showLoading(pullToRefresh: Boolean) {
    }

    override fun hideLoading() {
    }

    override fun onIdentityDeleted() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            // The list is requested on every view creation, so returning from the back stack shows
            // fresh data.
            identitiesPresenter.displayIdentitiesList()

        addIV.setOnClickListener {
                // The add dialog opens only on API levels above LOLLIPOP, so on 21 and below the
                // click does nothing.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    addIdentityDialog = AddIdentityDialogFragment()
                    addIdentityDialog?.show(childFragmentManager, null)
                }
}
}}
