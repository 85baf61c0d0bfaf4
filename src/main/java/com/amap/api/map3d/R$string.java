package com.amap.api.map3d;

public final class R$string {
    private R$string() {
    }
    
    public static int amap_map3d_app_name = 2131886110;
}
