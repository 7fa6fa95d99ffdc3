/*
 * Wraps one mutable Double amount; data class equality compares that value.
 */
package com.eldelio.passapp.data.api.body

data class AmountBody(var amount: Double)
