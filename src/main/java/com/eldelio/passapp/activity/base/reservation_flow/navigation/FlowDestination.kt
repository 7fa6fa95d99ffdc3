/*
 * Declares one no-argument method, advanceFlow; implementers supply all behaviour.
 */
package com.eldelio.passapp.activity.base.reservation_flow.navigation

interface FlowDestination {
    fun advanceFlow()
}
