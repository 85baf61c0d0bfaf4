package com.quamenix.countryregionlib;

/**
 * Mipmap image resource IDs. They are not final, so they cannot be switch case labels.
 */
public final class R$mipmap {
    public static int ic_close = 2131689511;
    public static int ic_search = 2131689578;

    private R$mipmap() {}
}
