/*
 * Replaces part of the watch vendor's SDK for this app: the phone's language for the watch.
 */
package cn.appscomm.presenter.util;

import java.util.Locale;

/**
 * The phone's language.
 */
public class LanguageUtil {

    /** ISO 639 code of the phone's current language, e.g. "en", "fr", "zh". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
