package com.quamenix.ride;

/**
 * Drawable ids of type 0x07; amap_bus is 2131165304, or 0x7F070078. An R$mipmap field with the
 * same name is a different resource with a different id.
 */
public final class R$drawable {
    public static int amap_bus = 2131165304;

    public static int amap_car = 2131165305;

    public static int amap_end = 2131165306;

    public static int amap_man = 2131165307;

    public static int amap_ride = 2131165323;

    public static int amap_start = 2131165324;

    public static int battery_progressbar = 2131165329;

    public static int battery_progressbar_low = 2131165330;

    public static int battery_progressbar_middle = 2131165331;

    public static int bg_blue_to_blue = 2131165332;

    public static int bg_green_to_green = 2131165333;

    public static int bg_grey = 2131165334;

    public static int bg_line_black = 2131165335;

    public static int bg_line_grey = 2131165336;

    public static int bg_purple = 2131165337;

    public static int bg_trans_to_white = 2131165338;

    public static int bg_white_to_trans = 2131165339;

    public static int bg_white_to_trans_ver = 2131165340;

    public static int bike_selected_triangle = 2131165341;

    /**
     * connect1 to connect4 are 2131165369 to 2131165372, and connect_device_gif follows at
     * 2131165373 because "_" sorts after the digits.
     */
    public static int connect1 = 2131165369;

    public static int connect2 = 2131165370;

    public static int connect3 = 2131165371;

    public static int connect4 = 2131165372;

    public static int connect_device_gif = 2131165373;

    public static int dialog_loading_default_anim = 2131165380;

    public static int dialog_loading_default_bg = 2131165381;

    public static int dialog_loading_default_img = 2131165382;

    public static int download_progressbar = 2131165383;

    /**
     * gif1 to gif8 are consecutive, 2131165384 to 2131165391, only because no other name sorts
     * between them. A name such as gif10 would take the slot after gif1 and shift the rest. Loops
     * should walk an explicit list of these fields, not add to gif1.
     */
    public static int gif1 = 2131165384;

    public static int gif2 = 2131165385;

    public static int gif3 = 2131165386;

    public static int gif4 = 2131165387;

    public static int gif5 = 2131165388;

    public static int gif6 = 2131165389;

    public static int gif7 = 2131165390;

    public static int gif8 = 2131165391;

    public static int gif_findbike = 2131165392;

    /**
     * ic_bike_find_black here (2131165396) and R$mipmap.ic_bike_find_black (2131689485) are
     * different images. Changing the class named changes what loads.
     */
    public static int ic_bike_find_black = 2131165396;

    public static int ic_bike_find_light = 2131165397;

    /**
     * ic_launcher_background and ic_launcher_foreground are drawables, while ic_launcher is in
     * R$mipmap. One class cannot reach all three.
     */
    public static int ic_launcher_background = 2131165407;

    public static int ic_launcher_foreground = 2131165408;

    public static int ic_ring = 2131165417;

    public static int ic_selected = 2131165419;

    public static int ic_stat_onesignal_default = 2131165420;

    public static int ic_unselect = 2131165421;

    public static int login_check_box = 2131165423;

    public static int map_end2 = 2131165435;

    public static int map_start2 = 2131165436;

    public static int progressbar = 2131165501;

    public static int search_device_gif = 2131165568;

    public static int seekbar_back = 2131165569;

    public static int shape_bottom_dialog = 2131165571;

    public static int shape_circle_logout = 2131165572;

    public static int shape_circle_main_color = 2131165573;

    public static int shape_circle_white = 2131165574;

    public static int shape_grey_15 = 2131165575;

    public static int shape_main_btn = 2131165576;

    public static int shape_white_6 = 2131165578;

    public static int tab_mine_state = 2131165579;

    public static int tab_ride_state = 2131165580;

    public static int tab_service_state = 2131165581;

    public static int test_progress_image = 2131165583;

    public static int verification_bg_line = 2131165608;

    public static int verification_bg_square = 2131165609;

    /**
     * Only holds ids; the private constructor blocks instantiation.
     */
    private R$drawable() {}
}
