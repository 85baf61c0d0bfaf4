package com.quamenix.ride;

/**
 * Mipmap ids of type 0x0F; feedback_ic_round_delete is 2131689472, or 0x7F0F0000. Several names
 * repeat ones in R$drawable, yet the ids differ, so the class chosen decides which image appears.
 */
public final class R$mipmap {
    public static int feedback_ic_round_delete = 2131689472;

    public static int ic_about_ananda = 2131689473;

    public static int ic_account_manage = 2131689474;

    public static int ic_app_logo = 2131689475;

    public static int ic_app_update = 2131689476;

    public static int ic_arrow_down = 2131689477;

    public static int ic_back_black = 2131689478;

    public static int ic_bike_battery = 2131689479;

    public static int ic_bike_calories = 2131689480;

    public static int ic_bike_change = 2131689481;

    public static int ic_bike_connect = 2131689482;

    public static int ic_bike_disconnect = 2131689483;

    public static int ic_bike_error = 2131689484;

    /**
     * ic_bike_find_black (2131689485) and ic_bike_find_light (2131689487) also exist in R$drawable
     * as 2131165396 and 2131165397. The icon shown depends on which class the caller names.
     */
    public static int ic_bike_find_black = 2131689485;

    public static int ic_bike_find_grey = 2131689486;

    public static int ic_bike_find_light = 2131689487;

    public static int ic_bike_history = 2131689488;

    public static int ic_bike_light_black = 2131689489;

    public static int ic_bike_light_grey = 2131689490;

    public static int ic_bike_light_light = 2131689491;

    public static int ic_bike_odo = 2131689492;

    public static int ic_bike_offline = 2131689493;

    public static int ic_bike_online = 2131689494;

    public static int ic_bike_open_black = 2131689495;

    public static int ic_bike_open_grey = 2131689496;

    public static int ic_bike_open_light = 2131689497;

    /**
     * ic_bike_sco (2131689498) and ic_bike_sco2 (2131689499) are separate images with neighbouring
     * ids only by name order.
     */
    public static int ic_bike_sco = 2131689498;

    public static int ic_bike_sco2 = 2131689499;

    public static int ic_bike_setting = 2131689500;

    public static int ic_bike_top = 2131689501;

    public static int ic_bike_top_grey = 2131689502;

    public static int ic_book = 2131689503;

    public static int ic_check_back = 2131689504;

    public static int ic_check_back_err = 2131689505;

    public static int ic_check_back_grey = 2131689506;

    public static int ic_check_bt = 2131689507;

    public static int ic_check_bt_grey = 2131689508;

    public static int ic_clear_email = 2131689509;

    public static int ic_clear_name = 2131689510;

    public static int ic_close = 2131689511;

    public static int ic_custom_mylocation = 2131689512;

    public static int ic_default_avatar = 2131689513;

    public static int ic_device_item_selected = 2131689514;

    public static int ic_device_item_unselect = 2131689515;

    public static int ic_device_select_right = 2131689516;

    public static int ic_drop_down = 2131689517;

    public static int ic_err = 2131689518;

    public static int ic_facebook = 2131689519;

    public static int ic_feedback = 2131689520;

    public static int ic_gps4 = 2131689521;

    public static int ic_home_bike = 2131689522;

    public static int ic_home_dashboard = 2131689523;

    public static int ic_home_notice = 2131689524;

    public static int ic_info_battery_code = 2131689525;

    public static int ic_info_battery_num = 2131689526;

    public static int ic_info_batteryno = 2131689527;

    public static int ic_info_deviceno = 2131689528;

    public static int ic_info_edit = 2131689529;

    public static int ic_info_frameno = 2131689530;

    public static int ic_info_odono = 2131689531;

    public static int ic_info_sensor = 2131689532;

    public static int ic_info_simcardno = 2131689533;

    public static int ic_instagram = 2131689534;

    public static int ic_language_selected = 2131689535;

    /**
     * ic_launcher is a mipmap, while its background and foreground names are in R$drawable.
     */
    public static int ic_launcher = 2131689536;

    public static int ic_linkdin = 2131689537;

    public static int ic_login_logo = 2131689538;

    public static int ic_login_mobile = 2131689539;

    public static int ic_logion_google = 2131689540;

    public static int ic_map_location = 2131689541;

    public static int ic_message = 2131689542;

    public static int ic_message_clear = 2131689543;

    public static int ic_message_light = 2131689544;

    public static int ic_mine_my_bike = 2131689545;

    public static int ic_mine_ota_upgrade = 2131689546;

    public static int ic_mine_setting = 2131689547;

    public static int ic_nodata = 2131689548;

    public static int ic_notice_error = 2131689549;

    public static int ic_notifications = 2131689550;

    public static int ic_ota_complete = 2131689551;

    public static int ic_ota_failed = 2131689552;

    public static int ic_pass_hide = 2131689553;

    public static int ic_pass_show = 2131689554;

    public static int ic_person_info = 2131689555;

    public static int ic_position_bike = 2131689556;

    public static int ic_position_find = 2131689557;

    /**
     * ic_position_find2 and ic_position_find2_white are 2131689558 and 2131689559. Switching
     * between them means naming both fields, not adding one.
     */
    public static int ic_position_find2 = 2131689558;

    public static int ic_position_find2_white = 2131689559;

    public static int ic_position_location = 2131689560;

    /**
     * ic_power_back_progress (2131689561) and ic_power_cover_progress (2131689562) are two
     * distinct images.
     */
    public static int ic_power_back_progress = 2131689561;

    public static int ic_power_cover_progress = 2131689562;

    public static int ic_privacy = 2131689563;

    public static int ic_record_time = 2131689564;

    public static int ic_record_total = 2131689565;

    public static int ic_require = 2131689566;

    public static int ic_ride_collected = 2131689567;

    public static int ic_ride_level_back = 2131689568;

    public static int ic_right_arrow = 2131689569;

    public static int ic_right_arrow2 = 2131689570;

    public static int ic_right_white = 2131689571;

    public static int ic_route_avg_speed = 2131689572;

    public static int ic_route_calories = 2131689573;

    public static int ic_route_max_speed = 2131689574;

    public static int ic_route_sco = 2131689575;

    public static int ic_route_time = 2131689576;

    public static int ic_route_total = 2131689577;

    public static int ic_search = 2131689578;

    public static int ic_search_delete = 2131689579;

    public static int ic_search_location = 2131689580;

    public static int ic_selected_square = 2131689581;

    public static int ic_success = 2131689582;

    /**
     * ic_tab_me and ic_tab_me_light are one apart (2131689583, 2131689584), as are the riding and
     * service pairs. A state change must name both fields of a pair.
     */
    public static int ic_tab_me = 2131689583;

    public static int ic_tab_me_light = 2131689584;

    public static int ic_tab_riding = 2131689585;

    public static int ic_tab_riding_light = 2131689586;

    public static int ic_tab_service = 2131689587;

    public static int ic_tab_service_light = 2131689588;

    public static int ic_unselect_square = 2131689589;

    public static int ic_useragreement = 2131689590;

    public static int ic_walk_status = 2131689591;

    public static int ic_youtube = 2131689592;

    private R$mipmap() {}
}
