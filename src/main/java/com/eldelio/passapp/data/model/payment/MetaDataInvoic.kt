package com.eldelio.passapp.data.model.payment

/**
 * The meta data of a bill: its labelled values.
 */
data class MetaDataInvoic(
        val details: List<Details>?
)
