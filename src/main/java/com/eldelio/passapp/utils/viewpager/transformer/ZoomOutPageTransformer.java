package com.eldelio.passapp.utils.viewpager.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink and fade as they move away from the centre: the current page (position 0) is full
 * size and opaque, a neighbour one page away is at MIN_SCALE and MIN_ALPHA, and pages further off
 * are hidden.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.abs(position);
        if (distance > 1) {
            page.setAlpha(0f);
            return;
        }
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - distance);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Pulls a shrunken page back towards the centre by the width it lost on the inner side.
        page.setTranslationX(-position * page.getWidth() * (1 - scale) / 2);
        page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - distance));
    }
}
