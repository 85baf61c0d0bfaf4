package com.quamenix.ride;

/**
 * View ids of type 0x09; amap_view is 2131296390, or 0x7F090086. Every id here has high byte 0x7F,
 * so none can equal a View.generateViewId value, which stays below 0x01000000. Fields are static
 * but not final, so they are read at run time and cannot be switch case labels; compare with
 * if/else instead. An id only resolves inside a hierarchy whose layout uses it, and findViewById
 * returns null otherwise.
 */
public final class R$id {
    public static int amap_view = 2131296390;

    public static int bar_chart = 2131296403;

    public static int battery_progress = 2131296406;

    public static int battery_progress2 = 2131296407;

    public static int bind_progressbar = 2131296411;

    public static int bottom_line = 2131296414;

    public static int bottom_tabbar = 2131296416;

    public static int btn_add_device = 2131296430;

    public static int btn_delete_device = 2131296433;

    public static int btn_search_new = 2131296434;

    public static int center_line = 2131296445;

    /**
     * center_line (2131296445) and center_line1 to center_line3 (2131296446 to 2131296448) are
     * four separate ids. A lookup by one never finds a view tagged with another.
     */
    public static int center_line1 = 2131296446;

    public static int center_line2 = 2131296447;

    public static int center_line3 = 2131296448;

    public static int center_view = 2131296450;

    public static int check_box = 2131296454;

    public static int circle_progress = 2131296459;

    public static int common_head = 2131296468;

    /**
     * day, hour, min, second, month and year are scattered by name order: day 2131296491, hour
     * 2131296596, min 2131296835, month 2131296837, second 2131297028, year 2131297387. Code
     * treating them as a group must list each field.
     */
    public static int day = 2131296491;

    public static int day_recycle = 2131296492;

    public static int device_recycle_bind_view = 2131296504;

    public static int device_recycle_unbind_view = 2131296505;

    public static int edit_code = 2131296528;

    public static int edit_device_name = 2131296529;

    public static int edit_email = 2131296530;

    public static int edit_feedback_content = 2131296531;

    public static int edit_login = 2131296532;

    public static int edit_nick = 2131296533;

    public static int edit_pass = 2131296534;

    public static int edit_pass_again = 2131296535;

    public static int edit_search = 2131296537;

    public static int edit_verification = 2131296539;

    /**
     * empty_view here (2131296542) names a view inside a hierarchy, while R$layout.empty_view
     * (2131492978) names a layout. The compiler accepts either where an int is expected, so only
     * the class named tells them apart.
     */
    public static int empty_view = 2131296542;

    /**
     * feedback_btn1 to feedback_btn4 are consecutive (2131296552 to 2131296555). A new id whose
     * name sorts between them would break any offset taken from feedback_btn1.
     */
    public static int feedback_btn1 = 2131296552;

    public static int feedback_btn2 = 2131296553;

    public static int feedback_btn3 = 2131296554;

    public static int feedback_btn4 = 2131296555;

    public static int gaode_map = 2131296578;

    public static int google_map = 2131296583;

    public static int hour = 2131296596;

    public static int img_add = 2131296610;

    public static int img_opinion = 2131296611;

    public static int img_remove = 2131296612;

    public static int iv_avg_speed = 2131296629;

    public static int iv_back = 2131296630;

    public static int iv_battery_code = 2131296631;

    public static int iv_battery_no = 2131296632;

    public static int iv_battery_status = 2131296633;

    public static int iv_battery_status1 = 2131296634;

    public static int iv_battery_status2 = 2131296635;

    public static int iv_bike_connect_status = 2131296636;

    public static int iv_bike_online_status = 2131296637;

    public static int iv_bike_top = 2131296638;

    public static int iv_calories = 2131296639;

    public static int iv_chinese_selected = 2131296640;

    public static int iv_clear = 2131296641;

    public static int iv_clear_email = 2131296642;

    public static int iv_close = 2131296643;

    public static int iv_close_error = 2131296644;

    public static int iv_delete = 2131296645;

    public static int iv_device = 2131296646;

    public static int iv_english_selected = 2131296647;

    public static int iv_find_bike = 2131296648;

    /**
     * iv_frame is 2131296650, two after iv_find_bike at 2131296648. Ids here are not contiguous
     * and must not be reached by counting from a neighbour.
     */
    public static int iv_frame = 2131296650;

    public static int iv_german_selected = 2131296651;

    public static int iv_google_login = 2131296652;

    public static int iv_head = 2131296653;

    public static int iv_light = 2131296654;

    public static int iv_location = 2131296655;

    public static int iv_map_location = 2131296656;

    public static int iv_max_speed = 2131296657;

    public static int iv_message_clear = 2131296658;

    public static int iv_message_icon = 2131296659;

    public static int iv_mobile_login = 2131296660;

    public static int iv_notice = 2131296661;

    public static int iv_odo = 2131296662;

    public static int iv_option = 2131296663;

    public static int iv_ota_status = 2131296664;

    public static int iv_pass_show = 2131296665;

    public static int iv_pass_show_again = 2131296666;

    public static int iv_power = 2131296671;

    public static int iv_progress_cover = 2131296672;

    public static int iv_sco = 2131296673;

    public static int iv_search_gif = 2131296674;

    public static int iv_select_delete = 2131296675;

    public static int iv_select_image = 2131296676;

    public static int iv_select_right = 2131296677;

    public static int iv_sensor = 2131296678;

    public static int iv_sim_card = 2131296679;

    public static int iv_status = 2131296680;

    public static int iv_status_back = 2131296681;

    public static int iv_tips = 2131296682;

    public static int iv_walk_status = 2131296683;

    public static int layout_birth = 2131296689;

    public static int layout_bottom_sheet = 2131296690;

    public static int layout_check_dic = 2131296691;

    public static int layout_country = 2131296692;

    public static int layout_nick = 2131296693;

    public static int layout_sex = 2131296696;

    public static int layout_update = 2131296697;

    public static int line_chart = 2131296704;

    public static int line_hor = 2131296705;

    /**
     * line_hor1 and line_hor2 (2131296706, 2131296707) come before line_hor_top (2131296708)
     * because "_" sorts after the digits.
     */
    public static int line_hor1 = 2131296706;

    public static int line_hor2 = 2131296707;

    public static int line_hor_top = 2131296708;

    public static int line_ver = 2131296709;

    public static int ll_avg_speed = 2131296713;

    public static int ll_max_speed = 2131296715;

    public static int ll_option_images = 2131296716;

    public static int ly_battery = 2131296725;

    public static int ly_battery_fireware = 2131296726;

    public static int ly_battery_id = 2131296727;

    /**
     * ly_battery_info1, ly_battery_info2, ly_battery_info2_back and ly_battery_info_main run
     * 2131296728 to 2131296731 in text order. The numbered pair is not adjacent to ly_battery_one
     * and ly_battery_two.
     */
    public static int ly_battery_info1 = 2131296728;

    public static int ly_battery_info2 = 2131296729;

    public static int ly_battery_info2_back = 2131296730;

    public static int ly_battery_info_main = 2131296731;

    public static int ly_battery_one = 2131296732;

    public static int ly_battery_two = 2131296733;

    public static int ly_battery_version = 2131296734;

    public static int ly_bg_human = 2131296735;

    public static int ly_bg_motor = 2131296736;

    public static int ly_bike_error = 2131296737;

    public static int ly_bike_history = 2131296738;

    public static int ly_bike_name = 2131296739;

    public static int ly_bike_setting = 2131296740;

    public static int ly_bind_view = 2131296741;

    public static int ly_bottom = 2131296742;

    public static int ly_btns = 2131296743;

    public static int ly_calories = 2131296744;

    public static int ly_center = 2131296745;

    public static int ly_change = 2131296746;

    public static int ly_chart = 2131296747;

    public static int ly_code = 2131296748;

    public static int ly_collapsed = 2131296749;

    public static int ly_content = 2131296750;

    public static int ly_controller = 2131296751;

    public static int ly_dashboard = 2131296752;

    public static int ly_delete_log = 2131296753;

    public static int ly_desc = 2131296754;

    public static int ly_device_item = 2131296755;

    public static int ly_display = 2131296756;

    public static int ly_empty = 2131296757;

    public static int ly_expand = 2131296758;

    public static int ly_find_bike = 2131296759;

    public static int ly_find_lines = 2131296760;

    public static int ly_find_vehicle = 2131296761;

    public static int ly_history = 2131296762;

    public static int ly_home_items = 2131296763;

    public static int ly_iot = 2131296764;

    public static int ly_level_scroll = 2131296765;

    public static int ly_light = 2131296766;

    public static int ly_map = 2131296767;

    public static int ly_message = 2131296768;

    public static int ly_message_icon = 2131296769;

    public static int ly_notice = 2131296770;

    public static int ly_performance = 2131296771;

    public static int ly_power = 2131296772;

    public static int ly_progress = 2131296773;

    public static int ly_range = 2131296774;

    public static int ly_re_search = 2131296775;

    public static int ly_records = 2131296776;

    public static int ly_ride_data = 2131296777;

    public static int ly_right = 2131296778;

    public static int ly_search = 2131296779;

    public static int ly_search_input = 2131296780;

    public static int ly_search_main = 2131296781;

    public static int ly_search_result = 2131296782;

    public static int ly_searching = 2131296783;

    public static int ly_seekbar = 2131296784;

    public static int ly_sensor = 2131296785;

    public static int ly_set_pass = 2131296786;

    public static int ly_sleep_time = 2131296787;

    public static int ly_start_bind = 2131296788;

    public static int ly_start_search = 2131296789;

    public static int ly_status = 2131296790;

    public static int ly_time = 2131296791;

    public static int ly_top = 2131296792;

    public static int ly_top_title = 2131296793;

    public static int ly_trips = 2131296794;

    public static int ly_unbind_view = 2131296795;

    public static int ly_unit_type = 2131296796;

    public static int ly_use_chinese = 2131296797;

    public static int ly_use_english = 2131296798;

    public static int ly_use_german = 2131296799;

    public static int ly_wheel_view = 2131296800;

    /**
     * main, main_back and main_view are three ids, 2131296803 to 2131296805. Each matches only a
     * view declared with that exact name.
     */
    public static int main = 2131296803;

    public static int main_back = 2131296804;

    public static int main_view = 2131296805;

    public static int min = 2131296835;

    public static int month = 2131296837;

    public static int ota_progress = 2131296915;

    public static int progressBar1 = 2131296956;

    public static int record_recycle = 2131296977;

    public static int recycle_view = 2131296979;

    public static int recycle_view_error = 2131296980;

    public static int recycle_view_history = 2131296981;

    public static int recycle_view_search_result = 2131296982;

    public static int refresh_layout = 2131296985;

    public static int refresh_layout_search = 2131296986;

    public static int scroll_view = 2131297015;

    public static int search_recycle_view = 2131297025;

    public static int second = 2131297028;

    public static int seek_bar = 2131297029;

    public static int seek_bar_level = 2131297030;

    public static int seek_bar_power = 2131297031;

    /**
     * tab1 to tab3 are 2131297087 to 2131297089, and tab_layout follows at 2131297091.
     */
    public static int tab1 = 2131297087;

    public static int tab2 = 2131297088;

    public static int tab3 = 2131297089;

    public static int tab_layout = 2131297091;

    public static int timepicker = 2131297128;

    public static int tipTextView = 2131297129;

    public static int tv_about_us = 2131297158;

    public static int tv_account_manage = 2131297159;

    public static int tv_altitude = 2131297160;

    public static int tv_altitude_num = 2131297161;

    public static int tv_ananda = 2131297162;

    public static int tv_apple = 2131297163;

    public static int tv_area_code = 2131297164;

    public static int tv_avg_speed = 2131297166;

    public static int tv_avg_speed_unit = 2131297167;

    public static int tv_battery = 2131297168;

    public static int tv_battery2 = 2131297169;

    public static int tv_battery_code = 2131297170;

    public static int tv_battery_id = 2131297171;

    public static int tv_battery_level = 2131297172;

    public static int tv_battery_level2 = 2131297173;

    public static int tv_battery_no = 2131297174;

    public static int tv_battery_ver = 2131297175;

    public static int tv_bike_connect_status = 2131297176;

    public static int tv_bike_name = 2131297177;

    public static int tv_bike_online_status = 2131297178;

    public static int tv_cadence = 2131297179;

    public static int tv_cadence_num = 2131297180;

    public static int tv_calories = 2131297181;

    public static int tv_calories_unit = 2131297182;

    public static int tv_cancel = 2131297183;

    public static int tv_cancel_search = 2131297184;

    public static int tv_cell_temperature = 2131297185;

    public static int tv_center_or = 2131297186;

    public static int tv_check_result = 2131297187;

    public static int tv_check_result2 = 2131297188;

    public static int tv_clear_history = 2131297189;

    public static int tv_confirm = 2131297191;

    public static int tv_content = 2131297192;

    public static int tv_controller_ver = 2131297193;

    public static int tv_create_time = 2131297194;

    public static int tv_cycles = 2131297197;

    public static int tv_dashboard_ver = 2131297198;

    public static int tv_date = 2131297200;

    public static int tv_delete_account = 2131297201;

    public static int tv_desc = 2131297202;

    public static int tv_device = 2131297203;

    public static int tv_device_name = 2131297204;

    public static int tv_device_no = 2131297205;

    public static int tv_dialog_title = 2131297206;

    public static int tv_dic_sub_title = 2131297207;

    public static int tv_dic_title = 2131297208;

    public static int tv_distance = 2131297209;

    public static int tv_email = 2131297211;

    public static int tv_empty = 2131297212;

    public static int tv_end = 2131297213;

    public static int tv_end_time = 2131297214;

    public static int tv_endurance = 2131297215;

    public static int tv_endurance_num = 2131297216;

    public static int tv_endurance_num_unit = 2131297217;

    public static int tv_endurance_type = 2131297218;

    public static int tv_error = 2131297219;

    public static int tv_facebook = 2131297220;

    public static int tv_find_lines = 2131297221;

    public static int tv_find_vehicle = 2131297222;

    public static int tv_finish = 2131297223;

    public static int tv_forget_pass = 2131297225;

    public static int tv_frame = 2131297226;

    public static int tv_frame_no = 2131297227;

    public static int tv_full_capacity = 2131297228;

    public static int tv_get_code = 2131297229;

    public static int tv_google = 2131297230;

    public static int tv_gps = 2131297231;

    public static int tv_hard_ver = 2131297232;

    public static int tv_head = 2131297233;

    public static int tv_human = 2131297234;

    public static int tv_human_power = 2131297235;

    public static int tv_instagram = 2131297236;

    public static int tv_iot_ver = 2131297237;

    public static int tv_left_tips = 2131297238;

    public static int tv_level = 2131297239;

    public static int tv_level_col = 2131297240;

    public static int tv_light = 2131297241;

    public static int tv_linkdin = 2131297242;

    public static int tv_location = 2131297243;

    public static int tv_log_out = 2131297244;

    public static int tv_login = 2131297245;

    public static int tv_login_privacy = 2131297246;

    public static int tv_max_speed = 2131297247;

    public static int tv_max_speed_unit = 2131297248;

    public static int tv_message_data = 2131297250;

    public static int tv_message_time = 2131297251;

    public static int tv_message_title = 2131297252;

    public static int tv_mobile = 2131297253;

    public static int tv_motor = 2131297254;

    public static int tv_my_ebike = 2131297255;

    public static int tv_my_message = 2131297256;

    public static int tv_next = 2131297258;

    public static int tv_nick_name = 2131297259;

    public static int tv_no_more = 2131297260;

    public static int tv_odo = 2131297261;

    public static int tv_odo_no = 2131297262;

    public static int tv_odo_num = 2131297263;

    public static int tv_odo_num_unit = 2131297264;

    public static int tv_ota_progress = 2131297265;

    public static int tv_ota_upgrade = 2131297266;

    public static int tv_pass_title = 2131297267;

    public static int tv_person_info = 2131297268;

    public static int tv_power = 2131297269;

    public static int tv_privacy = 2131297270;

    public static int tv_problem = 2131297271;

    public static int tv_problem_phenomenon = 2131297272;

    public static int tv_random_code = 2131297274;

    public static int tv_re_search = 2131297275;

    public static int tv_record_num = 2131297276;

    public static int tv_refresh_time = 2131297277;

    public static int tv_refresh_title = 2131297278;

    public static int tv_register = 2131297279;

    public static int tv_remain_capacity = 2131297280;

    public static int tv_report_issue = 2131297281;

    public static int tv_resend = 2131297282;

    public static int tv_reset = 2131297283;

    public static int tv_result_tips = 2131297284;

    public static int tv_result_title = 2131297285;

    public static int tv_right_title = 2131297286;

    public static int tv_sco = 2131297287;

    public static int tv_search = 2131297288;

    public static int tv_search_timer = 2131297289;

    public static int tv_seneor = 2131297291;

    public static int tv_sensor_no = 2131297292;

    public static int tv_set_birth = 2131297293;

    public static int tv_set_country = 2131297294;

    public static int tv_set_language = 2131297295;

    public static int tv_set_name = 2131297296;

    public static int tv_set_sex = 2131297297;

    public static int tv_setting = 2131297298;

    public static int tv_sim_card = 2131297299;

    public static int tv_simcard_no = 2131297300;

    public static int tv_skip = 2131297301;

    public static int tv_sleep = 2131297302;

    public static int tv_sleep_time = 2131297303;

    public static int tv_soh = 2131297304;

    public static int tv_solution = 2131297305;

    public static int tv_speed_num = 2131297306;

    public static int tv_speed_num_col = 2131297307;

    public static int tv_speed_num_col_unit = 2131297308;

    public static int tv_speed_num_unit = 2131297309;

    public static int tv_start = 2131297310;

    public static int tv_start_bind = 2131297311;

    public static int tv_start_time = 2131297312;

    public static int tv_submit = 2131297313;

    public static int tv_time = 2131297314;

    public static int tv_time_length = 2131297315;

    public static int tv_time_length_unit = 2131297316;

    public static int tv_title = 2131297317;

    public static int tv_title_level = 2131297318;

    public static int tv_total = 2131297319;

    public static int tv_trip = 2131297321;

    public static int tv_trip_col = 2131297322;

    public static int tv_trip_num = 2131297323;

    public static int tv_trip_num_col = 2131297324;

    public static int tv_trip_num_col_unit = 2131297325;

    public static int tv_trip_num_unit = 2131297326;

    public static int tv_type = 2131297327;

    public static int tv_unit_type = 2131297328;

    public static int tv_update_date = 2131297329;

    public static int tv_user_agreement = 2131297330;

    public static int tv_vehicle_info = 2131297331;

    public static int tv_version = 2131297332;

    public static int tv_walk_assist = 2131297333;

    public static int tv_youtube = 2131297334;

    /**
     * view_left_level (2131297352) and view_right_level (2131297356) are not adjacent, since
     * view_pager sits between them by name order.
     */
    public static int view_left_level = 2131297352;

    public static int view_pager = 2131297355;

    public static int view_right_level = 2131297356;

    public static int view_unread = 2131297363;

    /**
     * view_pager (2131297355) and viewpager (2131297364) are two distinct ids. A view declared
     * with one is not found through the other.
     */
    public static int viewpager = 2131297364;

    public static int vp_level = 2131297367;

    public static int webView = 2131297368;

    public static int wheel_view = 2131297371;

    public static int year = 2131297387;

    /**
     * Only holds ids; the private constructor blocks instantiation.
     */
    private R$id() {}
}
