package com.amap.api.map3d;

public final class R$styleable {
    private R$styleable() {
    }
    
    public static int[] amap_map3d_DownloadProgressView = { 2130903091, 2130903092, 2130903093, 2130903094 };
    public static int amap_map3d_DownloadProgressView_amap_map3d_progressColor = 0;
    public static int amap_map3d_DownloadProgressView_amap_map3d_progressText = 1;
    public static int amap_map3d_DownloadProgressView_amap_map3d_progressTextColor = 2;
    public static int amap_map3d_DownloadProgressView_amap_map3d_progressTextSize = 3;
}
