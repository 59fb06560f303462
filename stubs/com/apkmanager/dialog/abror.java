// Stand-in for com.apkmanager.dialog.abror, an unknown outside library: its only caller (MainActivity) calls
// sD(activity) and uses nothing back, so nothing more of it is known and sD does nothing.
package com.apkmanager.dialog;

import android.app.Activity;

public class abror {
    private abror() {
    }

    public static void sD(Activity activity) {
    }
}
