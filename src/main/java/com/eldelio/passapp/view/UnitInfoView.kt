/*
 * View that renders a ProjectModel, which may be null, and a ParentUnitInfo collection.
 */
package com.eldelio.passapp.view

import com.eldelio.passapp.data.model.ParentUnitInfo
import com.eldelio.passapp.data.model.ProjectModel

interface UnitInfoView<T> : IView {
    fun renderProjects(lisProjects: ProjectModel?)

    fun renderCollection(events: ParentUnitInfo)
}
