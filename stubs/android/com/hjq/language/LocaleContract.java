// Stand-in for MultiLanguages' LocaleContract (com.github.getActivity:MultiLanguages has no
// published package): the locales the app offers.
package com.hjq.language;

import java.util.Locale;

public final class LocaleContract {
    private LocaleContract() {
    }

    public static Locale getSimplifiedChineseLocale() {
        return Locale.SIMPLIFIED_CHINESE;
    }

    public static Locale getEnglishLocale() {
        return Locale.ENGLISH;
    }

    public static Locale getGermanLocale() {
        return Locale.GERMAN;
    }
}
