package com.eldelio.passapp.view

import androidx.annotation.StringRes
import com.eldelio.passapp.data.model.Identity
import com.eldelio.passapp.data.model.PassScanResult
import com.eldelio.passscan.model.Project

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
interface TransactionIdentityScanView : LoadDataView {

    fun showErrorMessage(@StringRes errorStringRes: Int)

    /**
     * passScanResult may be null, so the view must handle an empty scan.
     */
    fun scanResult(passScanResult: PassScanResult?)

    fun onIdentityScanResult(identity: Identity)

    fun scanShowErrorMessage()

    /**
     * projects may also be null.
     */
    fun setMerchantsList(projects: List<Project>?)

}
