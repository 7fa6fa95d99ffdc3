/*
 * View type codes that PaymentAdapter takes as its mode.
 */
@file:JvmName("PaymentAdapterKt")

package com.eldelio.passapp.adapter

const val TYPE_MANAGE_PAYMENT_METHODS = 0

const val TYPE_SELECT_PAYMENT_METHOD = 2
