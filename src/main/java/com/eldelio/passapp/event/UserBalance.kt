/*
 * Data class holding one mutable Double amount, equal by value.
 */
package com.eldelio.passapp.event

data class UserBalance (var amount :Double)
