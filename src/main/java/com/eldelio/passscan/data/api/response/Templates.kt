/*
 * Response wrapper that holds a list of Template objects in its templates field.
 */
package com.eldelio.passscan.data.api.response

import com.eldelio.passscan.model.Template

data class Templates(
    val templates: List<Template>
)
