/*
 * View that is told once the transaction request has been sent.
 */
package com.eldelio.passapp.view

interface TransactionAmountView : LoadDataView {
    fun onTransactionRequestSent()
}
