package com.eldelio.passapp.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.eldelio.passapp.launcher.Device
import com.google.android.material.textfield.TextInputLayout

/** Reading the screen in the job tests: the front activity's fragments (dialogs included) and texts under a view. */
inline fun <reified T : Fragment> Device.fragment(): T =
    fragments((top() as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().first()

fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

/** The texts of the shown views with this id under the view, in layout order. */
fun View.texts(id: Int): List<String> = when {
    !isShown -> emptyList()
    this.id == id && this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts(id) }
    else -> emptyList()
}

/** The view and every view under it. */
fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

/** The text field inside a TextInputLayout of the fragment. */
fun Fragment.field(id: Int): EditText = requireView().findViewById<TextInputLayout>(id).editText!!
