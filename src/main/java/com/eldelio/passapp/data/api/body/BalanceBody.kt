/*
 * Wraps one read-only Double balance; copy() makes changed instances instead.
 */
package com.eldelio.passapp.data.api.body

data class BalanceBody(val balance: Double)
