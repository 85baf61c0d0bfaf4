package com.quamenix.ride;

/**
 * Raw ids of type 0x11; bike1 is 0x7F110000. Resources.openRawResource returns a stream the caller
 * has to close.
 */
public final class R$raw {
    public static int bike1 = 2131820544;

    public static int keep = 2131820547;

    private R$raw() {}
}
