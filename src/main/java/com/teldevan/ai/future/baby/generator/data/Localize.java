/*
 * Forwards both calls to LocaleHelper unchanged, so locale behaviour is defined there and this
 * class adds no state or logic.
 */
package com.teldevan.ai.future.baby.generator.data;

import android.content.Context;

import com.teldevan.ai.future.baby.generator.lang.LocaleHelper;

/**
 * Same API as LocaleHelper, which does the work.
 */
public class Localize {

    public static Context onAttach(Context context) {
        return LocaleHelper.onAttach(context);
    }

    public static String getLanguage(Context context) {
        return LocaleHelper.getLanguage(context);
    }
}
