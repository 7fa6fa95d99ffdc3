/*
 * Forwards each click from an Android view to one shared Listener, tagged with the fixed
 * callbackId given at construction, so a single listener can tell many click sources apart.
 */
package com.eldelio.passapp.generated.callback;

// Generated callback class for onClick calls.
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int callbackId;

    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @java.lang.Override
    public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(callbackId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int callbackId, android.view.View view);
    }
}
