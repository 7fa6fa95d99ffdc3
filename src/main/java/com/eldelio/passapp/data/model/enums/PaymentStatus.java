package com.eldelio.passapp.data.model.enums;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.eldelio.passapp.R;

public enum PaymentStatus {
    PAID,
    UNPAID,
    FREE;

    /**
     * @param status
     *         "paid", "not_paid", "free"
     *
     * @return the color for the status; any status other than "paid" and "not_paid" gets the "free" color.
     */
    public static int toColor(Context context, String status) {
        // A null status throws NullPointerException, because a String switch calls hashCode;
        // "free" and any unknown value take the default.
        switch (status) {
            case "paid":
                return ContextCompat.getColor(context, R.color.green);
            case "not_paid":
                return ContextCompat.getColor(context, R.color.red_button);
            default:
                return ContextCompat.getColor(context, R.color.dark_gray);
        }
    }

    /**
     * @param status
     *         "paid", "not_paid", "free"
     *
     * @return For "paid" and "not_paid" status, a mapped value in the app language resources. Any other
     * status is mapped to the "free" value.
     */
    public static String toString(Context context, String status) {
        // Keep these cases in step with the Resources overload below, so both give the same label
        // for a status.
        switch (status) {
            case "paid":
                return context.getString(R.string.paid);
            case "not_paid":
                return context.getString(R.string.unpaid);
            default:
                return context.getString(R.string.free);
        }
    }

    /**
     * @param status
     *         "paid", "not_paid", "free"
     *
     * @return For "paid" and "not_paid" status, a mapped value in the app language resources. Any other
     * status is mapped to the "free" value.
     */
    public static String toString(Resources resources, String status) {
        // Same mapping as the Context overload; a null status also throws NullPointerException
        // here.
        switch (status) {
            case "paid":
                return resources.getString(R.string.paid);
            case "not_paid":
                return resources.getString(R.string.unpaid);
            default:
                return resources.getString(R.string.free);
        }
    }
}
