package com.eldelio.passscan.adapter

import com.eldelio.passscan.model.TemplatesGeneratedModel

/**
 * Action of clicking on an event
 */
interface TemplatesCellsAction {
    /**
     * Receives the holder's adapter position at click time and the item it last bound.
     */
    fun onClick(index: Int, dataQuota: TemplatesGeneratedModel)
}
