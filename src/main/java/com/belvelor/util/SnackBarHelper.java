/*
 * Shows Material snackbars for one screen and keeps the latest in mSnackBar so hide can dismiss
 * it. The failed-to-load and no-connection alerts record their kind in currentState and clear it
 * on dismissal. A repeat of the same kind, or any alert while a snackbar is showing, is ignored,
 * which avoids stacking. The plain alert and info methods replace mSnackBar without these checks.
 * Snackbars anchor to a coordinator layout when one is found, or else to the given view or the
 * content view.
 */
package com.belvelor.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belvelor.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackBarHelper {

    private final static int STATE_NOT_CONNECTED = 0x0;

    private final static int STATE_RETRY = 0x1;

    private Snackbar mSnackBar;

    /**
     * -1 means no state-tracked snackbar is active; each tracked snackbar's onDismissed callback
     * resets it to this.
     */
    private int currentState = -1;


    // Prefers a coordinator layout inside the given view, then one in the activity, else the view itself
    private View findCoordinatorLayout(Activity activity, View view) {
        View coordinatorLayout;
        if (view != null) {
            coordinatorLayout = view.findViewById(R.id.coordinator_layout);
            if (coordinatorLayout != null)
                return coordinatorLayout;
        }
        coordinatorLayout = activity.findViewById(R.id.coordinator_layout);
        if (coordinatorLayout != null) {
            return coordinatorLayout;
        }
        // Falls back to the passed view, which may itself be null when no coordinator layout
        // exists in the activity.
        return view;
    }

    /**
     * Replaces any current snackbar reference without dismissing it and does not touch
     * currentState.
     */
    public void alert(Activity activity, String message, int length, View view) {
        mSnackBar = Snackbar.make(findCoordinatorLayout(activity, view), message, length);
        mSnackBar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        mSnackBar.show();
    }

    /**
     * Anchors to the activity's content view, skipping the coordinator lookup, and passes a null
     * action listener.
     */
    public void alert(String s, int length, Activity activity, String actionText) {
        mSnackBar = Snackbar.make(activity.findViewById(android.R.id.content), s, length).setAction(actionText, null);
        mSnackBar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        mSnackBar.show();
    }

    public void alertFailedToLoad(Activity activity, View view, RetryLoadCallBack callBack) {
        BootstrapLogr.v("SNACKBARHELPER", "alertFailedToLoad");
        // Skipped when a retry snackbar is already tracked or any snackbar is showing, e.g. a
        // second load failure while the first retry bar is visible does nothing.
        if (currentState != STATE_RETRY && (mSnackBar == null || !mSnackBar.isShown())) {
            // Dismisses an earlier instance that exists but is not showing before replacing it.
            if (mSnackBar != null) mSnackBar.dismiss();
            // Set before show so calls arriving before the dismissal callback are ignored.
            currentState = STATE_RETRY;
            mSnackBar = Snackbar.make(findCoordinatorLayout(activity, view), "Failed to connect to server", Snackbar.LENGTH_LONG)
                                .setAction("Retry", v -> {
                                    if (callBack != null)
                                        callBack.onRetryClicked();
                                });
            mSnackBar.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    // Clearing the state here lets the next failure show a new retry bar.
                    currentState = -1;
                }
            });
            mSnackBar.show();
        }
    }

    /**
     * Same flow as the overload above, but with a caller-supplied message and the primary-colour
     * action text, which that overload does not set.
     */
    public void alertFailedToLoad(Activity activity, View view, String msg, RetryLoadCallBack callBack) {
        BootstrapLogr.v("SNACKBARHELPER", "alertFailedToLoad");
        if (currentState != STATE_RETRY && (mSnackBar == null || !mSnackBar.isShown())) {
            if (mSnackBar != null) mSnackBar.dismiss();
            currentState = STATE_RETRY;
            mSnackBar = Snackbar.make(findCoordinatorLayout(activity, view), msg, Snackbar.LENGTH_LONG)
                                .setAction("Retry", v -> {
                                    if (callBack != null)
                                        callBack.onRetryClicked();
                                });
            mSnackBar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            mSnackBar.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    currentState = -1;
                }
            });
            mSnackBar.show();
        }
    }

    public void alertNoConnected(Activity activity, View view) {
        BootstrapLogr.v("SNACKBARHELPER", "alertNoConnected");
        // Uses LENGTH_INDEFINITE, so the bar stays until its action is used or hide is called. The
        // action dereferences view, so a null view throws on click even though
        // findCoordinatorLayout accepts null.
        if (currentState != STATE_NOT_CONNECTED && (mSnackBar == null || !mSnackBar.isShown())) {
            if (mSnackBar != null) mSnackBar.dismiss();
            currentState = STATE_NOT_CONNECTED;
            mSnackBar = Snackbar.make(findCoordinatorLayout(activity, view), "No internet connection found", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Open Settings", v -> view.getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));

            mSnackBar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));

            mSnackBar.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    currentState = -1;
                }
            });
            mSnackBar.show();
        }
    }

    /**
     * Dismissal fires the tracked snackbar's onDismissed, which clears currentState so the alerts
     * can show again.
     */
    public void hide() {
        BootstrapLogr.v("SNACKBARHELPER", "hide");
        if (mSnackBar != null) mSnackBar.dismiss();
    }

    /**
     * view must be non-null here because its class name is logged; the callbacks only log and
     * leave currentState unchanged.
     */
    public void info(Activity activity, String message, int length, View view) {

        BootstrapLogr.v("SnackBarHelper", message + " " + view.getClass().getName());

        mSnackBar = Snackbar.make(findCoordinatorLayout(activity, view), message, length);

        mSnackBar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));

        mSnackBar.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);

                BootstrapLogr.v("SnackBarHelper", "onDismissed");

            }

            @Override
            public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
                BootstrapLogr.v("SnackBarHelper", "onShown");
            }
        });

        mSnackBar.show();
    }

    /**
     * Same as the overload above, with a null-listener action labelled actionText.
     */
    public void info(Activity activity, String message, int length, View view, String actionText) {

        BootstrapLogr.v("SnackBarHelper", message + " " + view.getClass().getName());

        mSnackBar = Snackbar.make(findCoordinatorLayout(activity, view), message, length).setAction(actionText, null);
        mSnackBar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));

        mSnackBar.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);

                BootstrapLogr.v("SnackBarHelper", "onDismissed");

            }

            @Override
            public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
                BootstrapLogr.v("SnackBarHelper", "onShown");
            }
        });

        mSnackBar.show();
    }

    /**
     * Like the content-anchored alert above, but with a click listener for the action.
     */
    public void alert(String s, int length, Activity activity, String actionText, View.OnClickListener resultClicker) {
        mSnackBar = Snackbar.make(activity.findViewById(android.R.id.content), s, length).setAction(actionText, resultClicker);
        mSnackBar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        mSnackBar.show();
    }

    public void info(Activity activity, String message, int length, View view, String actionText, View.OnClickListener resultClicker) {
        mSnackBar = Snackbar.make(findCoordinatorLayout(activity, view), message, length).setAction(actionText, resultClicker);
        mSnackBar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        mSnackBar.show();
    }


    /**
     * Called when the user taps Retry on a failed-to-load snackbar.
     */
    public interface RetryLoadCallBack {
        void onRetryClicked();
    }

}
