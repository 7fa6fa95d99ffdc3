/*
 * Enumerates identifiers for drawer menu entries, including a Separator constant.
 */
package com.eldelio.passapp.enums;

public enum DrawerMenuItemId {
    Notifications,
    Separator,
    Home,
    Passes,
    PassScan,
    Store,
    PassAppWeb,

    Archive,

    Readers,
    TermsConditions,
    LogOut

}
