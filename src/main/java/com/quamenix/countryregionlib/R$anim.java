package com.quamenix.countryregionlib;

/**
 * Animation resource IDs. They are not final, so they cannot be switch case labels.
 */
public final class R$anim {
    public static int in_popup = 2130771999;
    public static int out_popup = 2130772021;

    private R$anim() {}
}
