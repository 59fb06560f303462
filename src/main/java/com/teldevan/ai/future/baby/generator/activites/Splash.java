/*
 * Launcher that runs startup work alongside a timed progress bar. The remote config copy and
 * consent gathering each set a flag, and the bar may pass 90 only once both are set. At 100 it
 * preloads ads, if allowed, and routes to the language screen, onboarding or home. A static
 * reference to the newest instance lets later screens reload the rewarded ad after this one
 * finishes. The preloaded ads live in its field and in AdManager.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.AdManager;
import com.teldevan.ai.future.baby.generator.ads.GoogleMobileAdsConsentManager;
import com.teldevan.ai.future.baby.generator.customclasses.Prefs;
import com.teldevan.ai.future.baby.generator.customclasses.TrialResetManager;
import com.teldevan.ai.future.baby.generator.databinding.ActivitySplashBinding;
import com.teldevan.ai.future.baby.generator.lang.LanguageAdapter;
import com.teldevan.ai.future.baby.generator.lang.LocaleHelper;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;
import com.teldevan.ai.future.baby.generator.onboarding.OnBoardingActivity;
import com.teldevan.ai.future.baby.generator.onboarding.domain.OnBoardingPrefManager;
import com.teldevan.ai.future.baby.generator.remoteconfig.RemoteConfigSingleton;

/**
 * Launcher: gathers ad consent, copies remote config into RemoteConfig, starts the FCM token fetch,
 * resets the daily free-trial counters and preloads the rewarded ad and the interstitial, while the
 * progress bar runs. Then opens LanguageScreen, OnBoardingActivity or MainActivity.
 */
public class Splash extends AppCompatActivity {
    /**
     * Kept after this screen finishes: other screens reach the consent manager and the ads
     * through it.
     */
    public static Splash splashInstance;
    /**
     * Set in every onCreate. preloadAds asks it whether ads may be requested, once consent
     * gathering has finished.
     */
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * The single stored rewarded ad. It is null until a load succeeds, and null again right after
     * replaceShownRewardAd.
     */
    public RewardedAd rewardedAdloaded;

    private ActivitySplashBinding binding;
    /**
     * A main-looper handler, so progressTick and the flags it reads all stay on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Percent shown, from 0 to 100; reaching 100 stops the ticking.
     */
    private int progress = 0;
    /**
     * Set in the fetch listener, which Play services runs on the main thread when no executor is
     * given.
     */
    private boolean configLoaded = false;
    /**
     * Set in the consent callback whether or not it reported an error, so an error does not stall
     * the bar.
     */
    private boolean consentGathered = false;

    /**
     * Returns null before the first onCreate; each new Splash replaces the reference.
     */
    public static Splash getInstance() {
        return splashInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Assigned early, so static helpers such as replaceShownRewardAd find this instance.
        splashInstance = this;

        // Runs on every launch before the next screen opens, so the screens after it see counters
        // already reset for the day.
        TrialResetManager.checkAndReset(this);
        // Starts the token fetch, so the token is there when the first upload needs it.
        CommonMethods.getInstance().getFcmToken();

        RemoteConfigSingleton.getInstance().init();
        // Fetched or not, the active values (else the defaults) are copied.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(task -> {
            // Copied on the main thread before the flag is set. The flag is set even after a
            // failed fetch, so an offline launch still gets past 90.
            copyRemoteConfig(FirebaseRemoteConfig.getInstance());
            configLoaded = true;
        });

        // Given the application context, which outlives this activity.
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        // Gathering may show a consent form over this screen; the bar keeps ticking toward 90
        // behind it.
        googleMobileAdsConsentManager.gatherConsent(this, consentError -> {
            if (consentError != null) {
                Log.e("Splash", "Consent: " + consentError.getMessage());
            }
            consentGathered = true;
        });

        // The first tick runs at once; each later tick reposts itself every 30 ms.
        handler.post(progressTick);
    }

    /**
     * Every 30 ms the bar moves one step; it waits at 90 until the config and the consent are in.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // With both flags in early, the 100 ticks take about 3 s. If consent arrives only
            // after 3.6 s, the bar holds at 90 until then and needs ten more ticks, about 0.3 s,
            // to reach 100.
            if (progress < 90 || (configLoaded && consentGathered)) {
                progress++;
            }
            // The bar and label update on every tick, including while holding at 90.
            binding.progressBar.setProgress(progress);
            binding.percentage.setText(progress + "%");
            if (progress < 100) {
                handler.postDelayed(this, 30);
            } else {
                // Runs only after both flags are set, so canRequestAds and the high-flooring flag
                // reflect this launch.
                preloadAds();
                // Nothing is reposted at 100, so navigation happens once per Splash.
                openNextScreen();
            }
        }
    };

    private void preloadAds() {
        // Premium users and launches without ad consent get no preload; AdManager.interstitialAd
        // and rewardedAdloaded keep whatever they held.
        if (CommonMethods.getInstance().isPremiumUser() || !googleMobileAdsConsentManager.canRequestAds()) {
            return;
        }
        loadAndStoreTheRewardAd();
        // The main activity's high-floor and normal interstitial units; loadInterstitial decides
        // the order.
        loadInterstitial(getString(R.string.hign_interstitial_interstitial_ad_unit_of_main_activity),
                getString(R.string.interstitial_ad_unit_of_main_activity));
    }

    /**
     * Called only at 100, when RemoteConfig has already been copied.
     */
    private void openNextScreen() {
        String chosenLanguage = getSharedPreferences(LanguageAdapter.SHARED_PREF_NAME, MODE_PRIVATE)
                .getString(LanguageAdapter.KEY_LANGUAGE, null);
        Intent intent;
        // First run (no language chosen yet) goes through the language screen first.
        if (RemoteConfig.getOurRemote().isEnableLanguage() && chosenLanguage == null) {
            intent = new Intent(this, LanguageScreen.class);
            // The fromSplash extra tells each target where it came from: toLanguage, toOnBoard or
            // toHome.
            intent.putExtra("fromSplash", "toLanguage");
        } else {
            intent = nextScreenAfterLanguage(this);
        }
        startActivity(intent);
        // Finished, so Back from the next screen leaves the app instead of returning to the
        // splash.
        finish();
    }

    /**
     * Onboarding until it has been finished once, if remote config enables it; else home. Also used
     * by LanguageScreen after the first choice.
     */
    static Intent nextScreenAfterLanguage(Context context) {
        if (RemoteConfig.getOurRemote().isEnableOnboradingFlow() && new OnBoardingPrefManager(context).isFirstTimeLaunch()) {
            Intent intent = new Intent(context, OnBoardingActivity.class);
            intent.putExtra("fromSplash", "toOnBoard");
            return intent;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("fromSplash", "toHome");
        return intent;
    }

    /**
     * A rewarded ad can be shown only once: forgets the stored one and loads the next. Does
     * nothing when no Splash instance exists.
     */
    public static void replaceShownRewardAd() {
        // For example, when the system restores the process straight into a later screen, no
        // Splash exists.
        if (splashInstance != null) {
            // Cleared first, so the shown ad is not offered again while the next one loads, or
            // after that load fails.
            splashInstance.rewardedAdloaded = null;
            splashInstance.loadAndStoreTheRewardAd();
        }
    }

    /**
     * Loads with the application context, because it is also called after this screen has gone.
     */
    public void loadAndStoreTheRewardAd() {
        RewardedAd.load(getApplicationContext(), getString(R.string.admob_reward), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        // Written on the instance that started the load; from
                        // replaceShownRewardAd, that is the static instance.
                        rewardedAdloaded = rewardedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Only logs and does not retry, so the field stays as it was until the
                        // next call.
                        Log.d("Splash", "Rewarded ad failed to load: " + loadAdError.getMessage());
                    }
                });
    }

    /**
     * With high flooring on, the high unit is tried first and the normal unit after it fails.
     */
    public void loadInterstitial(String highUnit, String lowUnit) {
        if (RemoteConfig.getOurRemote().isEnableHighFlooringADs()) {
            // At most two requests per call: the fallback passes null as its own onFailed, so the
            // chain stops after the normal unit.
            loadInterstitialUnit(highUnit, () -> loadInterstitialUnit(lowUnit, null));
        } else {
            loadInterstitialUnit(lowUnit, null);
        }
    }

    /**
     * Uses the application context because the callback may arrive after Splash has finished; unit
     * is captured for the log.
     */
    private void loadInterstitialUnit(String unit, Runnable onFailed) {
        InterstitialAd.load(getApplicationContext(), unit, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Stored in AdManager's static field, replacing any earlier interstitial,
                        // whichever unit succeeded.
                        AdManager.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("Splash", "Interstitial " + unit + " failed to load: " + loadAdError.getMessage());
                        // Null for the last unit in the chain, so a failure there only logs.
                        if (onFailed != null) {
                            onFailed.run();
                        }
                    }
                });
    }

    /**
     * The Remote Config keys are the Prefs keys that RemoteConfig's getters read.
     */
    private void copyRemoteConfig(FirebaseRemoteConfig remote) {
        // Writes into the RemoteConfig singleton in place, so readers see remote values only after
        // this runs; the bar waits at 90 on configLoaded for that reason.
        RemoteConfig config = RemoteConfig.getOurRemote();
        // Keys missing from both fetched and default values read as the library's static defaults,
        // such as false or 0.
        config.setEnableBanChangeAge(remote.getBoolean("enableBanChangeAge"));
        config.setFacedanceCount(remote.getString("facedanceCount"));
        config.setOnBoardingAd(remote.getBoolean("onBoardingAd"));
        config.setTimemachineCount(remote.getString("timemachineCount"));
        // FindAgeResult parses this with Integer.parseInt as its free-use limit.
        config.setFindAgeCount(remote.getString("findAgeCount"));
        config.setLookAlikeCount(remote.getString("lookAlikeCount"));
        config.setCelebrityTwinCount(remote.getString("celebrityTwinCount"));
        config.setFaceswapCount(remote.getString("faceswapCount"));
        config.setBabyGenCount(remote.getString("babyGenCount"));
        config.setEnableBanBaby(remote.getBoolean("enableBanBaby"));
        config.setEnableBanFacedance(remote.getBoolean("enableBanFacedance"));
        config.setEnableBanFindAge(remote.getBoolean("enableBanFindAge"));
        config.setEnableBanFsCat(remote.getBoolean("enableBanFsCat"));
        config.setEnableBanCs(remote.getBoolean("enableBanCs"));
        config.setEnableBanLookALike(remote.getBoolean("enableBanLookALike"));
        config.setEnableBanTwin(remote.getBoolean("enableBanTwin"));
        config.setShowIAPAfterOnBoarding(remote.getBoolean("showIAPAfterOnBoarding"));
        config.setEnableBanHome(remote.getBoolean("enableBanHome"));
        config.setEnableADPrivacyInsetting(remote.getBoolean("enableADPrivacyInsetting"));
        config.setOnboarding_pages_config(remote.getString("onboarding_pages_config"));
        config.setEnableFullNative(remote.getBoolean("enableFullNative"));
        config.setEnableHand(remote.getBoolean("enableHand"));
        // loadInterstitial reads this to decide whether the high unit is tried first.
        config.setEnableHighFlooringADs(remote.getBoolean("enableHighFlooringADs"));
        config.setEnablenativeaddesignformeta(remote.getBoolean("enablenativeaddesignformeta"));
        config.setEnableInterstitialInCreations(remote.getBoolean("enableInterstitialInCreations"));
        config.setEnableInterstitialInDateOfBirthInput(remote.getBoolean("enableInterstitialInDateOfBirthInput"));
        config.setEnableInterstitialInFindAge(remote.getBoolean("enableInterstitialInFindAge"));
        config.setEnableInterstitialInLanguageScreen(remote.getBoolean("enableInterstitialInLanguageScreen"));
        config.setEnableInterstitialInLookALike(remote.getBoolean("enableInterstitialInLookALike"));
        config.setEnableInterstitialInLookALikeResultScreen(remote.getBoolean("enableInterstitialInLookALikeResultScreen"));
        config.setEnableInterstitialInMainActivity(remote.getBoolean("enableInterstitialInMainActivity"));
        config.setEnableInterstitialInResult(remote.getBoolean("enableInterstitialInResult"));
        config.setEnableInterstitialInFacePackResultActivity(remote.getBoolean("enableInterstitialInFacePackResultActivity"));
        config.setEnableInterstitialInOnBoardingActivity(remote.getBoolean("enableInterstitialInOnBoardingActivity"));
        config.setEnableBannerADInResultScreen(remote.getBoolean("enableBannerADInResultScreen"));
        config.setEnableBannerAdFaceSwapSeeAll(remote.getBoolean("enableBannerAdFaceSwapSeeAll"));
        config.setEnableBannerAdInBabyGen(remote.getBoolean("enableBannerAdInBabyGen"));
        config.setEnableNativeADOnResultOnBack(remote.getBoolean("enableNativeADOnResultOnBack"));
        config.setEnableNativeADInSaveScreen(remote.getBoolean("enableNativeADInSaveScreen"));
        config.setEnableNativeADInCropScreen(remote.getBoolean("enableNativeADInCropScreen"));
        config.setEnableNativeADinGalleryScreen(remote.getBoolean("enableNativeADinGalleryScreen"));
        config.setEnableNativeADinCelebrityTwin(remote.getBoolean("enableNativeADinCelebrityTwin"));
        config.setEnableNativeADInLookALike(remote.getBoolean("enableNativeADInLookALike"));
        // Gates the native ad on the age result screen.
        config.setEnableNativeADinFindYourAge(remote.getBoolean("enableNativeADinFindYourAge"));
        config.setEnableFaceDanceNativeAD(remote.getBoolean("enableFaceDanceNativeAD"));
        config.setEnableNativeADinAppExitDialog(remote.getBoolean("enableNativeADinAppExitDialog"));
        config.setEnableInterstialInOnBoradingScreen(remote.getBoolean("enableInterstialInOnBoradingScreen"));
        config.setEnablecollapsablebannerinbabyoption(remote.getBoolean("enablecollapsablebannerinbabyoption"));
        // The key here is languageFlow, not the setter's name. Wherever key and setter differ, the
        // key string is what Remote Config must hold.
        config.setEnableLanguageFlow(remote.getBoolean("languageFlow"));
        config.setEnableOnboradingFlow(remote.getBoolean("enableOnboradingFlow"));
        config.setFaceDanceVideo(remote.getString("faceDanceVideo"));
        config.setNumberOfTrialsForAdsShowNew(remote.getString("numberOfTrialsForAdsShowNew"));
        // Each (int) cast keeps only the low 32 bits of the long, so these values must fit an int.
        config.setLeftFacePadding((int) remote.getLong("leftFacePadding"));
        config.setRightFacePadding((int) remote.getLong("rightFacePadding"));
        config.setTopFacePadding((int) remote.getLong("topFacePadding"));
        config.setBottomFacePadding((int) remote.getLong("bottomFacePadding"));
        config.setNumberOfTrialsForAdsShow(remote.getString("numberOfTrialsForAdsShow"));
        config.setCountryName(remote.getString("countryName"));
        config.setShowFaceDance(remote.getString("showFaceDance"));
        config.setShowFaceSwap(remote.getString("showFaceSwap"));
        config.setShowCelebrity(remote.getString("showCelebrity"));
        config.setShowFacePack(remote.getString("showFacePack"));
        config.setEnableIAP(remote.getBoolean("enableIAP"));
        config.setLookAlikeMain(remote.getString("lookAlikeMain"));
        config.setLookAlikeSecond(remote.getString("lookAlikeSecond"));
        config.setLookAlikeImage(remote.getString("lookAlikeImage"));
        config.setFaceDanceDown(remote.getString("faceDanceDown"));
        config.setFaceDanceResult(remote.getString("faceDanceResult"));
        config.setFaceDanceMain(remote.getString("faceDanceMain"));
        config.setFacePackMain(remote.getString("facePackMain"));
        config.setFcmInternalDelayNavigatePackResult(remote.getString("fcmInternalDelayNavigatePackResult"));
        config.setTimeToWaitForFacePackSecond(remote.getString("timeToWaitForFacePackSecond"));
        config.setSaveInterstitial(remote.getString("saveInterstitial"));
        config.setShowInterstialAdLanguageScreen(remote.getBoolean("showInterstialAdLanguageScreen"));
        config.setShowInterstialAdCreationsScreen(remote.getBoolean("showInterstialAdCreationsScreen"));
        config.setFcmInternalDelayToNavigatePackResultScreen((int) remote.getLong("fcmInternalDelayToNavigatePackResultScreen"));
        config.setShowParentImageInResult(remote.getBoolean("showParentImageInResult"));
        config.setFcmInternalDelayToNavigateResultScreen((int) remote.getLong("fcmInternalDelayToNavigateResultScreen"));
        config.setDelayforlookalike((int) remote.getLong("delayforlookalike"));
        config.setTop10Threshold(remote.getDouble("top10Threshold"));
        config.setTop20Threshold(remote.getDouble("top20Threshold"));
        config.setTop30Threshold(remote.getDouble("top30Threshold"));
        config.setDelayforcelebritytwin((int) remote.getLong("delayforcelebritytwin"));
        config.setFindYourAgeDelay((int) remote.getLong("findYourAgeDelay"));
        config.setAdvanceSettingFreeUseCount((int) remote.getLong("advanceSettingFreeUseCount"));
        config.setGoPremiumCountBeforeResult((int) remote.getLong("goPremiumCountBeforeResult"));
        config.setEnableFindYourAgeCard(remote.getBoolean("enableFindYourAgeCard"));
        config.setEnableTimeMachineCard(remote.getBoolean("enableTimeMachineCard"));
        config.setShowDeagingOptionForBabyResult(remote.getBoolean("showDeagingOptionForBabyResult"));
        config.setShowNativeInProcessScreen(remote.getBoolean("showNativeInProcessScreen"));
        config.setEnableLanguageScreenNativeAD(remote.getBoolean("enableLanguageScreenNativeAD"));
        config.setShowNativeAdMainScreen(remote.getBoolean("showNativeAdMainScreen"));
        config.setRewardOnSaveClick(remote.getBoolean("rewardOnSaveClick"));
        config.setOnBoardingSpacing(remote.getString("onBoardingSpacing"));
        config.setFaceSwapMainUrl(remote.getString("faceSwapMainUrl"));
        config.setTimeToWaitForFacepack2ndReq((int) remote.getLong("timeToWaitForFacepack2ndReq"));
        config.setSplashInternalDelay((int) remote.getLong("splashInternalDelay"));
        config.setTimeToWaitInt((int) remote.getLong("timeToWaitInt"));
        config.setFaceSwapTokenUrl(remote.getString("faceSwapTokenUrl"));
        config.setFaceSwapUrl(remote.getString("faceSwapUrl"));
        config.setFaceSwapResultUrl(remote.getString("faceSwapResultUrl"));
        config.setEnabletoOpenDroppeDownOfAdvanceSettings(remote.getBoolean("enabletoOpenDroppeDownOfAdvanceSettings"));
        // Screens check this and aiBabyFirst 500 ms after each resume and restart the app when
        // either is null.
        config.setFaceSwapJson(remote.getString("faceSwapJson"));
        // No RemoteConfig setter holds the baby templates: CommonMethods reads them from Prefs.
        Prefs.putString("babyTemplatesJson", remote.getString("babyTemplatesJson"));
        config.setFacePackJson(remote.getString("facePackJson"));
        config.setAgeGroupJson(remote.getString("ageGroupJson"));
        config.setDefaultAppCheck(remote.getString("defaultAppCheck"));
        config.setDefaultFCM(remote.getString("defaultFCM"));
        config.setAiBabyFirst(remote.getString("aiBabyFirst"));
        config.setAiBabySecond(remote.getString("aiBabySecond"));
        config.setAiBabyName(remote.getString("aiBabyName"));
        config.setAiBabyNameKey(remote.getString("aiBabyNameKey"));
        config.setImageAge(remote.getString("imageAge"));
        config.setUpgradeVersion(remote.getString("upgradeVersion"));
        config.setShowInterstitialOnHome(remote.getString("showInterstitialOnHome"));
        config.setShowInterstitial(remote.getString("showInterstitial"));
        config.setShowReward(remote.getString("showReward"));
        config.setShowNative(remote.getString("showNative"));
        config.setShowBanner(remote.getString("showBanner"));
        config.setShowPro(remote.getString("showPro"));
        config.setTimeToWait(remote.getString("timeToWait"));
        config.setShowRating(remote.getString("showRating"));
        config.setDateOfBirthSearch(remote.getString("dateOfBirthSearch"));
        config.setChangeAgeFirst(remote.getString("changeAgeFirst"));
        config.setChangeAgeSecond(remote.getString("changeAgeSecond"));
        config.setImageAgeResult(remote.getString("imageAgeResult"));
        config.setCloseBtnDelay((int) remote.getLong("closeBtnDelay"));
        // With this true, FindAgeResult locks results for non-premium users once their visit count
        // reaches findAgeCount.
        config.setResultLock(remote.getBoolean("resultLock"));
        // The key and the setter differ here: the key is isEnableIapOnLaunch.
        config.setIapOnLaunch(remote.getBoolean("isEnableIapOnLaunch"));
        config.setMainScreenbabyNativeCarousel(remote.getString("mainScreenbabyNativeCarousel"));
        config.setProcessingCarousel(remote.getString("processingCarousel"));
        config.setGalleryCarousel(remote.getString("galleryCarousel"));
        config.setLanguageCarousel(remote.getString("languageCarousel"));
        config.setMainCarouselOn(remote.getBoolean("mainCarouselOn"));
        config.setGalleryCarouselOn(remote.getBoolean("galleryCarouselOn"));
        config.setProcessingCarouselOn(remote.getBoolean("processingCarouselOn"));
        config.setLanguageCarouselOn(remote.getBoolean("languageCarouselOn"));
        config.setAllCarouselOn(remote.getBoolean("allCarouselOn"));
        config.setDelayScroll(remote.getLong("delayScroll"));
        config.setNotificationIntervalHours(remote.getLong("notificationIntervalHours"));
        // The key isShowAutoAds feeds setAutoAds. As with setForceUpdate below, the setter's name
        // does not give the key.
        config.setAutoAds(remote.getBoolean("isShowAutoAds"));
        config.setOnboardingPagesLocalizedText(remote.getString("onboardingPagesLocalizedText"));
        config.setSecondLaunchIap(remote.getBoolean("secondLaunchIap"));
        config.setBabyRatioToggle(remote.getBoolean("baby_ratio_toggle"));
        config.setLatestVersionCode((int) remote.getLong("latestVersionCode"));
        config.setForceUpdate(remote.getBoolean("setForceUpdate"));
    }

    @Override
    protected void onDestroy() {
        // Leaving by Back stops the bar, so no next screen opens.
        handler.removeCallbacks(progressTick);
        // splashInstance is not cleared here, so replaceShownRewardAd still works after this
        // screen is gone.
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before any resource lookup, so getString in this screen
        // resolves in the language LocaleHelper picks.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
