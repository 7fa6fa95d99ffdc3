/*
 * Base dialog fragment that blurs the screen behind the dialog and gives subclasses an injected
 * Picasso instance. Injection runs first in onCreate, then the blur engine is built and
 * configured. Each later lifecycle callback hands its event to the engine: attach, resume with the
 * retain flag, dismiss and detach. When the dialog is dismissed, the hosting activity is told if
 * it implements DialogCloseListener.
 */
package com.eldelio.passscan.fragment.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.belvelor.dagger.component.FragmentComponent;
import com.eldelio.passscan.fragment.dialog.DialogCloseListener;
import com.squareup.picasso.Picasso;

import fr.tvbarthel.lib.blurdialogfragment.BlurDialogEngine;

import javax.inject.Inject;

public class BasePassScanFragmentDialog extends DialogFragment {

    private BlurDialogEngine mBlurEngine;
    @Inject
    protected Picasso picasso;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The engine is null on the first attach, because onCreate, which creates it, runs after
        // onAttach. Only a later attach of the same instance reaches the engine.
        if (mBlurEngine != null) {
            mBlurEngine.onAttach(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that picasso is assigned before the rest of
        // creation runs.
        FragmentComponent.Companion.init(this).inject(this);

        super.onCreate(savedInstanceState);

        mBlurEngine = new BlurDialogEngine(getActivity());
        mBlurEngine.setBlurRadius(25);
        mBlurEngine.setDownScaleFactor(8f);
        mBlurEngine.setBlurActionBar(true);
        // The blur is computed without RenderScript.
        mBlurEngine.setUseRenderScript(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Clears the dialog's stored dismiss message, so dismissing the dialog after its view
            // is torn down no longer reports back through that message.
            dialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mBlurEngine.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof DialogCloseListener)
            ((DialogCloseListener) getActivity()).handleDialogClose(dialog);
        mBlurEngine.onDismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBlurEngine.onResume(getRetainInstance());
    }
}
