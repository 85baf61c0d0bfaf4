package com.quamenix.countryregionlib;

/**
 * Layout resource IDs for inflation. They are not final, so they are not compile-time constants.
 */
public final class R$layout {
    public static int activity_country_picker = 2131492899;
    public static int item_country_region_large_padding = 2131492988;
    public static int item_letter = 2131492989;

    private R$layout() {}
}
