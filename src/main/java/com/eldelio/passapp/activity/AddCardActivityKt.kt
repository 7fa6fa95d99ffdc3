@file:JvmName("AddCardActivityKt")

package com.eldelio.passapp.activity

/**
 * An extra key to get [PaymentCard] from intent
 *
 */
const val EXTRA_CARD = "payment_card"

/**
 * Request code for [AddCardActivity]
 *
 */
const val REQUEST_CODE_ADD_CARD = 523
