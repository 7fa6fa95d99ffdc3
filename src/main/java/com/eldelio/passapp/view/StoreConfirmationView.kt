/*
 * View that is told when the store confirmation API call succeeds.
 */
package com.eldelio.passapp.view

interface StoreConfirmationView : LoadDataView {

    fun onApiSuccess()

}
