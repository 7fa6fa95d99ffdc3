package com.belvelor.util;

import android.content.Context;

import androidx.annotation.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belvelor.R;

/**
 * Builders for the app's dialogs; callers chain more options and build().
 * com.eldelio.passapp.utils.MaterialDialogUtil is the same class under the app's package.
 */
public class MaterialDialogUtil {

    public static MaterialDialog.Builder getBaseDialog(Context context) {
        return new MaterialDialog.Builder(context);
    }

    /**
     * An indeterminate progress dialog the user can't dismiss.
     */
    public static MaterialDialog.Builder getBaseProgressDialog(Context context) {
        return getBaseDialog(context)
                .progress(true, 0)
                .cancelable(false);
    }

    public static MaterialDialog.Builder getDefaultProgressDialog(Context context) {
        return getDefaultProgressDialog(context, context.getString(R.string.msg_please_wait));
    }

    public static MaterialDialog.Builder getDefaultProgressDialog(Context context, String content) {
        return getBaseProgressDialog(context).content(content);
    }

    public static MaterialDialog.Builder getProgressDialog(Context context, String title, String content) {
        return getBaseProgressDialog(context).title(title).content(content);
    }

    public static MaterialDialog.Builder getProgressDialog(Context context, @StringRes int title, @StringRes int content) {
        return getProgressDialog(context, context.getString(title), context.getString(content));
    }
}
