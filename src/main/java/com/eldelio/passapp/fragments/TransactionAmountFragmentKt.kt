/*
 * Bundle keys read by TransactionAmountFragment.setArguments.
 */
@file:JvmName("TransactionAmountFragmentKt")

package com.eldelio.passapp.fragments

const val KEY_QR_CODE = "key_qr_code"

const val KEY_MERCHANT_ID = "key_merchant_id"
