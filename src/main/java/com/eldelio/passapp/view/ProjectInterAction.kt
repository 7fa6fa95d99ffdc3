/*
 * Callback that updates the ProjectInfo held at a given list position.
 */
package com.eldelio.passapp.view

import com.eldelio.passapp.data.model.ProjectInfo

interface ProjectInterAction {
    fun update(position: Int, unitInfo: ProjectInfo)
}
