package com.quamenix.ride;

/**
 * Color ids of type 0x05; black is 2131034145, or 0x7F050021. A hex-like suffix in a name is part
 * of the identifier only. The color itself is the resource value, and nothing here ties the two
 * together.
 */
public final class R$color {
    public static int black = 2131034145;

    public static int blue_1B94D3 = 2131034146;

    public static int blue_677DCE = 2131034147;

    public static int blue_73BAD8 = 2131034148;

    public static int default_back = 2131034178;

    public static int green_4DB173 = 2131034225;

    public static int grey_666 = 2131034226;

    public static int grey_999999 = 2131034227;

    public static int grey_cc = 2131034228;

    public static int grey_d3 = 2131034229;

    public static int grey_d8 = 2131034230;

    public static int grey_e5 = 2131034231;

    public static int grey_ed = 2131034232;

    public static int grey_f0 = 2131034233;

    public static int grey_f2 = 2131034234;

    public static int grey_f5 = 2131034235;

    public static int grey_f5_trans = 2131034236;

    public static int hery = 2131034237;

    public static int main_green = 2131034675;

    public static int main_green_deep = 2131034676;

    public static int orange = 2131034898;

    public static int orange_E2A776 = 2131034899;

    public static int purple = 2131034977;

    public static int red = 2131035321;

    /**
     * red_677DCE and blue_677DCE are two distinct ids, 2131035322 and 2131034147, despite the
     * shared suffix.
     */
    public static int red_677DCE = 2131035322;

    public static int red_D4181B = 2131035323;

    public static int tabbar_color = 2131035336;

    public static int text_grey = 2131035337;

    public static int title_color = 2131035338;

    public static int translate = 2131035341;

    public static int translate88 = 2131035342;

    public static int white = 2131035371;

    public static int yellow_E2D44E = 2131035372;

    private R$color() {}
}
