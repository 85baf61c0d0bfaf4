package com.quamenix.ride;

/**
 * Attribute ids in the 0x7F03 range. For example, animation is 2130903100, which is 0x7F03003C.
 * Each value also sits in an R$styleable array, so both must agree.
 */
public final class R$attr {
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
    private R$attr() {}
}
