/*
 * Form view that fills in an image link, shows progress per image type and reports a successful
 * submission.
 */
package com.eldelio.passapp.view

interface SupmitFormView : IView {
    fun updateView()

    fun setDataToForm(imgLink: String?)

    fun showProgress(typeOfImageId: String)

    fun hideProgress(typeOfImageId:String)

    fun supmitSuccess()
}
