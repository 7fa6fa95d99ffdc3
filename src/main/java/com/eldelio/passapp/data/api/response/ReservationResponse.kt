/*
 * Holds a reservation's contact, place, department, dates and service details, each nullable and
 * defaulting to null.
 */
package com.eldelio.passapp.data.api.response

data class ReservationResponse(
    var stauts : Int? = null,
    val name : String? = null,
    val phone : String? = null,
    val location : String? = null,
    val department : String? = null,
    val dates : String? = null,
    val id : String? = null,
    val email : String? = null,
    val service : String? = null,
    val message : List<String>? = null
)
