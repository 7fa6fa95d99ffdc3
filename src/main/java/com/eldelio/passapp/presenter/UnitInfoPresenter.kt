/*
 * Fetches residential project data for UnitInfoView through three lifecycle-bound requests, each
 * keyed by a project id. The two getUnitInfo overloads both feed renderCollection: one asks for
 * the parent-level sub-project data of a project, the other for the sub-projects under one
 * sub-project. getResidentialProjects feeds renderProjects, and errors in all three go to
 * handleError.
 */
package com.eldelio.passapp.presenter

import com.belvelor.dagger.ScopeActivity
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.data.model.ParentUnitInfo
import com.eldelio.passapp.presenter.base.BasePresenter
import com.eldelio.passapp.view.UnitInfoView
import javax.inject.Inject

@ScopeActivity
class UnitInfoPresenter
@Inject constructor() : BasePresenter<UnitInfoView<ParentUnitInfo>>() {
    var first = false
    var list: ArrayList<ParentUnitInfo>? = null

    fun getUnitInfo(projectId: Int) {
        bindLifecycleIo(IOObservables.getResidentialSubProjectsParent(projectId)).subscribe(
                {response ->
                    view?.renderCollection(response)
                },
                { throwable ->
                    handleError(throwable)
                })
    }


    // Use this overload when a subProjectId is known; with only a projectId, the parent-level
    // request is used.
    fun getUnitInfo(projectId: Int, subProjectId: Int) {
        bindLifecycleIo(IOObservables.getResidentialSubProjects(projectId, subProjectId)).subscribe(
                {response ->
                    view?.renderCollection(response)
                },
                { throwable ->
                    handleError(throwable)
                })
    }


    fun getResidentialProjects(projectId: Int) {
        bindLifecycleIo(IOObservables.getResidentialProjects(projectId)) .subscribe(
                {response ->
                    view?.renderProjects(response)
                },
                { throwable ->
                    handleError(throwable)
                }
        )
    }

}
