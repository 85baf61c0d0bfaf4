package com.amap.api.map3d;

public final class R$drawable {
    private R$drawable() {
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
