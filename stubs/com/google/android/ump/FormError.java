// Stand-in for the Google User Messaging Platform's FormError (the stand-in's forms do not fail).
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
