/*
 * View callback that receives the payment card after it has been added.
 */
package com.eldelio.passapp.view

import com.eldelio.passapp.data.model.PaymentCard

interface AddCardView : LoadDataView {
    fun onCardAdded(card: PaymentCard)
}
