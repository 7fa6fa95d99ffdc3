/*
 * Event recording the selected tab and copying the previous event's selectedTab as
 * lastSelectedTab, with TAB constants for three expected values.
 */
package com.eldelio.passapp.event;

public class TabSelected {
    public TabSelected(int selectedTab, TabSelected lastSelectedTabObj) {
        this.selectedTab = selectedTab;
        // A null previous event leaves lastSelectedTab at 0, matching no TAB constant;
        // TabSelected(2, prev holding 1) gives last 1.
        if (lastSelectedTabObj != null)
            lastSelectedTab = lastSelectedTabObj.selectedTab;
    }

    private int lastSelectedTab;

    public int getLastSelectedTab() {
        return lastSelectedTab;
    }

    private int selectedTab;
    public static final int TAB_ACCESS = 1;
    public static final int TAB_BALANCE = 2;
    public static final int TAB_IDENTITY = 3;


    public int getSelectedTab() {
        return selectedTab;
    }
}
