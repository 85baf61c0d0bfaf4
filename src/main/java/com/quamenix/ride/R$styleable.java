package com.quamenix.ride;

/**
 * Index constants and attribute arrays for TypedArray reads. Each constant is a position in the
 * array with the same prefix, and each array is in ascending id order. Changing an array's order
 * without its constants makes reads return the wrong attribute.
 */
public final class R$styleable {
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

    private R$styleable() {}
}
