/*
 * View that is notified once the user has accepted the policy.
 */
package com.eldelio.passapp.view

interface PassValidatorHandlerView : IView {

    fun onPolicyAccepted()

}
