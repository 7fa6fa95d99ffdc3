/*
 * Lists the access points of one Pass in a RecyclerView. newInstance stores the Pass in the
 * arguments under "extras.pass", and onCreate reads it back. When the view is created, a template
 * pass that has access point ids is loaded through the presenter, whose renderCollection callback
 * stores the result on the pass and fills the list. Any other pass is shown directly. The paging
 * callbacks do nothing.
 */
package com.eldelio.passapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.eldelio.passapp.R
import com.eldelio.passapp.adapter.AccessPointsAdapter
import com.eldelio.passapp.data.model.AccessPoint
import com.eldelio.passapp.data.model.Pass
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.presenter.NewSinglePassSixthPagePresenter
import com.eldelio.passscan.view.LoadListView

class PassAccessPointsFragment : BaseFragment(), LoadListView<AccessPoint> {

    companion object {
        /**
         * The key must match the one read in onCreate.
         */
        fun newInstance(pass: Pass): PassAccessPointsFragment {
            val bundle = Bundle()
            bundle.putParcelable("extras.pass", pass)
            val fragment = PassAccessPointsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var pass: Pass? = null

    /**
     * Built when the fragment is constructed, with this fragment as its view, rather than
     * injected.
     */
    private val presenter = NewSinglePassSixthPagePresenter().apply { setView(this@PassAccessPointsFragment) }

    /**
     * Replaces pass.accessPoints with the loaded list, including null; if pass is null, nothing is
     * shown.
     */
    override fun renderCollection(accessPoints: List<AccessPoint>?) {
        pass?.run {
            this.accessPoints = accessPoints
            fillViews(this)
        }
    }

    override fun renderMore(collection: Collection<AccessPoint>?) {
    }

    override fun enableLoadingMore() {
    }

    override fun hideLoadingMore() {
    }

    override fun showLoadingMore() {
    }

    override fun stopLoadingMore() {
    }

    override fun showError(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading(pullToRefresh: Boolean) {
        // Needs the view to exist, or the assertion throws.
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires arguments, so the fragment must be created with newInstance.
        arguments!!.run {
            pass = getParcelable("extras.pass")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pass_access_points, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pass?.run {
            // The presenter is used only when both conditions hold; otherwise the pass's existing
            // access points are shown.
            if (isTemplate && accessPointIds != null)
                presenter.loadAccessPointsFromByIds(admin.id, accessPointIds!!)
            else
                fillViews(this)
        }
    }

    private fun fillViews(pass: Pass) {
        // A new adapter is set on each call; customDesign is null when metaData is null.
        view!!.findViewById<RecyclerView>(R.id.accessPointsRV).adapter =
                AccessPointsAdapter(1, pass.accessPoints, pass.metaData?.customDesign)
    }
}
