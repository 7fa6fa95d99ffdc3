/*
 * Custom layout that shows a colored label with an optional tinted start icon beside a value line.
 * During construction it reads colors, label, value and icon from XML attributes and then releases
 * the attribute array. It then inflates its child layout and applies those settings to the label
 * and value TextViews, and writes the initial value. Afterwards, the public updateValue changes
 * only the value text and leaves the label, icon and colors as they were.
 */
package com.eldelio.passscan.custom_view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.eldelio.passapp.R

class ReservationEmployeeInfo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ConstraintLayout(context, attrs, defStyle) {

    /**
     * Each color defaults to black and keeps that value when its XML attribute is absent.
     */
    @ColorInt
    private var _infoLabelTextColor = Color.BLACK

    @ColorInt
    private var _infoValueTextColor = Color.BLACK

    @ColorInt
    private var _infoIconTint = Color.BLACK
    private var _infoLabel: String? = null

    private var _infoValue: String? = null

    /**
     * Init stores the drawable resource id here, or 0 when the attribute is missing, and 0 leaves
     * the label without an icon.
     */
    private var _infoIcon: Int? = null

    /**
     * Wraps the value text that updateValue writes into the value TextView.
     */
    data class Data(val infoValue: String)

    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.ReservationEmployeeInfo, defStyle, 0).apply {
            _infoLabelTextColor = getColor(R.styleable.ReservationEmployeeInfo_infoLabelTextColor, _infoLabelTextColor)
            _infoLabel = getString(R.styleable.ReservationEmployeeInfo_infoLabel)

            _infoValueTextColor = (getColor(R.styleable.ReservationEmployeeInfo_infoValueTextColor, _infoValueTextColor))
            _infoValue = getString(R.styleable.ReservationEmployeeInfo_infoValue)

            _infoIconTint = getColor(R.styleable.ReservationEmployeeInfo_infoIconTint, _infoIconTint)
            _infoIcon = getResourceId(R.styleable.ReservationEmployeeInfo_infoIcon, 0)

            // Recycling must come after all reads, because the array cannot be used once it is
            // released.
            recycle()
        }

        /**
         * Inflating attaches the layout as children of this view, so the findViewById calls below
         * only work after this step.
         */
        inflate(context, com.privilor.R.layout.view_reservation_employee_info, this)
        findViewById<TextView>(com.privilor.R.id.info_lbl).apply {
            setTextColor(_infoLabelTextColor)
            text = _infoLabel

            // The icon goes on the start side. The tint loop below runs after it so the new
            // drawable gets the filter.
            setCompoundDrawablesRelativeWithIntrinsicBounds(_infoIcon ?: 0, 0, 0, 0)
            // Tint every compound drawable of the label with the icon tint
            compoundDrawablesRelative?.filterNotNull()?.forEach { drw ->
                drw.colorFilter = PorterDuffColorFilter(_infoIconTint, PorterDuff.Mode.SRC_IN)
            }
        }

        findViewById<TextView>(com.privilor.R.id.info_value).setTextColor(_infoValueTextColor)

        /**
         * A missing value attribute shows as an empty string.
         */
        updateValue(this, Data(_infoValue ?: ""))
    }

    fun updateValue(newData: Data){
        updateValue(this, newData)
    }

    private fun updateValue(view: View, newData: Data){
        view.apply {
            findViewById<TextView>(com.privilor.R.id.info_value).apply {
                text = newData.infoValue
            }
        }
    }
}
