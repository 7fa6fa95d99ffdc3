/*
 * Mutable rental data; only phone has a default, null, so every other field must be given.
 */
package com.eldelio.passapp.data.api.body

import java.util.ArrayList

data class RentBody(

    var phone: String? = null,
    var front_id: String,
    var back_id: String,
    var start_date: String,
    var end_date: String,
    var guests_count: Int,
    var names: ArrayList<String>
)
