// Stand-in for the Google Mobile Ads SDK's InitializationStatus: the stand-in has no mediation adapters to report on,
// and no caller reads it.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
