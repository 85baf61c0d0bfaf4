package com.amap.api.map3d;

public final class R$layout {
    private R$layout() {
    }
    
    public static int amap_map3d_expand_header = 2131492939;
    public static int amap_map3d_mapdialog_layout = 2131492940;
    public static int amap_map3d_offlinemap_child = 2131492941;
    public static int amap_map3d_offlinemap_group = 2131492942;
    public static int amap_map3d_service_offlinemap_layout = 2131492943;
}
