/*
 * Keeps one ConsentInformation for the whole process and routes all consent work through it.
 * gatherConsent refreshes the consent status and shows the form when the platform requires one;
 * after that, canRequestAds tells callers whether ads may load. So gatherConsent should run before
 * the first ad request, while showPrivacyOptionsForm only forwards to the platform.
 */
package com.teldevan.ai.future.baby.generator.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Process-wide wrapper over the User Messaging Platform: gathers consent before ads are requested
 * and opens the privacy options form from Settings.
 */
public class GoogleMobileAdsConsentManager {
    /**
     * Created by the first getInstance call and kept for the rest of the process.
     */
    private static GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Synchronized so that two first callers cannot build two instances; the context passed on any
     * later call is ignored.
     */
    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    /** Called once consent gathering ends; the error is null when it succeeded. */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * Updates the consent information, then shows the consent form if one is required. The
     * listener runs once, with the first error met or null.
     */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // A successful update chains into the form step, whose result goes to the listener; a
        // failed update goes straight to the listener, so the form step never runs.
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
    }
}
