package com.quamenix.ride;

/**
 * Dimension ids of type 0x06; dp_0 is 2131099823, or 0x7F0600AF. Resources.getDimension returns a
 * float and getDimensionPixelSize an int, both in pixels for the current display. The number in a
 * field name equals neither unless the density scale is 1. Fields are static but not final, so
 * Java reads them at run time and they cannot be switch case labels.
 */
public final class R$dimen {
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
    private R$dimen() {}
}
