/*
 * View that fills the identity form from an image link and shows progress per image type.
 */
package com.eldelio.passapp.view

interface IdentityVerificationView : IView {

    fun updateIdentityView()

    fun setDataToForm(imgLink: String?, typeOfImageId: String)

    fun showProgress(typeOfImageId: String)

    fun hideProgress(typeOfImageId: String, message: String)

}
