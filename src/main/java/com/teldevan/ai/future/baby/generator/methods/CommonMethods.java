/*
 * One shared object, created on the first getInstance call, through which screens hand values to
 * each other. One screen calls a setter and a later one reads the getter, so what a getter returns
 * depends on which screens ran before and in what order. Each value lasts until it is overwritten.
 * The other methods are helpers: starting the interstitial screen, filling a native ad view,
 * restarting the app, hiding a dialog's system bars, fetching the FCM token, and reading template
 * and face pack JSON. The template helpers all go through categories, which turns a null or
 * unparseable document into an empty array, so their lists come back empty instead of failing.
 */
package com.teldevan.ai.future.baby.generator.methods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.quaneria.sellside.autoads.AutoAds;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.CachedNativeAd;
import com.teldevan.ai.future.baby.generator.ads.LoadingAdActivity;
import com.teldevan.ai.future.baby.generator.ads.MyAppOpen;
import com.teldevan.ai.future.baby.generator.customclasses.Prefs;
import com.teldevan.ai.future.baby.generator.data.Celebrity;
import com.teldevan.ai.future.baby.generator.data.DataModel;
import com.teldevan.ai.future.baby.generator.data.ImageItem;
import com.teldevan.ai.future.baby.generator.data.LookObj;
import com.teldevan.ai.future.baby.generator.face.FacePackDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state shared between screens. Everything is held in memory except the premium flag,
 * which lives in the "AIBabyHangover_Pref" preferences, and the values read from RemoteConfig.
 * Template JSON (faceSwapJson, babyTemplatesJson): {"categories":[{"key","name","thumb",
 * "items":[DataModel fields]}]}. Face pack JSON (facePackJson): an array of FacePackDataModel fields.
 */
public class CommonMethods {
    /**
     * Log tag for the JSON parse failures below.
     */
    private static final String TAG = "CommonMethods";
    /**
     * Preference file and key of the premium flag, always reached through the Application context
     * so that every screen reads the same file.
     */
    private static final String PREMIUM_PREF = "AIBabyHangover_Pref";
    private static final String PREMIUM_KEY = "GO_PREMIUM";

    /**
     * The same object getInstance returns; null until the first getInstance call.
     */
    public static CommonMethods commonMethods;

    /**
     * Each string stays null until its setter runs, then holds the last value written. Unlike
     * fcmToken these fields are not volatile, so a write on one thread carries no visibility
     * guarantee for another.
     */
    private String activityName, ageType, babyGender, changeImageAge, coupleImageCommPreviewUrl,
            coupleUserCustomFaceUploadedPhotoPath, dialogPurchaseImage, faceDanceImage, facePackSelectedCatName,
            freePackCountUpto, freePackCountUptoAfterPro, leftCouplePhoto, lookAlikeImage, rightCouplePhoro,
            selectedGender, storeAgeImage, storeFatherImage, storeMotherImage, subscriptionKey, totalPackItemCount,
            userSelectedImageName, userSelectedImageUrl, userSelectedPathForPack, userUploadedPath,
            selectedCatNameForImage, optionName, selectedOption, power, featureName;
    /**
     * Set on the main thread by the token fetch, read by upload threads.
     */
    private volatile String fcmToken;
    /**
     * Trial counters start at zero. The setters store any value, so limits and increments are up
     * to the callers.
     */
    private int celebDOBTrials, findAgeTrials, lookALikeTrials;
    /**
     * The setters keep the caller's list object itself, not a copy, so later changes by any holder
     * show through every getter.
     */
    private List<LookObj> celebritiesList;
    private List<Celebrity> filteredList;
    private ArrayList<String> facePackResultArraylist, facePackResultArraylistBeforePurchase, finalArrylistForSavingImage;
    private Uri galleryUri;
    /**
     * A strong reference, so the bitmap stays in memory until it is replaced or set to null.
     */
    private Bitmap resultBitmap;
    /**
     * Screen-state flags, all false at start. Nothing resets them automatically, so a flag left
     * true stays true until a setter clears it.
     */
    private boolean afterPurchaseMadeCall, adavancedBabyOptionOpened, faceBottomProcessesingOpened,
            facePackNotificationPurchasedUser, faceProcessesingActivityOpened, faceSwapTabsOpened, hairColorSelected,
            inBetweenItemsCoupleIsImageThere, notificationReceived, processesingActivityOpened, purchasedPackedSaveClick,
            resultscreenOpen, selectedLeftImageToUpload, skinToneSelected, userClickedOnBabyGenToPickGalleryImage,
            userClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto,
            userClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto, userClickedOnChangeAgeToPickGalleryImage,
            userClickedOnFaceDanceToPickGalleryImage, userClickedOnFacePackToPickGalleryImage,
            userClickedOnFindAgeToPickGalleryImage, userClickedOnLookLikeToPickGalleryImage, purchasedPack,
            watchedRewardAdInIndivusalActivity, userIsFromAIVideo, userClickedOnVideoNotificationFromSplash;

    /**
     * Written by callers but never read back.
     */
    private String ageImages, age_group, beardImages, deviceID, father_percent, fileName, folderName,
            glassesImages, hairImages, imagePath, mother_percent, skintone, smileImages, userSelectedImage,
            zerothPostionCategory;
    /**
     * Like the strings above, these are only stored. The bitmaps stay referenced until they are
     * replaced.
     */
    private boolean demoImageClicked, demoValue, fcmCome, fcmNotCome, fromResultUserCameBack, inResultScreen,
            newBabyGen, openedInAllGalleryActivity, watchedRewardAd;
    private Bitmap detectedBitmap, selectedBitmap;

    /**
     * Needs no Context, because MyAppOpen calls it before Prefs.init. Creating the instance starts
     * the FCM token fetch.
     */
    public static synchronized CommonMethods getInstance() {
        // synchronized stops two threads from both seeing null and creating two instances.
        if (commonMethods == null) {
            commonMethods = new CommonMethods();
            // The returned token is ignored here. It may still be null, and the success listener
            // fills the field later.
            commonMethods.getFcmToken();
        }
        // Later calls return the same object without touching the token.
        return commonMethods;
    }

    // ---- premium and ads ----

    /**
     * Reads the purchase state through the Application, so it answers false before MyAppOpen.onCreate.
     */
    public boolean isPremiumUser() {
        Context context = MyAppOpen.getInstance();
        // A missing key reads as false, so a fresh install counts as a free user.
        return context != null && context.getSharedPreferences(PREMIUM_PREF, Context.MODE_PRIVATE).getBoolean(PREMIUM_KEY, false);
    }

    public void setPremiumUser(boolean premiumUser) {
        Context context = MyAppOpen.getInstance();
        if (context != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next isPremiumUser call sees the new value. Without a context the
            // change is dropped.
            context.getSharedPreferences(PREMIUM_PREF, Context.MODE_PRIVATE).edit().putBoolean(PREMIUM_KEY, premiumUser).apply();
        }
    }

    public void disableAds() {
        // Only tells AutoAds. The stored premium flag is unchanged, so isPremiumUser and
        // viewInterstitialAd still treat the user as free unless setPremiumUser(true) is also
        // called.
        AutoAds.setPremiumUser(true);
    }

    /**
     * LoadingAdActivity shows AdManager.interstitialAd; premium users see nothing.
     */
    public void viewInterstitialAd(String highAdUnit, String lowAdUnit, Activity activity) {
        if (isPremiumUser()) return;
        // Started from the given activity, so no new-task flag is needed. The two ad units travel
        // as extras, and goToPremium is always false on this path.
        Intent intent = new Intent(activity, LoadingAdActivity.class);
        intent.putExtra("high_ad_unit", highAdUnit);
        intent.putExtra("low_ad_unit", lowAdUnit);
        intent.putExtra("goToPremium", false);
        // startActivity returns at once. The ad screen opens on top of the caller, which resumes
        // when it closes.
        activity.startActivity(intent);
    }

    /**
     * CachedNativeAd's, plus the app icon that the carousel layout has. Views are reset to VISIBLE
     * because carousel pages reuse them.
     */
    public static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The layout must contain an ImageView with id ad_app_icon. Otherwise getIconView is null
        // and the following lines throw.
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        // An ad without an icon hides the view, so a reused page does not keep the icon of the ad
        // it showed before.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            adView.getIconView().setVisibility(View.VISIBLE);
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        CachedNativeAd.populateNativeAdViewFUll(nativeAd, adView);
    }

    // ---- screens ----

    public void restartApp(Activity activity) {
        // Null when the package has no launcher activity; in that case the activity only finishes.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // CLEAR_TOP with NEW_TASK brings up the launcher activity and closes any activities
            // above it when it is already in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        // Runs in both cases, so the calling screen always closes.
        activity.finish();
    }

    public void hideSystemUIForDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        // A dialog without a window is left unchanged.
        if (window == null) return;
        // WindowInsetsController exists from API 30, so older versions fall back to the visibility
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Lets the dialog's content extend into the area the system bars would take.
            window.setDecorFitsSystemWindows(false);
            // Callers may come before setContentView: getDecorView makes the decor that holds the controller.
            WindowInsetsController controller = window.getDecorView().getWindowInsetsController();
            controller.hide(WindowInsets.Type.systemBars());
            // Hidden bars reappear briefly on a swipe from the screen edge, then hide again.
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            // IMMERSIVE_STICKY gives the same swipe behaviour. The LAYOUT flags lay content out as
            // if the bars were absent, and FULLSCREEN with HIDE_NAVIGATION hide both bars.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    // ---- tokens ----

    /**
     * Null until the asynchronous fetch has answered; while null, each call asks again.
     */
    public String getFcmToken() {
        // Every call made while the token is unknown adds another listener, and each success
        // writes the field.
        if (fcmToken == null) {
            // Task listeners run on the main thread, so the value returned below is the one known
            // before this call.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> fcmToken = token);
        }
        return fcmToken;
    }

    /**
     * The App Check token, which is the remote config value defaultAppCheck.
     */
    public String getAppCheck() {
        // Each call reads RemoteConfig again; no copy is kept here.
        return RemoteConfig.getOurRemote().getDefaultAppCheck();
    }

    public String getTokenGenerated() {
        // Returns exactly what getAppCheck returns.
        return getAppCheck();
    }

    // ---- template and face pack JSON ----

    public String getFaceSwapJsonAll() {
        // A null or malformed value reaches categories, which turns it into an empty array, so the
        // list helpers return empty lists.
        return RemoteConfig.getOurRemote().getFaceSwapJson();
    }

    /**
     * RemoteConfig has no getter for the baby templates, so they are read from the same Prefs file
     * under "babyTemplatesJson".
     */
    public String getBabyTemplates() {
        return Prefs.getString("babyTemplatesJson");
    }

    public List<String> getCatListToFragment() {
        // Example: {"categories":[{"key":"a","name":"A"},{"key":"b","name":"B"}]} gives [a, b],
        // and the name variant gives [A, B], so index i of both lists describes the same category.
        return categoryValues(getFaceSwapJsonAll(), "key");
    }

    public List<String> getCatListToFragment2() {
        // Same as above, over the baby templates document.
        return categoryValues(getBabyTemplates(), "key");
    }

    /**
     * Display names in the same order as getCatListToFragment; the json argument is not used.
     */
    public List<String> loadLocalisedCatNameStringToloadInFarg(Context context, String json) {
        return categoryValues(getFaceSwapJsonAll(), "name");
    }

    public List<String> loadLocalisedCatNameStringToloadInFarg2(Context context, String json) {
        // Also ignores json and reads getBabyTemplates instead, so its order matches
        // getCatListToFragment2.
        return categoryValues(getBabyTemplates(), "name");
    }

    /**
     * One item per category: its key and thumbnail.
     */
    public List<ImageItem> getHomeScreenScroll(String json, Context context) {
        // Every category needs string key and thumb fields. A missing one makes get return null
        // and the loop throw, since only parse errors are caught in categories. context is not
        // read.
        List<ImageItem> list = new ArrayList<>();
        for (JsonElement element : categories(json)) {
            JsonObject category = element.getAsJsonObject();
            // Example: {"key":"a","thumb":"t.png"} becomes an ImageItem built from "a" and
            // "t.png", in array order.
            list.add(new ImageItem(category.get("key").getAsString(), category.get("thumb").getAsString()));
        }
        return list;
    }

    public List<ImageItem> getHomeScreenScroll2(String json, Context context) {
        // Returns the same list contents as getHomeScreenScroll for the same json.
        return getHomeScreenScroll(json, context);
    }

    public List<DataModel> getFrameDataModelsForNativeAdPortrait(String json, String categoryKey) {
        // Takes the first category whose key matches, so a later duplicate key is never reached. A
        // null categoryKey matches nothing and gives an empty list.
        for (JsonElement element : categories(json)) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("key").getAsString().equals(categoryKey)) {
                // Gson maps items onto DataModel by field name. A shape mismatch throws here,
                // because only the parse in categories is guarded.
                return new Gson().fromJson(category.get("items"), new TypeToken<List<DataModel>>() {}.getType());
            }
        }
        // A new mutable list on each call, so callers may add to it.
        return new ArrayList<>();
    }

    public List<FacePackDataModel> getHomeFacePack(String facePackJson, Context context) {
        try {
            // A null or empty string makes Gson return null rather than throw, and the check below
            // turns that into an empty list.
            List<FacePackDataModel> list = new Gson().fromJson(facePackJson, new TypeToken<List<FacePackDataModel>>() {}.getType());
            if (list != null) return list;
        } catch (RuntimeException e) {
            Log.e(TAG, "Bad face pack JSON", e);
        }
        return new ArrayList<>();
    }

    private List<String> categoryValues(String json, String field) {
        List<String> list = new ArrayList<>();
        for (JsonElement element : categories(json)) {
            // A category lacking the field, or holding a non-primitive there, throws here. The
            // array's order is kept.
            list.add(element.getAsJsonObject().get(field).getAsString());
        }
        return list;
    }

    /**
     * The "categories" array, or an empty one when the JSON is missing or malformed.
     */
    private static JsonArray categories(String json) {
        // A null document skips parsing and goes straight to the empty array.
        if (json != null) {
            try {
                // A root that is not an object, or a categories value that is not an array, throws
                // and is caught below. An absent categories key gives null.
                JsonArray array = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("categories");
                if (array != null) return array;
            } catch (RuntimeException e) {
                Log.e(TAG, "Bad template JSON", e);
            }
        }
        // A new array on each call, so callers never share one.
        return new JsonArray();
    }

    // ---- getters and setters ----

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getAgeType() {
        return ageType;
    }

    public void setAgeType(String ageType) {
        this.ageType = ageType;
    }

    public String getBabyGender() {
        return babyGender;
    }

    public void setBabyGender(String babyGender) {
        this.babyGender = babyGender;
    }

    public String getChangeImageAge() {
        return changeImageAge;
    }

    public void setChangeImageAge(String changeImageAge) {
        this.changeImageAge = changeImageAge;
    }

    public String getCoupleImageCommPreviewUrl() {
        return coupleImageCommPreviewUrl;
    }

    public void setCoupleImageCommPreviewUrl(String coupleImageCommPreviewUrl) {
        this.coupleImageCommPreviewUrl = coupleImageCommPreviewUrl;
    }

    public String getCoupleUserCustomFaceUploadedPhotoPath() {
        return coupleUserCustomFaceUploadedPhotoPath;
    }

    public void setCoupleUserCustomFaceUploadedPhotoPath(String coupleUserCustomFaceUploadedPhotoPath) {
        this.coupleUserCustomFaceUploadedPhotoPath = coupleUserCustomFaceUploadedPhotoPath;
    }

    public String getDialogPurchaseImage() {
        return dialogPurchaseImage;
    }

    public void setDialogPurchaseImage(String dialogPurchaseImage) {
        this.dialogPurchaseImage = dialogPurchaseImage;
    }

    public String getFaceDanceImage() {
        return faceDanceImage;
    }

    public void setFaceDanceImage(String faceDanceImage) {
        this.faceDanceImage = faceDanceImage;
    }

    public String getFacePackSelectedCatName() {
        return facePackSelectedCatName;
    }

    public void setFacePackSelectedCatName(String facePackSelectedCatName) {
        this.facePackSelectedCatName = facePackSelectedCatName;
    }

    /**
     * Counts are held as text. Callers parse them, and a null or non-numeric value is theirs to
     * handle.
     */
    public String getFreePackCountUpto() {
        return freePackCountUpto;
    }

    public void setFreePackCountUpto(String freePackCountUpto) {
        this.freePackCountUpto = freePackCountUpto;
    }

    public String getFreePackCountUptoAfterPro() {
        return freePackCountUptoAfterPro;
    }

    public void setFreePackCountUptoAfterPro(String freePackCountUptoAfterPro) {
        this.freePackCountUptoAfterPro = freePackCountUptoAfterPro;
    }

    public String getLeftCouplePhoto() {
        return leftCouplePhoto;
    }

    public void setLeftCouplePhoto(String leftCouplePhoto) {
        this.leftCouplePhoto = leftCouplePhoto;
    }

    public String getLookAlikeImage() {
        return lookAlikeImage;
    }

    public void setLookAlikeImage(String lookAlikeImage) {
        this.lookAlikeImage = lookAlikeImage;
    }

    public String getRightCouplePhoro() {
        return rightCouplePhoro;
    }

    public void setRightCouplePhoro(String rightCouplePhoro) {
        this.rightCouplePhoro = rightCouplePhoro;
    }

    public String getSelectedGender() {
        return selectedGender;
    }

    public void setSelectedGender(String selectedGender) {
        this.selectedGender = selectedGender;
    }

    public String getStoreAgeImage() {
        return storeAgeImage;
    }

    public void setStoreAgeImage(String storeAgeImage) {
        this.storeAgeImage = storeAgeImage;
    }

    public String getStoreFatherImage() {
        return storeFatherImage;
    }

    public void setStoreFatherImage(String storeFatherImage) {
        this.storeFatherImage = storeFatherImage;
    }

    public String getStoreMotherImage() {
        return storeMotherImage;
    }

    public void setStoreMotherImage(String storeMotherImage) {
        this.storeMotherImage = storeMotherImage;
    }

    public String getSubscriptionKey() {
        return subscriptionKey;
    }

    public void setSubscriptionKey(String subscriptionKey) {
        this.subscriptionKey = subscriptionKey;
    }

    public String getTotalPackItemCount() {
        return totalPackItemCount;
    }

    public void setTotalPackItemCount(String totalPackItemCount) {
        this.totalPackItemCount = totalPackItemCount;
    }

    public String getUserSelectedImageName() {
        return userSelectedImageName;
    }

    public void setUserSelectedImageName(String userSelectedImageName) {
        this.userSelectedImageName = userSelectedImageName;
    }

    public String getUserSelectedImageUrl() {
        return userSelectedImageUrl;
    }

    public void setUserSelectedImageUrl(String userSelectedImageUrl) {
        this.userSelectedImageUrl = userSelectedImageUrl;
    }

    public String getUserSelectedPathForPack() {
        return userSelectedPathForPack;
    }

    public void setUserSelectedPathForPack(String userSelectedPathForPack) {
        this.userSelectedPathForPack = userSelectedPathForPack;
    }

    public String getUserUploadedPath() {
        return userUploadedPath;
    }

    public void setUserUploadedPath(String userUploadedPath) {
        this.userUploadedPath = userUploadedPath;
    }

    /**
     * The category of the template page last selected in FaceSwapFragment or BabyTemplatesFragment.
     */
    public String getSelectedCatNameForImage() {
        return selectedCatNameForImage;
    }

    /**
     * The only writer of the value that getSelectedCatNameForImage returns.
     */
    public void setSelectedFragmentNameAsCategory(String category) {
        this.selectedCatNameForImage = category;
    }

    /**
     * Read by the unused ApiRequest; nothing sets them.
     */
    public String getOptionName() {
        return optionName;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public String getPower() {
        return power;
    }

    public String getFeatureName() {
        return featureName;
    }

    public int getCelebDOBTrials() {
        return celebDOBTrials;
    }

    public void setCelebDOBTrials(int celebDOBTrials) {
        this.celebDOBTrials = celebDOBTrials;
    }

    public int getFindAgeTrials() {
        return findAgeTrials;
    }

    public void setFindAgeTrials(int findAgeTrials) {
        this.findAgeTrials = findAgeTrials;
    }

    public int getLookALikeTrials() {
        return lookALikeTrials;
    }

    public void setLookALikeTrials(int lookALikeTrials) {
        this.lookALikeTrials = lookALikeTrials;
    }

    public List<LookObj> getCelebritiesList() {
        return celebritiesList;
    }

    public void setCelebritiesList(List<LookObj> celebritiesList) {
        this.celebritiesList = celebritiesList;
    }

    public List<Celebrity> getFilteredList() {
        return filteredList;
    }

    public void setFilteredList(List<Celebrity> filteredList) {
        this.filteredList = filteredList;
    }

    public ArrayList<String> getFacePackResultArraylist() {
        return facePackResultArraylist;
    }

    /**
     * The three pack lists are independent; setting one does not touch the others.
     */
    public void setFacePackResultArraylist(ArrayList<String> facePackResultArraylist) {
        this.facePackResultArraylist = facePackResultArraylist;
    }

    public ArrayList<String> getFacePackResultArraylistBeforePurchase() {
        return facePackResultArraylistBeforePurchase;
    }

    public void setFacePackResultArraylistBeforePurchase(ArrayList<String> facePackResultArraylistBeforePurchase) {
        this.facePackResultArraylistBeforePurchase = facePackResultArraylistBeforePurchase;
    }

    public ArrayList<String> getFinalArrylistForSavingImage() {
        return finalArrylistForSavingImage;
    }

    public void setFinalArrylistForSavingImage(ArrayList<String> finalArrylistForSavingImage) {
        this.finalArrylistForSavingImage = finalArrylistForSavingImage;
    }

    public Uri getGalleryUri() {
        return galleryUri;
    }

    public void setGalleryUri(Uri galleryUri) {
        this.galleryUri = galleryUri;
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    /**
     * The old bitmap is not recycled here. It is freed once nothing else refers to it.
     */
    public void setResultBitmap(Bitmap resultBitmap) {
        this.resultBitmap = resultBitmap;
    }

    // ---- flags ----

    public boolean afterPurchaseMadeCall() {
        return afterPurchaseMadeCall;
    }

    public void setAfterPurchaseMadeCall(boolean afterPurchaseMadeCall) {
        this.afterPurchaseMadeCall = afterPurchaseMadeCall;
    }

    public boolean isAdavancedBabyOptionOpened() {
        return adavancedBabyOptionOpened;
    }

    public void setAdavancedBabyOptionOpened(boolean adavancedBabyOptionOpened) {
        this.adavancedBabyOptionOpened = adavancedBabyOptionOpened;
    }

    public boolean isFaceBottomProcessesingOpened() {
        return faceBottomProcessesingOpened;
    }

    public void setFaceBottomProcessesingOpened(boolean faceBottomProcessesingOpened) {
        this.faceBottomProcessesingOpened = faceBottomProcessesingOpened;
    }

    public boolean isFacePackNotificationPurchasedUser() {
        return facePackNotificationPurchasedUser;
    }

    public void setFacePackNotificationPurchasedUser(boolean facePackNotificationPurchasedUser) {
        this.facePackNotificationPurchasedUser = facePackNotificationPurchasedUser;
    }

    public boolean isFaceProcessesingActivityOpened() {
        return faceProcessesingActivityOpened;
    }

    public void setFaceProcessesingActivityOpened(boolean faceProcessesingActivityOpened) {
        this.faceProcessesingActivityOpened = faceProcessesingActivityOpened;
    }

    public boolean isFaceSwapTabsOpened() {
        return faceSwapTabsOpened;
    }

    public void setFaceSwapTabsOpened(boolean faceSwapTabsOpened) {
        this.faceSwapTabsOpened = faceSwapTabsOpened;
    }

    public boolean isHairColorSelected() {
        return hairColorSelected;
    }

    public void setHairColorSelected(boolean hairColorSelected) {
        this.hairColorSelected = hairColorSelected;
    }

    public boolean isInBetweenItemsCoupleIsImageThere() {
        return inBetweenItemsCoupleIsImageThere;
    }

    public void setInBetweenItemsCoupleIsImageThere(boolean inBetweenItemsCoupleIsImageThere) {
        this.inBetweenItemsCoupleIsImageThere = inBetweenItemsCoupleIsImageThere;
    }

    public boolean isNotificationReceived() {
        return notificationReceived;
    }

    public void setNotificationReceived(boolean notificationReceived) {
        this.notificationReceived = notificationReceived;
    }

    public boolean isProcessesingActivityOpened() {
        return processesingActivityOpened;
    }

    public void setProcessesingActivityOpened(boolean processesingActivityOpened) {
        this.processesingActivityOpened = processesingActivityOpened;
    }

    public boolean isPurchasedPackedSaveClick() {
        return purchasedPackedSaveClick;
    }

    public void setPurchasedPackedSaveClick(boolean purchasedPackedSaveClick) {
        this.purchasedPackedSaveClick = purchasedPackedSaveClick;
    }

    public boolean isResultscreenOpen() {
        return resultscreenOpen;
    }

    public void setResultscreenOpen(boolean resultscreenOpen) {
        this.resultscreenOpen = resultscreenOpen;
    }

    public boolean isSelectedLeftImageToUpload() {
        return selectedLeftImageToUpload;
    }

    public void setSelectedLeftImageToUpload(boolean selectedLeftImageToUpload) {
        this.selectedLeftImageToUpload = selectedLeftImageToUpload;
    }

    public boolean isSkinToneSelected() {
        return skinToneSelected;
    }

    public void setSkinToneSelected(boolean skinToneSelected) {
        this.skinToneSelected = skinToneSelected;
    }

    public boolean isUserClickedOnBabyGenToPickGalleryImage() {
        return userClickedOnBabyGenToPickGalleryImage;
    }

    public void setUserClickedOnBabyGenToPickGalleryImage(boolean userClickedOnBabyGenToPickGalleryImage) {
        this.userClickedOnBabyGenToPickGalleryImage = userClickedOnBabyGenToPickGalleryImage;
    }

    public boolean isUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto() {
        return userClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto;
    }

    public void setUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto(boolean uploadedFatherPhoto) {
        this.userClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto = uploadedFatherPhoto;
    }

    public boolean isUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto() {
        return userClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto;
    }

    public void setUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto(boolean uploadedMotherPhoto) {
        this.userClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto = uploadedMotherPhoto;
    }

    public boolean isUserClickedOnChangeAgeToPickGalleryImage() {
        return userClickedOnChangeAgeToPickGalleryImage;
    }

    public void setUserClickedOnChangeAgeToPickGalleryImage(boolean userClickedOnChangeAgeToPickGalleryImage) {
        this.userClickedOnChangeAgeToPickGalleryImage = userClickedOnChangeAgeToPickGalleryImage;
    }

    public boolean isUserClickedOnFaceDanceToPickGalleryImage() {
        return userClickedOnFaceDanceToPickGalleryImage;
    }

    public void setUserClickedOnFaceDanceToPickGalleryImage(boolean userClickedOnFaceDanceToPickGalleryImage) {
        this.userClickedOnFaceDanceToPickGalleryImage = userClickedOnFaceDanceToPickGalleryImage;
    }

    public boolean isUserClickedOnFacePackToPickGalleryImage() {
        return userClickedOnFacePackToPickGalleryImage;
    }

    public void setUserClickedOnFacePackToPickGalleryImage(boolean userClickedOnFacePackToPickGalleryImage) {
        this.userClickedOnFacePackToPickGalleryImage = userClickedOnFacePackToPickGalleryImage;
    }

    public boolean isUserClickedOnFindAgeToPickGalleryImage() {
        return userClickedOnFindAgeToPickGalleryImage;
    }

    public void setUserClickedOnFindAgeToPickGalleryImage(boolean userClickedOnFindAgeToPickGalleryImage) {
        this.userClickedOnFindAgeToPickGalleryImage = userClickedOnFindAgeToPickGalleryImage;
    }

    public boolean isUserClickedOnLookLikeToPickGalleryImage() {
        return userClickedOnLookLikeToPickGalleryImage;
    }

    public void setUserClickedOnLookLikeToPickGalleryImage(boolean userClickedOnLookLikeToPickGalleryImage) {
        this.userClickedOnLookLikeToPickGalleryImage = userClickedOnLookLikeToPickGalleryImage;
    }

    public boolean purchasedPack() {
        return purchasedPack;
    }

    public void setPurchasedPack(boolean purchasedPack) {
        this.purchasedPack = purchasedPack;
    }

    public boolean watchedRewardAdInIndivusalActivity() {
        return watchedRewardAdInIndivusalActivity;
    }

    public void setWatchedRewardAdInIndivusalActivity(boolean watchedRewardAdInIndivusalActivity) {
        this.watchedRewardAdInIndivusalActivity = watchedRewardAdInIndivusalActivity;
    }

    /**
     * Read but never set, so these stay false.
     */
    public boolean isUserIsFromAIVideo() {
        return userIsFromAIVideo;
    }

    public boolean isUserClickedOnVideoNotificationFromSplash() {
        return userClickedOnVideoNotificationFromSplash;
    }

    // ---- write-only values ----

    public void saveDemoValue(Context context, boolean demoValue) {
        // Kept in memory only. The context is not used, so the value is gone after a restart.
        this.demoValue = demoValue;
    }

    public void setAgeImages(String ageImages) {
        this.ageImages = ageImages;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }

    public void setBeardImages(String beardImages) {
        this.beardImages = beardImages;
    }

    public void setDemoImageClicked(boolean demoImageClicked) {
        this.demoImageClicked = demoImageClicked;
    }

    public void setDetectedBitmap(Bitmap detectedBitmap) {
        this.detectedBitmap = detectedBitmap;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * setFCMcome and setFCMnotCome write separate fields, so both can be true at once.
     */
    public void setFCMcome(boolean fcmCome) {
        this.fcmCome = fcmCome;
    }

    public void setFCMnotCome(boolean fcmNotCome) {
        this.fcmNotCome = fcmNotCome;
    }

    public void setFather_percent(String father_percent) {
        this.father_percent = father_percent;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFromResultUserCameBack(boolean fromResultUserCameBack) {
        this.fromResultUserCameBack = fromResultUserCameBack;
    }

    public void setGlassesImages(String glassesImages) {
        this.glassesImages = glassesImages;
    }

    public void setHairImages(String hairImages) {
        this.hairImages = hairImages;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setInResultScreen(boolean inResultScreen) {
        this.inResultScreen = inResultScreen;
    }

    public void setMother_percent(String mother_percent) {
        this.mother_percent = mother_percent;
    }

    public void setNewBabyGen(boolean newBabyGen) {
        this.newBabyGen = newBabyGen;
    }

    public void setOpenedInAllGalleryActivity(boolean openedInAllGalleryActivity) {
        this.openedInAllGalleryActivity = openedInAllGalleryActivity;
    }

    public void setSelectedBitmap(Bitmap selectedBitmap) {
        this.selectedBitmap = selectedBitmap;
    }

    public void setSkintone(String skintone) {
        this.skintone = skintone;
    }

    public void setSmileImages(String smileImages) {
        this.smileImages = smileImages;
    }

    public void setUserSelectedImage(String userSelectedImage) {
        this.userSelectedImage = userSelectedImage;
    }

    public void setWatchedRewardAd(boolean watchedRewardAd) {
        this.watchedRewardAd = watchedRewardAd;
    }

    public void setZerothPostionCategory(String zerothPostionCategory) {
        this.zerothPostionCategory = zerothPostionCategory;
    }
}
