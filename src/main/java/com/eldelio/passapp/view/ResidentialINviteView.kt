/*
 * View for a residential invite covering date setup, contact selection, validation messages, pass
 * updates, success and closing.
 */
package com.eldelio.passapp.view

import com.eldelio.passapp.data.model.Pass

interface ResidentialINviteView : LoadDataView {

    fun setStartDate()

    fun navigateToSelectContacts()

    fun validation(message : String)

    fun success()

    fun updatePass (pass : Pass)

    fun closeInvite()
}
