/*
 * View for a residential rental covering start and end dates, contacts, validation, picking front
 * and back ID images with progress per image type, and closing.
 */
package com.eldelio.passapp.view

interface ResidentialRentView : LoadDataView {

    fun setStartDate()

    fun setEndDate()

    fun navigateToSelectContacts()

    fun validation()

    fun success()

    fun rent()

    fun close()

    fun pickFrontId()

    fun picBackId()

    fun showProgress(typeOfImageId: String)

    fun hideProgress(typeOfImageId: String)

}
