package com.amap.api.map3d;

/** Resource ids of this package, one nested class per resource type. */
public final class R {

public static final class attr {
    private attr() {
    }
    
    public static int amap_map3d_progressColor = 2130903091;
    public static int amap_map3d_progressText = 2130903092;
    public static int amap_map3d_progressTextColor = 2130903093;
    public static int amap_map3d_progressTextSize = 2130903094;
}

public static final class dimen {
    private dimen() {
    }
    
    public static int amap_map3d_city_name_size = 2131099730;
    public static int amap_map3d_city_progress_size = 2131099731;
    public static int amap_map3d_city_size_size = 2131099732;
    public static int amap_map3d_font_160 = 2131099733;
    public static int amap_map3d_font_170 = 2131099734;
    public static int amap_map3d_font_22 = 2131099735;
    public static int amap_map3d_font_24 = 2131099736;
    public static int amap_map3d_font_26 = 2131099737;
    public static int amap_map3d_font_28 = 2131099738;
    public static int amap_map3d_font_30 = 2131099739;
    public static int amap_map3d_font_32 = 2131099740;
    public static int amap_map3d_font_34 = 2131099741;
    public static int amap_map3d_font_58 = 2131099742;
    public static int amap_map3d_margin_left = 2131099743;
    public static int amap_map3d_margin_padding = 2131099744;
    public static int amap_map3d_margin_right = 2131099745;
    public static int amap_map3d_normal_margin = 2131099746;
    public static int amap_map3d_offline_down_title_hight = 2131099747;
    public static int amap_map3d_offset_title = 2131099748;
    public static int amap_map3d_offset_title_left = 2131099749;
    public static int amap_map3d_poi_field_size = 2131099750;
    public static int amap_map3d_poi_title_size = 2131099751;
    public static int amap_map3d_title_text_size = 2131099752;
    public static int amap_map3d_trace_spinner_padding = 2131099753;
    public static int amap_map3d_width_title_leftImg = 2131099754;
    public static int amap_map3d_zero = 2131099755;
}

public static final class drawable {
    private drawable() {
    }
    
    public static int amap_map3d_collapse = 2131165308;
    public static int amap_map3d_divider_vertical_bright_opaque = 2131165309;
    public static int amap_map3d_down = 2131165310;
    public static int amap_map3d_downarrow = 2131165311;
    public static int amap_map3d_expand = 2131165312;
    public static int amap_map3d_group_collapse = 2131165313;
    public static int amap_map3d_group_expand = 2131165314;
    public static int amap_map3d_offline_common_bar_bg = 2131165315;
    public static int amap_map3d_offlinearrow_start = 2131165316;
    public static int amap_map3d_offlinearrow_stop = 2131165317;
    public static int amap_map3d_rightarrow = 2131165318;
    public static int amap_map3d_route_history_close = 2131165319;
    public static int amap_map3d_shape = 2131165320;
    public static int amap_map3d_sousuo = 2131165321;
    public static int amap_map3d_title_back = 2131165322;
}

public static final class id {
    private id() {
    }
    
    public static int amap_map3d_city_header = 2131296361;
    public static int amap_map3d_city_header_image = 2131296362;
    public static int amap_map3d_city_listview = 2131296363;
    public static int amap_map3d_dialog_cancle = 2131296364;
    public static int amap_map3d_dialog_delete = 2131296365;
    public static int amap_map3d_dialog_status = 2131296366;
    public static int amap_map3d_dialog_title = 2131296367;
    public static int amap_map3d_divider1 = 2131296368;
    public static int amap_map3d_download_header = 2131296369;
    public static int amap_map3d_download_header_image = 2131296370;
    public static int amap_map3d_download_header_text = 2131296371;
    public static int amap_map3d_download_listview = 2131296372;
    public static int amap_map3d_download_progress_status = 2131296373;
    public static int amap_map3d_download_status_image = 2131296374;
    public static int amap_map3d_download_status_layout = 2131296375;
    public static int amap_map3d_download_title_back = 2131296376;
    public static int amap_map3d_download_title_layout = 2131296377;
    public static int amap_map3d_download_title_text = 2131296378;
    public static int amap_map3d_footer = 2131296379;
    public static int amap_map3d_group_image = 2131296380;
    public static int amap_map3d_group_text = 2131296381;
    public static int amap_map3d_header = 2131296382;
    public static int amap_map3d_name = 2131296383;
    public static int amap_map3d_name_size = 2131296384;
    public static int amap_map3d_progress = 2131296385;
    public static int amap_map3d_search_input = 2131296386;
    public static int amap_map3d_search_input_clean = 2131296387;
    public static int amap_map3d_search_input_searchimg = 2131296388;
    public static int amap_map3d_search_listview = 2131296389;
}

public static final class layout {
    private layout() {
    }
    
    public static int amap_map3d_expand_header = 2131492939;
    public static int amap_map3d_mapdialog_layout = 2131492940;
    public static int amap_map3d_offlinemap_child = 2131492941;
    public static int amap_map3d_offlinemap_group = 2131492942;
    public static int amap_map3d_service_offlinemap_layout = 2131492943;
}

public static final class string {
    private string() {
    }
    
    public static int amap_map3d_app_name = 2131886110;
}

public static final class style {
    private style() {
    }
    
    public static int amap_map3d_AppBaseTheme = 2131952772;
    public static int amap_map3d_AppTheme = 2131952773;
}

public static final class styleable {
    private styleable() {
    }
    
    public static int[] amap_map3d_DownloadProgressView = { 2130903091, 2130903092, 2130903093, 2130903094 };
    public static int amap_map3d_DownloadProgressView_amap_map3d_progressColor = 0;
    public static int amap_map3d_DownloadProgressView_amap_map3d_progressText = 1;
    public static int amap_map3d_DownloadProgressView_amap_map3d_progressTextColor = 2;
    public static int amap_map3d_DownloadProgressView_amap_map3d_progressTextSize = 3;
}

    private R() {}
}
