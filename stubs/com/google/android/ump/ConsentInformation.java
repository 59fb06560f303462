// Stand-in for the Google User Messaging Platform's ConsentInformation (a consent service: plain stand-in, no
// network). An update always succeeds with no consent form required, after which ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private volatile boolean updated;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            updated = true;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        // Stays false until an update in this process has posted, unlike UMP, which also reports
        // consent kept from an earlier session.
        return updated;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
