/*
 * Wraps one read-only Long card_id; data class gives value equality.
 */
package com.eldelio.passapp.data.api.body

data class CardBody(val card_id: Long)
