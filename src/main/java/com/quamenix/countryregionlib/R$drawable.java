package com.quamenix.countryregionlib;

/**
 * Drawable resource IDs. They are not final, so they cannot be used as constant expressions.
 */
public final class R$drawable {
    public static int shape_search = 2131165577;

    private R$drawable() {}
}
