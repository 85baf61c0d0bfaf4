package com.quamenix.ride;

/**
 * Layout ids of type 0x0C; activity_about_us is 2131492892, or 0x7F0C001C. Fields are not final,
 * so they are read at run time and cannot be switch case labels.
 */
public final class R$layout {
    public static int activity_about_us = 2131492892;

    public static int activity_account_manage = 2131492893;

    public static int activity_bike_address = 2131492894;

    public static int activity_bike_address_google = 2131492895;

    public static int activity_bind_phone = 2131492896;

    public static int activity_check_dic = 2131492897;

    public static int activity_common_web = 2131492898;

    /**
     * activity_device_parameter_edit is 2131492900, skipping 2131492899 after activity_common_web.
     * Layout ids are not contiguous.
     */
    public static int activity_device_parameter_edit = 2131492900;

    public static int activity_device_setting = 2131492901;

    public static int activity_dic_detail = 2131492902;

    public static int activity_edit_device_name = 2131492903;

    public static int activity_email_login = 2131492904;

    public static int activity_forget_pass = 2131492905;

    public static int activity_go_amap = 2131492906;

    public static int activity_go_map = 2131492907;

    public static int activity_language_change = 2131492908;

    public static int activity_launch = 2131492909;

    public static int activity_login = 2131492910;

    public static int activity_main = 2131492911;

    public static int activity_map_google_search = 2131492912;

    public static int activity_map_search = 2131492913;

    public static int activity_my_bike = 2131492914;

    public static int activity_my_bike_list = 2131492915;

    public static int activity_my_bike_only_list = 2131492916;

    public static int activity_my_message = 2131492917;

    public static int activity_my_message_detail = 2131492918;

    public static int activity_nick_edit = 2131492919;

    public static int activity_person_info = 2131492920;

    public static int activity_register = 2131492921;

    public static int activity_register_verify = 2131492922;

    public static int activity_report_issue = 2131492923;

    public static int activity_reset_pass = 2131492924;

    public static int activity_ride_dara_detail_google = 2131492925;

    public static int activity_ride_data = 2131492926;

    public static int activity_ride_data_detail = 2131492927;

    public static int activity_search_device = 2131492928;

    public static int activity_setting = 2131492929;

    public static int activity_un_register = 2131492930;

    /**
     * The activity_ names span 2131492892 to 2131492930, and the adapter_ names start right after
     * at 2131492931, because entries follow name text order.
     */
    public static int adapter_check_error_dialog = 2131492931;

    public static int adapter_dic_search_result = 2131492932;

    public static int adapter_my_message = 2131492933;

    public static int adapter_ride_record = 2131492934;

    public static int adapter_ride_record_item = 2131492935;

    public static int adapter_search_device = 2131492936;

    public static int adapter_search_poi = 2131492937;

    public static int adapter_search_poi_history = 2131492938;

    /**
     * dialog_bike_version_info is 2131492966, 28 above adapter_search_poi_history (2131492938).
     * Counting between neighbours does not give valid layouts.
     */
    public static int dialog_bike_version_info = 2131492966;

    public static int dialog_change_unit_type = 2131492967;

    public static int dialog_check_error = 2131492968;

    public static int dialog_common = 2131492969;

    public static int dialog_delete_bike = 2131492970;

    public static int dialog_loading_default = 2131492971;

    public static int dialog_ota_update = 2131492972;

    public static int dialog_ota_update_complete = 2131492973;

    public static int dialog_set_pass = 2131492974;

    public static int dialog_sleep_time = 2131492975;

    public static int dialog_un_register = 2131492976;

    public static int dialog_version_update = 2131492977;

    /**
     * This empty_view is a layout, while R$id.empty_view (2131296542) is a view id. Both are int,
     * so swapping them still compiles.
     */
    public static int empty_view = 2131492978;

    public static int feedback_view_item_opinion_image = 2131492979;

    public static int fragmeng_ride_data = 2131492980;

    public static int fragment_home = 2131492981;

    public static int fragment_mine = 2131492982;

    public static int fragment_service = 2131492983;

    public static int fragment_small_text = 2131492984;

    public static int item_ota_content_desc = 2131492990;

    public static int layout_common_head = 2131492992;

    public static int pickerview_custom_time = 2131493051;

    public static int provider_content_view = 2131493064;

    public static int provider_title_view = 2131493065;

    public static int view_battery_fireware = 2131493104;

    public static int view_battery_info = 2131493105;

    public static int view_gaode_maps = 2131493106;

    public static int view_home_battery_one = 2131493107;

    public static int view_home_battery_two = 2131493108;

    public static int view_no_more_footer = 2131493109;

    public static int view_search_device_header = 2131493110;

    public static int view_sex_select_picker = 2131493111;

    private R$layout() {}
}
