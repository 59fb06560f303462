/*
 * Immutable value of three strings fixed in the constructor. Nothing is checked, so any of them
 * may be null.
 */
package com.teldevan.ai.future.baby.generator.lang;

/**
 * One row of the language list: its code (e.g. "hi"), its name in that language and in English.
 */
public class Language {
    /**
     * Used exactly as given; no format is enforced here.
     */
    private final String code;
    private final String convertedName;
    private final String englishName;

    public Language(String code, String convertedName, String englishName) {
        this.code = code;
        this.convertedName = convertedName;
        this.englishName = englishName;
    }

    public String getCode() {
        return code;
    }

    public String getConvertedName() {
        return convertedName;
    }

    public String getEnglishName() {
        return englishName;
    }
}
