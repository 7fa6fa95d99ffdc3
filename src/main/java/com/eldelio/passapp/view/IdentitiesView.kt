/*
 * View that renders a list of identities and is told when one is deleted.
 */
package com.eldelio.passapp.view

import com.eldelio.passapp.data.model.Identity

interface IdentitiesView: LoadDataView {
    fun renderIdentitiesAdapterItems(records: List<Identity>)
    fun onIdentityDeleted()
}
