package com.quamenix.ride;

/**
 * String ids of type 0x12; account_manage is 2131886107, or 0x7F12001B. One id stands for every
 * translation, and Resources.getString picks the text for the current configuration at call time.
 * A string fetched before a locale change keeps the old text. Fields are not final, so they cannot
 * be switch case labels.
 */
public final class R$string {
    public static int account_manage = 2131886107;

    public static int add_the_vehicle = 2131886108;

    public static int already_send_email_code_text = 2131886109;

    public static int app_name = 2131886112;

    public static int apple = 2131886114;

    public static int avg_speed = 2131886115;

    public static int bike_battery_full_cap = 2131886116;

    public static int bike_battery_info_battery = 2131886117;

    public static int bike_battery_info_code = 2131886118;

    public static int bike_battery_number_cycle = 2131886119;

    public static int bike_battery_remain_cap = 2131886120;

    public static int bike_battery_soh = 2131886121;

    public static int bike_battery_temperature = 2131886122;

    public static int bike_battery_version = 2131886123;

    public static int bike_ble_not_open = 2131886124;

    public static int bike_connect = 2131886125;

    public static int bike_conneting = 2131886126;

    public static int bike_disconnect = 2131886127;

    public static int bike_distance_long = 2131886128;

    public static int bike_distance_short = 2131886129;

    public static int bike_info_bind_time = 2131886130;

    public static int bike_info_bind_time_unit = 2131886131;

    public static int bike_info_fireware = 2131886132;

    public static int bike_info_fireware_battery = 2131886133;

    public static int bike_info_fireware_controller = 2131886134;

    public static int bike_info_fireware_display = 2131886135;

    public static int bike_info_fireware_iot = 2131886136;

    public static int bike_mobile_ble_not_open = 2131886137;

    public static int bind_bike_first = 2131886138;

    public static int bind_email = 2131886139;

    public static int bind_phone = 2131886140;

    public static int bind_success = 2131886141;

    public static int binding_device = 2131886142;

    public static int ble_not_support = 2131886143;

    public static int bluetooth_disconnect = 2131886144;

    /**
     * cancel_application is 2131886162, 18 above bluetooth_disconnect (2131886144). String ids
     * cannot be reached by offset from a neighbour.
     */
    public static int cancel_application = 2131886162;

    public static int change_head_image = 2131886163;

    public static int change_random_code = 2131886164;

    /**
     * The check1_ and check2_ states are six consecutive ids, 2131886168 to 2131886173. Within
     * each prefix they run error, ing, normal because names sort as text.
     */
    public static int check1_error = 2131886168;

    public static int check1_ing = 2131886169;

    public static int check1_normal = 2131886170;

    public static int check2_error = 2131886171;

    public static int check2_ing = 2131886172;

    public static int check2_normal = 2131886173;

    public static int check_device_tips = 2131886174;

    public static int check_error_dialog_title = 2131886175;

    public static int check_the_device = 2131886176;

    public static int code_send_success = 2131886178;

    public static int dashboard_motor_power = 2131886198;

    public static int delete_account = 2131886199;

    public static int delete_account_success = 2131886200;

    public static int delete_ebike = 2131886201;

    public static int details = 2131886202;

    public static int device_can_bind = 2131886203;

    public static int device_cant_bind = 2131886204;

    public static int device_coding = 2131886205;

    public static int device_notify_msg = 2131886206;

    public static int device_set_high = 2131886207;

    public static int device_set_low = 2131886208;

    public static int device_set_max_power = 2131886209;

    public static int device_set_max_put = 2131886210;

    public static int device_set_motor_put = 2131886211;

    public static int device_set_people_put = 2131886212;

    public static int device_set_sensor_moment = 2131886213;

    public static int device_set_torque = 2131886214;

    public static int dialog_delete_ride_log_msg = 2131886215;

    public static int dialog_delete_ride_msg = 2131886216;

    public static int dialog_update_time = 2131886217;

    public static int dialog_version_number = 2131886218;

    public static int edit_device_reset = 2131886219;

    public static int email = 2131886220;

    public static int email_valid_failed = 2131886221;

    public static int empty_no_data = 2131886222;

    public static int error_tips_ble_not_open = 2131886225;

    public static int facebook_account = 2131886229;

    public static int feedback_hint = 2131886234;

    /**
     * feedback_key1 to feedback_key4 are 2131886235 to 2131886238. A name such as feedback_key10
     * would sort between key1 and key2 and move the rest, so refer to each field rather than
     * adding to key1.
     */
    public static int feedback_key1 = 2131886235;

    public static int feedback_key2 = 2131886236;

    public static int feedback_key3 = 2131886237;

    public static int feedback_key4 = 2131886238;

    public static int feedback_success = 2131886239;

    public static int feedback_tips = 2131886240;

    public static int feedback_title = 2131886241;

    public static int feedback_title2 = 2131886242;

    /**
     * female (2131886243), male (2131886329) and secrecy (2131886878) lie far apart. Code choosing
     * among them has to map each value to its field explicitly.
     */
    public static int female = 2131886243;

    public static int find_ebike_locate = 2131886244;

    public static int find_vehicle = 2131886245;

    public static int forget_pass = 2131886246;

    public static int google_account = 2131886247;

    public static int google_login_failed = 2131886248;

    public static int home_battery_level = 2131886250;

    public static int home_calories = 2131886251;

    public static int home_dashboard = 2131886252;

    public static int home_ebike_error = 2131886253;

    public static int home_endurance = 2131886254;

    public static int home_find_bike = 2131886255;

    public static int home_get_ready = 2131886256;

    public static int home_light_close = 2131886257;

    public static int home_light_open = 2131886258;

    public static int home_odo = 2131886259;

    public static int home_other_error = 2131886260;

    public static int home_power_close = 2131886261;

    public static int home_power_open = 2131886262;

    public static int home_ride_history = 2131886263;

    public static int home_save_co2 = 2131886264;

    public static int home_save_co2_badge = 2131886265;

    public static int home_set = 2131886266;

    public static int home_unbind_tips = 2131886267;

    public static int human = 2131886268;

    public static int important_reminder = 2131886270;

    public static int info_device_no = 2131886271;

    public static int info_frame_no = 2131886272;

    public static int info_odo = 2131886273;

    public static int info_sensor = 2131886274;

    public static int info_sim_no = 2131886275;

    public static int input_verify_code = 2131886276;

    public static int kilocalorie = 2131886278;

    public static int kilogram = 2131886279;

    /**
     * language_auto, language_chinese and language_english are 2131886280 to 2131886282. Each
     * field is tied to its own name, not to its position.
     */
    public static int language_auto = 2131886280;

    public static int language_chinese = 2131886281;

    public static int language_english = 2131886282;

    public static int list_no_more = 2131886284;

    public static int loading_dialog_default_tips = 2131886285;

    public static int login_forget_pass = 2131886290;

    public static int login_get_code = 2131886291;

    public static int login_google_idtoken_failed = 2131886292;

    public static int login_name_email_hint = 2131886293;

    public static int login_name_phone_hint = 2131886294;

    public static int login_no_account = 2131886295;

    public static int login_pass_hint = 2131886296;

    public static int login_pass_not_same = 2131886297;

    public static int login_read_privacy_frist = 2131886298;

    public static int login_sign_up = 2131886299;

    public static int login_start = 2131886300;

    public static int login_success = 2131886301;

    public static int login_verify_code_hint = 2131886302;

    public static int logout = 2131886303;

    public static int logout_account = 2131886304;

    public static int logout_tips_content = 2131886305;

    /**
     * logout_tips_msg1 to logout_tips_msg6 take 2131886306 to 2131886311. logout_tips_title
     * follows at 2131886312 because "title" sorts after "msg".
     */
    public static int logout_tips_msg1 = 2131886306;

    public static int logout_tips_msg2 = 2131886307;

    public static int logout_tips_msg3 = 2131886308;

    public static int logout_tips_msg4 = 2131886309;

    public static int logout_tips_msg5 = 2131886310;

    public static int logout_tips_msg6 = 2131886311;

    public static int logout_tips_title = 2131886312;

    public static int male = 2131886329;

    public static int max_speed = 2131886352;

    public static int mine_about_us = 2131886353;

    public static int mine_account_manage = 2131886354;

    public static int mine_message = 2131886355;

    public static int mine_message_detail = 2131886356;

    public static int mine_my_bikes = 2131886357;

    public static int mine_nickname = 2131886358;

    public static int mine_ota_upgrade = 2131886359;

    public static int mine_personal_info = 2131886360;

    public static int mine_pravacy = 2131886361;

    public static int mine_setting = 2131886362;

    public static int mine_user_agreement = 2131886363;

    public static int mine_version_update = 2131886364;

    public static int mobile_number = 2131886365;

    public static int modify_success = 2131886366;

    public static int motor = 2131886367;

    public static int my_routes = 2131886430;

    /**
     * The net_error_ strings run from 2131886681 to 2131886697 in name order. Which text a failure
     * shows is decided where the id is chosen, not by these values.
     */
    public static int net_error_bike_are_binded = 2131886681;

    public static int net_error_bike_code_exist = 2131886682;

    public static int net_error_bike_not_found = 2131886683;

    public static int net_error_code_error = 2131886684;

    public static int net_error_create_fail = 2131886685;

    public static int net_error_delete_error = 2131886686;

    public static int net_error_email_not_registered = 2131886687;

    public static int net_error_login_account = 2131886688;

    public static int net_error_mobile_not_registered = 2131886689;

    public static int net_error_params_error = 2131886690;

    public static int net_error_pass_error = 2131886691;

    public static int net_error_save_error = 2131886692;

    public static int net_error_save_fail = 2131886693;

    public static int net_error_sendcode_fail = 2131886694;

    public static int net_error_system_error = 2131886695;

    public static int net_error_token_lossed = 2131886696;

    public static int net_error_user_exist = 2131886697;

    public static int next = 2131886698;

    public static int nodata = 2131886699;

    public static int open_ble_success = 2131886702;

    public static int ota_controller_params = 2131886703;

    public static int ota_controller_program = 2131886704;

    public static int ota_display_installing = 2131886705;

    public static int ota_install_progress = 2131886707;

    public static int ota_update_complete = 2131886708;

    public static int ota_update_complete_btn = 2131886709;

    public static int ota_update_complete_tips = 2131886710;

    public static int ota_update_fail = 2131886711;

    public static int ota_update_no_new_version = 2131886712;

    public static int ota_update_progress = 2131886713;

    public static int ota_update_tips = 2131886714;

    /**
     * ota_upgrade_error1 to ota_upgrade_error4 are 2131886715 to 2131886718, with
     * ota_upgrade_fail_reason right after at 2131886719. An index-based lookup must start at
     * error1 and stop at error4.
     */
    public static int ota_upgrade_error1 = 2131886715;

    public static int ota_upgrade_error2 = 2131886716;

    public static int ota_upgrade_error3 = 2131886717;

    public static int ota_upgrade_error4 = 2131886718;

    public static int ota_upgrade_fail_reason = 2131886719;

    public static int ota_upgrade_no = 2131886720;

    public static int ota_upgrade_yes = 2131886721;

    public static int pass_close_pop = 2131886722;

    public static int pass_delete = 2131886723;

    public static int pass_digits = 2131886724;

    public static int pass_not_set_title = 2131886725;

    public static int pass_open = 2131886726;

    public static int pass_set = 2131886727;

    public static int pass_set_tips = 2131886728;

    public static int pass_set_title = 2131886729;

    public static int pass_set_yet = 2131886730;

    public static int pass_vaild_failed = 2131886731;

    public static int performance_adjustment = 2131886737;

    public static int person_birth = 2131886741;

    public static int person_country = 2131886742;

    public static int person_edit_nickname = 2131886743;

    public static int person_nick = 2131886744;

    public static int person_select_country = 2131886745;

    public static int person_set = 2131886746;

    public static int person_sex = 2131886747;

    public static int press_again_to_exit = 2131886764;

    /**
     * privacy1 to privacy4 are 2131886765 to 2131886768. Any new name sorting between them would
     * shift the later ones.
     */
    public static int privacy1 = 2131886765;

    public static int privacy2 = 2131886766;

    public static int privacy3 = 2131886767;

    public static int privacy4 = 2131886768;

    public static int problem = 2131886769;

    public static int problem_phenomenon = 2131886770;

    public static int random_code_verify_fail = 2131886847;

    public static int re_search = 2131886848;

    public static int refresh_time = 2131886849;

    public static int register_start = 2131886850;

    public static int register_success = 2131886851;

    public static int resend = 2131886852;

    public static int resend_email_code_text = 2131886853;

    public static int reset_pass_again = 2131886854;

    public static int reset_pass_success = 2131886855;

    public static int reset_pass_tips = 2131886856;

    public static int reset_pass_title = 2131886857;

    public static int ride_altitude = 2131886858;

    public static int ride_cadence = 2131886859;

    public static int ride_endurance = 2131886860;

    public static int ride_history_record = 2131886861;

    public static int ride_history_time = 2131886862;

    public static int ride_history_trips = 2131886863;

    public static int ride_human_power = 2131886864;

    public static int ride_odo = 2131886865;

    public static int ride_setting = 2131886866;

    public static int ride_walk_assist = 2131886867;

    public static int search_clear_all = 2131886869;

    public static int search_clear_all_tips = 2131886870;

    public static int search_history_record = 2131886871;

    public static int search_not_found = 2131886873;

    public static int secrecy = 2131886878;

    /**
     * sensor_type_cadence and sensor_type_torque are 2131886879 and 2131886880.
     */
    public static int sensor_type_cadence = 2131886879;

    public static int sensor_type_torque = 2131886880;

    public static int service_check_dictionary = 2131886881;

    public static int service_connect_first = 2131886882;

    public static int service_search = 2131886883;

    public static int service_start_first = 2131886884;

    public static int service_tv_check1 = 2131886885;

    public static int service_tv_check2 = 2131886886;

    public static int setting_language = 2131886887;

    public static int sheet_title = 2131886888;

    public static int sheet_title_camera = 2131886889;

    public static int sheet_title_gallery = 2131886890;

    public static int skip = 2131886893;

    public static int sleep_time = 2131886894;

    public static int sleep_time_title = 2131886895;

    public static int solution = 2131886896;

    public static int srvice_start = 2131886914;

    public static int submit = 2131886916;

    public static int tabs_mine = 2131886917;

    public static int tabs_ride = 2131886918;

    public static int tabs_service = 2131886919;

    public static int tips_btn_cancel = 2131886920;

    public static int tips_btn_confirm = 2131886921;

    public static int tips_btn_confirm_auth = 2131886922;

    public static int tips_msg_all_read = 2131886923;

    /**
     * tips_msg_ble1 and tips_msg_ble2 are 2131886924 and 2131886925, separate from
     * tips_msg_unopen_ble at 2131886928.
     */
    public static int tips_msg_ble1 = 2131886924;

    public static int tips_msg_ble2 = 2131886925;

    public static int tips_msg_input_code = 2131886926;

    public static int tips_msg_save_info = 2131886927;

    public static int tips_msg_unopen_ble = 2131886928;

    public static int tips_msg_use_camera = 2131886929;

    public static int tips_msg_use_gallery = 2131886930;

    public static int tips_ok = 2131886931;

    public static int tips_title = 2131886932;

    public static int toast_msg_open_setting = 2131886933;

    public static int top_bar_right_close = 2131886934;

    public static int unit_title = 2131886945;

    public static int update_last_version = 2131886947;

    public static int update_success = 2131886949;

    public static int upload_image_failed = 2131886951;

    public static int userinfo_save = 2131886952;

    public static int userinfo_updated = 2131886953;

    public static int vehicle_info = 2131886954;

    public static int vehicle_list = 2131886955;

    public static int vehicle_name = 2131886956;

    public static int vehicle_name_hint = 2131886957;

    public static int vehicle_name_skip = 2131886958;

    public static int vehicle_position = 2131886959;

    public static int version_update_content = 2131886960;

    public static int version_update_title = 2131886961;

    public static int warning = 2131886962;

    private R$string() {}
}
