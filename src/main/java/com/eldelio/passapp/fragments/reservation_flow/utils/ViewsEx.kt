/*
 * Fills a RadioGroup with radio buttons built from pairs. Each pair inflates the reservation radio
 * template and becomes one button. The first value is stored as the button's tag and the second is
 * shown as its text, so callers can read back the tag of the checked button.
 */
package com.eldelio.passapp.fragments.reservation_flow.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import com.eldelio.passapp.R
import kotlin.Pair

fun RadioGroup.fromLabels(context: Context, labels: List<Pair<String, String>>) {
  // Clearing first means that calling this again replaces the buttons instead of appending to
  // them.
  this.removeAllViews()
  labels.map { it.toRadioButton(context) }.forEach { this.addView(it) }
}

@SuppressLint("InflateParams")
private fun Pair<String, String>.toRadioButton(context: Context): RadioButton {
  // Inflated without a parent, so the template's root layout params are only applied when addView
  // attaches the button to the group.
  val result = LayoutInflater.from(context)
      .inflate(R.layout.reservation_radio_template, null) as RadioButton
  result.tag = this.first
  result.text = this.second
  return result
}
