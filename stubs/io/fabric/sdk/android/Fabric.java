// Stand-in for Fabric (io.fabric.sdk.android), a remote crash-reporting service not reachable here.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for io.fabric.sdk.android.Fabric (Fabric's own repository is not reachable, and crash
 * reporting is a remote service). It only starts its kits, which log locally.
 */
public class Fabric {
    private final List<Kit> kits;
    private final boolean debuggable;

    private Fabric(List<Kit> kits, boolean debuggable) {
        this.kits = kits;
        this.debuggable = debuggable;
    }

    public static Fabric with(Fabric fabric) {
        for (Kit kit : fabric.kits) kit.onStart(fabric);
        if (fabric.debuggable) Log.d("Fabric", "started " + fabric.kits);
        return fabric;
    }

    public static class Builder {
        private final List<Kit> kits = new ArrayList<>();
        private boolean debuggable;

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits.addAll(Arrays.asList(kits));
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(new ArrayList<>(kits), debuggable);
        }
    }
}
