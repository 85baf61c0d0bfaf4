package com.quamenix.countryregionlib;

/**
 * View IDs for findViewById. They are not final, so they cannot be switch case labels.
 */
public final class R$id {
    public static int edit_search = 2131296537;
    public static int iv_back = 2131296630;
    public static int iv_flag = 2131296649;
    public static int rv_country = 2131297002;
    public static int tv_code = 2131297190;
    public static int tv_name = 2131297257;
    public static int tv_title = 2131297317;

    private R$id() {}
}
