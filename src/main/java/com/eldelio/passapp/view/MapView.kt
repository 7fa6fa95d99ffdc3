package com.eldelio.passapp.view

import com.eldelio.passapp.data.model.AccessPoint

/**
 * Loading view that only adds rendering of a list of access points.
 */
interface MapView : LoadDataView {
    /**
     * Render access points in the UI.
     *
     * @param accessPoints The collection of [AccessPoint] that will be shown.
     */
    fun renderAccessPoints(accessPoints: List<AccessPoint>)
}
