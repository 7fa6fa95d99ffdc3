/*
 * Event with one flag; the no-argument constructor leaves fromCache at false.
 */
package com.eldelio.passapp.event;

public class ReloadPasses {

    private boolean fromCache;

    public ReloadPasses() {
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public ReloadPasses(boolean fromCache) {
        this.fromCache = fromCache;
    }
}
