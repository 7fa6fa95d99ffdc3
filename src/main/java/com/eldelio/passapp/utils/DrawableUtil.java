/*
 * Tints drawables with one color for every state, wrapping them through DrawableCompat. The second
 * overload first loads the drawable from a resource id.
 */
package com.eldelio.passapp.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class  DrawableUtil {

	public static Drawable setDrawableTint(Drawable drawable, @ColorInt int tint) {
		// Callers must use the returned wrapper, since the tint is set on it.
		final Drawable wrapDrawable = DrawableCompat.wrap(drawable);
		final ColorStateList tintList = ColorStateList.valueOf(tint);
		DrawableCompat.setTintList(wrapDrawable, tintList);
		return wrapDrawable;
	}

	public static Drawable setDrawableTint(Context context, @DrawableRes int drawableRes, @ColorInt int tint) {
		Resources res = context.getResources();
		// A null theme leaves theme attributes in the drawable unresolved.
		Drawable drawable = ResourcesCompat.getDrawable(res, drawableRes, null);

		final Drawable wrapDrawable = DrawableCompat.wrap(drawable);
		final ColorStateList tintList = ColorStateList.valueOf(tint);
		DrawableCompat.setTintList(wrapDrawable, tintList);
		return wrapDrawable;
	}
}
