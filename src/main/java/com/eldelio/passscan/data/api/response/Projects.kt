/*
 * Response wrapper that holds a list of Project objects in its projects field.
 */
package com.eldelio.passscan.data.api.response

import com.eldelio.passscan.model.Project

data class Projects(
    val projects: List<Project>
)
