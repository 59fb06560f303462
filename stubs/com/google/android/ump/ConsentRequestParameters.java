// Stand-in for the Google User Messaging Platform's ConsentRequestParameters: the stand-in needs no parameters.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
