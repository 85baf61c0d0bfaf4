package com.quamenix.ride;

/** Resource ids of this package, one nested class per resource type. */
public final class R {

/**
 * Animation ids; 2130771980 is 0x7F01000C, so package 0x7F, type 0x01, entry 12.
 */
public static final class anim {
    public static int activity_alpha_in = 2130771980;

    public static int activity_alpha_out = 2130771981;

    public static int item_animation_from_bottom = 2130772000;

    public static int item_animation_from_right = 2130772001;

    public static int layout_animation_from_bottom = 2130772002;

    public static int layout_animation_from_right = 2130772003;

    private anim() {}
}

/**
 * Attribute ids in the 0x7F03 range. For example, animation is 2130903100, which is 0x7F03003C.
 * Each value also sits in an R$styleable array, so both must agree.
 */
public static final class attr {
    public static int animation = 2130903100;

    public static int backColor = 2130903119;

    public static int backWidth = 2130903121;

    public static int backgroundColor = 2130903123;

    public static int cursorDrawable = 2130903416;

    public static int cursorDrawableHeight = 2130903417;

    public static int cursorDrawableWidth = 2130903418;

    public static int inputCount = 2130903674;

    public static int isBoldText = 2130903676;

    public static int isPassword = 2130903681;

    public static int isSquare = 2130903682;

    public static int max = 2130903894;

    public static int passwordText = 2130904003;

    public static int progColor = 2130904031;

    public static int progFirstColor = 2130904032;

    public static int progStartColor = 2130904033;

    public static int progWidth = 2130904034;

    /**
     * progress (2130904035) and progress1 (2130904036) are separate attributes. Only progress is
     * in CircularProgressView, and only progress1 is in ColorfulProgressbar.
     */
    public static int progress = 2130904035;

    public static int progress1 = 2130904036;

    public static int progressColor1 = 2130904039;

    public static int progressColor2 = 2130904040;

    public static int secondProgress = 2130904096;

    public static int space = 2130904143;

    public static int style = 2130904240;

    public static int textBackground = 2130904331;

    /**
     * The private constructor keeps this id holder from being instantiated.
     */
    private attr() {}
}

/**
 * Color ids of type 0x05; black is 2131034145, or 0x7F050021. A hex-like suffix in a name is part
 * of the identifier only. The color itself is the resource value, and nothing here ties the two
 * together.
 */
public static final class color {
    public static int black = 2131034145;

    public static int blue_1B94D3 = 2131034146;

    public static int blue_677DCE = 2131034147;

    public static int blue_73BAD8 = 2131034148;

    public static int default_back = 2131034178;

    public static int green_4DB173 = 2131034225;

    public static int grey_666 = 2131034226;

    public static int grey_999999 = 2131034227;

    public static int grey_cc = 2131034228;

    public static int grey_d3 = 2131034229;

    public static int grey_d8 = 2131034230;

    public static int grey_e5 = 2131034231;

    public static int grey_ed = 2131034232;

    public static int grey_f0 = 2131034233;

    public static int grey_f2 = 2131034234;

    public static int grey_f5 = 2131034235;

    public static int grey_f5_trans = 2131034236;

    public static int hery = 2131034237;

    public static int main_green = 2131034675;

    public static int main_green_deep = 2131034676;

    public static int orange = 2131034898;

    public static int orange_E2A776 = 2131034899;

    public static int purple = 2131034977;

    public static int red = 2131035321;

    /**
     * red_677DCE and blue_677DCE are two distinct ids, 2131035322 and 2131034147, despite the
     * shared suffix.
     */
    public static int red_677DCE = 2131035322;

    public static int red_D4181B = 2131035323;

    public static int tabbar_color = 2131035336;

    public static int text_grey = 2131035337;

    public static int title_color = 2131035338;

    public static int translate = 2131035341;

    public static int translate88 = 2131035342;

    public static int white = 2131035371;

    public static int yellow_E2D44E = 2131035372;

    private color() {}
}

/**
 * Dimension ids of type 0x06; dp_0 is 2131099823, or 0x7F0600AF. Resources.getDimension returns a
 * float and getDimensionPixelSize an int, both in pixels for the current display. The number in a
 * field name equals neither unless the density scale is 1. Fields are static but not final, so
 * Java reads them at run time and they cannot be switch case labels.
 */
public static final class dimen {
    /**
     * card_common_margin_left sorts before every dp_ name, so its id, 2131099759, is the lowest in
     * this class.
     */
    public static int card_common_margin_left = 2131099759;

    /**
     * dp_0, dp_0_1 and dp_0_5 are three unrelated ids, 2131099823 to 2131099825. Nothing here
     * links them by size.
     */
    public static int dp_0 = 2131099823;

    public static int dp_0_1 = 2131099824;

    public static int dp_0_5 = 2131099825;

    public static int dp_1 = 2131099826;

    /**
     * Entries follow the text order of names, not numeric order. dp_10 (2131099827) is followed by
     * dp_100, and dp_11 only comes at 2131099839, twelve ids later.
     */
    public static int dp_10 = 2131099827;

    public static int dp_100 = 2131099828;

    public static int dp_101 = 2131099829;

    public static int dp_102 = 2131099830;

    public static int dp_103 = 2131099831;

    public static int dp_104 = 2131099832;

    /**
     * A second underscore segment sorts right after its prefix. dp_104_5 (2131099833) lies between
     * dp_104 (2131099832) and dp_105 (2131099834).
     */
    public static int dp_104_5 = 2131099833;

    public static int dp_105 = 2131099834;

    public static int dp_106 = 2131099835;

    public static int dp_107 = 2131099836;

    public static int dp_108 = 2131099837;

    public static int dp_109 = 2131099838;

    public static int dp_11 = 2131099839;

    public static int dp_110 = 2131099840;

    public static int dp_111 = 2131099841;

    public static int dp_112 = 2131099842;

    public static int dp_113 = 2131099843;

    public static int dp_114 = 2131099844;

    public static int dp_115 = 2131099845;

    public static int dp_116 = 2131099846;

    public static int dp_117 = 2131099847;

    public static int dp_118 = 2131099848;

    public static int dp_119 = 2131099849;

    public static int dp_12 = 2131099850;

    public static int dp_120 = 2131099851;

    public static int dp_121 = 2131099852;

    public static int dp_122 = 2131099853;

    public static int dp_123 = 2131099854;

    public static int dp_124 = 2131099855;

    public static int dp_125 = 2131099856;

    public static int dp_126 = 2131099857;

    public static int dp_127 = 2131099858;

    public static int dp_128 = 2131099859;

    public static int dp_129 = 2131099860;

    public static int dp_13 = 2131099861;

    public static int dp_130 = 2131099862;

    public static int dp_131 = 2131099863;

    public static int dp_132 = 2131099864;

    public static int dp_133 = 2131099865;

    public static int dp_134 = 2131099866;

    public static int dp_134_5 = 2131099867;

    public static int dp_135 = 2131099868;

    public static int dp_136 = 2131099869;

    public static int dp_137 = 2131099870;

    public static int dp_138 = 2131099871;

    public static int dp_139 = 2131099872;

    public static int dp_14 = 2131099873;

    public static int dp_140 = 2131099874;

    public static int dp_141 = 2131099875;

    public static int dp_142 = 2131099876;

    public static int dp_143 = 2131099877;

    public static int dp_144 = 2131099878;

    public static int dp_145 = 2131099879;

    public static int dp_146 = 2131099880;

    public static int dp_147 = 2131099881;

    public static int dp_148 = 2131099882;

    public static int dp_149 = 2131099883;

    public static int dp_15 = 2131099884;

    public static int dp_150 = 2131099885;

    public static int dp_151 = 2131099886;

    public static int dp_152 = 2131099887;

    public static int dp_153 = 2131099888;

    public static int dp_154 = 2131099889;

    public static int dp_155 = 2131099890;

    public static int dp_156 = 2131099891;

    public static int dp_157 = 2131099892;

    public static int dp_158 = 2131099893;

    public static int dp_159 = 2131099894;

    public static int dp_16 = 2131099895;

    public static int dp_160 = 2131099896;

    public static int dp_161 = 2131099897;

    public static int dp_162 = 2131099898;

    public static int dp_163 = 2131099899;

    public static int dp_164 = 2131099900;

    public static int dp_165 = 2131099901;

    public static int dp_166 = 2131099902;

    public static int dp_167 = 2131099903;

    public static int dp_168 = 2131099904;

    public static int dp_169 = 2131099905;

    public static int dp_17 = 2131099906;

    public static int dp_170 = 2131099907;

    public static int dp_171 = 2131099908;

    public static int dp_172 = 2131099909;

    public static int dp_173 = 2131099910;

    public static int dp_174 = 2131099911;

    public static int dp_175 = 2131099912;

    public static int dp_176 = 2131099913;

    public static int dp_177 = 2131099914;

    public static int dp_178 = 2131099915;

    public static int dp_179 = 2131099916;

    public static int dp_18 = 2131099917;

    public static int dp_180 = 2131099918;

    public static int dp_181 = 2131099919;

    public static int dp_182 = 2131099920;

    public static int dp_183 = 2131099921;

    public static int dp_184 = 2131099922;

    public static int dp_185 = 2131099923;

    public static int dp_186 = 2131099924;

    public static int dp_187 = 2131099925;

    public static int dp_188 = 2131099926;

    public static int dp_189 = 2131099927;

    public static int dp_19 = 2131099928;

    public static int dp_190 = 2131099929;

    public static int dp_191 = 2131099930;

    /**
     * dp_191_25 (2131099931) sits between dp_191 and dp_192 by the same text-order rule.
     */
    public static int dp_191_25 = 2131099931;

    public static int dp_192 = 2131099932;

    public static int dp_193 = 2131099933;

    public static int dp_194 = 2131099934;

    public static int dp_195 = 2131099935;

    public static int dp_196 = 2131099936;

    public static int dp_197 = 2131099937;

    public static int dp_198 = 2131099938;

    public static int dp_199 = 2131099939;

    /**
     * dp_1_5 is 2131099940, after dp_199 and before dp_2. The underscore sorts after every digit,
     * so it follows all dp_1xx names.
     */
    public static int dp_1_5 = 2131099940;

    public static int dp_2 = 2131099941;

    public static int dp_20 = 2131099942;

    public static int dp_200 = 2131099943;

    public static int dp_201 = 2131099944;

    public static int dp_202 = 2131099945;

    public static int dp_203 = 2131099946;

    public static int dp_204 = 2131099947;

    public static int dp_205 = 2131099948;

    public static int dp_206 = 2131099949;

    public static int dp_207 = 2131099950;

    public static int dp_208 = 2131099951;

    public static int dp_209 = 2131099952;

    public static int dp_21 = 2131099953;

    public static int dp_210 = 2131099954;

    public static int dp_211 = 2131099955;

    public static int dp_212 = 2131099956;

    public static int dp_213 = 2131099957;

    public static int dp_214 = 2131099958;

    public static int dp_215 = 2131099959;

    public static int dp_216 = 2131099960;

    public static int dp_217 = 2131099961;

    public static int dp_218 = 2131099962;

    public static int dp_219 = 2131099963;

    public static int dp_22 = 2131099964;

    public static int dp_220 = 2131099965;

    public static int dp_221 = 2131099966;

    public static int dp_222 = 2131099967;

    public static int dp_223 = 2131099968;

    public static int dp_224 = 2131099969;

    public static int dp_225 = 2131099970;

    public static int dp_226 = 2131099971;

    public static int dp_227 = 2131099972;

    public static int dp_228 = 2131099973;

    public static int dp_229 = 2131099974;

    public static int dp_23 = 2131099975;

    public static int dp_230 = 2131099976;

    public static int dp_231 = 2131099977;

    public static int dp_232 = 2131099978;

    public static int dp_233 = 2131099979;

    public static int dp_234 = 2131099980;

    public static int dp_235 = 2131099981;

    public static int dp_236 = 2131099982;

    public static int dp_237 = 2131099983;

    public static int dp_238 = 2131099984;

    public static int dp_239 = 2131099985;

    public static int dp_24 = 2131099986;

    public static int dp_240 = 2131099987;

    public static int dp_241 = 2131099988;

    public static int dp_242 = 2131099989;

    public static int dp_243 = 2131099990;

    public static int dp_244 = 2131099991;

    public static int dp_245 = 2131099992;

    public static int dp_246 = 2131099993;

    public static int dp_247 = 2131099994;

    public static int dp_248 = 2131099995;

    public static int dp_249 = 2131099996;

    public static int dp_25 = 2131099997;

    public static int dp_250 = 2131099998;

    public static int dp_251 = 2131099999;

    public static int dp_252 = 2131100000;

    public static int dp_253 = 2131100001;

    public static int dp_254 = 2131100002;

    public static int dp_255 = 2131100003;

    public static int dp_256 = 2131100004;

    public static int dp_257 = 2131100005;

    public static int dp_258 = 2131100006;

    public static int dp_259 = 2131100007;

    public static int dp_26 = 2131100008;

    public static int dp_260 = 2131100009;

    public static int dp_261 = 2131100010;

    public static int dp_262 = 2131100011;

    public static int dp_263 = 2131100012;

    public static int dp_264 = 2131100013;

    public static int dp_265 = 2131100014;

    public static int dp_266 = 2131100015;

    public static int dp_267 = 2131100016;

    public static int dp_268 = 2131100017;

    public static int dp_269 = 2131100018;

    public static int dp_27 = 2131100019;

    public static int dp_270 = 2131100020;

    public static int dp_271 = 2131100021;

    public static int dp_272 = 2131100022;

    public static int dp_273 = 2131100023;

    public static int dp_274 = 2131100024;

    public static int dp_275 = 2131100025;

    public static int dp_276 = 2131100026;

    public static int dp_277 = 2131100027;

    public static int dp_278 = 2131100028;

    public static int dp_279 = 2131100029;

    public static int dp_28 = 2131100030;

    public static int dp_280 = 2131100031;

    public static int dp_281 = 2131100032;

    public static int dp_282 = 2131100033;

    public static int dp_283 = 2131100034;

    public static int dp_284 = 2131100035;

    public static int dp_285 = 2131100036;

    public static int dp_286 = 2131100037;

    public static int dp_287 = 2131100038;

    public static int dp_288 = 2131100039;

    public static int dp_289 = 2131100040;

    public static int dp_29 = 2131100041;

    public static int dp_290 = 2131100042;

    public static int dp_291 = 2131100043;

    public static int dp_292 = 2131100044;

    public static int dp_293 = 2131100045;

    public static int dp_294 = 2131100046;

    public static int dp_295 = 2131100047;

    public static int dp_296 = 2131100048;

    public static int dp_297 = 2131100049;

    public static int dp_298 = 2131100050;

    public static int dp_299 = 2131100051;

    /**
     * dp_2_5 (2131100052) likewise comes after dp_299 and before dp_3.
     */
    public static int dp_2_5 = 2131100052;

    public static int dp_3 = 2131100053;

    public static int dp_30 = 2131100054;

    public static int dp_300 = 2131100055;

    public static int dp_301 = 2131100056;

    public static int dp_302 = 2131100057;

    public static int dp_303 = 2131100058;

    public static int dp_304 = 2131100059;

    public static int dp_305 = 2131100060;

    public static int dp_306 = 2131100061;

    public static int dp_307 = 2131100062;

    public static int dp_308 = 2131100063;

    public static int dp_309 = 2131100064;

    public static int dp_31 = 2131100065;

    public static int dp_310 = 2131100066;

    public static int dp_311 = 2131100067;

    public static int dp_312 = 2131100068;

    public static int dp_313 = 2131100069;

    public static int dp_314 = 2131100070;

    public static int dp_315 = 2131100071;

    public static int dp_316 = 2131100072;

    public static int dp_317 = 2131100073;

    public static int dp_318 = 2131100074;

    public static int dp_319 = 2131100075;

    public static int dp_32 = 2131100076;

    public static int dp_320 = 2131100077;

    public static int dp_321 = 2131100078;

    public static int dp_322 = 2131100079;

    public static int dp_323 = 2131100080;

    public static int dp_324 = 2131100081;

    public static int dp_325 = 2131100082;

    public static int dp_326 = 2131100083;

    public static int dp_327 = 2131100084;

    public static int dp_328 = 2131100085;

    public static int dp_329 = 2131100086;

    public static int dp_33 = 2131100087;

    public static int dp_330 = 2131100088;

    public static int dp_331 = 2131100089;

    public static int dp_332 = 2131100090;

    public static int dp_333 = 2131100091;

    public static int dp_334 = 2131100092;

    public static int dp_335 = 2131100093;

    public static int dp_336 = 2131100094;

    public static int dp_337 = 2131100095;

    public static int dp_338 = 2131100096;

    public static int dp_339 = 2131100097;

    public static int dp_34 = 2131100098;

    public static int dp_340 = 2131100099;

    public static int dp_341 = 2131100100;

    public static int dp_342 = 2131100101;

    public static int dp_343 = 2131100102;

    public static int dp_344 = 2131100103;

    public static int dp_345 = 2131100104;

    public static int dp_346 = 2131100105;

    public static int dp_347 = 2131100106;

    public static int dp_348 = 2131100107;

    public static int dp_349 = 2131100108;

    public static int dp_35 = 2131100109;

    public static int dp_350 = 2131100110;

    public static int dp_351 = 2131100111;

    public static int dp_352 = 2131100112;

    public static int dp_353 = 2131100113;

    public static int dp_354 = 2131100114;

    public static int dp_355 = 2131100115;

    public static int dp_356 = 2131100116;

    public static int dp_357 = 2131100117;

    public static int dp_358 = 2131100118;

    public static int dp_359 = 2131100119;

    public static int dp_36 = 2131100120;

    public static int dp_360 = 2131100121;

    /**
     * dp_360, dp_365 and dp_37 take consecutive ids 2131100121 to 2131100123. Id arithmetic says
     * nothing about the size a name carries.
     */
    public static int dp_365 = 2131100122;

    public static int dp_37 = 2131100123;

    public static int dp_370 = 2131100124;

    public static int dp_38 = 2131100125;

    public static int dp_39 = 2131100126;

    public static int dp_3_5 = 2131100127;

    public static int dp_4 = 2131100128;

    public static int dp_40 = 2131100129;

    public static int dp_400 = 2131100130;

    public static int dp_41 = 2131100131;

    public static int dp_410 = 2131100132;

    public static int dp_42 = 2131100133;

    public static int dp_422 = 2131100134;

    public static int dp_43 = 2131100135;

    public static int dp_44 = 2131100136;

    public static int dp_45 = 2131100137;

    public static int dp_46 = 2131100138;

    public static int dp_47 = 2131100139;

    public static int dp_472 = 2131100140;

    public static int dp_48 = 2131100141;

    public static int dp_49 = 2131100142;

    public static int dp_4_5 = 2131100143;

    public static int dp_5 = 2131100144;

    public static int dp_50 = 2131100145;

    public static int dp_500 = 2131100146;

    public static int dp_51 = 2131100147;

    public static int dp_52 = 2131100148;

    public static int dp_53 = 2131100149;

    public static int dp_54 = 2131100150;

    public static int dp_55 = 2131100151;

    public static int dp_56 = 2131100152;

    public static int dp_57 = 2131100153;

    public static int dp_58 = 2131100154;

    public static int dp_59 = 2131100155;

    public static int dp_6 = 2131100156;

    public static int dp_60 = 2131100157;

    public static int dp_600 = 2131100158;

    public static int dp_61 = 2131100159;

    public static int dp_62 = 2131100160;

    public static int dp_63 = 2131100161;

    public static int dp_64 = 2131100162;

    public static int dp_640 = 2131100163;

    public static int dp_65 = 2131100164;

    public static int dp_66 = 2131100165;

    public static int dp_67 = 2131100166;

    public static int dp_68 = 2131100167;

    public static int dp_69 = 2131100168;

    public static int dp_7 = 2131100169;

    public static int dp_70 = 2131100170;

    public static int dp_71 = 2131100171;

    public static int dp_72 = 2131100172;

    public static int dp_720 = 2131100173;

    public static int dp_73 = 2131100174;

    public static int dp_74 = 2131100175;

    public static int dp_75 = 2131100176;

    public static int dp_76 = 2131100177;

    public static int dp_77 = 2131100178;

    public static int dp_78 = 2131100179;

    public static int dp_79 = 2131100180;

    public static int dp_7_5 = 2131100181;

    public static int dp_8 = 2131100182;

    public static int dp_80 = 2131100183;

    public static int dp_81 = 2131100184;

    public static int dp_82 = 2131100185;

    public static int dp_83 = 2131100186;

    public static int dp_84 = 2131100187;

    public static int dp_85 = 2131100188;

    public static int dp_86 = 2131100189;

    public static int dp_87 = 2131100190;

    public static int dp_88 = 2131100191;

    public static int dp_89 = 2131100192;

    public static int dp_9 = 2131100193;

    public static int dp_90 = 2131100194;

    public static int dp_91 = 2131100195;

    public static int dp_92 = 2131100196;

    public static int dp_93 = 2131100197;

    public static int dp_94 = 2131100198;

    public static int dp_95 = 2131100199;

    public static int dp_96 = 2131100200;

    public static int dp_97 = 2131100201;

    public static int dp_98 = 2131100202;

    public static int dp_99 = 2131100203;

    /**
     * The dp_m_ names sort after every dp_ digit name because "m" follows the digits in text
     * order. The run goes from dp_m_1 at 2131100204 to dp_m_8 at 2131100212, with dp_m_10 and
     * dp_m_12 before dp_m_2.
     */
    public static int dp_m_1 = 2131100204;

    public static int dp_m_10 = 2131100205;

    public static int dp_m_12 = 2131100206;

    public static int dp_m_2 = 2131100207;

    public static int dp_m_20 = 2131100208;

    public static int dp_m_30 = 2131100209;

    public static int dp_m_5 = 2131100210;

    public static int dp_m_60 = 2131100211;

    public static int dp_m_8 = 2131100212;

    /**
     * sp_10 is 2131100883, 671 ids after dp_m_8. Ids in this class are not contiguous, so none may
     * be derived by adding an offset to another field.
     */
    public static int sp_10 = 2131100883;

    public static int sp_11 = 2131100884;

    public static int sp_12 = 2131100885;

    public static int sp_13 = 2131100886;

    public static int sp_14 = 2131100887;

    public static int sp_15 = 2131100888;

    public static int sp_16 = 2131100889;

    public static int sp_17 = 2131100890;

    public static int sp_18 = 2131100891;

    public static int sp_19 = 2131100892;

    public static int sp_20 = 2131100893;

    public static int sp_21 = 2131100894;

    public static int sp_22 = 2131100895;

    public static int sp_23 = 2131100896;

    public static int sp_24 = 2131100897;

    public static int sp_25 = 2131100898;

    public static int sp_28 = 2131100899;

    public static int sp_30 = 2131100900;

    public static int sp_32 = 2131100901;

    public static int sp_34 = 2131100902;

    public static int sp_36 = 2131100903;

    public static int sp_38 = 2131100904;

    public static int sp_40 = 2131100905;

    public static int sp_42 = 2131100906;

    public static int sp_48 = 2131100907;

    /**
     * sp_6 to sp_9 close the class at 2131100908 to 2131100911. As text, "6" sorts after "48".
     */
    public static int sp_6 = 2131100908;

    public static int sp_7 = 2131100909;

    public static int sp_8 = 2131100910;

    public static int sp_9 = 2131100911;

    /**
     * Only holds ids; the private constructor blocks instantiation.
     */
    private dimen() {}
}

/**
 * Drawable ids of type 0x07; amap_bus is 2131165304, or 0x7F070078. An R$mipmap field with the
 * same name is a different resource with a different id.
 */
public static final class drawable {
    public static int amap_bus = 2131165304;

    public static int amap_car = 2131165305;

    public static int amap_end = 2131165306;

    public static int amap_man = 2131165307;

    public static int amap_ride = 2131165323;

    public static int amap_start = 2131165324;

    public static int battery_progressbar = 2131165329;

    public static int battery_progressbar_low = 2131165330;

    public static int battery_progressbar_middle = 2131165331;

    public static int bg_blue_to_blue = 2131165332;

    public static int bg_green_to_green = 2131165333;

    public static int bg_grey = 2131165334;

    public static int bg_line_black = 2131165335;

    public static int bg_line_grey = 2131165336;

    public static int bg_purple = 2131165337;

    public static int bg_trans_to_white = 2131165338;

    public static int bg_white_to_trans = 2131165339;

    public static int bg_white_to_trans_ver = 2131165340;

    public static int bike_selected_triangle = 2131165341;

    /**
     * connect1 to connect4 are 2131165369 to 2131165372, and connect_device_gif follows at
     * 2131165373 because "_" sorts after the digits.
     */
    public static int connect1 = 2131165369;

    public static int connect2 = 2131165370;

    public static int connect3 = 2131165371;

    public static int connect4 = 2131165372;

    public static int connect_device_gif = 2131165373;

    public static int dialog_loading_default_anim = 2131165380;

    public static int dialog_loading_default_bg = 2131165381;

    public static int dialog_loading_default_img = 2131165382;

    public static int download_progressbar = 2131165383;

    /**
     * gif1 to gif8 are consecutive, 2131165384 to 2131165391, only because no other name sorts
     * between them. A name such as gif10 would take the slot after gif1 and shift the rest. Loops
     * should walk an explicit list of these fields, not add to gif1.
     */
    public static int gif1 = 2131165384;

    public static int gif2 = 2131165385;

    public static int gif3 = 2131165386;

    public static int gif4 = 2131165387;

    public static int gif5 = 2131165388;

    public static int gif6 = 2131165389;

    public static int gif7 = 2131165390;

    public static int gif8 = 2131165391;

    public static int gif_findbike = 2131165392;

    /**
     * ic_bike_find_black here (2131165396) and R$mipmap.ic_bike_find_black (2131689485) are
     * different images. Changing the class named changes what loads.
     */
    public static int ic_bike_find_black = 2131165396;

    public static int ic_bike_find_light = 2131165397;

    /**
     * ic_launcher_background and ic_launcher_foreground are drawables, while ic_launcher is in
     * R$mipmap. One class cannot reach all three.
     */
    public static int ic_launcher_background = 2131165407;

    public static int ic_launcher_foreground = 2131165408;

    public static int ic_ring = 2131165417;

    public static int ic_selected = 2131165419;

    public static int ic_stat_onesignal_default = 2131165420;

    public static int ic_unselect = 2131165421;

    public static int login_check_box = 2131165423;

    public static int map_end2 = 2131165435;

    public static int map_start2 = 2131165436;

    public static int progressbar = 2131165501;

    public static int search_device_gif = 2131165568;

    public static int seekbar_back = 2131165569;

    public static int shape_bottom_dialog = 2131165571;

    public static int shape_circle_logout = 2131165572;

    public static int shape_circle_main_color = 2131165573;

    public static int shape_circle_white = 2131165574;

    public static int shape_grey_15 = 2131165575;

    public static int shape_main_btn = 2131165576;

    public static int shape_white_6 = 2131165578;

    public static int tab_mine_state = 2131165579;

    public static int tab_ride_state = 2131165580;

    public static int tab_service_state = 2131165581;

    public static int test_progress_image = 2131165583;

    public static int verification_bg_line = 2131165608;

    public static int verification_bg_square = 2131165609;

    /**
     * Only holds ids; the private constructor blocks instantiation.
     */
    private drawable() {}
}

/**
 * Font ids of type 0x08; oplussans3_regular is 0x7F080000, entry 0.
 */
public static final class font {
    public static int oplussans3_regular = 2131230720;

    private font() {}
}

/**
 * View ids of type 0x09; amap_view is 2131296390, or 0x7F090086. Every id here has high byte 0x7F,
 * so none can equal a View.generateViewId value, which stays below 0x01000000. Fields are static
 * but not final, so they are read at run time and cannot be switch case labels; compare with
 * if/else instead. An id only resolves inside a hierarchy whose layout uses it, and findViewById
 * returns null otherwise.
 */
public static final class id {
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
    private id() {}
}

/**
 * Layout ids of type 0x0C; activity_about_us is 2131492892, or 0x7F0C001C. Fields are not final,
 * so they are read at run time and cannot be switch case labels.
 */
public static final class layout {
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

    private layout() {}
}

/**
 * Menu ids of type 0x0E; tabbar_menu is 0x7F0E0000, entry 0.
 */
public static final class menu {
    public static int tabbar_menu = 2131623936;

    private menu() {}
}

/**
 * Mipmap ids of type 0x0F; feedback_ic_round_delete is 2131689472, or 0x7F0F0000. Several names
 * repeat ones in R$drawable, yet the ids differ, so the class chosen decides which image appears.
 */
public static final class mipmap {
    public static int feedback_ic_round_delete = 2131689472;

    public static int ic_about_ananda = 2131689473;

    public static int ic_account_manage = 2131689474;

    public static int ic_app_logo = 2131689475;

    public static int ic_app_update = 2131689476;

    public static int ic_arrow_down = 2131689477;

    public static int ic_back_black = 2131689478;

    public static int ic_bike_battery = 2131689479;

    public static int ic_bike_calories = 2131689480;

    public static int ic_bike_change = 2131689481;

    public static int ic_bike_connect = 2131689482;

    public static int ic_bike_disconnect = 2131689483;

    public static int ic_bike_error = 2131689484;

    /**
     * ic_bike_find_black (2131689485) and ic_bike_find_light (2131689487) also exist in R$drawable
     * as 2131165396 and 2131165397. The icon shown depends on which class the caller names.
     */
    public static int ic_bike_find_black = 2131689485;

    public static int ic_bike_find_grey = 2131689486;

    public static int ic_bike_find_light = 2131689487;

    public static int ic_bike_history = 2131689488;

    public static int ic_bike_light_black = 2131689489;

    public static int ic_bike_light_grey = 2131689490;

    public static int ic_bike_light_light = 2131689491;

    public static int ic_bike_odo = 2131689492;

    public static int ic_bike_offline = 2131689493;

    public static int ic_bike_online = 2131689494;

    public static int ic_bike_open_black = 2131689495;

    public static int ic_bike_open_grey = 2131689496;

    public static int ic_bike_open_light = 2131689497;

    /**
     * ic_bike_sco (2131689498) and ic_bike_sco2 (2131689499) are separate images with neighbouring
     * ids only by name order.
     */
    public static int ic_bike_sco = 2131689498;

    public static int ic_bike_sco2 = 2131689499;

    public static int ic_bike_setting = 2131689500;

    public static int ic_bike_top = 2131689501;

    public static int ic_bike_top_grey = 2131689502;

    public static int ic_book = 2131689503;

    public static int ic_check_back = 2131689504;

    public static int ic_check_back_err = 2131689505;

    public static int ic_check_back_grey = 2131689506;

    public static int ic_check_bt = 2131689507;

    public static int ic_check_bt_grey = 2131689508;

    public static int ic_clear_email = 2131689509;

    public static int ic_clear_name = 2131689510;

    public static int ic_close = 2131689511;

    public static int ic_custom_mylocation = 2131689512;

    public static int ic_default_avatar = 2131689513;

    public static int ic_device_item_selected = 2131689514;

    public static int ic_device_item_unselect = 2131689515;

    public static int ic_device_select_right = 2131689516;

    public static int ic_drop_down = 2131689517;

    public static int ic_err = 2131689518;

    public static int ic_facebook = 2131689519;

    public static int ic_feedback = 2131689520;

    public static int ic_gps4 = 2131689521;

    public static int ic_home_bike = 2131689522;

    public static int ic_home_dashboard = 2131689523;

    public static int ic_home_notice = 2131689524;

    public static int ic_info_battery_code = 2131689525;

    public static int ic_info_battery_num = 2131689526;

    public static int ic_info_batteryno = 2131689527;

    public static int ic_info_deviceno = 2131689528;

    public static int ic_info_edit = 2131689529;

    public static int ic_info_frameno = 2131689530;

    public static int ic_info_odono = 2131689531;

    public static int ic_info_sensor = 2131689532;

    public static int ic_info_simcardno = 2131689533;

    public static int ic_instagram = 2131689534;

    public static int ic_language_selected = 2131689535;

    /**
     * ic_launcher is a mipmap, while its background and foreground names are in R$drawable.
     */
    public static int ic_launcher = 2131689536;

    public static int ic_linkdin = 2131689537;

    public static int ic_login_logo = 2131689538;

    public static int ic_login_mobile = 2131689539;

    public static int ic_logion_google = 2131689540;

    public static int ic_map_location = 2131689541;

    public static int ic_message = 2131689542;

    public static int ic_message_clear = 2131689543;

    public static int ic_message_light = 2131689544;

    public static int ic_mine_my_bike = 2131689545;

    public static int ic_mine_ota_upgrade = 2131689546;

    public static int ic_mine_setting = 2131689547;

    public static int ic_nodata = 2131689548;

    public static int ic_notice_error = 2131689549;

    public static int ic_notifications = 2131689550;

    public static int ic_ota_complete = 2131689551;

    public static int ic_ota_failed = 2131689552;

    public static int ic_pass_hide = 2131689553;

    public static int ic_pass_show = 2131689554;

    public static int ic_person_info = 2131689555;

    public static int ic_position_bike = 2131689556;

    public static int ic_position_find = 2131689557;

    /**
     * ic_position_find2 and ic_position_find2_white are 2131689558 and 2131689559. Switching
     * between them means naming both fields, not adding one.
     */
    public static int ic_position_find2 = 2131689558;

    public static int ic_position_find2_white = 2131689559;

    public static int ic_position_location = 2131689560;

    /**
     * ic_power_back_progress (2131689561) and ic_power_cover_progress (2131689562) are two
     * distinct images.
     */
    public static int ic_power_back_progress = 2131689561;

    public static int ic_power_cover_progress = 2131689562;

    public static int ic_privacy = 2131689563;

    public static int ic_record_time = 2131689564;

    public static int ic_record_total = 2131689565;

    public static int ic_require = 2131689566;

    public static int ic_ride_collected = 2131689567;

    public static int ic_ride_level_back = 2131689568;

    public static int ic_right_arrow = 2131689569;

    public static int ic_right_arrow2 = 2131689570;

    public static int ic_right_white = 2131689571;

    public static int ic_route_avg_speed = 2131689572;

    public static int ic_route_calories = 2131689573;

    public static int ic_route_max_speed = 2131689574;

    public static int ic_route_sco = 2131689575;

    public static int ic_route_time = 2131689576;

    public static int ic_route_total = 2131689577;

    public static int ic_search = 2131689578;

    public static int ic_search_delete = 2131689579;

    public static int ic_search_location = 2131689580;

    public static int ic_selected_square = 2131689581;

    public static int ic_success = 2131689582;

    /**
     * ic_tab_me and ic_tab_me_light are one apart (2131689583, 2131689584), as are the riding and
     * service pairs. A state change must name both fields of a pair.
     */
    public static int ic_tab_me = 2131689583;

    public static int ic_tab_me_light = 2131689584;

    public static int ic_tab_riding = 2131689585;

    public static int ic_tab_riding_light = 2131689586;

    public static int ic_tab_service = 2131689587;

    public static int ic_tab_service_light = 2131689588;

    public static int ic_unselect_square = 2131689589;

    public static int ic_useragreement = 2131689590;

    public static int ic_walk_status = 2131689591;

    public static int ic_youtube = 2131689592;

    private mipmap() {}
}

/**
 * Raw ids of type 0x11; bike1 is 0x7F110000. Resources.openRawResource returns a stream the caller
 * has to close.
 */
public static final class raw {
    public static int bike1 = 2131820544;

    public static int keep = 2131820547;

    private raw() {}
}

/**
 * String ids of type 0x12; account_manage is 2131886107, or 0x7F12001B. One id stands for every
 * translation, and Resources.getString picks the text for the current configuration at call time.
 * A string fetched before a locale change keeps the old text. Fields are not final, so they cannot
 * be switch case labels.
 */
public static final class string {
    public static int account_manage = 2131886107;

    public static int add_the_vehicle = 2131886108;

    public static int already_send_email_code_text = 2131886109;

    public static int app_name = 2131886112;

    public static int apple = 2131886114;

    public static int avg_speed = 2131886115;

    public static int bike_battery_full_cap = 2131886116;

    public static int bike_battery_info_battery = 2131886117;

    public static int bike_battery_info_code = 2131886118;

    public static int bike_battery_number_cycle = 2131886119;

    public static int bike_battery_remain_cap = 2131886120;

    public static int bike_battery_soh = 2131886121;

    public static int bike_battery_temperature = 2131886122;

    public static int bike_battery_version = 2131886123;

    public static int bike_ble_not_open = 2131886124;

    public static int bike_connect = 2131886125;

    public static int bike_conneting = 2131886126;

    public static int bike_disconnect = 2131886127;

    public static int bike_distance_long = 2131886128;

    public static int bike_distance_short = 2131886129;

    public static int bike_info_bind_time = 2131886130;

    public static int bike_info_bind_time_unit = 2131886131;

    public static int bike_info_fireware = 2131886132;

    public static int bike_info_fireware_battery = 2131886133;

    public static int bike_info_fireware_controller = 2131886134;

    public static int bike_info_fireware_display = 2131886135;

    public static int bike_info_fireware_iot = 2131886136;

    public static int bike_mobile_ble_not_open = 2131886137;

    public static int bind_bike_first = 2131886138;

    public static int bind_email = 2131886139;

    public static int bind_phone = 2131886140;

    public static int bind_success = 2131886141;

    public static int binding_device = 2131886142;

    public static int ble_not_support = 2131886143;

    public static int bluetooth_disconnect = 2131886144;

    /**
     * cancel_application is 2131886162, 18 above bluetooth_disconnect (2131886144). String ids
     * cannot be reached by offset from a neighbour.
     */
    public static int cancel_application = 2131886162;

    public static int change_head_image = 2131886163;

    public static int change_random_code = 2131886164;

    /**
     * The check1_ and check2_ states are six consecutive ids, 2131886168 to 2131886173. Within
     * each prefix they run error, ing, normal because names sort as text.
     */
    public static int check1_error = 2131886168;

    public static int check1_ing = 2131886169;

    public static int check1_normal = 2131886170;

    public static int check2_error = 2131886171;

    public static int check2_ing = 2131886172;

    public static int check2_normal = 2131886173;

    public static int check_device_tips = 2131886174;

    public static int check_error_dialog_title = 2131886175;

    public static int check_the_device = 2131886176;

    public static int code_send_success = 2131886178;

    public static int dashboard_motor_power = 2131886198;

    public static int delete_account = 2131886199;

    public static int delete_account_success = 2131886200;

    public static int delete_ebike = 2131886201;

    public static int details = 2131886202;

    public static int device_can_bind = 2131886203;

    public static int device_cant_bind = 2131886204;

    public static int device_coding = 2131886205;

    public static int device_notify_msg = 2131886206;

    public static int device_set_high = 2131886207;

    public static int device_set_low = 2131886208;

    public static int device_set_max_power = 2131886209;

    public static int device_set_max_put = 2131886210;

    public static int device_set_motor_put = 2131886211;

    public static int device_set_people_put = 2131886212;

    public static int device_set_sensor_moment = 2131886213;

    public static int device_set_torque = 2131886214;

    public static int dialog_delete_ride_log_msg = 2131886215;

    public static int dialog_delete_ride_msg = 2131886216;

    public static int dialog_update_time = 2131886217;

    public static int dialog_version_number = 2131886218;

    public static int edit_device_reset = 2131886219;

    public static int email = 2131886220;

    public static int email_valid_failed = 2131886221;

    public static int empty_no_data = 2131886222;

    public static int error_tips_ble_not_open = 2131886225;

    public static int facebook_account = 2131886229;

    public static int feedback_hint = 2131886234;

    /**
     * feedback_key1 to feedback_key4 are 2131886235 to 2131886238. A name such as feedback_key10
     * would sort between key1 and key2 and move the rest, so refer to each field rather than
     * adding to key1.
     */
    public static int feedback_key1 = 2131886235;

    public static int feedback_key2 = 2131886236;

    public static int feedback_key3 = 2131886237;

    public static int feedback_key4 = 2131886238;

    public static int feedback_success = 2131886239;

    public static int feedback_tips = 2131886240;

    public static int feedback_title = 2131886241;

    public static int feedback_title2 = 2131886242;

    /**
     * female (2131886243), male (2131886329) and secrecy (2131886878) lie far apart. Code choosing
     * among them has to map each value to its field explicitly.
     */
    public static int female = 2131886243;

    public static int find_ebike_locate = 2131886244;

    public static int find_vehicle = 2131886245;

    public static int forget_pass = 2131886246;

    public static int google_account = 2131886247;

    public static int google_login_failed = 2131886248;

    public static int home_battery_level = 2131886250;

    public static int home_calories = 2131886251;

    public static int home_dashboard = 2131886252;

    public static int home_ebike_error = 2131886253;

    public static int home_endurance = 2131886254;

    public static int home_find_bike = 2131886255;

    public static int home_get_ready = 2131886256;

    public static int home_light_close = 2131886257;

    public static int home_light_open = 2131886258;

    public static int home_odo = 2131886259;

    public static int home_other_error = 2131886260;

    public static int home_power_close = 2131886261;

    public static int home_power_open = 2131886262;

    public static int home_ride_history = 2131886263;

    public static int home_save_co2 = 2131886264;

    public static int home_save_co2_badge = 2131886265;

    public static int home_set = 2131886266;

    public static int home_unbind_tips = 2131886267;

    public static int human = 2131886268;

    public static int important_reminder = 2131886270;

    public static int info_device_no = 2131886271;

    public static int info_frame_no = 2131886272;

    public static int info_odo = 2131886273;

    public static int info_sensor = 2131886274;

    public static int info_sim_no = 2131886275;

    public static int input_verify_code = 2131886276;

    public static int kilocalorie = 2131886278;

    public static int kilogram = 2131886279;

    /**
     * language_auto, language_chinese and language_english are 2131886280 to 2131886282. Each
     * field is tied to its own name, not to its position.
     */
    public static int language_auto = 2131886280;

    public static int language_chinese = 2131886281;

    public static int language_english = 2131886282;

    public static int list_no_more = 2131886284;

    public static int loading_dialog_default_tips = 2131886285;

    public static int login_forget_pass = 2131886290;

    public static int login_get_code = 2131886291;

    public static int login_google_idtoken_failed = 2131886292;

    public static int login_name_email_hint = 2131886293;

    public static int login_name_phone_hint = 2131886294;

    public static int login_no_account = 2131886295;

    public static int login_pass_hint = 2131886296;

    public static int login_pass_not_same = 2131886297;

    public static int login_read_privacy_frist = 2131886298;

    public static int login_sign_up = 2131886299;

    public static int login_start = 2131886300;

    public static int login_success = 2131886301;

    public static int login_verify_code_hint = 2131886302;

    public static int logout = 2131886303;

    public static int logout_account = 2131886304;

    public static int logout_tips_content = 2131886305;

    /**
     * logout_tips_msg1 to logout_tips_msg6 take 2131886306 to 2131886311. logout_tips_title
     * follows at 2131886312 because "title" sorts after "msg".
     */
    public static int logout_tips_msg1 = 2131886306;

    public static int logout_tips_msg2 = 2131886307;

    public static int logout_tips_msg3 = 2131886308;

    public static int logout_tips_msg4 = 2131886309;

    public static int logout_tips_msg5 = 2131886310;

    public static int logout_tips_msg6 = 2131886311;

    public static int logout_tips_title = 2131886312;

    public static int male = 2131886329;

    public static int max_speed = 2131886352;

    public static int mine_about_us = 2131886353;

    public static int mine_account_manage = 2131886354;

    public static int mine_message = 2131886355;

    public static int mine_message_detail = 2131886356;

    public static int mine_my_bikes = 2131886357;

    public static int mine_nickname = 2131886358;

    public static int mine_ota_upgrade = 2131886359;

    public static int mine_personal_info = 2131886360;

    public static int mine_pravacy = 2131886361;

    public static int mine_setting = 2131886362;

    public static int mine_user_agreement = 2131886363;

    public static int mine_version_update = 2131886364;

    public static int mobile_number = 2131886365;

    public static int modify_success = 2131886366;

    public static int motor = 2131886367;

    public static int my_routes = 2131886430;

    /**
     * The net_error_ strings run from 2131886681 to 2131886697 in name order. Which text a failure
     * shows is decided where the id is chosen, not by these values.
     */
    public static int net_error_bike_are_binded = 2131886681;

    public static int net_error_bike_code_exist = 2131886682;

    public static int net_error_bike_not_found = 2131886683;

    public static int net_error_code_error = 2131886684;

    public static int net_error_create_fail = 2131886685;

    public static int net_error_delete_error = 2131886686;

    public static int net_error_email_not_registered = 2131886687;

    public static int net_error_login_account = 2131886688;

    public static int net_error_mobile_not_registered = 2131886689;

    public static int net_error_params_error = 2131886690;

    public static int net_error_pass_error = 2131886691;

    public static int net_error_save_error = 2131886692;

    public static int net_error_save_fail = 2131886693;

    public static int net_error_sendcode_fail = 2131886694;

    public static int net_error_system_error = 2131886695;

    public static int net_error_token_lossed = 2131886696;

    public static int net_error_user_exist = 2131886697;

    public static int next = 2131886698;

    public static int nodata = 2131886699;

    public static int open_ble_success = 2131886702;

    public static int ota_controller_params = 2131886703;

    public static int ota_controller_program = 2131886704;

    public static int ota_display_installing = 2131886705;

    public static int ota_install_progress = 2131886707;

    public static int ota_update_complete = 2131886708;

    public static int ota_update_complete_btn = 2131886709;

    public static int ota_update_complete_tips = 2131886710;

    public static int ota_update_fail = 2131886711;

    public static int ota_update_no_new_version = 2131886712;

    public static int ota_update_progress = 2131886713;

    public static int ota_update_tips = 2131886714;

    /**
     * ota_upgrade_error1 to ota_upgrade_error4 are 2131886715 to 2131886718, with
     * ota_upgrade_fail_reason right after at 2131886719. An index-based lookup must start at
     * error1 and stop at error4.
     */
    public static int ota_upgrade_error1 = 2131886715;

    public static int ota_upgrade_error2 = 2131886716;

    public static int ota_upgrade_error3 = 2131886717;

    public static int ota_upgrade_error4 = 2131886718;

    public static int ota_upgrade_fail_reason = 2131886719;

    public static int ota_upgrade_no = 2131886720;

    public static int ota_upgrade_yes = 2131886721;

    public static int pass_close_pop = 2131886722;

    public static int pass_delete = 2131886723;

    public static int pass_digits = 2131886724;

    public static int pass_not_set_title = 2131886725;

    public static int pass_open = 2131886726;

    public static int pass_set = 2131886727;

    public static int pass_set_tips = 2131886728;

    public static int pass_set_title = 2131886729;

    public static int pass_set_yet = 2131886730;

    public static int pass_vaild_failed = 2131886731;

    public static int performance_adjustment = 2131886737;

    public static int person_birth = 2131886741;

    public static int person_country = 2131886742;

    public static int person_edit_nickname = 2131886743;

    public static int person_nick = 2131886744;

    public static int person_select_country = 2131886745;

    public static int person_set = 2131886746;

    public static int person_sex = 2131886747;

    public static int press_again_to_exit = 2131886764;

    /**
     * privacy1 to privacy4 are 2131886765 to 2131886768. Any new name sorting between them would
     * shift the later ones.
     */
    public static int privacy1 = 2131886765;

    public static int privacy2 = 2131886766;

    public static int privacy3 = 2131886767;

    public static int privacy4 = 2131886768;

    public static int problem = 2131886769;

    public static int problem_phenomenon = 2131886770;

    public static int random_code_verify_fail = 2131886847;

    public static int re_search = 2131886848;

    public static int refresh_time = 2131886849;

    public static int register_start = 2131886850;

    public static int register_success = 2131886851;

    public static int resend = 2131886852;

    public static int resend_email_code_text = 2131886853;

    public static int reset_pass_again = 2131886854;

    public static int reset_pass_success = 2131886855;

    public static int reset_pass_tips = 2131886856;

    public static int reset_pass_title = 2131886857;

    public static int ride_altitude = 2131886858;

    public static int ride_cadence = 2131886859;

    public static int ride_endurance = 2131886860;

    public static int ride_history_record = 2131886861;

    public static int ride_history_time = 2131886862;

    public static int ride_history_trips = 2131886863;

    public static int ride_human_power = 2131886864;

    public static int ride_odo = 2131886865;

    public static int ride_setting = 2131886866;

    public static int ride_walk_assist = 2131886867;

    public static int search_clear_all = 2131886869;

    public static int search_clear_all_tips = 2131886870;

    public static int search_history_record = 2131886871;

    public static int search_not_found = 2131886873;

    public static int secrecy = 2131886878;

    /**
     * sensor_type_cadence and sensor_type_torque are 2131886879 and 2131886880.
     */
    public static int sensor_type_cadence = 2131886879;

    public static int sensor_type_torque = 2131886880;

    public static int service_check_dictionary = 2131886881;

    public static int service_connect_first = 2131886882;

    public static int service_search = 2131886883;

    public static int service_start_first = 2131886884;

    public static int service_tv_check1 = 2131886885;

    public static int service_tv_check2 = 2131886886;

    public static int setting_language = 2131886887;

    public static int sheet_title = 2131886888;

    public static int sheet_title_camera = 2131886889;

    public static int sheet_title_gallery = 2131886890;

    public static int skip = 2131886893;

    public static int sleep_time = 2131886894;

    public static int sleep_time_title = 2131886895;

    public static int solution = 2131886896;

    public static int srvice_start = 2131886914;

    public static int submit = 2131886916;

    public static int tabs_mine = 2131886917;

    public static int tabs_ride = 2131886918;

    public static int tabs_service = 2131886919;

    public static int tips_btn_cancel = 2131886920;

    public static int tips_btn_confirm = 2131886921;

    public static int tips_btn_confirm_auth = 2131886922;

    public static int tips_msg_all_read = 2131886923;

    /**
     * tips_msg_ble1 and tips_msg_ble2 are 2131886924 and 2131886925, separate from
     * tips_msg_unopen_ble at 2131886928.
     */
    public static int tips_msg_ble1 = 2131886924;

    public static int tips_msg_ble2 = 2131886925;

    public static int tips_msg_input_code = 2131886926;

    public static int tips_msg_save_info = 2131886927;

    public static int tips_msg_unopen_ble = 2131886928;

    public static int tips_msg_use_camera = 2131886929;

    public static int tips_msg_use_gallery = 2131886930;

    public static int tips_ok = 2131886931;

    public static int tips_title = 2131886932;

    public static int toast_msg_open_setting = 2131886933;

    public static int top_bar_right_close = 2131886934;

    public static int unit_title = 2131886945;

    public static int update_last_version = 2131886947;

    public static int update_success = 2131886949;

    public static int upload_image_failed = 2131886951;

    public static int userinfo_save = 2131886952;

    public static int userinfo_updated = 2131886953;

    public static int vehicle_info = 2131886954;

    public static int vehicle_list = 2131886955;

    public static int vehicle_name = 2131886956;

    public static int vehicle_name_hint = 2131886957;

    public static int vehicle_name_skip = 2131886958;

    public static int vehicle_position = 2131886959;

    public static int version_update_content = 2131886960;

    public static int version_update_title = 2131886961;

    public static int warning = 2131886962;

    private string() {}
}

/**
 * Style ids of type 0x13; Base_Theme_AnandaRide is 2131951696, or 0x7F130050. A theme passed to
 * Activity.setTheme only affects views inflated after that call.
 */
public static final class style {
    public static int Base_Theme_AnandaRide = 2131951696;

    public static int CustomBottomNavigationText = 2131951913;

    public static int DialogDefaultStyle = 2131951915;

    public static int LoginEdit = 2131951919;

    public static int Theme_AnandaRide = 2131952166;

    public static int Transparent = 2131952386;

    public static int customProgressBack = 2131952777;

    public static int hor_line = 2131952779;

    public static int hor_line_with_margin = 2131952780;

    public static int myTabTextSelected = 2131952781;

    public static int myTabTextUnSelected = 2131952782;

    private style() {}
}

/**
 * Index constants and attribute arrays for TypedArray reads. Each constant is a position in the
 * array with the same prefix, and each array is in ascending id order. Changing an array's order
 * without its constants makes reads return the wrong attribute.
 */
public static final class styleable {
    /**
     * Each group's indices start at 0. Here 0 is a valid position, not the "no resource" id 0.
     */
    public static int CircularProgressView_backColor = 0x00000000;

    public static int CircularProgressView_backWidth = 0x00000001;

    public static int CircularProgressView_progColor = 0x00000002;

    public static int CircularProgressView_progFirstColor = 0x00000003;

    public static int CircularProgressView_progStartColor = 0x00000004;

    public static int CircularProgressView_progWidth = 0x00000005;

    public static int CircularProgressView_progress = 0x00000006;

    public static int ColorfulProgressbar_animation = 0x00000000;

    public static int ColorfulProgressbar_backgroundColor = 0x00000001;

    public static int ColorfulProgressbar_max = 0x00000002;

    public static int ColorfulProgressbar_progress1 = 0x00000003;

    public static int ColorfulProgressbar_progressColor1 = 0x00000004;

    public static int ColorfulProgressbar_progressColor2 = 0x00000005;

    public static int ColorfulProgressbar_secondProgress = 0x00000006;

    public static int ColorfulProgressbar_style = 0x00000007;

    /**
     * textSize is index 0 and textColor index 1 because their framework ids, 16842901 (0x01010095)
     * and 16842904 (0x01010098), sort in that order.
     */
    public static int VerificationCodeEditText_android_textColor = 0x00000001;

    public static int VerificationCodeEditText_android_textSize = 0x00000000;

    public static int VerificationCodeEditText_cursorDrawable = 0x00000002;

    public static int VerificationCodeEditText_cursorDrawableHeight = 0x00000003;

    public static int VerificationCodeEditText_cursorDrawableWidth = 0x00000004;

    public static int VerificationCodeEditText_inputCount = 0x00000005;

    public static int VerificationCodeEditText_isBoldText = 0x00000006;

    public static int VerificationCodeEditText_isPassword = 0x00000007;

    public static int VerificationCodeEditText_isSquare = 0x00000008;

    public static int VerificationCodeEditText_passwordText = 0x00000009;

    public static int VerificationCodeEditText_space = 0x0000000a;

    public static int VerificationCodeEditText_textBackground = 0x0000000b;

    /**
     * Same values as R$attr backColor through progress, in that order.
     * CircularProgressView_progress = 6 therefore reads 2130904035.
     */
    public static int[] CircularProgressView = new int[] {
        2130903119, 2130903121, 2130904031, 2130904032, 2130904033, 2130904034,
        2130904035
    };

    /**
     * Eight entries for indices 0 to 7. ColorfulProgressbar_style = 7 reads the last one,
     * 2130904240.
     */
    public static int[] ColorfulProgressbar = new int[] {
        2130903100, 2130903123, 2130903894, 2130904036, 2130904039, 2130904040,
        2130904096, 2130904240
    };

    /**
     * Twelve entries for indices 0 through 11. VerificationCodeEditText_textBackground = 0x0b
     * reads 2130904331.
     */
    public static int[] VerificationCodeEditText = new int[] {
        16842901, 16842904, 2130903416, 2130903417, 2130903418, 2130903674,
        2130903676, 2130903681, 2130903682, 2130904003, 2130904143, 2130904331
    };

    private styleable() {}
}

/**
 * XML resource ids of type 0x15; backup_rules is 0x7F150000, entry 0.
 */
public static final class xml {
    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int network_security_config = 2132082691;

    private xml() {}
}

    private R() {}
}
