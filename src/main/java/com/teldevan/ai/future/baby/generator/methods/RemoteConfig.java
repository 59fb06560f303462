/*
 * Keeps app-wide settings in one shared object, with each value cached in a field and mirrored in
 * Prefs under a key string. Each getter follows the same lazy pattern: while its field is null it
 * reads Prefs (booleans default to false, ints and longs to 0), stores the result, and from then
 * on answers from memory. Setters assign the field and write Prefs, so the cache and the stored
 * value agree after any setter call. Text values come back exactly as stored, and none are parsed
 * here. A few values break the pattern: doubles are kept as long bit patterns, the notification
 * interval uses 8 instead of null to mean "not loaded", and the last accessors read Prefs on every
 * call without caching.
 */
package com.teldevan.ai.future.baby.generator.methods;

import com.teldevan.ai.future.baby.generator.customclasses.Prefs;

public class RemoteConfig {
    /**
     * Built once when the class loads. Every caller that goes through getOurRemote shares this
     * object's cached fields, so a value set through one call site is seen by all the others.
     */
    private static final RemoteConfig ourRemote = new RemoteConfig();
    /**
     * Like every boxed field below, null means "not read yet". The matching getter loads it from
     * Prefs on first use and keeps it until a setter replaces it. Nothing else ever sets it back
     * to null.
     */
    private Boolean enableBanChangeAge = null;
    /**
     * These text settings start null by Java default and load lazily like the rest. If Prefs gives
     * back null for a key, the field stays null, so every later call to that getter reads Prefs
     * again instead of hitting the cache.
     */
    private String showInterstitialOnHome, showPro, countryName, showFaceDance, galleryCarousel, onBoardingSpacing, mainScreenbabyNativeCarousel, languageCarousel, processingCarousel, facedanceCount, faceDanceVideo, showFaceSwap, saveInterstitial, showCelebrity, showRating, showFacePack, aiBabyFirst, aiBabySecond, aiBabyName, faceSwapJson, aiBabyNameKey, babyGenCount, dateOfBirthSearch, facePackJson, ageGroupJson, changeAgeFirst, faceswapCount, findAgeCount, lookAlikeCount, changeAgeSecond, defaultAppCheck, defaultFCM, lookAlikeMain, lookAlikeSecond, lookAlikeImage, upgradeVersion, numberOfTrialsForAdsShow, faceDanceDown, faceDanceResult, faceDanceMain, timemachineCount,
            imageAge, celebrityTwinCount, facePackMain, imageAgeResult, numberOfTrialsForAdsShowNew, fcmInternalDelayNavigatePackResult, timeToWaitForFacePackSecond,
            showInterstitial, showReward, showNative, showBanner, timeToWait;
    private Boolean enableBanBaby = null;
    private Boolean enableBanFacedance = null;
    private Boolean enableBanFindAge = null;
    private Boolean enableBanFsCat = null;
    private Boolean enableBanCs = null;
    private Boolean enableBanLookALike = null;
    private Boolean enableBanTwin = null;
    private Boolean showIAPAfterOnBoarding = null;
    private Boolean enableBanHome = null;
    private Boolean enableADPrivacyInsetting = null;
    private Boolean enableFullNative = null;
    private Boolean enableHand = null;
    private Boolean enableHighFlooringADs = null;
    private Boolean enablenativeaddesignformeta = null;
    private Boolean enableInterstitialInCreations = null;
    private Boolean enableInterstitialInDateOfBirthInput = null;
    private Boolean enableInterstitialInFindAge = null;
    private Boolean enableInterstitialInLanguageScreen = null;
    private Boolean enableInterstitialInLookALike = null;
    private Boolean enableInterstitialInLookALikeResultScreen = null;
    private Boolean enableInterstitialInMainActivity = null;
    private Boolean enableInterstitialInResult = null;
    private Boolean enableInterstitialInFacePackResultActivity = null;
    private Boolean enableInterstitialInOnBoardingActivity = null;
    private Boolean enableBannerADInResultScreen = null;
    private Boolean enableBannerAdFaceSwapSeeAll = null;
    private Boolean enableBannerAdInBabyGen = null;
    private Boolean enableNativeADOnResultOnBack = null;
    private Boolean enableNativeADInSaveScreen = null;
    private Boolean enableNativeADInCropScreen = null;
    private Boolean enableNativeADinGalleryScreen = null;
    private Boolean enableNativeADinCelebrityTwin = null;
    private Boolean enableNativeADInLookALike = null;
    private Boolean enableNativeADinFindYourAge = null;
    private Boolean enableFaceDanceNativeAD = null;
    private Boolean enableNativeADinAppExitDialog = null;
    private Boolean enableInterstialInOnBoradingScreen = null;
    private Boolean enablecollapsablebannerinbabyoption = null;
    private Boolean languageFlow = null;
    private Boolean enableOnboradingFlow = null;
    /**
     * The four face paddings are independent keys, each defaulting to 0 when Prefs has nothing
     * stored. Changing one side never touches the other three.
     */
    private Integer leftFacePadding = null;
    private Integer rightFacePadding = null;
    private Integer topFacePadding = null;
    private Integer bottomFacePadding = null;
    private Boolean enableIAP = null;
    private Boolean showInterstialAdLanguageScreen = null;
    private Boolean showInterstialAdCreationsScreen = null;
    /**
     * The int delay settings below default to 0 when their key is absent. Each is boxed only so
     * that null can mark "not loaded"; the getters return plain int.
     */
    private Integer fcmInternalDelayToNavigatePackResultScreen = null;
    private Boolean showParentImageInResult = null;
    private Integer fcmInternalDelayToNavigateResultScreen = null;
    private Integer delayforlookalike = null;
    /**
     * These three are boxed Doubles so they can hold null before the first load. Their accessors
     * turn them into long bit patterns for Prefs rather than storing a double directly.
     */
    private Double top10Threshold = null;
    private Double top20Threshold = null;
    private Double top30Threshold = null;
    private Integer delayforcelebritytwin = null;
    private Integer findYourAgeDelay = null;
    private Integer advanceSettingFreeUseCount = null;
    private Integer goPremiumCountBeforeResult = null;
    private Boolean enableFindYourAgeCard = null;
    private Boolean enableTimeMachineCard = null;
    private Boolean showDeagingOptionForBabyResult = null;
    private Boolean showNativeInProcessScreen = null;
    private Boolean enableLanguageScreenNativeAD = null;
    private Boolean showNativeAdMainScreen = null;
    private Boolean rewardOnSaveClick = null;
    /**
     * An explicit null here behaves the same as leaving the field uninitialised, because every
     * getter depends on null to trigger its first Prefs read.
     */
    private String faceSwapTokenUrl = null;
    private Integer timeToWaitForFacepack2ndReq = null;
    private Integer splashInternalDelay = null;
    private Integer timeToWaitInt = null;
    private Boolean enabletoOpenDroppeDownOfAdvanceSettings = null;
    private Integer closeBtnDelay = null;
    private Boolean resultLock = null;
    private Boolean isEnableIapOnLaunch = null;

    private Boolean mainCarouselOn = null;
    private Boolean galleryCarouselOn = null;
    private Boolean processingCarouselOn = null;
    private Boolean languageCarouselOn = null;
    private Boolean allCarouselOn = null;
    /**
     * The only setting cached as a Long. Its getter passes the int literal 0 as the default, and
     * Java widens it to a long.
     */
    private Long delayScroll = null;
    /**
     * These URL strings have no initializer, but as reference fields they still start null, so
     * they load lazily like the explicitly nulled ones.
     */
    private String faceSwapMainUrl;
    private String faceSwapUrl;
    private String faceSwapResultUrl;
    /**
     * A primitive, so it can never be null. The getter treats the starting value 8 as its "not
     * loaded" signal instead. Any other value sticks in memory once it has been set or loaded.
     */
    private long notificationIntervalHours = 8;
    /**
     * Package-private, unlike most fields here. A class in the same package that assigns it
     * directly changes only memory and skips the Prefs write that setAutoAds performs.
     */
    Boolean isShowAutoAds = null;
    /**
     * Also package-private. Its setter writes Prefs before the field, the reverse of the order
     * most setters here use.
     */
    String onboardingPagesLocalizedText;
    Boolean secondLaunchIap;
    /**
     * Spelled with underscores to match its Prefs key exactly; the getter and setter both use that
     * same string as the key.
     */
    private String onboarding_pages_config;

    /**
     * Hands back the instance created at class load. No instance is created lazily, so this never
     * returns null and has no first-call cost.
     */
    public static RemoteConfig getOurRemote() {
        return ourRemote;
    }

    /**
     * The first call reads the key with a false default and caches the result. Later calls return
     * the cached value even if something writes the same Prefs key directly, until
     * setEnableBanChangeAge runs.
     */
    public boolean isEnableBanChangeAge() {
        if (enableBanChangeAge == null) {
            enableBanChangeAge = Prefs.getBoolean("enableBanChangeAge", false);
        }
        return enableBanChangeAge;
    }

    /**
     * Assigns memory first, then Prefs, so a getter that runs right after this sees the new value
     * straight from the field without reading Prefs.
     */
    public void setEnableBanChangeAge(boolean enableBanChangeAge) {
        this.enableBanChangeAge = enableBanChangeAge;
        Prefs.putBoolean("enableBanChangeAge", enableBanChangeAge);
    }

    /**
     * The value is stored as text and is not parsed here. A caller that needs a number must
     * convert it and handle null or non-numeric text itself.
     */
    public String getFacedanceCount() {
        if (facedanceCount == null) {
            facedanceCount = Prefs.getString("facedanceCount");
        }
        return facedanceCount;
    }
    /**
     * Stores the text unchanged. Passing null leaves the field null, so the next getFacedanceCount
     * call reads Prefs again.
     */
    public void setFacedanceCount(String facedanceCount) {
        this.facedanceCount = facedanceCount;
        Prefs.putString("facedanceCount", facedanceCount);
    }


    /**
     * Declared among the methods rather than with the other fields, but it works the same way:
     * null until getOnBoardingAd first loads it.
     */
    private Boolean onBoardingAd = null;

    /**
     * Takes a boxed Boolean, unlike the other boolean setters in this class. The field is assigned
     * before the Prefs write.
     */
    public void setOnBoardingAd(Boolean onBoardingAd) {
        this.onBoardingAd = onBoardingAd;
        Prefs.putBoolean("onBoardingAd", onBoardingAd);
    }

    /**
     * Named get rather than is, but it follows the same load-once pattern with a false default and
     * returns an unboxed boolean.
     */
    public boolean getOnBoardingAd() {
        if (onBoardingAd == null) {
            onBoardingAd = Prefs.getBoolean("onBoardingAd", false);
        }
        return onBoardingAd;
    }
    /**
     * Each count setting lives under its own key, so changing the time machine count leaves the
     * find-age, look-alike and other counts untouched.
     */
    public String getTimemachineCount() {
        if (timemachineCount == null) {
            timemachineCount = Prefs.getString("timemachineCount");
        }
        return timemachineCount;
    }
    public void setTimemachineCount(String timemachineCount) {
        this.timemachineCount = timemachineCount;
        Prefs.putString("timemachineCount", timemachineCount);
    }

    /**
     * Same text-count pattern: one Prefs read while the field is null, then served from memory.
     */
    public String getFindAgeCount() {
        if (findAgeCount == null) {
            findAgeCount = Prefs.getString("findAgeCount");
        }
        return findAgeCount;
    }

    public void setFindAgeCount(String findAgeCount) {
        this.findAgeCount = findAgeCount;
        Prefs.putString("findAgeCount", findAgeCount);
    }
    /**
     * The count is returned exactly as stored. For example, "3" comes back as the string "3", and
     * any arithmetic happens in the caller.
     */
    public String getLookAlikeCount() {
        if (lookAlikeCount == null) {
            lookAlikeCount = Prefs.getString("lookAlikeCount");
        }
        return lookAlikeCount;
    }
    public void setLookAlikeCount(String lookAlikeCount) {
        this.lookAlikeCount = lookAlikeCount;
        Prefs.putString("lookAlikeCount", lookAlikeCount);
    }
    /**
     * Loads the celebrity twin count text once. A null from Prefs keeps the field null, so every
     * call retries the read.
     */
    public String getCelebrityTwinCount() {
        if (celebrityTwinCount == null) {
            celebrityTwinCount = Prefs.getString("celebrityTwinCount");
        }
        return celebrityTwinCount;
    }
    public void setCelebrityTwinCount(String celebrityTwinCount) {
        this.celebrityTwinCount = celebrityTwinCount;
        Prefs.putString("celebrityTwinCount", celebrityTwinCount);
    }

    /**
     * Reads "faceswapCount"; the key's lower-case "s" must match the setter's key exactly, or the
     * two would read and write different entries.
     */
    public String getFaceswapCount() {
        if (faceswapCount == null) {
            faceswapCount = Prefs.getString("faceswapCount");
        }
        return faceswapCount;
    }
    public void setFaceswapCount(String faceswapCount) {
        this.faceswapCount = faceswapCount;
        Prefs.putString("faceswapCount", faceswapCount);
    }
    /**
     * Loads "babyGenCount" once and then serves the cached text.
     */
    public String getBabyGenCount() {
        if (babyGenCount == null) {
            babyGenCount = Prefs.getString("babyGenCount");
        }
        return babyGenCount;
    }
    public void setBabyGenCount(String babyGenCount) {
        this.babyGenCount =babyGenCount;
        Prefs.putString("babyGenCount",babyGenCount);
    }

    /**
     * Each enableBan flag has its own key and a false default. On a device with nothing stored,
     * every one of them reports false.
     */
    public boolean isEnableBanBaby() {
        if (enableBanBaby == null) {
            enableBanBaby = Prefs.getBoolean("enableBanBaby", false);
        }
        return enableBanBaby;
    }

    /**
     * Write-through: the field and Prefs both take the new value, so a later load from Prefs
     * returns the same flag.
     */
    public void setEnableBanBaby(boolean enableBanBaby) {
        this.enableBanBaby = enableBanBaby;
        Prefs.putBoolean("enableBanBaby", enableBanBaby);
    }

    /**
     * Loads the face dance ban flag on first call only.
     */
    public boolean isEnableBanFacedance() {
        if (enableBanFacedance == null) {
            enableBanFacedance = Prefs.getBoolean("enableBanFacedance", false);
        }
        return enableBanFacedance;
    }

    public void setEnableBanFacedance(boolean enableBanFacedance) {
        this.enableBanFacedance = enableBanFacedance;
        Prefs.putBoolean("enableBanFacedance", enableBanFacedance);
    }

    /**
     * Loads "enableBanFindAge" with a false default.
     */
    public boolean isEnableBanFindAge() {
        if (enableBanFindAge == null) {
            enableBanFindAge = Prefs.getBoolean("enableBanFindAge", false);
        }
        return enableBanFindAge;
    }

    public void setEnableBanFindAge(boolean enableBanFindAge) {
        this.enableBanFindAge = enableBanFindAge;
        Prefs.putBoolean("enableBanFindAge", enableBanFindAge);
    }


    /**
     * The key string must match the setter's key exactly; if it were renamed on one side only,
     * values already stored would no longer be found.
     */
    public boolean isEnableBanFsCat() {
        if (enableBanFsCat == null) {
            enableBanFsCat = Prefs.getBoolean("enableBanFsCat", false);
        }
        return enableBanFsCat;
    }

    public void setEnableBanFsCat(boolean enableBanFsCat) {
        this.enableBanFsCat = enableBanFsCat;
        Prefs.putBoolean("enableBanFsCat", enableBanFsCat);
    }

    /**
     * Same lazy boolean pattern, under its own key.
     */
    public boolean isEnableBanCs() {
        if (enableBanCs == null) {
            enableBanCs = Prefs.getBoolean("enableBanCs", false);
        }
        return enableBanCs;
    }

    public void setEnableBanCs(boolean enableBanCs) {
        this.enableBanCs = enableBanCs;
        Prefs.putBoolean("enableBanCs", enableBanCs);

    }
    /**
     * Reads the look-alike ban flag once and caches it.
     */
    public boolean isEnableBanLookALike() {
        if (enableBanLookALike == null) {
            enableBanLookALike = Prefs.getBoolean("enableBanLookALike", false);
        }
        return enableBanLookALike;
    }

    public void setEnableBanLookALike(boolean enableBanLookALike) {
        this.enableBanLookALike = enableBanLookALike;
        Prefs.putBoolean("enableBanLookALike", enableBanLookALike);
    }

    /**
     * Reads the twin ban flag; false until a setter or a stored value says otherwise.
     */
    public boolean isEnableBanTwin() {
        if (enableBanTwin == null) {
            enableBanTwin = Prefs.getBoolean("enableBanTwin", false);
        }
        return enableBanTwin;
    }

    public void setEnableBanTwin(boolean enableBanTwin) {
        this.enableBanTwin = enableBanTwin;
        Prefs.putBoolean("enableBanTwin", enableBanTwin);
    }

    /**
     * Defaults to false, so nothing is enabled here unless a stored true value exists.
     */
    public boolean isShowIAPAfterOnBoarding() {
        if (showIAPAfterOnBoarding == null) {
            showIAPAfterOnBoarding = Prefs.getBoolean("showIAPAfterOnBoarding", false);
        }
        return showIAPAfterOnBoarding;
    }

    public void setShowIAPAfterOnBoarding(boolean showIAPAfterOnBoarding) {
        this.showIAPAfterOnBoarding = showIAPAfterOnBoarding;
        Prefs.putBoolean("showIAPAfterOnBoarding", showIAPAfterOnBoarding);
    }

    /**
     * Loads the home ban flag once per object lifetime unless the setter overwrites it.
     */
    public boolean isEnableBanHome() {
        if (enableBanHome == null) {
            enableBanHome = Prefs.getBoolean("enableBanHome", false);
        }
        return enableBanHome;
    }

    public void setEnableBanHome(boolean enableBanHome) {
        this.enableBanHome = enableBanHome;
        Prefs.putBoolean("enableBanHome", enableBanHome);
    }

    /**
     * Cached after the first read; a direct Prefs write to this key afterwards would not be seen.
     */
    public boolean isEnableADPrivacyInsetting() {
        if (enableADPrivacyInsetting == null) {
            enableADPrivacyInsetting = Prefs.getBoolean("enableADPrivacyInsetting", false);
        }
        return enableADPrivacyInsetting;
    }

    public void setEnableADPrivacyInsetting(boolean enableADPrivacyInsetting) {
        this.enableADPrivacyInsetting = enableADPrivacyInsetting;
        Prefs.putBoolean("enableADPrivacyInsetting", enableADPrivacyInsetting);
    }

    /**
     * The field and the key share the underscore spelling. Changing the key string would leave any
     * previously stored text unreachable.
     */
    public String getOnboarding_pages_config() {
        if (onboarding_pages_config == null) {
            onboarding_pages_config = Prefs.getString("onboarding_pages_config");
        }
        return onboarding_pages_config;
    }
    /**
     * Writes the text through unchanged; this class does no validation or parsing of its contents.
     */
    public void setOnboarding_pages_config(String onboarding_pages_config) {
        this.onboarding_pages_config = onboarding_pages_config;
        Prefs.putString("onboarding_pages_config", onboarding_pages_config);
    }


    /**
     * Loads the full native flag with a false default.
     */
    public boolean isEnableFullNative() {
        if (enableFullNative == null) {
            enableFullNative = Prefs.getBoolean("enableFullNative", false);
        }
        return enableFullNative;
    }

    public void setEnableFullNative(boolean enableFullNative) {
        this.enableFullNative = enableFullNative;
        Prefs.putBoolean("enableFullNative", enableFullNative);
    }

    /**
     * Loads "enableHand" once; later calls return the cached boolean.
     */
    public boolean isEnableHand() {
        if (enableHand == null) {
            enableHand = Prefs.getBoolean("enableHand", false);
        }
        return enableHand;
    }

    public void setEnableHand(boolean enableHand) {
        this.enableHand = enableHand;
        Prefs.putBoolean("enableHand", enableHand);
    }

    /**
     * Same pattern: null triggers a single Prefs read with a false default.
     */
    public boolean isEnableHighFlooringADs() {
        if (enableHighFlooringADs == null) {
            enableHighFlooringADs = Prefs.getBoolean("enableHighFlooringADs", false);
        }
        return enableHighFlooringADs;
    }

    public void setEnableHighFlooringADs(boolean enableHighFlooringADs) {
        this.enableHighFlooringADs = enableHighFlooringADs;
        Prefs.putBoolean("enableHighFlooringADs", enableHighFlooringADs);
    }

    /**
     * The key is lower case after "enable" and must match the setter's key character for
     * character.
     */
    public boolean isEnablenativeaddesignformeta() {
        if (enablenativeaddesignformeta == null) {
            enablenativeaddesignformeta = Prefs.getBoolean("enablenativeaddesignformeta", false);
        }
        return enablenativeaddesignformeta;
    }

    public void setEnablenativeaddesignformeta(boolean enablenativeaddesignformeta) {
        this.enablenativeaddesignformeta = enablenativeaddesignformeta;
        Prefs.putBoolean("enablenativeaddesignformeta", enablenativeaddesignformeta);
    }

    /**
     * The interstitial flags that follow each have a separate key and default to false. None is
     * derived from another.
     */
    public boolean isEnableInterstitialInCreations() {
        if (enableInterstitialInCreations == null) {
            enableInterstitialInCreations = Prefs.getBoolean("enableInterstitialInCreations", false);
        }
        return enableInterstitialInCreations;
    }

    public void setEnableInterstitialInCreations(boolean enableInterstitialInCreations) {
        this.enableInterstitialInCreations = enableInterstitialInCreations;
        Prefs.putBoolean("enableInterstitialInCreations", enableInterstitialInCreations);
    }

    public boolean isEnableInterstitialInDateOfBirthInput() {
        if (enableInterstitialInDateOfBirthInput == null) {
            enableInterstitialInDateOfBirthInput = Prefs.getBoolean("enableInterstitialInDateOfBirthInput", false);
        }
        return enableInterstitialInDateOfBirthInput;
    }

    public void setEnableInterstitialInDateOfBirthInput(boolean enableInterstitialInDateOfBirthInput) {
        this.enableInterstitialInDateOfBirthInput = enableInterstitialInDateOfBirthInput;
        Prefs.putBoolean("enableInterstitialInDateOfBirthInput", enableInterstitialInDateOfBirthInput);
    }

    /**
     * Loads the find-age interstitial flag; false when nothing is stored.
     */
    public boolean isEnableInterstitialInFindAge() {
        if (enableInterstitialInFindAge == null) {
            enableInterstitialInFindAge = Prefs.getBoolean("enableInterstitialInFindAge", false);
        }
        return enableInterstitialInFindAge;
    }

    public void setEnableInterstitialInFindAge(boolean enableInterstitialInFindAge) {
        this.enableInterstitialInFindAge = enableInterstitialInFindAge;
        Prefs.putBoolean("enableInterstitialInFindAge", enableInterstitialInFindAge);
    }

    public boolean isEnableInterstitialInLanguageScreen() {
        if (enableInterstitialInLanguageScreen == null) {
            enableInterstitialInLanguageScreen = Prefs.getBoolean("enableInterstitialInLanguageScreen", false);
        }
        return enableInterstitialInLanguageScreen;
    }

    public void setEnableInterstitialInLanguageScreen(boolean enableInterstitialInLanguageScreen) {
        this.enableInterstitialInLanguageScreen = enableInterstitialInLanguageScreen;
        Prefs.putBoolean("enableInterstitialInLanguageScreen", enableInterstitialInLanguageScreen);
    }

    public boolean isEnableInterstitialInLookALike() {
        if (enableInterstitialInLookALike == null) {
            enableInterstitialInLookALike = Prefs.getBoolean("enableInterstitialInLookALike", false);
        }
        return enableInterstitialInLookALike;
    }

    public void setEnableInterstitialInLookALike(boolean enableInterstitialInLookALike) {
        this.enableInterstitialInLookALike = enableInterstitialInLookALike;
        Prefs.putBoolean("enableInterstitialInLookALike", enableInterstitialInLookALike);
    }

    /**
     * A separate key from enableInterstitialInLookALike, so the result-screen flag and the main
     * look-alike flag can differ.
     */
    public boolean isEnableInterstitialInLookALikeResultScreen() {
        if (enableInterstitialInLookALikeResultScreen == null) {
            enableInterstitialInLookALikeResultScreen = Prefs.getBoolean("enableInterstitialInLookALikeResultScreen", false);
        }
        return enableInterstitialInLookALikeResultScreen;
    }

    public void setEnableInterstitialInLookALikeResultScreen(boolean enableInterstitialInLookALikeResultScreen) {
        this.enableInterstitialInLookALikeResultScreen = enableInterstitialInLookALikeResultScreen;
        Prefs.putBoolean("enableInterstitialInLookALikeResultScreen", enableInterstitialInLookALikeResultScreen);
    }

    public boolean isEnableInterstitialInMainActivity() {
        if (enableInterstitialInMainActivity == null) {
            enableInterstitialInMainActivity = Prefs.getBoolean("enableInterstitialInMainActivity", false);
        }
        return enableInterstitialInMainActivity;
    }

    public void setEnableInterstitialInMainActivity(boolean enableInterstitialInMainActivity) {
        this.enableInterstitialInMainActivity = enableInterstitialInMainActivity;
        Prefs.putBoolean("enableInterstitialInMainActivity", enableInterstitialInMainActivity);
    }

    /**
     * Reads the result-screen interstitial flag once.
     */
    public boolean isEnableInterstitialInResult() {
        if (enableInterstitialInResult == null) {
            enableInterstitialInResult = Prefs.getBoolean("enableInterstitialInResult", false);
        }
        return enableInterstitialInResult;
    }

    public void setEnableInterstitialInResult(boolean enableInterstitialInResult) {
        this.enableInterstitialInResult = enableInterstitialInResult;
        Prefs.putBoolean("enableInterstitialInResult", enableInterstitialInResult);
    }

    public boolean isEnableInterstitialInFacePackResultActivity() {
        if (enableInterstitialInFacePackResultActivity == null) {
            enableInterstitialInFacePackResultActivity = Prefs.getBoolean("enableInterstitialInFacePackResultActivity", false);
        }
        return enableInterstitialInFacePackResultActivity;
    }

    public void setEnableInterstitialInFacePackResultActivity(boolean enableInterstitialInFacePackResultActivity) {
        this.enableInterstitialInFacePackResultActivity = enableInterstitialInFacePackResultActivity;
        Prefs.putBoolean("enableInterstitialInFacePackResultActivity", enableInterstitialInFacePackResultActivity);
    }

    /**
     * A separate key from enableInterstialInOnBoradingScreen further down; the two onboarding
     * flags are read and written independently.
     */
    public boolean isEnableInterstitialInOnBoardingActivity() {
        if (enableInterstitialInOnBoardingActivity == null) {
            enableInterstitialInOnBoardingActivity = Prefs.getBoolean("enableInterstitialInOnBoardingActivity", false);
        }
        return enableInterstitialInOnBoardingActivity;
    }

    public void setEnableInterstitialInOnBoardingActivity(boolean enableInterstitialInOnBoardingActivity) {
        this.enableInterstitialInOnBoardingActivity = enableInterstitialInOnBoardingActivity;
        Prefs.putBoolean("enableInterstitialInOnBoardingActivity", enableInterstitialInOnBoardingActivity);
    }

    /**
     * The banner flags load with a false default and cache like the others.
     */
    public boolean isEnableBannerADInResultScreen() {
        if (enableBannerADInResultScreen == null) {
            enableBannerADInResultScreen = Prefs.getBoolean("enableBannerADInResultScreen", false);
        }
        return enableBannerADInResultScreen;
    }

    public void setEnableBannerADInResultScreen(boolean enableBannerADInResultScreen) {
        this.enableBannerADInResultScreen = enableBannerADInResultScreen;
        Prefs.putBoolean("enableBannerADInResultScreen", enableBannerADInResultScreen);
    }

    public boolean isEnableBannerAdFaceSwapSeeAll() {
        if (enableBannerAdFaceSwapSeeAll == null) {
            enableBannerAdFaceSwapSeeAll = Prefs.getBoolean("enableBannerAdFaceSwapSeeAll", false);
        }
        return enableBannerAdFaceSwapSeeAll;
    }

    public void setEnableBannerAdFaceSwapSeeAll(boolean enableBannerAdFaceSwapSeeAll) {
        this.enableBannerAdFaceSwapSeeAll = enableBannerAdFaceSwapSeeAll;
        Prefs.putBoolean("enableBannerAdFaceSwapSeeAll", enableBannerAdFaceSwapSeeAll);
    }

    public boolean isEnableBannerAdInBabyGen() {
        if (enableBannerAdInBabyGen == null) {
            enableBannerAdInBabyGen = Prefs.getBoolean("enableBannerAdInBabyGen", false);
        }
        return enableBannerAdInBabyGen;
    }

    public void setEnableBannerAdInBabyGen(boolean enableBannerAdInBabyGen) {
        this.enableBannerAdInBabyGen = enableBannerAdInBabyGen;
        Prefs.putBoolean("enableBannerAdInBabyGen", enableBannerAdInBabyGen);
    }

    /**
     * Native-ad flags follow the same lazy boolean load, each under its own key.
     */
    public boolean isEnableNativeADOnResultOnBack() {
        if (enableNativeADOnResultOnBack == null) {
            enableNativeADOnResultOnBack = Prefs.getBoolean("enableNativeADOnResultOnBack", false);
        }
        return enableNativeADOnResultOnBack;
    }

    public void setEnableNativeADOnResultOnBack(boolean enableNativeADOnResultOnBack) {
        this.enableNativeADOnResultOnBack = enableNativeADOnResultOnBack;
        Prefs.putBoolean("enableNativeADOnResultOnBack", enableNativeADOnResultOnBack);
    }

    public boolean isEnableNativeADInSaveScreen() {
        if (enableNativeADInSaveScreen == null) {
            enableNativeADInSaveScreen = Prefs.getBoolean("enableNativeADInSaveScreen", false);
        }
        return enableNativeADInSaveScreen;
    }

    public void setEnableNativeADInSaveScreen(boolean enableNativeADInSaveScreen) {
        this.enableNativeADInSaveScreen = enableNativeADInSaveScreen;
        Prefs.putBoolean("enableNativeADInSaveScreen", enableNativeADInSaveScreen);
    }

    public boolean isEnableNativeADInCropScreen() {
        if (enableNativeADInCropScreen == null) {
            enableNativeADInCropScreen = Prefs.getBoolean("enableNativeADInCropScreen", false);
        }
        return enableNativeADInCropScreen;
    }

    public void setEnableNativeADInCropScreen(boolean enableNativeADInCropScreen) {
        this.enableNativeADInCropScreen = enableNativeADInCropScreen;
        Prefs.putBoolean("enableNativeADInCropScreen", enableNativeADInCropScreen);
    }

    /**
     * Loads the gallery native flag once per object.
     */
    public boolean isEnableNativeADinGalleryScreen() {
        if (enableNativeADinGalleryScreen == null) {
            enableNativeADinGalleryScreen = Prefs.getBoolean("enableNativeADinGalleryScreen", false);
        }
        return enableNativeADinGalleryScreen;
    }

    public void setEnableNativeADinGalleryScreen(boolean enableNativeADinGalleryScreen) {
        this.enableNativeADinGalleryScreen = enableNativeADinGalleryScreen;
        Prefs.putBoolean("enableNativeADinGalleryScreen", enableNativeADinGalleryScreen);
    }

    public boolean isEnableNativeADinCelebrityTwin() {
        if (enableNativeADinCelebrityTwin == null) {
            enableNativeADinCelebrityTwin = Prefs.getBoolean("enableNativeADinCelebrityTwin", false);
        }
        return enableNativeADinCelebrityTwin;
    }

    public void setEnableNativeADinCelebrityTwin(boolean enableNativeADinCelebrityTwin) {
        this.enableNativeADinCelebrityTwin = enableNativeADinCelebrityTwin;
        Prefs.putBoolean("enableNativeADinCelebrityTwin", enableNativeADinCelebrityTwin);
    }

    public boolean isEnableNativeADInLookALike() {
        if (enableNativeADInLookALike == null) {
            enableNativeADInLookALike = Prefs.getBoolean("enableNativeADInLookALike", false);
        }
        return enableNativeADInLookALike;
    }

    public void setEnableNativeADInLookALike(boolean enableNativeADInLookALike) {
        this.enableNativeADInLookALike = enableNativeADInLookALike;
        Prefs.putBoolean("enableNativeADInLookALike", enableNativeADInLookALike);
    }

    public boolean isEnableNativeADinFindYourAge() {
        if (enableNativeADinFindYourAge == null) {
            enableNativeADinFindYourAge = Prefs.getBoolean("enableNativeADinFindYourAge", false);
        }
        return enableNativeADinFindYourAge;
    }

    public void setEnableNativeADinFindYourAge(boolean enableNativeADinFindYourAge) {
        this.enableNativeADinFindYourAge = enableNativeADinFindYourAge;
        Prefs.putBoolean("enableNativeADinFindYourAge", enableNativeADinFindYourAge);
    }

    /**
     * Loads the face dance native flag once.
     */
    public boolean isEnableFaceDanceNativeAD() {
        if (enableFaceDanceNativeAD == null) {
            enableFaceDanceNativeAD = Prefs.getBoolean("enableFaceDanceNativeAD", false);
        }
        return enableFaceDanceNativeAD;
    }

    public void setEnableFaceDanceNativeAD(boolean enableFaceDanceNativeAD) {
        this.enableFaceDanceNativeAD = enableFaceDanceNativeAD;
        Prefs.putBoolean("enableFaceDanceNativeAD", enableFaceDanceNativeAD);
    }

    public boolean isEnableNativeADinAppExitDialog() {
        if (enableNativeADinAppExitDialog == null) {
            enableNativeADinAppExitDialog = Prefs.getBoolean("enableNativeADinAppExitDialog", false);
        }
        return enableNativeADinAppExitDialog;
    }

    public void setEnableNativeADinAppExitDialog(boolean enableNativeADinAppExitDialog) {
        this.enableNativeADinAppExitDialog = enableNativeADinAppExitDialog;
        Prefs.putBoolean("enableNativeADinAppExitDialog", enableNativeADinAppExitDialog);
    }

    /**
     * Reads the key spelled exactly as the field; it is independent of the onboarding activity
     * flag above.
     */
    public boolean isEnableInterstialInOnBoradingScreen() {
        if (enableInterstialInOnBoradingScreen == null) {
            enableInterstialInOnBoradingScreen = Prefs.getBoolean("enableInterstialInOnBoradingScreen", false);
        }
        return enableInterstialInOnBoradingScreen;
    }

    public void setEnableInterstialInOnBoradingScreen(boolean enableInterstialInOnBoradingScreen) {
        this.enableInterstialInOnBoradingScreen = enableInterstialInOnBoradingScreen;
        Prefs.putBoolean("enableInterstialInOnBoradingScreen", enableInterstialInOnBoradingScreen);
    }

    /**
     * The key is all lower case and is shared verbatim with its setter.
     */
    public boolean isEnablecollapsablebannerinbabyoption() {
        if (enablecollapsablebannerinbabyoption == null) {
            enablecollapsablebannerinbabyoption = Prefs.getBoolean("enablecollapsablebannerinbabyoption", false);
        }
        return enablecollapsablebannerinbabyoption;
    }

    public void setEnablecollapsablebannerinbabyoption(boolean enablecollapsablebannerinbabyoption) {
        this.enablecollapsablebannerinbabyoption = enablecollapsablebannerinbabyoption;
        Prefs.putBoolean("enablecollapsablebannerinbabyoption", enablecollapsablebannerinbabyoption);
    }

    /**
     * The getter's name differs from both its field and its setter. It reads languageFlow, stored
     * under "languageFlow", and pairs with setEnableLanguageFlow.
     */
    public boolean isEnableLanguage() {
        if (languageFlow == null) {
            languageFlow = Prefs.getBoolean("languageFlow", false);
        }
        return languageFlow;
    }

    /**
     * Writes the same "languageFlow" key that isEnableLanguage reads.
     */
    public void setEnableLanguageFlow(boolean languageFlow) {
        this.languageFlow = languageFlow;
        Prefs.putBoolean("languageFlow", languageFlow);
    }

    /**
     * Loads the onboarding flow flag with a false default.
     */
    public boolean isEnableOnboradingFlow() {
        if (enableOnboradingFlow == null) {
            enableOnboradingFlow = Prefs.getBoolean("enableOnboradingFlow", false);
        }
        return enableOnboradingFlow;
    }

    public void setEnableOnboradingFlow(boolean enableOnboradingFlow) {
        this.enableOnboradingFlow = enableOnboradingFlow;
        Prefs.putBoolean("enableOnboradingFlow", enableOnboradingFlow);
    }

    /**
     * Video reference text, stored and returned without checks.
     */
    public String getFaceDanceVideo() {
        if (faceDanceVideo == null) {
            faceDanceVideo = Prefs.getString("faceDanceVideo");
        }
        return faceDanceVideo;
    }

    public void setFaceDanceVideo(String faceDanceVideo) {
        this.faceDanceVideo = faceDanceVideo;
        Prefs.putString("faceDanceVideo", faceDanceVideo);
    }

    /**
     * A different key from numberOfTrialsForAdsShow; the two trial settings are stored separately
     * and neither updates the other.
     */
    public String getNumberOfTrialsForAdsShowNew() {
        if (numberOfTrialsForAdsShowNew == null) {
            numberOfTrialsForAdsShowNew = Prefs.getString("numberOfTrialsForAdsShowNew");
        }
        return numberOfTrialsForAdsShowNew;
    }

    public void setNumberOfTrialsForAdsShowNew(String numberOfTrialsForAdsShowNew) {
        this.numberOfTrialsForAdsShowNew = numberOfTrialsForAdsShowNew;
        Prefs.putString("numberOfTrialsForAdsShowNew", numberOfTrialsForAdsShowNew);
    }

    /**
     * Prefs.getInt is called with 0 as the default. The Integer cache is unboxed to int on return,
     * which is why it must already be filled when that line runs.
     */
    public int getLeftFacePadding() {
        if (leftFacePadding == null) {
            leftFacePadding = Prefs.getInt("leftFacePadding", 0);
        }
        return leftFacePadding;
    }

    public void setLeftFacePadding(int leftFacePadding) {
        this.leftFacePadding = leftFacePadding;
        Prefs.putInt("leftFacePadding", leftFacePadding);
    }

    /**
     * Same int pattern as the left padding, under its own key.
     */
    public int getRightFacePadding() {
        if (rightFacePadding == null) {
            rightFacePadding = Prefs.getInt("rightFacePadding", 0);
        }
        return rightFacePadding;
    }

    public void setRightFacePadding(int rightFacePadding) {
        this.rightFacePadding = rightFacePadding;
        Prefs.putInt("rightFacePadding", rightFacePadding);
    }

    /**
     * Loads the top padding with a default of 0.
     */
    public int getTopFacePadding() {
        if (topFacePadding == null) {
            topFacePadding = Prefs.getInt("topFacePadding", 0);
        }
        return topFacePadding;
    }

    /**
     * Assigns the field and then writes "topFacePadding" to Prefs.
     */
    public void setTopFacePadding(int topFacePadding) {
        this.topFacePadding = topFacePadding;
        Prefs.putInt("topFacePadding", topFacePadding);

    }

    /**
     * Loads the bottom padding with a default of 0.
     */
    public int getBottomFacePadding() {
        if (bottomFacePadding == null) {
            bottomFacePadding = Prefs.getInt("bottomFacePadding", 0);
        }
        return bottomFacePadding;
    }

    public void setBottomFacePadding(int bottomFacePadding) {
        this.bottomFacePadding = bottomFacePadding;
        Prefs.putInt("bottomFacePadding", bottomFacePadding);
    }


    /**
     * The original trial count text. It shares no storage with the "New" variant above.
     */
    public String getNumberOfTrialsForAdsShow() {
        if (numberOfTrialsForAdsShow == null) {
            numberOfTrialsForAdsShow = Prefs.getString("numberOfTrialsForAdsShow");
        }
        return numberOfTrialsForAdsShow;
    }

    public void setNumberOfTrialsForAdsShow(String numberOfTrialsForAdsShow) {
        this.numberOfTrialsForAdsShow = numberOfTrialsForAdsShow;
        Prefs.putString("numberOfTrialsForAdsShow", numberOfTrialsForAdsShow);
    }

    /**
     * Loads the country name text once; a null result is re-read on each call.
     */
    public String getCountryName() {
        if (countryName == null) {
            countryName = Prefs.getString("countryName");
        }
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
        Prefs.putString("countryName", countryName);
    }


    /**
     * Despite the show prefix, this is text rather than a boolean. Whatever string was stored is
     * returned as is, and interpreting it is left to the caller.
     */
    public String getShowFaceDance() {
        if (showFaceDance == null) {
            showFaceDance = Prefs.getString("showFaceDance");
        }
        return showFaceDance;
    }

    public void setShowFaceDance(String showFaceDance) {
        this.showFaceDance = showFaceDance;
        Prefs.putString("showFaceDance", showFaceDance);
    }

    /**
     * Another text-valued show setting, returned unparsed.
     */
    public String getShowFaceSwap() {
        if (showFaceSwap == null) {
            showFaceSwap = Prefs.getString("showFaceSwap");
        }
        return showFaceSwap;
    }

    public void setShowFaceSwap(String showFaceSwap) {
        this.showFaceSwap = showFaceSwap;
        Prefs.putString("showFaceSwap", showFaceSwap);
    }

    public String getShowCelebrity() {
        if (showCelebrity == null) {
            showCelebrity = Prefs.getString("showCelebrity");
        }
        return showCelebrity;
    }

    public void setShowCelebrity(String showCelebrity) {
        this.showCelebrity = showCelebrity;
        Prefs.putString("showCelebrity", showCelebrity);
    }

    public String getShowFacePack() {
        if (showFacePack == null) {
            showFacePack = Prefs.getString("showFacePack");
        }
        return showFacePack;
    }

    public void setShowFacePack(String showFacePack) {
        this.showFacePack = showFacePack;
        Prefs.putString("showFacePack", showFacePack);
    }

    /**
     * Loads "enableIAP" with a false default.
     */
    public boolean isEnableIAP() {
        if (enableIAP == null) {
            enableIAP = Prefs.getBoolean("enableIAP", false);
        }
        return enableIAP;
    }

    public void setEnableIAP(boolean enableIAP) {
        this.enableIAP = enableIAP;
        Prefs.putBoolean("enableIAP", enableIAP);
    }

    /**
     * The look-alike text settings (main, second, image) use three separate keys.
     */
    public String getLookAlikeMain() {
        if (lookAlikeMain == null) {
            lookAlikeMain = Prefs.getString("lookAlikeMain");
        }
        return lookAlikeMain;
    }

    public void setLookAlikeMain(String lookAlikeMain) {
        this.lookAlikeMain = lookAlikeMain;
        Prefs.putString("lookAlikeMain", lookAlikeMain);
    }

    public String getLookAlikeSecond() {
        if (lookAlikeSecond == null) {
            lookAlikeSecond = Prefs.getString("lookAlikeSecond");
        }
        return lookAlikeSecond;
    }

    public void setLookAlikeSecond(String lookAlikeSecond) {
        this.lookAlikeSecond = lookAlikeSecond;
        Prefs.putString("lookAlikeSecond", lookAlikeSecond);
    }

    public String getLookAlikeImage() {
        if (lookAlikeImage == null) {
            lookAlikeImage = Prefs.getString("lookAlikeImage");
        }
        return lookAlikeImage;
    }

    public void setLookAlikeImage(String lookAlikeImage) {
        this.lookAlikeImage = lookAlikeImage;
        Prefs.putString("lookAlikeImage", lookAlikeImage);
    }

    /**
     * The face dance text settings (down, result, main) are likewise independent keys.
     */
    public String getFaceDanceDown() {
        if (faceDanceDown == null) {
            faceDanceDown = Prefs.getString("faceDanceDown");
        }
        return faceDanceDown;
    }

    public void setFaceDanceDown(String faceDanceDown) {
        this.faceDanceDown = faceDanceDown;
        Prefs.putString("faceDanceDown", faceDanceDown);
    }

    public String getFaceDanceResult() {
        if (faceDanceResult == null) {
            faceDanceResult = Prefs.getString("faceDanceResult");
        }
        return faceDanceResult;
    }

    public void setFaceDanceResult(String faceDanceResult) {
        this.faceDanceResult = faceDanceResult;
        Prefs.putString("faceDanceResult", faceDanceResult);
    }

    public String getFaceDanceMain() {
        if (faceDanceMain == null) {
            faceDanceMain = Prefs.getString("faceDanceMain");
        }
        return faceDanceMain;
    }

    public void setFaceDanceMain(String faceDanceMain) {
        this.faceDanceMain = faceDanceMain;
        Prefs.putString("faceDanceMain", faceDanceMain);
    }

    public String getFacePackMain() {
        if (facePackMain == null) {
            facePackMain = Prefs.getString("facePackMain");
        }
        return facePackMain;
    }

    public void setFacePackMain(String facePackMain) {
        this.facePackMain = facePackMain;
        Prefs.putString("facePackMain", facePackMain);
    }

    /**
     * The text form of a delay. The int setting getFcmInternalDelayToNavigatePackResultScreen uses
     * a different key, so setting one leaves the other unchanged.
     */
    public String getFcmInternalDelayNavigatePackResult() {
        if (fcmInternalDelayNavigatePackResult == null) {
            fcmInternalDelayNavigatePackResult = Prefs.getString("fcmInternalDelayNavigatePackResult");
        }
        return fcmInternalDelayNavigatePackResult;
    }
    public void setFcmInternalDelayNavigatePackResult(String fcmInternalDelayNavigatePackResult) {
        this.fcmInternalDelayNavigatePackResult = fcmInternalDelayNavigatePackResult;
        Prefs.putString("fcmInternalDelayNavigatePackResult", fcmInternalDelayNavigatePackResult);
    }

    /**
     * Text setting. The similarly named int getTimeToWaitForFacepack2ndReq reads a different key
     * and is not kept in step with this one.
     */
    public String getTimeToWaitForFacePackSecond() {
        if (timeToWaitForFacePackSecond == null) {
            timeToWaitForFacePackSecond = Prefs.getString("timeToWaitForFacePackSecond");
        }
        return timeToWaitForFacePackSecond;
    }

    public void setTimeToWaitForFacePackSecond(String timeToWaitForFacePackSecond) {
        this.timeToWaitForFacePackSecond = timeToWaitForFacePackSecond;
        Prefs.putString("timeToWaitForFacePackSecond", timeToWaitForFacePackSecond);
    }

    /**
     * Loads the save-interstitial text once.
     */
    public String getSaveInterstitial() {
        if (saveInterstitial == null) {
            saveInterstitial = Prefs.getString("saveInterstitial");
        }
        return saveInterstitial;
    }

    public void setSaveInterstitial(String saveInterstitial) {
        this.saveInterstitial = saveInterstitial;
        Prefs.putString("saveInterstitial", saveInterstitial);
    }

    /**
     * Loads the language-screen interstitial flag with a false default.
     */
    public boolean isShowInterstialAdLanguageScreen() {
        if (showInterstialAdLanguageScreen == null) {
            showInterstialAdLanguageScreen = Prefs.getBoolean("showInterstialAdLanguageScreen", false);
        }
        return showInterstialAdLanguageScreen;
    }

    public void setShowInterstialAdLanguageScreen(boolean showInterstialAdLanguageScreen) {
        this.showInterstialAdLanguageScreen = showInterstialAdLanguageScreen;
        Prefs.putBoolean("showInterstialAdLanguageScreen", showInterstialAdLanguageScreen);
    }

    public boolean isShowInterstialAdCreationsScreen() {
        if (showInterstialAdCreationsScreen == null) {
            showInterstialAdCreationsScreen = Prefs.getBoolean("showInterstialAdCreationsScreen", false);
        }
        return showInterstialAdCreationsScreen;
    }

    public void setShowInterstialAdCreationsScreen(boolean showInterstialAdCreationsScreen) {
        this.showInterstialAdCreationsScreen = showInterstialAdCreationsScreen;
        Prefs.putBoolean("showInterstialAdCreationsScreen", showInterstialAdCreationsScreen);
    }

    /**
     * Int form of the pack-result delay; it defaults to 0 when nothing is stored.
     */
    public int getFcmInternalDelayToNavigatePackResultScreen() {
        if (fcmInternalDelayToNavigatePackResultScreen == null) {
            fcmInternalDelayToNavigatePackResultScreen = Prefs.getInt("fcmInternalDelayToNavigatePackResultScreen",0);
        }
        return fcmInternalDelayToNavigatePackResultScreen;
    }

    public void setFcmInternalDelayToNavigatePackResultScreen(int fcmInternalDelayToNavigatePackResultScreen) {
        this.fcmInternalDelayToNavigatePackResultScreen = fcmInternalDelayToNavigatePackResultScreen;
        Prefs.putInt("fcmInternalDelayToNavigatePackResultScreen", fcmInternalDelayToNavigatePackResultScreen);
    }

    /**
     * Loads the parent-image flag once.
     */
    public boolean isShowParentImageInResult() {
        if (showParentImageInResult == null) {
            showParentImageInResult = Prefs.getBoolean("showParentImageInResult", false);
        }
        return showParentImageInResult;
    }

    public void setShowParentImageInResult(boolean showParentImageInResult) {
        this.showParentImageInResult = showParentImageInResult;
        Prefs.putBoolean("showParentImageInResult", showParentImageInResult);
    }

    /**
     * Int delay with a 0 default, under its own key.
     */
    public int getFcmInternalDelayToNavigateResultScreen() {
        if (fcmInternalDelayToNavigateResultScreen == null) {
            fcmInternalDelayToNavigateResultScreen = Prefs.getInt("fcmInternalDelayToNavigateResultScreen", 0);
        }
        return fcmInternalDelayToNavigateResultScreen;
    }

    public void setFcmInternalDelayToNavigateResultScreen(int fcmInternalDelayToNavigateResultScreen) {
        this.fcmInternalDelayToNavigateResultScreen = fcmInternalDelayToNavigateResultScreen;
        Prefs.putInt("fcmInternalDelayToNavigateResultScreen", fcmInternalDelayToNavigateResultScreen);
    }

    /**
     * Defaults to 0, so with nothing stored the look-alike delay is zero.
     */
    public int getDelayforlookalike() {
        if (delayforlookalike == null) {
            delayforlookalike = Prefs.getInt("delayforlookalike",0);
        }
        return delayforlookalike;
    }

    public void setDelayforlookalike(int delayforlookalike) {
        this.delayforlookalike = delayforlookalike;
        Prefs.putInt("delayforlookalike", delayforlookalike);
    }

    // Thresholds are stored as the raw long bits of the double.
    public double getTop10Threshold() {
        // The default passed to Prefs.getLong is the bit pattern of 0.0, so an unset key decodes
        // to 0.0. For example, after setTop10Threshold(0.85), a fresh load decodes exactly 0.85,
        // because the conversion preserves every bit.
        if (top10Threshold == null) {
            top10Threshold = Double.longBitsToDouble(Prefs.getLong("top10Threshold", Double.doubleToLongBits(0.0)));
        }
        return top10Threshold;
    }
    /**
     * Double.doubleToLongBits maps every NaN to a single standard pattern, so any NaN written here
     * loads back as NaN.
     */
    public void setTop10Threshold(double top10Threshold) {
        this.top10Threshold = top10Threshold;
        Prefs.putLong("top10Threshold", Double.doubleToLongBits(top10Threshold));
    }
    /**
     * Same bit-pattern load as the top-10 threshold, under "top20Threshold".
     */
    public double getTop20Threshold() {
        if (top20Threshold == null) {
            top20Threshold = Double.longBitsToDouble(Prefs.getLong("top20Threshold", Double.doubleToLongBits(0.0)));
        }
        return top20Threshold;
    }
    public void setTop20Threshold(double top20Threshold) {
        this.top20Threshold = top20Threshold;
        Prefs.putLong("top20Threshold", Double.doubleToLongBits(top20Threshold));
    }
    /**
     * Same bit-pattern load under "top30Threshold"; nothing here checks the three thresholds
     * against one another.
     */
    public double getTop30Threshold() {
        if (top30Threshold == null) {
            top30Threshold = Double.longBitsToDouble(Prefs.getLong("top30Threshold", Double.doubleToLongBits(0.0)));
        }
        return top30Threshold;
    }
    public void setTop30Threshold(double top30Threshold) {
        this.top30Threshold = top30Threshold;
        Prefs.putLong("top30Threshold", Double.doubleToLongBits(top30Threshold));
    }

    /**
     * Int delay, defaulting to 0.
     */
    public int getDelayforcelebritytwin() {
        if (delayforcelebritytwin == null) {
            delayforcelebritytwin = Prefs.getInt("delayforcelebritytwin", 0);
        }
        return delayforcelebritytwin;
    }

    public void setDelayforcelebritytwin(int delayforcelebritytwin) {
        this.delayforcelebritytwin = delayforcelebritytwin;
        Prefs.putInt("delayforcelebritytwin", delayforcelebritytwin);
    }

    /**
     * Loads the find-your-age delay with a 0 default.
     */
    public int getFindYourAgeDelay() {
        if (findYourAgeDelay == null) {
            findYourAgeDelay = Prefs.getInt("findYourAgeDelay", 0);
        }
        return findYourAgeDelay;
    }

    public void setFindYourAgeDelay(int findYourAgeDelay) {
        this.findYourAgeDelay = findYourAgeDelay;
        Prefs.putInt("findYourAgeDelay", findYourAgeDelay);
    }

    /**
     * Defaults to 0 free uses when nothing is stored. This class only stores the number and never
     * counts uses.
     */
    public int getAdvanceSettingFreeUseCount() {
        if (advanceSettingFreeUseCount == null) {
            advanceSettingFreeUseCount = Prefs.getInt("advanceSettingFreeUseCount", 0);
        }
        return advanceSettingFreeUseCount;
    }

    public void setAdvanceSettingFreeUseCount(int advanceSettingFreeUseCount) {
        this.advanceSettingFreeUseCount = advanceSettingFreeUseCount;
        Prefs.putInt("advanceSettingFreeUseCount", advanceSettingFreeUseCount);
    }

    /**
     * Plain stored int with a 0 default; no counting or comparison happens here.
     */
    public int getGoPremiumCountBeforeResult() {
        if (goPremiumCountBeforeResult == null) {
            goPremiumCountBeforeResult = Prefs.getInt("goPremiumCountBeforeResult", 0);
        }
        return goPremiumCountBeforeResult;
    }

    public void setGoPremiumCountBeforeResult(int goPremiumCountBeforeResult) {
        this.goPremiumCountBeforeResult = goPremiumCountBeforeResult;
        Prefs.putInt("goPremiumCountBeforeResult", goPremiumCountBeforeResult);
    }

    /**
     * Card flags default to false, so a card is reported disabled until true is stored.
     */
    public boolean isEnableFindYourAgeCard() {
        if (enableFindYourAgeCard == null) {
            enableFindYourAgeCard = Prefs.getBoolean("enableFindYourAgeCard", false);
        }
        return enableFindYourAgeCard;
    }

    public void setEnableFindYourAgeCard(boolean enableFindYourAgeCard) {
        this.enableFindYourAgeCard = enableFindYourAgeCard;
        Prefs.putBoolean("enableFindYourAgeCard", enableFindYourAgeCard);
    }
    public boolean isEnableTimeMachineCard() {
        if (enableTimeMachineCard == null) {
            enableTimeMachineCard = Prefs.getBoolean("enableTimeMachineCard", false);
        }
        return enableTimeMachineCard;
    }
    public void setEnableTimeMachineCard(boolean enableTimeMachineCard) {
        this.enableTimeMachineCard = enableTimeMachineCard;
        Prefs.putBoolean("enableTimeMachineCard", enableTimeMachineCard);
    }
    /**
     * Loads the de-aging option flag once.
     */
    public boolean isShowDeagingOptionForBabyResult() {
        if (showDeagingOptionForBabyResult == null) {
            showDeagingOptionForBabyResult = Prefs.getBoolean("showDeagingOptionForBabyResult", false);
        }
        return showDeagingOptionForBabyResult;
    }

    public void setShowDeagingOptionForBabyResult(boolean showDeagingOptionForBabyResult) {
        this.showDeagingOptionForBabyResult = showDeagingOptionForBabyResult;
        Prefs.putBoolean("showDeagingOptionForBabyResult", showDeagingOptionForBabyResult);
    }


    /**
     * Loads the process-screen native flag with a false default.
     */
    public boolean isShowNativeInProcessScreen() {
        if (showNativeInProcessScreen == null) {
            showNativeInProcessScreen = Prefs.getBoolean("showNativeInProcessScreen", false);
        }
        return showNativeInProcessScreen;
    }

    public void setShowNativeInProcessScreen(boolean showNativeInProcessScreen) {
        this.showNativeInProcessScreen = showNativeInProcessScreen;
        Prefs.putBoolean("showNativeInProcessScreen", showNativeInProcessScreen);
    }

    public boolean isEnableLanguageScreenNativeAD() {
        if (enableLanguageScreenNativeAD == null) {
            enableLanguageScreenNativeAD = Prefs.getBoolean("enableLanguageScreenNativeAD", false);
        }
        return enableLanguageScreenNativeAD;
    }

    public void setEnableLanguageScreenNativeAD(boolean enableLanguageScreenNativeAD) {
        this.enableLanguageScreenNativeAD = enableLanguageScreenNativeAD;
        Prefs.putBoolean("enableLanguageScreenNativeAD", enableLanguageScreenNativeAD);
    }

    public boolean isShowNativeAdMainScreen() {
        if (showNativeAdMainScreen == null) {
            showNativeAdMainScreen = Prefs.getBoolean("showNativeAdMainScreen", false);
        }
        return showNativeAdMainScreen;
    }

    public void setShowNativeAdMainScreen(boolean showNativeAdMainScreen) {
        this.showNativeAdMainScreen = showNativeAdMainScreen;
        Prefs.putBoolean("showNativeAdMainScreen", showNativeAdMainScreen);
    }

    /**
     * Loads the reward-on-save flag once.
     */
    public boolean isRewardOnSaveClick() {
        if (rewardOnSaveClick == null) {
            rewardOnSaveClick = Prefs.getBoolean("rewardOnSaveClick", false);
        }
        return rewardOnSaveClick;
    }

    public void setRewardOnSaveClick(boolean rewardOnSaveClick) {
        this.rewardOnSaveClick = rewardOnSaveClick;
        Prefs.putBoolean("rewardOnSaveClick", rewardOnSaveClick);
    }



    /**
     * Spacing is kept as text, so any numeric conversion belongs to the caller.
     */
    public String getOnBoardingSpacing() {
        if (onBoardingSpacing == null) {
            onBoardingSpacing = Prefs.getString("onBoardingSpacing");
        }
        return onBoardingSpacing;
    }

    public void setOnBoardingSpacing(String onBoardingSpacing) {
        this.onBoardingSpacing = onBoardingSpacing;
        Prefs.putString("onBoardingSpacing", onBoardingSpacing);
    }

    /**
     * URL text, stored and returned without validation.
     */
    public String getFaceSwapMainUrl() {
        if (faceSwapMainUrl == null) {
            faceSwapMainUrl = Prefs.getString("faceSwapMainUrl");
        }
        return faceSwapMainUrl;
    }

    public void setFaceSwapMainUrl(String faceSwapMainUrl) {
        this.faceSwapMainUrl = faceSwapMainUrl;
        Prefs.putString("faceSwapMainUrl", faceSwapMainUrl);
    }

    /**
     * Int wait, with a 0 default. It is separate from the text key "timeToWaitForFacePackSecond".
     */
    public int getTimeToWaitForFacepack2ndReq() {
        if (timeToWaitForFacepack2ndReq == null) {
            timeToWaitForFacepack2ndReq = Prefs.getInt("timeToWaitForFacepack2ndReq", 0);
        }
        return timeToWaitForFacepack2ndReq;
    }

    public void setTimeToWaitForFacepack2ndReq(int timeToWaitForFacepack2ndReq) {
        this.timeToWaitForFacepack2ndReq = timeToWaitForFacepack2ndReq;
        Prefs.putInt("timeToWaitForFacepack2ndReq", timeToWaitForFacepack2ndReq);
    }
    /**
     * Loads the splash delay with a 0 default.
     */
    public int getSplashInternalDelay() {
        if (splashInternalDelay == null) {
            splashInternalDelay = Prefs.getInt("splashInternalDelay", 0);
        }
        return splashInternalDelay;
    }

    public void setSplashInternalDelay(int splashInternalDelay) {
        this.splashInternalDelay = splashInternalDelay;
        Prefs.putInt("splashInternalDelay", splashInternalDelay);
    }



    /**
     * The int counterpart of getTimeToWait, but under a different key ("timeToWaitInt"), so the
     * two never share a value.
     */
    public int getTimeToWaitInt() {
        if (timeToWaitInt == null) {
            timeToWaitInt = Prefs.getInt("timeToWaitInt",0);
        }
        return timeToWaitInt;
    }

    public void setTimeToWaitInt(int timeToWaitInt) {
        this.timeToWaitInt = timeToWaitInt;
        Prefs.putInt("timeToWaitInt",timeToWaitInt);
    }


    /**
     * Loads the token URL text once.
     */
    public String getFaceSwapTokenUrl() {
        if (faceSwapTokenUrl == null) {
            faceSwapTokenUrl = Prefs.getString("faceSwapTokenUrl");
        }
        return faceSwapTokenUrl;
    }
    public void setFaceSwapTokenUrl(String faceSwapTokenUrl) {
        this.faceSwapTokenUrl = faceSwapTokenUrl;
        Prefs.putString("faceSwapTokenUrl", faceSwapTokenUrl);
    }

    /**
     * Loads the swap URL text; it is independent of the main and result URLs.
     */
    public String getFaceSwapUrl() {
        if (faceSwapUrl == null) {
            faceSwapUrl = Prefs.getString("faceSwapUrl");
        }
        return faceSwapUrl;
    }

    public void setFaceSwapUrl(String faceSwapUrl) {
        this.faceSwapUrl = faceSwapUrl;
        Prefs.putString("faceSwapUrl", faceSwapUrl);
    }


    public String getFaceSwapResultUrl() {
        if (faceSwapResultUrl == null) {
            faceSwapResultUrl = Prefs.getString("faceSwapResultUrl");
        }
        return faceSwapResultUrl;
    }

    public void setFaceSwapResultUrl(String faceSwapResultUrl) {
        this.faceSwapResultUrl = faceSwapResultUrl;
        Prefs.putString("faceSwapResultUrl", faceSwapResultUrl);
    }


    /**
     * Loads the dropdown flag with a false default.
     */
    public boolean isEnabletoOpenDroppeDownOfAdvanceSettings() {
        if (enabletoOpenDroppeDownOfAdvanceSettings == null) {
            enabletoOpenDroppeDownOfAdvanceSettings = Prefs.getBoolean("enabletoOpenDroppeDownOfAdvanceSettings", false);
        }
        return enabletoOpenDroppeDownOfAdvanceSettings;
    }

    public void setEnabletoOpenDroppeDownOfAdvanceSettings(boolean enabletoOpenDroppeDownOfAdvanceSettings) {
        this.enabletoOpenDroppeDownOfAdvanceSettings = enabletoOpenDroppeDownOfAdvanceSettings;
        Prefs.putBoolean("enabletoOpenDroppeDownOfAdvanceSettings", enabletoOpenDroppeDownOfAdvanceSettings);
    }

    /**
     * Raw JSON text. Nothing here parses or checks it; malformed content is returned exactly as
     * stored.
     */
    public String getFaceSwapJson() {
        if (faceSwapJson == null) {
            faceSwapJson = Prefs.getString("faceSwapJson");
        }
        return faceSwapJson;
    }

    public void setFaceSwapJson(String faceSwapJson) {
        this.faceSwapJson = faceSwapJson;
        Prefs.putString("faceSwapJson",faceSwapJson);
    }

    /**
     * Same raw JSON storage, under a separate key.
     */
    public String getFacePackJson() {
        if (facePackJson == null) {
            facePackJson = Prefs.getString("facePackJson");
        }
        return facePackJson;
    }

    public void setFacePackJson(String facePackJson) {
        this.facePackJson = facePackJson;
        Prefs.putString("facePackJson",facePackJson);
    }

    /**
     * Same raw JSON storage, under a separate key.
     */
    public String getAgeGroupJson() {
        if (ageGroupJson == null) {
            ageGroupJson = Prefs.getString("ageGroupJson");
        }
        return ageGroupJson;
    }

    public void setAgeGroupJson(String ageGroupJson) {
        this.ageGroupJson = ageGroupJson;
        Prefs.putString("ageGroupJson",ageGroupJson);
    }

    /**
     * Loads the text once; null from Prefs means a retry on the next call.
     */
    public String getDefaultAppCheck() {
        if (defaultAppCheck == null) {
            defaultAppCheck = Prefs.getString("defaultAppCheck");
        }
        return defaultAppCheck;
    }

    public void setDefaultAppCheck(String defaultAppCheck) {
        this.defaultAppCheck = defaultAppCheck;
        Prefs.putString("defaultAppCheck",defaultAppCheck);
    }

    public String getDefaultFCM() {
        if (defaultFCM == null) {
            defaultFCM = Prefs.getString("defaultFCM");
        }
        return defaultFCM;
    }

    public void setDefaultFCM(String defaultFCM) {
        this.defaultFCM = defaultFCM;
        Prefs.putString("defaultFCM",defaultFCM);
    }

    /**
     * The baby text settings (first, second, name, name key) each use their own key.
     */
    public String getAiBabyFirst() {
        if (aiBabyFirst == null) {
            aiBabyFirst = Prefs.getString("aiBabyFirst");
        }
        return aiBabyFirst;
    }

    public void setAiBabyFirst(String aiBabyFirst) {
        this.aiBabyFirst = aiBabyFirst;
        Prefs.putString("aiBabyFirst",aiBabyFirst);
    }

    public String getAiBabySecond() {
        if (aiBabySecond == null) {
            aiBabySecond = Prefs.getString("aiBabySecond");
        }
        return aiBabySecond;
    }

    public void setAiBabySecond(String aiBabySecond) {
        this.aiBabySecond = aiBabySecond;
        Prefs.putString("aiBabySecond",aiBabySecond);
    }

    public String getAiBabyName() {
        if (aiBabyName == null) {
            aiBabyName = Prefs.getString("aiBabyName");
        }
        return aiBabyName;
    }

    public void setAiBabyName(String aiBabyName) {
        this.aiBabyName = aiBabyName;
        Prefs.putString("aiBabyName",aiBabyName);
    }

    /**
     * Loads "aiBabyNameKey" text once; it is independent of aiBabyName.
     */
    public String getAiBabyNameKey() {
        if (aiBabyNameKey == null) {
            aiBabyNameKey = Prefs.getString("aiBabyNameKey");
        }
        return aiBabyNameKey;
    }

    public void setAiBabyNameKey(String aiBabyNameKey) {
        this.aiBabyNameKey = aiBabyNameKey;
        Prefs.putString("aiBabyNameKey",aiBabyNameKey);
    }




    /**
     * Loads the image-age text once; "imageAgeResult" further down is a separate key.
     */
    public String getImageAge() {
        if (imageAge == null) {
            imageAge = Prefs.getString("imageAge");
        }
        return imageAge;
    }

    public void setImageAge(String imageAge) {
        this.imageAge = imageAge;
        Prefs.putString("imageAge",imageAge);
    }

    /**
     * Version text. The int latestVersionCode near the end of the class uses another key and is
     * not derived from this.
     */
    public String getUpgradeVersion() {
        if (upgradeVersion == null) {
            upgradeVersion = Prefs.getString("upgradeVersion");
        }
        return upgradeVersion;
    }

    public void setUpgradeVersion(String upgradeVersion) {
        this.upgradeVersion = upgradeVersion;
        Prefs.putString("upgradeVersion",upgradeVersion);
    }


    /**
     * Text setting for the home interstitial, returned as stored.
     */
    public String getShowInterstitialOnHome() {
        if (showInterstitialOnHome == null) {
            showInterstitialOnHome = Prefs.getString("showInterstitialOnHome");
        }
        return showInterstitialOnHome;
    }

    public void setShowInterstitialOnHome(String showInterstitialOnHome) {
        this.showInterstitialOnHome = showInterstitialOnHome;
        Prefs.putString("showInterstitialOnHome",showInterstitialOnHome);
    }


    /**
     * The show settings for interstitial, reward, native, banner and pro are all text and are
     * returned unparsed.
     */
    public String getShowInterstitial() {
        if (showInterstitial == null) {
            showInterstitial = Prefs.getString("showInterstitial");
        }
        return showInterstitial;
    }

    public void setShowInterstitial(String showInterstitial) {
        this.showInterstitial = showInterstitial;
        Prefs.putString("showInterstitial",showInterstitial);
    }

    public String getShowReward() {
        if (showReward == null) {
            showReward = Prefs.getString("showReward");
        }
        return showReward;
    }

    public void setShowReward(String showReward) {
        this.showReward = showReward;
        Prefs.putString("showReward",showReward);
    }

    public String getShowNative() {
        if (showNative == null) {
            showNative = Prefs.getString("showNative");
        }
        return showNative;
    }

    public void setShowNative(String showNative) {
        this.showNative = showNative;
        Prefs.putString("showNative",showNative);
    }

    public String getShowBanner() {
        if (showBanner == null) {
            showBanner = Prefs.getString("showBanner");
        }
        return showBanner;
    }

    public void setShowBanner(String showBanner) {
        this.showBanner = showBanner;
        Prefs.putString("showBanner",showBanner);
    }

    public String getShowPro() {
        if (showPro == null) {
            showPro = Prefs.getString("showPro");
        }
        return showPro;
    }

    public void setShowPro(String showPro) {
        this.showPro = showPro;
        Prefs.putString("showPro",showPro);
    }

    /**
     * Text form of the wait; its int sibling lives under "timeToWaitInt".
     */
    public String getTimeToWait() {
        if (timeToWait == null) {
            timeToWait = Prefs.getString("timeToWait");
        }
        return timeToWait;
    }

    public void setTimeToWait(String timeToWait) {
        this.timeToWait = timeToWait;
        Prefs.putString("timeToWait",timeToWait);
    }

    /**
     * Loads the rating text once.
     */
    public String getShowRating() {
        if (showRating == null) {
            showRating = Prefs.getString("showRating");
        }
        return showRating;
    }
    public void setShowRating(String showRating) {
        this.showRating = showRating;
        Prefs.putString("showRating", showRating);
    }

    /**
     * Loads the date-of-birth search text once.
     */
    public String getDateOfBirthSearch() {
        if (dateOfBirthSearch == null) {
            dateOfBirthSearch = Prefs.getString("dateOfBirthSearch");
        }
        return dateOfBirthSearch;
    }

    public void setDateOfBirthSearch(String dateOfBirthSearch) {
        this.dateOfBirthSearch = dateOfBirthSearch;
        Prefs.putString("dateOfBirthSearch", dateOfBirthSearch);
    }

    /**
     * The first and second change-age texts use separate keys.
     */
    public String getChangeAgeFirst() {
        if (changeAgeFirst == null) {
            changeAgeFirst = Prefs.getString("changeAgeFirst");
        }
        return changeAgeFirst;
    }

    public void setChangeAgeFirst(String changeAgeFirst) {
        this.changeAgeFirst = changeAgeFirst;
        Prefs.putString("changeAgeFirst", changeAgeFirst);
    }

    public String getChangeAgeSecond() {
        if (changeAgeSecond == null) {
            changeAgeSecond = Prefs.getString("changeAgeSecond");
        }
        return changeAgeSecond;
    }

    public void setChangeAgeSecond(String changeAgeSecond) {
        this.changeAgeSecond = changeAgeSecond;
        Prefs.putString("changeAgeSecond", changeAgeSecond);
    }

    public String getImageAgeResult() {
        if (imageAgeResult == null) {
            imageAgeResult = Prefs.getString("imageAgeResult");
        }
        return imageAgeResult;
    }

    public void setImageAgeResult(String imageAgeResult) {
        this.imageAgeResult = imageAgeResult;
        Prefs.putString("imageAgeResult", imageAgeResult);
    }

    /**
     * Int delay with a 0 default.
     */
    public int getCloseBtnDelay() {
        if (closeBtnDelay == null) {
            closeBtnDelay = Prefs.getInt("closeBtnDelay",0);
        }
        return closeBtnDelay;
    }

    public void setCloseBtnDelay(int closeBtnDelay) {
        this.closeBtnDelay = closeBtnDelay;
        Prefs.putInt("closeBtnDelay", closeBtnDelay);
    }

    /**
     * A setter placed before its getter; it writes "resultLock" to both the field and Prefs.
     */
    public void setResultLock(boolean resultLock) {
        this.resultLock = resultLock;
        Prefs.putBoolean("resultLock", resultLock);
    }

    /**
     * Loads "resultLock" with a false default on first call.
     */
    public boolean getResultLock() {
        if (resultLock == null) {
            resultLock = Prefs.getBoolean("resultLock", false);
        }
        return resultLock;
    }

    /**
     * The method is named setIapOnLaunch, but it writes the key "isEnableIapOnLaunch", which
     * isEnableIapOnLaunch reads.
     */
    public void setIapOnLaunch(boolean isEnableIapOnLaunch) {
        this.isEnableIapOnLaunch = isEnableIapOnLaunch;
        Prefs.putBoolean("isEnableIapOnLaunch", isEnableIapOnLaunch);
    }
    /**
     * Loads the launch-IAP flag once with a false default.
     */
    public boolean isEnableIapOnLaunch() {
        if (isEnableIapOnLaunch == null) {
            isEnableIapOnLaunch = Prefs.getBoolean("isEnableIapOnLaunch", false);
        }
        return isEnableIapOnLaunch;
    }

    /**
     * These carousel texts are separate from the carousel on/off booleans below; for example,
     * "mainScreenbabyNativeCarousel" and "mainCarouselOn" are different keys.
     */
    public void setMainScreenbabyNativeCarousel(String mainScreenbabyNativeCarousel) {
        this.mainScreenbabyNativeCarousel = mainScreenbabyNativeCarousel;
        Prefs.putString("mainScreenbabyNativeCarousel", mainScreenbabyNativeCarousel);
    }

    public String getMainScreenbabyNativeCarousel() {
        if (mainScreenbabyNativeCarousel == null) {
            mainScreenbabyNativeCarousel = Prefs.getString("mainScreenbabyNativeCarousel");
        }
        return mainScreenbabyNativeCarousel;
    }

    public void setProcessingCarousel(String processingCarousel) {
        this.processingCarousel = processingCarousel;
        Prefs.putString("processingCarousel", processingCarousel);
    }

    public String getProcessingCarousel() {
        if (processingCarousel == null) {
            processingCarousel = Prefs.getString("processingCarousel");
        }
        return processingCarousel;
    }

    public void setGalleryCarousel(String galleryCarousel) {
        this.galleryCarousel = galleryCarousel;
        Prefs.putString("galleryCarousel", galleryCarousel);
    }

    public String getGalleryCarousel() {
        if (galleryCarousel == null) {
            galleryCarousel = Prefs.getString("galleryCarousel");
        }
        return galleryCarousel;
    }

    public void setLanguageCarousel(String languageCarousel) {
        this.languageCarousel = languageCarousel;
        Prefs.putString("languageCarousel", languageCarousel);
    }

    public String getLanguageCarousel() {
        if (languageCarousel == null) {
            languageCarousel = Prefs.getString("languageCarousel");
        }
        return languageCarousel;
    }

    /**
     * Loads the main carousel switch with a false default.
     */
    public boolean isMainCarouselOn() {
        if (mainCarouselOn == null) {
            mainCarouselOn = Prefs.getBoolean("mainCarouselOn", false);
        }
        return mainCarouselOn;
    }

    public void setMainCarouselOn(boolean mainCarouselOn) {
        this.mainCarouselOn = mainCarouselOn;
        Prefs.putBoolean("mainCarouselOn", mainCarouselOn);
    }

    public boolean isGalleryCarouselOn() {
        if (galleryCarouselOn == null) {
            galleryCarouselOn = Prefs.getBoolean("galleryCarouselOn", false);
        }
        return galleryCarouselOn;
    }

    public void setGalleryCarouselOn(boolean galleryCarouselOn) {
        this.galleryCarouselOn = galleryCarouselOn;
        Prefs.putBoolean("galleryCarouselOn", galleryCarouselOn);
    }

    public boolean isProcessingCarouselOn() {
        if (processingCarouselOn == null) {
            processingCarouselOn = Prefs.getBoolean("processingCarouselOn", false);
        }
        return processingCarouselOn;
    }

    public void setProcessingCarouselOn(boolean processingCarouselOn) {
        this.processingCarouselOn = processingCarouselOn;
        Prefs.putBoolean("processingCarouselOn", processingCarouselOn);
    }

    public boolean isLanguageCarouselOn() {
        if (languageCarouselOn == null) {
            languageCarouselOn = Prefs.getBoolean("languageCarouselOn", false);
        }
        return languageCarouselOn;
    }

    public void setLanguageCarouselOn(boolean languageCarouselOn) {
        this.languageCarouselOn = languageCarouselOn;
        Prefs.putBoolean("languageCarouselOn", languageCarouselOn);
    }

    /**
     * An independent key. Nothing in this class combines it with the per-screen carousel flags.
     */
    public boolean isAllCarouselOn() {
        if (allCarouselOn == null) {
            allCarouselOn = Prefs.getBoolean("allCarouselOn", false);
        }
        return allCarouselOn;
    }

    public void setAllCarouselOn(boolean allCarouselOn) {
        this.allCarouselOn = allCarouselOn;
        Prefs.putBoolean("allCarouselOn", allCarouselOn);
    }

    /**
     * Loads the scroll delay as a long, defaulting to 0.
     */
    public long getDelayScroll() {
        if (delayScroll == null) {
            delayScroll = Prefs.getLong("delayScroll", 0);
        }
        return delayScroll;
    }

    /**
     * Writes the long through to Prefs with putLong.
     */
    public void setDelayScroll(long delayScroll) {
        this.delayScroll = delayScroll;
        Prefs.putLong("delayScroll", delayScroll);
    }

    /**
     * For example, setting 12 makes the field 12, and the getter returns it from memory from then
     * on. Setting 8 leaves the field at 8, so each get reads Prefs again, which now also holds 8.
     */
    public void setNotificationIntervalHours(long notificationIntervalHours) {
        this.notificationIntervalHours = notificationIntervalHours;
        Prefs.putLong("notificationIntervalHours", notificationIntervalHours);
    }

    // 8 is the in-memory default; the stored value is only loaded while it is unchanged.
    public long getLocalNotificationIntervalHours() {
        // With 24 stored, the first call replaces 8 with 24, and later calls skip Prefs. With 8
        // stored or nothing stored, the field stays 8, so every call reads Prefs again.
        if (notificationIntervalHours == 8L) {
            notificationIntervalHours = Prefs.getLong("notificationIntervalHours", 8);
        }

        return notificationIntervalHours;
    }


    /**
     * The only writer here for the package-private field isShowAutoAds. It updates memory and
     * Prefs together.
     */
    public void setAutoAds(boolean isShowAutoAds) {
        this.isShowAutoAds = isShowAutoAds;
        Prefs.putBoolean("isShowAutoAds", isShowAutoAds);
    }

    /**
     * Loads "isShowAutoAds" with a false default.
     */
    public boolean isShowAutoAds() {
        if (isShowAutoAds == null) {
            isShowAutoAds = Prefs.getBoolean("isShowAutoAds", false);
        }
        return isShowAutoAds;
    }


    /**
     * Loads the localized onboarding text once.
     */
    public String getOnboardingPagesLocalizedText() {
        if (onboardingPagesLocalizedText == null) {
            onboardingPagesLocalizedText = Prefs.getString("onboardingPagesLocalizedText");
        }
        return onboardingPagesLocalizedText;
    }

    /**
     * Writes Prefs before the field. If the Prefs call throws, the cached value is left as it was.
     */
    public void setOnboardingPagesLocalizedText(String onboardingPagesLocalizedText) {
        Prefs.putString("onboardingPagesLocalizedText", onboardingPagesLocalizedText);
        this.onboardingPagesLocalizedText = onboardingPagesLocalizedText;
    }

    /**
     * Loads the second-launch IAP flag with a false default.
     */
    public boolean getSecondLaunchIap() {
        if (secondLaunchIap == null) {
            secondLaunchIap = Prefs.getBoolean("secondLaunchIap", false);
        }
        return secondLaunchIap;
    }

    /**
     * Prefs first, then the field, the same order as the localized-text setter above.
     */
    public void setSecondLaunchIap(boolean secondLaunchIap) {
        Prefs.putBoolean("secondLaunchIap", secondLaunchIap);
        this.secondLaunchIap = secondLaunchIap;
    }


    /**
     * No cached field: every call reads "baby_ratio_toggle" from Prefs with a false default, so
     * any write to that key is seen at once.
     */
    public boolean getBabyRatioToggle() {
        return Prefs.getBoolean("baby_ratio_toggle", false);
    }

    /**
     * Writes only to Prefs, since there is no field to keep in step.
     */
    public void setBabyRatioToggle(boolean value) {
        Prefs.putBoolean("baby_ratio_toggle", value);
    }

    /**
     * Read from Prefs on every call with a 0 default; nothing is cached.
     */
    public int getLatestVersionCode() {
        return Prefs.getInt("latestVersionCode", 0);
    }
    /**
     * Stores the code directly in Prefs.
     */
    public void setLatestVersionCode(int latestVersionCode) {
        Prefs.putInt("latestVersionCode", latestVersionCode);
    }
    /**
     * Reads the key "setForceUpdate" on every call, with a false default, and shares that key with
     * the setter below.
     */
    public boolean isForceUpdate() {
        return Prefs.getBoolean("setForceUpdate",false);
    }
    /**
     * Writes the "setForceUpdate" key. Since there is no cached field, the next isForceUpdate sees
     * the new value.
     */
    public void setForceUpdate(boolean forceUpdate) {
        Prefs.putBoolean("setForceUpdate", forceUpdate);

    }


}
