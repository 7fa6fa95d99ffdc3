/*
 * Shows a full-screen dialog that previews one identity passed in the fragment arguments: its
 * display name, its front image and, for most ID types, its back image. The footer with the delete
 * and share buttons is hidden when the arguments mark the identity as a scan result. Delete asks
 * for confirmation and then hands off to the injected presenter, which gets this fragment as its
 * view in onCreate. When onIdentityDeleted is called, a result code goes to the target or parent
 * fragment and the dialog closes.
 */
package com.eldelio.passapp.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.belvelor.dagger.component.FragmentComponent
import com.eldelio.passapp.R
import com.eldelio.passapp.data.cache.DBCacheManager
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.enums.IDType
import com.eldelio.passapp.presenter.IdentitiesPresenter
import com.eldelio.passapp.security.SecurityHelper
import com.eldelio.passapp.view.IdentitiesView
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IdentityDetailsDialogFragment : DialogFragment(), IdentitiesView {

    @Inject
    lateinit var presenter: IdentitiesPresenter

    @Inject
    lateinit var cacheManager:DBCacheManager

    @Inject
    lateinit var securityHelper:SecurityHelper

    internal val requestCode = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before presenter.setView, because presenter is a lateinit field
        // assigned only by inject, and reading it earlier would throw.
        FragmentComponent.init(this).inject(this)
        presenter.setView(this)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_identity_preview, container, false)
    }

    override fun renderIdentitiesAdapterItems(records: List<Identity>) {

    }
    override fun onIdentityDeleted() {
        // The result goes to the target fragment before the dialog closes.
        sendResult(RESULT_IDENTITY_DELETED)
        dismiss()

    }        override fun showError(errorMessage: String?) {
        // The context?.let guard means a call that arrives after the fragment has detached shows
        // nothing instead of failing.
        context?.let { Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT).show() }
    }

    override fun showLoading(pullToRefresh: Boolean) {
        // pullToRefresh is ignored, so the same progress bar appears either way. This must only be
        // called while the fragment's view exists, because view!! throws otherwise.
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }


    private fun sendResult(resultCode: Int) {
        // With no target fragment set, the result goes to the fragment that showed this dialog;
        // with neither, it is dropped.
        val targetFragment = targetFragment ?: parentFragment ?: return

        // Data is null, so the receiver gets only the request code set with the target fragment
        // and the result code.
        targetFragment.onActivityResult(targetRequestCode, resultCode, null)

    }
    override fun onStart() {
        super.onStart()
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // This runs after super.onStart, when the dialog window exists. Setting MATCH_PARENT
            // for both sizes makes the dialog fill the screen.
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // With no arguments, id and itemCount are null, nothing is displayed, and the footer keeps
        // its layout visibility.
        val id = arguments?.getParcelable<Identity>(KEY_IDENTITY)
        val itemCount = arguments?.getInt(KEY_ITEM_COUNT)

        arguments?.let {
            // A missing flag defaults to false, so the footer stays visible unless the caller sets
            // it.
            val isScanResult = it.getBoolean(KEY_IS_SCAN_RESULT, false)

            if(isScanResult)
            {
                view.findViewById<ConstraintLayout>(R.id.footerLayout).visibility = View.GONE
            }
            else
            {
                view.findViewById<ConstraintLayout>(R.id.footerLayout).visibility = View.VISIBLE
            }
        }

        id?.let {

            displayIdentityDetails(id)

        }


        view.findViewById<Button>(R.id.deleteBT).setOnClickListener {

            // id and itemCount are captured when the view is created and passed on as they are,
            // even when null.
            deleteIdentity(itemCount,id)
        }

        view.findViewById<Button>(R.id.shareBT).setOnClickListener {

            id?.let {

                // The share call runs on the IO dispatcher, so it does not block the main thread.
                GlobalScope.launch(Dispatchers.IO) {
                    presenter.shareIdentityImages(id)
                }
            }
        }
    }


    private fun deleteIdentity(itemCount: Int?,id:Identity?) {

        context?.let {
            val builder = AlertDialog.Builder(it)

            builder.setTitle(getString(R.string.remove_id))
            builder.setMessage(getString(R.string.remove_id_warning))
            builder.setPositiveButton(getString(R.string.yes), object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, which: Int) {
                    presenter.callDeleteIdentityAPI(id)

                    // Only an itemCount of exactly 1 also triggers the profile-verified call. For
                    // example, a count of 1 makes both calls, while a count of 2 or null makes
                    // only the delete call.
                    if (itemCount == 1) {
                        presenter.callUpdateProfileVerifiedAPI()
                    }

                }
            })


            builder.setNegativeButton(getString(R.string.button_cancel), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Cancel hides the progress bar and closes only the confirmation dialog, so
                    // the preview stays open.
                    hideLoading()
                    dialog?.dismiss()
                }
            })

            builder.show()

        }

    }

    private fun displayIdentityDetails(identity:Identity)
    {
        // The view?. lookups turn this into a no-op when there is no view; onViewCreated calls it
        // after the view exists.
        view?.findViewById<TextView>(R.id.idTypeNameTV)?.setText(identity.getIDDisplayName())

        Picasso.with(context).load(identity.getFrontImage()).fit().centerInside()
            .into(view?.findViewById<ImageView>(R.id.frontImageIV))

        // PassPort and Fan_ID show only the front image. Every other type loads the back image and
        // makes its view visible.
        if(identity.getIDType() != IDType.PassPort && identity.getIDType() != IDType.Fan_ID) {
            Picasso.with(context).load(identity.getBackImage()).fit().centerInside()
                .into(view?.findViewById<ImageView>(R.id.backImageIV))
            view?.findViewById<ImageView>(R.id.backImageIV)?.visibility= View.VISIBLE
        }
        else
        {
            view?.findViewById<ImageView>(R.id.backImageIV)?.visibility= View.GONE
        }
    }


}

/**
 * These are the argument keys a caller puts in the bundle, plus the result code delivered through
 * onActivityResult after a deletion.
 */
const val KEY_IDENTITY = "identity"
const val KEY_ITEM_COUNT = "item_count"
const val KEY_IS_SCAN_RESULT = "is_scan_result"
const val RESULT_IDENTITY_DELETED = 500
