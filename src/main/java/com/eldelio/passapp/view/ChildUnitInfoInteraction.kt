/*
 * Callback for choosing a child unit, passing the chosen ProjectInfo and its parent's index.
 */
package com.eldelio.passapp.view

import com.eldelio.passapp.data.model.ProjectInfo

interface ChildUnitInfoInteraction {
    fun onChildChose(event: ProjectInfo, parentIndex: Int)
}
