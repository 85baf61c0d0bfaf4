package com.amap.api.map3d;

public final class R$style {
    private R$style() {
    }
    
    public static int amap_map3d_AppBaseTheme = 2131952772;
    public static int amap_map3d_AppTheme = 2131952773;
}
