/*
 * Supplies the navigation action from the employee info screen to the service location screen, as
 * argument-less directions built from a single action id.
 */
package com.eldelio.passapp.fragments.reservation_flow.employee_info.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.eldelio.passapp.R;

public class EmployeeInfoFragmentDirections {
  private EmployeeInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentEmployeeInfoToServiceLocationFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragmentEmployeeInfo_to_serviceLocationFragment);
  }
}
