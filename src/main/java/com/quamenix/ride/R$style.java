package com.quamenix.ride;

/**
 * Style ids of type 0x13; Base_Theme_AnandaRide is 2131951696, or 0x7F130050. A theme passed to
 * Activity.setTheme only affects views inflated after that call.
 */
public final class R$style {
    public static int Base_Theme_AnandaRide = 2131951696;

    public static int CustomBottomNavigationText = 2131951913;

    public static int DialogDefaultStyle = 2131951915;

    public static int LoginEdit = 2131951919;

    public static int Theme_AnandaRide = 2131952166;

    public static int Transparent = 2131952386;

    public static int customProgressBack = 2131952777;

    public static int hor_line = 2131952779;

    public static int hor_line_with_margin = 2131952780;

    public static int myTabTextSelected = 2131952781;

    public static int myTabTextUnSelected = 2131952782;

    private R$style() {}
}
