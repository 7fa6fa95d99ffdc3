/*
 * Base fragment that gets its activity, preference helper and cache manager injected in onCreate,
 * keeps at most one general dialog open at a time, and wraps runtime permission requests through
 * Nammu. The general dialog is held in mMaterialDialog, replaced by showMaterialDialog and closed
 * by dismissMaterialDialog or onDestroy. The permission rationale dialog lives in its own field,
 * so the two never displace each other. Permission results reach Nammu through
 * onRequestPermissionsResult, so the callbacks given to requestPermission can be answered.
 */
package com.eldelio.passapp.fragments.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.belvelor.dagger.component.FragmentComponent;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.trello.rxlifecycle.components.support.RxFragment;

import javax.inject.Inject;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class BaseFragment extends RxFragment {

    @Inject
    protected BaseActivity baseActivity;
    @Inject
    protected SharedPreferencesUtil sharedPrefManager;
    @Inject
    protected DBCacheManager cacheManager;

    /**
     * The one dialog this fragment owns through showMaterialDialog; null when nothing is shown.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Rationale dialog built by requestPermission; it is kept apart from mMaterialDialog and
     * cancelled in onDestroy.
     */
    private MaterialDialog requestPermissionMaterialDialog;
    protected FragmentComponent fragmentComponent;

    protected MaterialDialog getMaterialDialog(){
        return mMaterialDialog;
    }

    /**
     * The null check makes repeated calls harmless, and nulling the field lets showMaterialDialog
     * and onDestroy skip a dialog that is already closed.
     */
    protected void dismissMaterialDialog() {
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
            mMaterialDialog.cancel();
            mMaterialDialog = null;
        }
    }

    /**
     * Closes any previous dialog before taking ownership of the new one, so only one is open at a
     * time; a null argument throws NullPointerException at show().
     */
    protected void showMaterialDialog(final MaterialDialog materialDialog) {
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
            mMaterialDialog.cancel();
            mMaterialDialog = null;
        }
        mMaterialDialog = materialDialog;
        mMaterialDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when a
        // subclass's onCreate continues after its own super call.
        fragmentComponent = FragmentComponent.Companion.init(this);
        fragmentComponent.inject(this);
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
            mMaterialDialog.cancel();
            mMaterialDialog = null;
        }
        if (requestPermissionMaterialDialog != null) {
            requestPermissionMaterialDialog.cancel();
            requestPermissionMaterialDialog = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands every result to Nammu so that the permissionCallback given to
        // Nammu.askForPermission can be answered.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * There are three outcomes. If the permission is already granted, permissionGranted is called
     * at once on the calling thread. If a rationale is due, a dialog with the title and
     * explanation is shown first. Otherwise the system prompt is requested directly.
     */
    public void requestPermission(final String permission, final PermissionCallback permissionCallback, String title, String explanation) {
        Logr.v("Permission", "" + Nammu.checkPermission(permission));
        if (Nammu.checkPermission(permission)) {
            Logr.v("Permission", permission + " found");
            permissionCallback.permissionGranted();
        } else {
            Logr.v("Permission", permission + "not found");
            //We dont have permission so prompt the user
            if (Nammu.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                Logr.v("Permission", permission + " shouldShowRequestPermissionRationale");
                requestPermissionMaterialDialog = new MaterialDialog.Builder(getContext())
                        .theme(Theme.LIGHT)
                        .title(title)
                        .content(explanation)
                        .positiveText("Ok")
                        .negativeText("Cancel")
                        .onPositive((dialog, action) -> {
                            // The field stays set on this path; onDestroy still cancels the
                            // dialog.
                            Nammu.askForPermission(getActivity(), permission, permissionCallback);
                        })
                        .onNegative((dialog, which) -> {
                            // The field is cleared before the refusal is reported, so the closed
                            // dialog is not kept.
                            if (requestPermissionMaterialDialog != null) {
                                requestPermissionMaterialDialog.cancel();
                                requestPermissionMaterialDialog = null;
                            }
                            permissionCallback.permissionRefused();
                        })
                        .build();
                requestPermissionMaterialDialog.show();
            } else {
                Logr.v("Permission", permission + "not shouldShowRequestPermissionRationale");
                Nammu.askForPermission(getActivity(), permission, permissionCallback);
            }
        }
    }
}
