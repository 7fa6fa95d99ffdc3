/*
 * Request body that pairs a mobile reader id with a pass user id.
 */
package com.eldelio.passscan.data.api.body

data class ScannedByGeneralQrBody(
    val mobile_reader_id: Int,
    val pass_user_id: String
)
