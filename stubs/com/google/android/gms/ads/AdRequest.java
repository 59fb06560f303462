// Stand-in for the Google Mobile Ads SDK's AdRequest: the stand-in ads need nothing from a request.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /** Extras for a mediation adapter; the stand-in serves every ad itself. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
