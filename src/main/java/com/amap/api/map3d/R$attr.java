package com.amap.api.map3d;

public final class R$attr {
    private R$attr() {
    }
    
    public static int amap_map3d_progressColor = 2130903091;
    public static int amap_map3d_progressText = 2130903092;
    public static int amap_map3d_progressTextColor = 2130903093;
    public static int amap_map3d_progressTextSize = 2130903094;
}
