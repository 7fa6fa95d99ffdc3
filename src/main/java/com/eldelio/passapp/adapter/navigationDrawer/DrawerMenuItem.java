/*
 * Holds one drawer row: its id, its title (null for separators) and whether it reacts to taps.
 */
package com.eldelio.passapp.adapter.navigationDrawer;

import com.eldelio.passapp.enums.DrawerMenuItemId;

public class DrawerMenuItem {
    /**
     * Defaults to true, so the two-argument constructor creates an enabled item.
     */
    public boolean isEnabled = true;
    public DrawerMenuItemId itemId;
    public String title;

    public DrawerMenuItem(DrawerMenuItemId itemId, String title) {
        this.itemId = itemId;
        this.title = title;
    }

    public DrawerMenuItem(DrawerMenuItemId itemId, String title, boolean isEnabled) {
        this.itemId = itemId;
        this.title = title;
        this.isEnabled = isEnabled;
    }
}
