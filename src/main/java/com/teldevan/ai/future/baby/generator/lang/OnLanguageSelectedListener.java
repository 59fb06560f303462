/*
 * Callback through which LanguageAdapter reports a newly picked language code.
 */
package com.teldevan.ai.future.baby.generator.lang;

public interface OnLanguageSelectedListener {
    void onLanguageSelected(String code);
}
