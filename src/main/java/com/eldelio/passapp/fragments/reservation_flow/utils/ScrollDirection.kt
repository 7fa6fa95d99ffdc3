/*
 * Maps a vertical scroll delta to a direction: a positive delta gives DOWN, and zero or a negative
 * delta gives UP.
 */
package com.eldelio.passapp.fragments.reservation_flow.utils

enum class ScrollDirection {
  DOWN, UP;

  companion object {

    fun toScrollDirection(scrollOnY: Int): ScrollDirection {
      return if (scrollOnY > 0) DOWN else UP
    }
  }
}
