/*
 * Supplies the navigation action that leads from the day reservation screen to the ticket
 * reservation screen; the class only holds a static factory and cannot be instantiated.
 */
package com.eldelio.passapp.fragments.reservation_flow.day_reservation.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.eldelio.passapp.R;

public class DayReservationFragmentDirections {
  private DayReservationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDayReservationFragmentToTicketReservationFragment() {
    return new ActionOnlyNavDirections(R.id.action_dayReservationFragment_to_ticketReservationFragment);
  }
}
