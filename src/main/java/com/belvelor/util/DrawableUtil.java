package com.belvelor.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class DrawableUtil {


   /**
    * Before API 23, vectors go through VectorDrawableCompat, so resId must name a vector drawable
    * there. From API 23 any drawable resource works.
    */
   public static Drawable getVectorDrawable(Context context, @DrawableRes int resId) {

        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return VectorDrawableCompat.create(context.getResources(), resId, context.getTheme());
        } else {
            return context.getResources().getDrawable(resId, context.getTheme());
        }
    }


    /**
     * Backward compatible tinting for Vector Iconography
     *
     * @param context         Calling context
     * @param tinteableDrawable Drawable that will be tinted
     * @param colorHex        Color in hexadecimal format
     */

    public static Drawable tintViewBackground(Context context, Drawable tinteableDrawable, String colorHex) {

        // Callers must use the returned drawable, since wrap may return a new wrapper. No mutate()
        // is done here, so pass a mutated copy if other drawables sharing this state must keep
        // their color.
        Drawable wrapDrawable = DrawableCompat.wrap(tinteableDrawable);
        // parseColor accepts #RRGGBB, #AARRGGBB or a few color names, and throws
        // IllegalArgumentException on anything else.
        DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(Color.parseColor(colorHex)));

        return wrapDrawable;
    }

    /**
     * Backward compatible tinting for Vector Iconography
     *
     * @param tinteableDrawable     Drawable that will be tinted
     * @param colorInt            Color int to tint with
     */
    public static Drawable tintViewBackgroundColorInt(Drawable tinteableDrawable, @ColorInt int colorInt) {

        Drawable wrapDrawable = DrawableCompat.wrap(tinteableDrawable);
        // A single-color list, so the tint is the same in every state, such as pressed or
        // disabled.
        DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(colorInt));
        return wrapDrawable;
    }

    /**
     * Backward compatible tinting for Vector Iconography
     *
     * @param context         Calling context
     * @param tinteableDrawable Drawable that will be tinted
     * @param colorResId      Resource id for the color to tint with
     */
    public static Drawable tintViewBackgroundColorResource(Context context, Drawable tinteableDrawable, @ColorRes int colorResId) {

        Drawable wrapDrawable = DrawableCompat.wrap(tinteableDrawable);
        // The color is resolved through the given context, so theme-dependent color resources
        // follow its theme.
        DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(ContextCompat.getColor(context, colorResId)));
        return wrapDrawable;
    }
}
