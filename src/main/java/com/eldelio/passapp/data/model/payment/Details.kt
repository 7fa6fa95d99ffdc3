package com.eldelio.passapp.data.model.payment

/**
 * A labelled value of a bill's meta data.
 */
data class Details(
        val label: String?,
        val value: String?
)
