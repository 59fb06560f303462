// Stand-in for the Google Mobile Ads SDK's AdMobAdapter: only named as the receiver of a request's extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
