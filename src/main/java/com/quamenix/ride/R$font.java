package com.quamenix.ride;

/**
 * Font ids of type 0x08; oplussans3_regular is 0x7F080000, entry 0.
 */
public final class R$font {
    public static int oplussans3_regular = 2131230720;

    private R$font() {}
}
