/*
 * Plays a card flip between two views. The first turns about its vertical axis until edge-on over
 * half the duration and is hidden. The second then appears edge-on from the other side and turns
 * face-on over the other half. Integer division splits the time, so 401 ms gives two 200 ms
 * halves.
 */
package com.eldelio.passapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtils {

    public static void flip(final View fromView, final View toView, final int Duration) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // 3.0 and above
            fromView.animate().rotationY(90).setDuration(Duration / 2).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    fromView.setVisibility(View.GONE);
                    toView.setRotationY(-90);
                    toView.setVisibility(View.VISIBLE);
                    // animate() reuses one animator per view, so a listener left from an earlier
                    // flip, where this view was fromView, would otherwise fire again.
                    toView.animate().rotationY(0).setDuration(Duration / 2).setListener(null);
                }
            });
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator turnFromViewAway = ObjectAnimator.ofFloat(fromView, "rotationY", 90).setDuration(Duration / 2);
            // Zero-duration animators make the hide, the reset to -90 and the show happen
            // instantly between the two turns.
            ObjectAnimator hideFromView = ObjectAnimator.ofInt(fromView, "visibility", View.GONE).setDuration(0);
            ObjectAnimator turnToViewEdgeOn = ObjectAnimator.ofFloat(toView, "rotationY", -90).setDuration(0);
            ObjectAnimator showToView = ObjectAnimator.ofInt(toView, "visibility", View.VISIBLE).setDuration(0);
            ObjectAnimator turnToViewIn = ObjectAnimator.ofFloat(toView, "rotationY", 0).setDuration(Duration / 2);
            animatorSet.playSequentially(turnFromViewAway, hideFromView, turnToViewEdgeOn, showToView, turnToViewIn);
            animatorSet.start();
        }
    }
}
