package com.quamenix.ride;

/**
 * Menu ids of type 0x0E; tabbar_menu is 0x7F0E0000, entry 0.
 */
public final class R$menu {
    public static int tabbar_menu = 2131623936;

    private R$menu() {}
}
