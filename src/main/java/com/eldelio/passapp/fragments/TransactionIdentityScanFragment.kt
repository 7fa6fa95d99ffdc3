/*
 * Scans QR codes with the back camera and sends each text code down one of three paths: a timed
 * pass code checked in against a mobile reader template, a colon-separated code that opens an
 * amount dialog, or a semicolon-separated code passed to the presenter as an identity scan. A
 * Vision BarcodeDetector feeds trackers built by BarcodeTrackerFactory, and these call onFound.
 * onFound takes a picture and decodes the value in the shutter callback. The template list comes
 * from presenter.loadMerchants through setMerchantsList, and a pass code can only be checked in
 * once that list is filled. Presenter callbacks then show banners or dialogs, navigate, and
 * restart the camera preview.
 */
package com.eldelio.passapp.fragments

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.eldelio.passapp.R
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.data.model.PassScanResult
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.navigation.Navigator
import com.eldelio.passapp.presenter.TransactionIdentityScanPresenter
import com.eldelio.passapp.view.LoadDataView
import com.eldelio.passapp.view.TransactionIdentityScanView
import com.eldelio.passscan.activity.ScanActivity
import com.eldelio.passscan.adapter.TemplatesAdapter
import com.eldelio.passscan.adapter.TemplatesCellsAction
import com.eldelio.passscan.model.Project
import com.eldelio.passscan.model.Template
import com.eldelio.passscan.model.TemplatesGeneratedModel
import com.eldelio.passscan.vision.BarcodeTrackerFactory
import com.eldelio.passscan.vision.CameraSourcePreview
import com.eldelio.passscan.vision.GraphicOverlay

import java.io.IOException

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_transaction_identity_scan.*

import pl.tajchert.nammu.PermissionCallback

/**
 * Acts as the presenter's view, as the callback for barcode trackers and as the click target of
 * the templates adapter.
 */
class TransactionIdentityScanFragment : BaseFragment(), BarcodeTrackerFactory.Callback,
    LoadDataView, TransactionIdentityScanView,
    TemplatesCellsAction {


    /**
     * Set only through getInstance and used only when camera permission is refused.
     */
    private var onScanResultCallback: OnScanResultCallback? = null
    /**
     * Built in onViewCreated and set to null if starting the preview throws IOException.
     */
    private var cameraSource: CameraSource? = null
    /**
     * Last ':'-separated segment of a decoded pass payload, kept so onClick can check in once a
     * template is picked.
     */
    var hashId: String? = null
    /**
     * Set true once a pass code passes the age check; the picture callback then skips its
     * automatic restart, so scanning stays paused until a check-in or template path restarts the
     * preview.
     */
    var isTemp = false
    var v: Vibrator? = null
    private val adapter: TemplatesAdapter by lazy { TemplatesAdapter(this) }
    /**
     * Runs the delayed banner callbacks; onDestroyView drops its pending messages.
     */
    private val handler = Handler()

    /**
     * One entry per template across all loaded projects, each carrying its project's name and
     * logo.
     */
    var templates: ArrayList<TemplatesGeneratedModel> = ArrayList()

    interface OnScanResultCallback {
        fun onScanFailed()
    }

    @Inject lateinit var presenter: TransactionIdentityScanPresenter
    private var progressDialog: ProgressDialog? = null

    companion object {
        /**
         * The callback is assigned directly, not through arguments, so it exists only on instances
         * made here.
         */
        fun getInstance(onScanResultCallback: OnScanResultCallback?): TransactionIdentityScanFragment {
            val fragment = TransactionIdentityScanFragment()
            fragment.onScanResultCallback = onScanResultCallback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Used for a 200 ms pulse when a fallback code is recognised.
        v = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        fragmentComponent.inject(this)
        presenter.setView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transaction_identity_scan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The answer arrives in setMerchantsList, which fills templates, and onFound reads that
        // list.
        presenter.loadMerchants()

        // Each detected barcode gets a tracker that reports back through onFound.
        val barcodeFactory = BarcodeTrackerFactory(graphicOverlay, this)
        // Only QR codes are detected, so onFound never sees other symbologies.
        val barcodeDetector = BarcodeDetector.Builder(context?.applicationContext)
            .setBarcodeFormats(Barcode.QR_CODE).build()

        val processor = MultiProcessor.Builder(barcodeFactory).build()
        barcodeDetector.setProcessor(processor)

        // The preview size is only a request; CameraSource picks the closest size the camera
        // supports.
        cameraSource = CameraSource.Builder(context, barcodeDetector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedPreviewSize(1200, 1024).build()
        requireView().findViewById<GraphicOverlay>(R.id.graphicOverlay).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.la_temp)
            .setOnClickListener {

                // Tapping the template panel hides it and restarts the preview, which was left
                // stopped after a valid pass code.
                requireView().findViewById<LinearLayout>(R.id.la_temp).visibility = View.GONE
                cameraSourcePreview?.start(cameraSource)
            }
    }

    override fun onPause() {
        super.onPause()

        cameraSourcePreview.stop()
    }

    override fun onResume() {
        super.onResume()
        // Permission is checked on every resume; granting starts the preview, and refusal is
        // passed to onScanFailed.
        requestPermission(Manifest.permission.CAMERA, object : PermissionCallback {
            override fun permissionGranted() {
                startCameraSource()
            }

            override fun permissionRefused() {
                onScanResultCallback?.onScanFailed()
            }
        }, getString(R.string.lbl_access_camera), getString(R.string.msg_access_camera))
    }

    override fun onDestroyView() {
        // Cancels pending banner callbacks so they do not run against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        cameraSourcePreview.release()

        super.onDestroyView()
    }

    override fun onFound(barcodeValue: Barcode) {
        if (barcodeValue.valueFormat == Barcode.TEXT) {
            // The first lambda is the shutter callback, where all decoding happens; the second
            // receives the picture and only controls the preview.
            cameraSource?.takePicture({
                isTemp = false
                try {

                    // With an empty list the else branch throws IllegalArgumentException, so the
                    // code goes to the same fallback as a non-Base64 payload.
                    if(templates.isNotEmpty()){
                    // Standard Base64, as SecurityHelper writes the pass-ID QR. Characters outside
                    // that alphabet, such as ':' or ';', are rejected before decoding, so a colon- or
                    // semicolon-separated code goes to the fallback.
                    require(Regex("[A-Za-z0-9+/=\\s]*").matches(barcodeValue.rawValue)) { "QR payload is not Base64" }
                    val payload = Base64.decode(barcodeValue.rawValue, Base64.DEFAULT)
                    // Bytes 8 to 11 hold the issue time, so any payload shorter than 12 bytes goes
                    // to the fallback.
                    require(payload.size >= 12) { "QR payload too short" }
                    val issueTimeBytes = payload.copyOfRange(8, 12)
                    val splitString = String(payload, Charsets.UTF_8)
                    // The whole decoded payload is read as UTF-8 and split on ':', and only its
                    // last segment is used as hashId.
                    val strings = splitString.split(":")
                    Log.e("QRdecod",splitString)
                    val timeStamp: Long = ScanActivity.getTimeStamp(issueTimeBytes)
                    Log.e("timeStampValue", "" + ((System.currentTimeMillis() / 1000).toInt() - timeStamp))
                    // Codes older than 320 seconds are treated as expired
                    if ((System.currentTimeMillis() / 1000).toInt() - timeStamp.toInt() < 320) {
                        hashId = strings.last()
                        isTemp=true;

                        // A single template is checked in at once; with several, the list is shown
                        // and onClick does the check-in.
                        if (templates.size == 1) {
                            hashId?.let {
                                presenter.checkInPassByGeneralQr(templates.get(0).mobileReaderId, it)
                            }
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.rvTemplates).adapter = adapter
                            Log.e("template" , templates.toString())
                            adapter.submitList(templates)
                            requireView().findViewById<LinearLayout>(R.id.la_temp).visibility = View.VISIBLE

                        }
                    } else {
                        Toast.makeText(this.context, "Qr Code is expired", Toast.LENGTH_LONG).show()
                    }
                } else throw IllegalArgumentException("No templates") }  catch (e: IllegalArgumentException) {
                    e.printStackTrace()

                    val strings = barcodeValue.rawValue.split(":").toTypedArray()
                    // For example, "a:b:c" gives three parts and opens TransactionAmountFragment
                    // with the raw code.
                    if (strings.size == 3) {
                        v?.vibrate(200)
                        val transactionAmountFragment = TransactionAmountFragment()
                        var bundle = Bundle()
                        bundle.putString("key_qr_code", barcodeValue.rawValue)
                        transactionAmountFragment.arguments = bundle

                        transactionAmountFragment.show(childFragmentManager, null)

                    } else {

                        // A value such as "a;b;c" has no ':', so it fails the check above and
                        // gives three parts here; codes with any other count are ignored.
                        val splitResultString: Array<String> = barcodeValue.rawValue.split(";").toTypedArray()
                        if (splitResultString.size == 3) {
                            v?.vibrate(200)
                            presenter.scanIdentity(barcodeValue.rawValue)
                        }
                    }
                }

            }, {
                // The preview is stopped after every picture; unless a pass code is pending, it
                // restarts after 3 seconds.
                cameraSourcePreview?.stop()
                if (!isTemp)
                Handler().postDelayed({
                    cameraSourcePreview?.start(cameraSource)
                },3000)
            })
        } else {
            Log.d("ScanActivity", barcodeValue.valueFormat.toString())
        }
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
    }

    /**
     * Hides the picker and checks in the pending hashId with the chosen template's reader id;
     * nothing is sent if hashId is null.
     */
    override fun onClick(index: Int, dataQuota: TemplatesGeneratedModel) {
        requireView().findViewById<LinearLayout>(R.id.la_temp).visibility = View.GONE
        hashId?.let {
            presenter.checkInPassByGeneralQr(dataQuota.mobileReaderId, it)
        }
    }

    override fun setMerchantsList(projects: List<Project>?) {
            // Cleared first, so each presenter answer replaces the list instead of adding to it; a
            // null list leaves it empty.
            templates.clear()
            projects?.forEach { value ->
                value?.let { project ->
                    project.templates?.forEach { projectTemplate ->

                        Log.e("temple" , projectTemplate?.toTemplatesGeneratedModel(project.name,project.logo).toString())
                        // For example, projects with two and one templates give three entries, so
                        // onFound shows the picker instead of checking in directly.
                        templates?.add(projectTemplate?.toTemplatesGeneratedModel(project.name,project.logo)!!)
                        Log.e("temple" , templates.size.toString())
                    }
                }
            }

    }

    /**
     * Shows a green banner, then after 1.5 seconds hides it and opens the pass details for this
     * result.
     */
    override fun scanResult(passScanResult: PassScanResult?) {
        cameraSourcePreview?.start(cameraSource)
        requireView().findViewById<TextView>(R.id.tv_result).setText("Scanned Success")
        requireView().findViewById<TextView>(R.id.tv_result)
            .setBackgroundColor(this.resources.getColor(R.color.green))
        requireView().findViewById<TextView>(R.id.tv_result).visibility = View.VISIBLE
        handler.postDelayed({
            cameraSourcePreview?.start(cameraSource)
            requireView().findViewById<TextView>(R.id.tv_result).visibility = View.GONE
            Navigator.navigateToScannedPassDetails(context, passScanResult!!)

        }, 1500)

    }

    /**
     * Shows a red banner for 1.5 seconds, then hides it and restarts the preview so scanning can
     * continue.
     */
    override fun scanShowErrorMessage() {
        requireView().findViewById<TextView>(R.id.tv_result).setText("This user does not have access right now")
        requireView().findViewById<TextView>(R.id.tv_result)
            .setBackgroundColor(this.resources.getColor(R.color.red))
        requireView().findViewById<TextView>(R.id.tv_result).visibility = View.VISIBLE
        handler.postDelayed({
            cameraSourcePreview?.start(cameraSource)
            requireView().findViewById<TextView>(R.id.tv_result).visibility = View.GONE

        }, 1500)

    }

    /**
     * Shows the scanned identity in a dialog, flagged as a scan result.
     */
    override fun onIdentityScanResult(identity: Identity) {
        val fragment = IdentityDetailsDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("identity", identity)
        bundle.putBoolean("is_scan_result", true)
        fragment.arguments = bundle
        fragment.show(childFragmentManager, null)
    }

    override fun showErrorMessage(errorStringRes: Int) {
        Toast.makeText(context, errorStringRes, Toast.LENGTH_SHORT).show()
    }

    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The first call creates the dialog; later calls show the same one again.
     */
    override fun showLoading(pullToRefresh: Boolean) {
        if (progressDialog != null) {
            progressDialog?.show()
        } else {
            progressDialog =
                ProgressDialog.show(context, null, getString(R.string.loading), true)
        }
    }

    private fun startCameraSource() {
        try {
            val view = requireView().findViewById<CameraSourcePreview>(R.id.cameraSourcePreview)
            view.start(cameraSource, graphicOverlay)
        } catch (e: IOException) {
            // On IOException the source is released and set to null, so later calls to start get
            // null.
            cameraSource!!.release()
            cameraSource = null
        }
    }
    /**
     * Copies the template's id, reader id and name, and adds the owning project's name and logo.
     */
    private fun Template.toTemplatesGeneratedModel(tempName :String? , logo : String?): TemplatesGeneratedModel {

        return TemplatesGeneratedModel(
            id = this.id,
            mobileReaderId = this.mobileReaderId,
            name = this.name,
            projectName = tempName,
            logo = logo
        )
    }
}
