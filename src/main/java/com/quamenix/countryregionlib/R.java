package com.quamenix.countryregionlib;

/** Resource ids of this package, one nested class per resource type. */
public final class R {

/**
 * Animation resource IDs. They are not final, so they cannot be switch case labels.
 */
public static final class anim {
    public static int in_popup = 2130771999;
    public static int out_popup = 2130772021;

    private anim() {}
}

/**
 * Drawable resource IDs. They are not final, so they cannot be used as constant expressions.
 */
public static final class drawable {
    public static int shape_search = 2131165577;

    private drawable() {}
}

/**
 * View IDs for findViewById. They are not final, so they cannot be switch case labels.
 */
public static final class id {
    public static int edit_search = 2131296537;
    public static int iv_back = 2131296630;
    public static int iv_flag = 2131296649;
    public static int rv_country = 2131297002;
    public static int tv_code = 2131297190;
    public static int tv_name = 2131297257;
    public static int tv_title = 2131297317;

    private id() {}
}

/**
 * Layout resource IDs for inflation. They are not final, so they are not compile-time constants.
 */
public static final class layout {
    public static int activity_country_picker = 2131492899;
    public static int item_country_region_large_padding = 2131492988;
    public static int item_letter = 2131492989;

    private layout() {}
}

/**
 * Mipmap image resource IDs. They are not final, so they cannot be switch case labels.
 */
public static final class mipmap {
    public static int ic_close = 2131689511;
    public static int ic_search = 2131689578;

    private mipmap() {}
}

/**
 * Text resource IDs for this library. Read them through Resources or a Context. The fields are not
 * final, so they cannot be switch case labels or other constant expressions.
 */
public static final class string {
    /**
     * The name_ entries run alphabetically by suffix, and their IDs climb by one. They start at
     * 2131886431 for name_ad and end at 2131886680 for name_zw, which gives 250 entries with no
     * gaps. That ordering is only what this file holds, so look up each ID by its own field rather
     * than adding an offset to another one.
     */
    public static int name_ad = 2131886431;
    public static int name_ae = 2131886432;
    public static int name_af = 2131886433;
    public static int name_ag = 2131886434;
    public static int name_ai = 2131886435;
    public static int name_al = 2131886436;
    public static int name_am = 2131886437;
    public static int name_ao = 2131886438;
    public static int name_aq = 2131886439;
    public static int name_ar = 2131886440;
    public static int name_as = 2131886441;
    public static int name_at = 2131886442;
    public static int name_au = 2131886443;
    public static int name_aw = 2131886444;
    public static int name_ax = 2131886445;
    public static int name_az = 2131886446;
    public static int name_ba = 2131886447;
    public static int name_bb = 2131886448;
    public static int name_bd = 2131886449;
    public static int name_be = 2131886450;
    public static int name_bf = 2131886451;
    public static int name_bg = 2131886452;
    public static int name_bh = 2131886453;
    public static int name_bi = 2131886454;
    public static int name_bj = 2131886455;
    public static int name_bl = 2131886456;
    public static int name_bm = 2131886457;
    public static int name_bn = 2131886458;
    public static int name_bo = 2131886459;
    public static int name_bq = 2131886460;
    public static int name_br = 2131886461;
    public static int name_bs = 2131886462;
    public static int name_bt = 2131886463;
    public static int name_bv = 2131886464;
    public static int name_bw = 2131886465;
    public static int name_by = 2131886466;
    public static int name_bz = 2131886467;
    public static int name_ca = 2131886468;
    public static int name_cc = 2131886469;
    public static int name_cd = 2131886470;
    public static int name_cf = 2131886471;
    public static int name_cg = 2131886472;
    public static int name_ch = 2131886473;
    public static int name_ci = 2131886474;
    public static int name_ck = 2131886475;
    public static int name_cl = 2131886476;
    public static int name_cm = 2131886477;
    public static int name_cn = 2131886478;
    public static int name_co = 2131886479;
    public static int name_cr = 2131886480;
    public static int name_cu = 2131886481;
    public static int name_cv = 2131886482;
    public static int name_cw = 2131886483;
    public static int name_cx = 2131886484;
    public static int name_cy = 2131886485;
    public static int name_cz = 2131886486;
    public static int name_de = 2131886487;
    public static int name_dj = 2131886488;
    public static int name_dk = 2131886489;
    public static int name_dm = 2131886490;
    public static int name_do = 2131886491;
    public static int name_dz = 2131886492;
    public static int name_ec = 2131886493;
    public static int name_ee = 2131886494;
    public static int name_eg = 2131886495;
    public static int name_eh = 2131886496;
    public static int name_er = 2131886497;
    public static int name_es = 2131886498;
    public static int name_et = 2131886499;
    public static int name_fi = 2131886500;
    public static int name_fj = 2131886501;
    public static int name_fk = 2131886502;
    public static int name_fm = 2131886503;
    public static int name_fo = 2131886504;
    public static int name_fr = 2131886505;
    public static int name_ga = 2131886506;
    public static int name_gb = 2131886507;
    public static int name_gd = 2131886508;
    public static int name_ge = 2131886509;
    public static int name_gf = 2131886510;
    public static int name_gg = 2131886511;
    public static int name_gh = 2131886512;
    public static int name_gi = 2131886513;
    public static int name_gl = 2131886514;
    public static int name_gm = 2131886515;
    public static int name_gn = 2131886516;
    public static int name_gp = 2131886517;
    public static int name_gq = 2131886518;
    public static int name_gr = 2131886519;
    public static int name_gs = 2131886520;
    public static int name_gt = 2131886521;
    public static int name_gu = 2131886522;
    public static int name_gw = 2131886523;
    public static int name_gy = 2131886524;
    public static int name_hk = 2131886525;
    public static int name_hm = 2131886526;
    public static int name_hn = 2131886527;
    public static int name_hr = 2131886528;
    public static int name_ht = 2131886529;
    public static int name_hu = 2131886530;
    public static int name_id = 2131886531;
    public static int name_ie = 2131886532;
    public static int name_il = 2131886533;
    public static int name_im = 2131886534;
    public static int name_in = 2131886535;
    public static int name_io = 2131886536;
    public static int name_iq = 2131886537;
    public static int name_ir = 2131886538;
    public static int name_is = 2131886539;
    public static int name_it = 2131886540;
    public static int name_je = 2131886541;
    public static int name_jm = 2131886542;
    public static int name_jo = 2131886543;
    public static int name_jp = 2131886544;
    public static int name_ke = 2131886545;
    public static int name_kg = 2131886546;
    public static int name_kh = 2131886547;
    public static int name_ki = 2131886548;
    public static int name_km = 2131886549;
    public static int name_kn = 2131886550;
    public static int name_kp = 2131886551;
    public static int name_kr = 2131886552;
    public static int name_kw = 2131886553;
    public static int name_ky = 2131886554;
    public static int name_kz = 2131886555;
    public static int name_la = 2131886556;
    public static int name_lb = 2131886557;
    public static int name_lc = 2131886558;
    public static int name_li = 2131886559;
    public static int name_lk = 2131886560;
    public static int name_lr = 2131886561;
    public static int name_ls = 2131886562;
    public static int name_lt = 2131886563;
    public static int name_lu = 2131886564;
    public static int name_lv = 2131886565;
    public static int name_ly = 2131886566;
    public static int name_ma = 2131886567;
    public static int name_mc = 2131886568;
    public static int name_md = 2131886569;
    public static int name_me = 2131886570;
    public static int name_mf = 2131886571;
    public static int name_mg = 2131886572;
    public static int name_mh = 2131886573;
    public static int name_mk = 2131886574;
    public static int name_ml = 2131886575;
    public static int name_mm = 2131886576;
    public static int name_mn = 2131886577;
    public static int name_mo = 2131886578;
    public static int name_mp = 2131886579;
    public static int name_mq = 2131886580;
    public static int name_mr = 2131886581;
    public static int name_ms = 2131886582;
    public static int name_mt = 2131886583;
    public static int name_mu = 2131886584;
    public static int name_mv = 2131886585;
    public static int name_mw = 2131886586;
    public static int name_mx = 2131886587;
    public static int name_my = 2131886588;
    public static int name_mz = 2131886589;
    public static int name_na = 2131886590;
    public static int name_nc = 2131886591;
    public static int name_ne = 2131886592;
    public static int name_nf = 2131886593;
    public static int name_ng = 2131886594;
    public static int name_ni = 2131886595;
    public static int name_nl = 2131886596;
    public static int name_no = 2131886597;
    public static int name_np = 2131886598;
    public static int name_nr = 2131886599;
    public static int name_nu = 2131886600;
    public static int name_nz = 2131886601;
    public static int name_om = 2131886602;
    public static int name_pa = 2131886603;
    public static int name_pe = 2131886604;
    public static int name_pf = 2131886605;
    public static int name_pg = 2131886606;
    public static int name_ph = 2131886607;
    public static int name_pk = 2131886608;
    public static int name_pl = 2131886609;
    public static int name_pm = 2131886610;
    public static int name_pn = 2131886611;
    public static int name_pr = 2131886612;
    public static int name_ps = 2131886613;
    public static int name_pt = 2131886614;
    public static int name_pw = 2131886615;
    public static int name_py = 2131886616;
    public static int name_qa = 2131886617;
    public static int name_re = 2131886618;
    public static int name_ro = 2131886619;
    public static int name_rs = 2131886620;
    public static int name_ru = 2131886621;
    public static int name_rw = 2131886622;
    public static int name_sa = 2131886623;
    public static int name_sb = 2131886624;
    public static int name_sc = 2131886625;
    public static int name_sd = 2131886626;
    public static int name_se = 2131886627;
    public static int name_sg = 2131886628;
    public static int name_sh = 2131886629;
    public static int name_si = 2131886630;
    public static int name_sj = 2131886631;
    public static int name_sk = 2131886632;
    public static int name_sl = 2131886633;
    public static int name_sm = 2131886634;
    public static int name_sn = 2131886635;
    public static int name_so = 2131886636;
    public static int name_sr = 2131886637;
    public static int name_ss = 2131886638;
    public static int name_st = 2131886639;
    public static int name_sv = 2131886640;
    public static int name_sx = 2131886641;
    public static int name_sy = 2131886642;
    public static int name_sz = 2131886643;
    public static int name_tc = 2131886644;
    public static int name_td = 2131886645;
    public static int name_tf = 2131886646;
    public static int name_tg = 2131886647;
    public static int name_th = 2131886648;
    public static int name_tj = 2131886649;
    public static int name_tk = 2131886650;
    public static int name_tl = 2131886651;
    public static int name_tm = 2131886652;
    public static int name_tn = 2131886653;
    public static int name_to = 2131886654;
    public static int name_tr = 2131886655;
    public static int name_tt = 2131886656;
    public static int name_tv = 2131886657;
    public static int name_tw = 2131886658;
    public static int name_tz = 2131886659;
    public static int name_ua = 2131886660;
    public static int name_ug = 2131886661;
    public static int name_um = 2131886662;
    public static int name_us = 2131886663;
    public static int name_uy = 2131886664;
    public static int name_uz = 2131886665;
    public static int name_va = 2131886666;
    public static int name_vc = 2131886667;
    public static int name_ve = 2131886668;
    public static int name_vg = 2131886669;
    public static int name_vi = 2131886670;
    public static int name_vn = 2131886671;
    public static int name_vu = 2131886672;
    public static int name_wf = 2131886673;
    public static int name_ws = 2131886674;
    public static int name_xk = 2131886675;
    public static int name_ye = 2131886676;
    public static int name_yt = 2131886677;
    public static int name_za = 2131886678;
    public static int name_zm = 2131886679;
    public static int name_zw = 2131886680;
    /**
     * search and search_text do not continue the name_ run. search is 2131886868, which is 188
     * above name_zw, and search_text is 2131886874, six further on.
     */
    public static int search = 2131886868;
    public static int search_text = 2131886874;

    /**
     * No instances are made; callers use only the static fields.
     */
    private string() {}
}

public static final class style {
    /**
     * Style resource ID. It is not final, so it is not a compile-time constant.
     */
    public static int Transparent = 2131952386;

    private style() {}
}

    private R() {}
}
