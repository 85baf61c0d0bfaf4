package com.quamenix.countryregionlib;

public final class R$style {
    /**
     * Style resource ID. It is not final, so it is not a compile-time constant.
     */
    public static int Transparent = 2131952386;

    private R$style() {}
}
