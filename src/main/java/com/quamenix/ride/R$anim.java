package com.quamenix.ride;

/**
 * Animation ids; 2130771980 is 0x7F01000C, so package 0x7F, type 0x01, entry 12.
 */
public final class R$anim {
    public static int activity_alpha_in = 2130771980;

    public static int activity_alpha_out = 2130771981;

    public static int item_animation_from_bottom = 2130772000;

    public static int item_animation_from_right = 2130772001;

    public static int layout_animation_from_bottom = 2130772002;

    public static int layout_animation_from_right = 2130772003;

    private R$anim() {}
}
