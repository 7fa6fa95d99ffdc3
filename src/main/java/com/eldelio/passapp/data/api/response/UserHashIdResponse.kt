/*
 * Wraps one optional user record, which is null when none is given.
 */
package com.eldelio.passapp.data.api.response

import com.eldelio.passapp.data.model.UserHashIdModel

data class UserHashIdResponse(
    var user: UserHashIdModel? = null
) {
}
