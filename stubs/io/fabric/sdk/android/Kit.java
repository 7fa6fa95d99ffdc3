// Stand-in for Fabric (io.fabric.sdk.android), a remote crash-reporting service not reachable here.
package io.fabric.sdk.android;

/** Stand-in for Fabric's Kit type (Fabric is not served here): a part that Fabric.with starts. */
public abstract class Kit {
    public void onStart(Fabric fabric) {
    }
}
