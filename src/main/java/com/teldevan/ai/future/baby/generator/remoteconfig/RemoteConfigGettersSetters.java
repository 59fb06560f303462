/*
 * Keeps Remote Config values in one lazily created shared instance: home card flags, per-screen
 * interstitial ad flags, pro and premium toggles, style name strings, face API strings and two
 * token strings. Each bulk setter takes one parsed JSON object and copies a fixed set of keys into
 * fields, and screens then read those fields through the getters. Until a bulk setter runs, its
 * boolean fields read false and its string fields read null. Calling the same bulk setter again
 * overwrites every field it covers, including writing false or null for keys missing from the new
 * object.
 */
package com.teldevan.ai.future.baby.generator.remoteconfig;

import org.json.JSONObject;

public class RemoteConfigGettersSetters {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RemoteConfigGettersSetters instance;

    private static final String TAG = "RemoteConfigGettersSetters";
    /**
     * Read from the enablePremiumInSettingsScreen key in setOtherRemoteConfigValues.
     */
    private boolean enablePremiumInSettingsScreen;

    /**
     * Style name strings. They stay null until setStyleFromJson runs, and they become null again
     * if it runs with their key absent.
     */
    private String smile_style = null;
    private String age_style = null;
    private String beard_style =null;
    private String glass_style =null;
    private String hair_style =null;
    /**
     * Both API strings are written together by setApiJson.
     */
    private String faceMainAPI =null;
    private String faceTokenAPI =null;
    /**
     * Home card flags, all written together by setHomeCardValues.
     */
    private boolean enableTimeTwikCard;
    private boolean enableSmileEnhance;
    private boolean enableHairHub;
    private boolean enableBeardStyler;
    private boolean enableFashionGlasses;
    /**
     * Interstitial flags, one per screen. These three and the seven declared further down are all
     * written by setInterstialAdsInActivity.
     */
    private boolean enableIntAdInSplashScreen;
    private boolean enableIntAdInMainScreen;
    private boolean enableIntAdInSettingsScreen;
    /**
     * Holds the appCheckToken string from setOtherRemoteConfigValues, or null if that key was
     * absent.
     */
    private String defaultAppCheck;

    public boolean isEnablePremiumInSettingsScreen() {
        return enablePremiumInSettingsScreen;
    }

    public void setEnablePremiumInSettingsScreen(boolean enablePremiumInSettingsScreen) {
        this.enablePremiumInSettingsScreen = enablePremiumInSettingsScreen;
    }

    public String getDefaultAppCheck() {
        return defaultAppCheck;
    }

    public void setDefaultAppCheck(String defaultAppCheck) {
        this.defaultAppCheck = defaultAppCheck;
    }

    public String getDefaultFcmToken() {
        return defaultFcmToken;
    }

    public void setDefaultFcmToken(String defaultFcmToken) {
        this.defaultFcmToken = defaultFcmToken;
    }

    /**
     * Holds the appFcmToken string from setOtherRemoteConfigValues, or null if that key was
     * absent.
     */
    private String defaultFcmToken;
    /**
     * Written by setOtherRemoteConfigValues; false for an absent key.
     */
    private boolean enableProInHomeScreen;
    private boolean enableIntAdInFaceDetectionScreen;
    private boolean enableIntAdInGalleryScreen;
    private boolean enableIntAdInLanguageScreen;
    private boolean enableIntAdInPremiumScreen;
    private boolean enableIntAdInProcessingScreen;
    private boolean enableIntAdInShareScreen;
    private boolean enableIntAdInTutorialScreen;


    /**
     * Synchronized so two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized RemoteConfigGettersSetters getInstance() {
        if (instance == null) {
            instance = new RemoteConfigGettersSetters();
        }
        return instance;
    }
    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private RemoteConfigGettersSetters() {}

    public boolean isEnableProInHomeScreen() {
        return enableProInHomeScreen;
    }

    public void setEnableProInHomeScreen(boolean enableProInHomeScreen) {
        this.enableProInHomeScreen = enableProInHomeScreen;
    }

    /**
     * Reads false until setInterstialAdsInActivity has run.
     */
    public boolean isEnableIntAdInSplashScreen() {
        return enableIntAdInSplashScreen;
    }

    public void setEnableIntAdInSplashScreen(boolean enableIntAdInSplashScreen) {
        this.enableIntAdInSplashScreen = enableIntAdInSplashScreen;
    }

    public boolean isEnableIntAdInMainScreen() {
        return enableIntAdInMainScreen;
    }

    public void setEnableIntAdInMainScreen(boolean enableIntAdInMainScreen) {
        this.enableIntAdInMainScreen = enableIntAdInMainScreen;
    }

    public boolean isEnableIntAdInFaceDetectionScreen() {
        return enableIntAdInFaceDetectionScreen;
    }

    public void setEnableIntAdInFaceDetectionScreen(boolean enableIntAdInFaceDetectionScreen) {
        this.enableIntAdInFaceDetectionScreen = enableIntAdInFaceDetectionScreen;
    }

    public boolean isEnableIntAdInGalleryScreen() {
        return enableIntAdInGalleryScreen;
    }

    public void setEnableIntAdInGalleryScreen(boolean enableIntAdInGalleryScreen) {
        this.enableIntAdInGalleryScreen = enableIntAdInGalleryScreen;
    }

    public boolean isEnableIntAdInLanguageScreen() {
        return enableIntAdInLanguageScreen;
    }

    public void setEnableIntAdInLanguageScreen(boolean enableIntAdInLanguageScreen) {
        this.enableIntAdInLanguageScreen = enableIntAdInLanguageScreen;
    }

    public boolean isEnableIntAdInPremiumScreen() {
        return enableIntAdInPremiumScreen;
    }

    public void setEnableIntAdInPremiumScreen(boolean enableIntAdInPremiumScreen) {
        this.enableIntAdInPremiumScreen = enableIntAdInPremiumScreen;
    }

    public boolean isEnableIntAdInProcessingScreen() {
        return enableIntAdInProcessingScreen;
    }

    public void setEnableIntAdInProcessingScreen(boolean enableIntAdInProcessingScreen) {
        this.enableIntAdInProcessingScreen = enableIntAdInProcessingScreen;
    }

    public boolean isEnableIntAdInShareScreen() {
        return enableIntAdInShareScreen;
    }

    public void setEnableIntAdInShareScreen(boolean enableIntAdInShareScreen) {
        this.enableIntAdInShareScreen = enableIntAdInShareScreen;
    }

    public boolean isEnableIntAdInTutorialScreen() {
        return enableIntAdInTutorialScreen;
    }

    public void setEnableIntAdInTutorialScreen(boolean enableIntAdInTutorialScreen) {
        this.enableIntAdInTutorialScreen = enableIntAdInTutorialScreen;
    }

    public boolean isEnableIntAdInSettingsScreen() {
        return enableIntAdInSettingsScreen;
    }

    public void setEnableIntAdInSettingsScreen(boolean enableIntAdInSettingsScreen) {
        this.enableIntAdInSettingsScreen = enableIntAdInSettingsScreen;
    }


    /**
     * Reads false until setHomeCardValues has run.
     */
    public boolean isEnableTimeTwikCard() {
        return enableTimeTwikCard;
    }

    public void setEnableTimeTwikCard(boolean enableTimeTwikCard) {
        this.enableTimeTwikCard = enableTimeTwikCard;
    }

    public boolean isEnableSmileEnhance() {
        return enableSmileEnhance;
    }

    public void setEnableSmileEnhance(boolean enableSmileEnhance) {
        this.enableSmileEnhance = enableSmileEnhance;
    }

    public boolean isEnableHairHub() {
        return enableHairHub;
    }

    public void setEnableHairHub(boolean enableHairHub) {
        this.enableHairHub = enableHairHub;
    }

    public boolean isEnableBeardStyler() {
        return enableBeardStyler;
    }

    public void setEnableBeardStyler(boolean enableBeardStyler) {
        this.enableBeardStyler = enableBeardStyler;
    }

    public boolean isEnableFashionGlasses() {
        return enableFashionGlasses;
    }

    public void setEnableFashionGlasses(boolean enableFashionGlasses) {
        this.enableFashionGlasses = enableFashionGlasses;
    }

    /**
     * Returns whatever setSmile_style last stored, normally through setStyleFromJson.
     */
    public String getSmileStyle() {
        return smile_style;
    }

    public void setSmile_style(String smile_style) {
        this.smile_style = smile_style;
    }

    public String getAgeStyle() {
        return age_style;
    }

    public void setAge_style(String age_style) {
        this.age_style = age_style;
    }

    public String getBeardStyle() {
        return beard_style;
    }

    public void setBeard_style(String beard_style) {
        this.beard_style = beard_style;
    }

    public String getGlassStyle() {
        return glass_style;
    }

    public void setGlass_style(String glass_style) {
        this.glass_style = glass_style;
    }

    public String getHairStyle() {
        return hair_style;
    }

    public void setHair_style(String hair_style) {
        this.hair_style = hair_style;
    }

    /**
     * Null until setApiJson has stored a value.
     */
    public String getFaceMainAPI() {
        return faceMainAPI;
    }

    public void setFaceMainAPI(String faceMainAPI) {
        this.faceMainAPI = faceMainAPI;
    }

    public String getFaceTokenAPI() {
        return faceTokenAPI;
    }

    public void setFaceTokenAPI(String faceTokenAPI) {
        this.faceTokenAPI = faceTokenAPI;
    }

    /**
     * Each optString call falls back to null when its key is absent, so a partial object clears
     * the styles it leaves out. Keys are case-sensitive; for example, the hair style is read only
     * from thehairStyle.
     */
    public void setStyleFromJson(JSONObject jsonObject) {
        setAge_style(jsonObject.optString("theAgeStyle", null));
        setSmile_style(jsonObject.optString("theSmileStyle", null));
        setBeard_style(jsonObject.optString("theBeardStyle", null));
        setGlass_style(jsonObject.optString("theGlassStyle", null));
        setHair_style(jsonObject.optString("thehairStyle", null));

    }


    /**
     * optBoolean gives false for an absent key. For example, an object holding only enableHairHub:
     * true turns hair hub on and the other four cards off.
     */
    public void setHomeCardValues(JSONObject jsonObject){
        setEnableTimeTwikCard(jsonObject.optBoolean("enableTimeTwikCard"));
        setEnableSmileEnhance(jsonObject.optBoolean("enableSmileEnhance"));
        setEnableHairHub(jsonObject.optBoolean("enableHairHub"));
        setEnableBeardStyler(jsonObject.optBoolean("enableBeardStyler"));
        setEnableFashionGlasses(jsonObject.optBoolean("enableFashionGlasses"));


    }
    /**
     * Writes all ten screen flags from one object. For example, an object holding only
     * enableIntAdInSplashScreen: true leaves splash true and sets the other nine to false, even if
     * they were true before.
     */
    public void setInterstialAdsInActivity(JSONObject jsonObject){
        setEnableIntAdInSplashScreen(jsonObject.optBoolean("enableIntAdInSplashScreen"));
        setEnableIntAdInMainScreen(jsonObject.optBoolean("enableIntAdInMainScreen"));
        setEnableIntAdInFaceDetectionScreen(jsonObject.optBoolean("enableIntAdInFaceDetectionScreen"));
        setEnableIntAdInGalleryScreen(jsonObject.optBoolean("enableIntAdInGalleryScreen"));
        setEnableIntAdInLanguageScreen(jsonObject.optBoolean("enableIntAdInLanguageScreen"));
        setEnableIntAdInPremiumScreen(jsonObject.optBoolean("enableIntAdInPremiumScreen"));
        setEnableIntAdInProcessingScreen(jsonObject.optBoolean("enableIntAdInProcessingScreen"));
        setEnableIntAdInShareScreen(jsonObject.optBoolean("enableIntAdInShareScreen"));
        setEnableIntAdInTutorialScreen(jsonObject.optBoolean("enableIntAdInTutorialScreen"));
        setEnableIntAdInSettingsScreen(jsonObject.optBoolean("enableIntAdInSettingsScreen"));
    }

    /**
     * Both strings become null when their keys are absent.
     */
    public void setApiJson(JSONObject jsonObject){
        setFaceMainAPI(jsonObject.optString("faceMainAPI",null));
        setFaceTokenAPI(jsonObject.optString("faceTokenAPI",null));
    }

    /**
     * Mixes flags and strings: absent keys give false for flags and null for strings. Each key
     * must match the literal on its line exactly.
     */
    public void setOtherRemoteConfigValues(JSONObject otherJsonObject){
        setEnableProInHomeScreen(otherJsonObject.optBoolean("enableProInHomeScreenenableProInHomeScreen"));
        setDefaultAppCheck(otherJsonObject.optString("appCheckToken",null));
        setDefaultFcmToken(otherJsonObject.optString("appFcmToken",null));
        setEnablePremiumInSettingsScreen(otherJsonObject.optBoolean("enablePremiumInSettingsScreen"));

    }

}
