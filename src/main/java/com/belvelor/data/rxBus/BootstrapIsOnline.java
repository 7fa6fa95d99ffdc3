/*
 * Network-state event posted on the connectivity bus, plus the callback interface that subscribers
 * use to react to online and offline changes.
 */
package com.belvelor.data.rxBus;

public class BootstrapIsOnline {
    public interface CallBack {

        void onIsOnline();

        void onIsOffline();
    }

    boolean online;

    public BootstrapIsOnline(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
