/*
 * Plain data holder; every field except mobileReaderId can be reassigned.
 */
package com.eldelio.passscan.model

data class TemplatesGeneratedModel(
        var id: Int,
        val mobileReaderId: Int,
        var name: String?,
        var projectName: String?,
        var logo: String?
)
