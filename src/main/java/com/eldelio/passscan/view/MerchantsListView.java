/*
 * LoadDataView whose data is the list of projects, given whole in one call.
 */
package com.eldelio.passscan.view;

import com.eldelio.passapp.view.LoadDataView;
import com.eldelio.passscan.model.Project;

import java.util.List;

public interface MerchantsListView extends LoadDataView {
    void setMerchantsList(List<Project> list);
}
