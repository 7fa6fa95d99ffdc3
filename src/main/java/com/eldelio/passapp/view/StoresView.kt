/*
 * View that loads and shows a list of Store items through LoadListView.
 */
package com.eldelio.passapp.view

import com.eldelio.passapp.data.model.Store
import com.eldelio.passscan.view.LoadListView

interface StoresView : LoadListView<Store>
