/*
 * View that is told a transaction request was sent, along with its amount.
 */
package com.eldelio.passapp.view

interface TransactionView : LoadDataView {
    fun onTransactionRequestSent(amount: Double)
}
