// Stand-in for the Google Mobile Ads SDK's AdActivity, the screen real full-screen ads run in. The stand-in ads need
// no screen; the class is here because AutoAds tells it apart from the app's own screens.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
