// Stand-in for the Google Mobile Ads SDK's PreloadConfiguration: which ad unit a preloader fills from.
package com.google.android.gms.ads.preload;

public class PreloadConfiguration {
    private final String adUnitId;

    private PreloadConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * There is no setBufferSize here, unlike the SDK's Builder.
     */
    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public PreloadConfiguration build() {
            return new PreloadConfiguration(adUnitId);
        }
    }
}
