/*
 * Extends the residential invite view with identity image form filling and progress display kept
 * per typeOfImageId.
 */
package com.eldelio.passapp.view

interface AddFamilyMemberView : ResidentialINviteView {

    fun updateIdentityView()

    fun setDataToForm(imgLink: String?, typeOfImageId: String)

    fun showProgress(typeOfImageId: String)

    fun hideProgress(typeOfImageId: String, message: String)

}
