/*
 * Builds the home screen of feature cards, a horizontal face-swap strip and a native ad area, and
 * routes taps to the feature activities, the premium screen and settings. onCreate reads
 * RemoteConfig.getOurRemote() and CommonMethods.getInstance() to decide which cards and ad slots
 * are visible. It also runs a one-time launch flow guarded by shared preferences, may show an
 * update dialog, and schedules a repeating reminder alarm once. onResume reapplies the ad and Pro
 * card visibility and, after 500 ms, restarts the app through CommonMethods when remote data is
 * absent. onPause and onDestroy stop and clear the carousel held by AdDataManager, and the back
 * button opens an exit dialog instead of leaving.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.apkmanager.dialog.abror;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quaneria.sellside.autoads.AdFormat;
import com.quaneria.sellside.autoads.AutoAds;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.adapters.HomeFaceSwapAdapter;
import com.teldevan.ai.future.baby.generator.ads.AdDataManager;
import com.teldevan.ai.future.baby.generator.ads.NativeAd;
import com.teldevan.ai.future.baby.generator.ads.NativeAdManager;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.data.ImageItem;
import com.teldevan.ai.future.baby.generator.face.FacePackList;
import com.teldevan.ai.future.baby.generator.lang.LocaleHelper;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;
import com.teldevan.ai.future.baby.generator.notificationService.AboutAppReminderBroadcast;
import com.teldevan.ai.future.baby.generator.onboarding.domain.OnBoardingPrefManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Main screen
public class MainActivity extends AppCompatActivity {
    /**
     * Pro card. setIntCardViewsHome sets its visibility from premium status and the IAP flag, and
     * onResume also hides it for premium users. It is public, so code holding this activity can
     * change it directly.
     */
    public CardView proHome;
    ImageView profileHome;
    private CardView lookaLike;
    private CardView changeAge;
    private CardView faceDance;
    private CardView celberityDOB;
    private CardView findImageAge;
    private CardView babyGenerator;
    TextView see_all, see_all_pack;
    private OnBoardingPrefManager prefManager;
    /**
     * Set in onCreate to the instance being created. This class never resets it, so it keeps
     * pointing at the last instance that was created.
     */
    public static MainActivity mainActivity;
    CardView celebrityLayout;
    LinearLayout faceSwapLayout;
    ConstraintLayout facePacks;
    LinearLayout facePackLayout;
    RecyclerView faceSwapRecyclerview;
    RecyclerView facePackRecyclerview;
    ImageView imageDance;
    ProgressBar progressDance;

    /**
     * Carousel ad pager. It and frameLayout are the two home ad slots, and the branches below make
     * at most one of them visible at a time.
     */
    private ViewPager2 viewPager;
    /**
     * Container for the single native ad, used when the carousel flag is off and the main-screen
     * native ad flag is on.
     */
    FrameLayout frameLayout;
    private ScrollView scrollView;
    /**
     * Kept as a field so the close button's listener can check isShowing() on the same dialog
     * before dismissing it.
     */
    private Dialog updateDialog;

    private boolean hasScrolledOnce = false;

    /**
     * Any exception thrown while dispatching a touch to the view tree is printed and the event is
     * reported as not consumed (false). The exception therefore does not propagate out of the
     * activity's touch handling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        abror.sD(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Logs a home screen view through FirebaseLogEvents every time the activity is created,
        // including re-creation after a configuration change.
        FirebaseLogEvents.incrementLaunchCount(this, "screen_view_home");

        // Requests permission to post notifications when it is not yet granted. This uses request
        // code 1000, the same request askPermission makes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1000);
        }
        // When the remote auto-ads flag is false, AutoAds is marked as a premium user. The same
        // flag later decides whether the next auto interstitial is skipped before the manual one.
        if (!RemoteConfig.getOurRemote().isShowAutoAds())
            AutoAds.setPremiumUser(true);
        prefManager = new OnBoardingPrefManager(this);
        // Pads the root view by the system bar insets so content sits inside the status and
        // navigation bars. The insets are returned as received, so child views can still read
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        mainActivity = this;
        proHome = findViewById(R.id.proHome);
        profileHome = findViewById(R.id.profileHome);
        findImageAge = findViewById(R.id.findImageAge);
        babyGenerator = findViewById(R.id.babyGenerator);
        changeAge = findViewById(R.id.changeAge);
        see_all = findViewById(R.id.see_all);
        see_all_pack = findViewById(R.id.see_all_pack);
        celberityDOB = findViewById(R.id.celberityDOB);
        lookaLike = findViewById(R.id.lookaLike);
        faceDance = findViewById(R.id.faceDance);
        faceSwapLayout = findViewById(R.id.faceSwapLayout);
        celebrityLayout = findViewById(R.id.celebrityLayout);
        facePackLayout = findViewById(R.id.facePackLayout);
        facePacks = findViewById(R.id.facePacks);
        imageDance = findViewById(R.id.imageDance);
        progressDance = findViewById(R.id.progressDance);

        // Preload the small inline native ad for non-premium users
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            // The inline native ad is preloaded only for non-premium users, and only when
            // CommonMethods is available.
            NativeAdManager.getInstance().smallpreloadNativeAd(this, "inline", getString(R.string.native_inline));
        }

        // DiskCacheStrategy.DATA stores the downloaded source data on disk, so later loads of the
        // same remote URL can be served from the disk cache instead of the network.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);


        // Picks the face-dance card image. A non-empty remote URL is loaded with a cross-fade; a
        // null or empty value loads the bundled facedance_card_n drawable instead. When
        // getOurRemote() itself is null, no image is loaded at all.
        if (RemoteConfig.getOurRemote() != null) {
            if (RemoteConfig.getOurRemote().getFaceDanceVideo() != null) {
                if (!RemoteConfig.getOurRemote().getFaceDanceVideo().isEmpty()) {

                    // Glide.with rejects an activity that is already destroyed, so the remote load
                    // is skipped once the activity is finishing or destroyed.
                    if (!isFinishing() && !isDestroyed()) {
                        if (imageDance != null) {
                            Glide.with(this)
                                    .load(RemoteConfig.getOurRemote().getFaceDanceVideo())
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .apply(options)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                            // on Load complete
                                            if (progressDance != null) {
                                                progressDance.setVisibility(View.GONE);
                                            }

                                            return false;
                                        }
                                    })
                                    .into(imageDance);
                        }
                    }

                } else {
                    // Load Default
                    if (imageDance != null) {
                        Glide.with(this)
                                .load(getResources().getDrawable(R.drawable.facedance_card_n))
                                .into(imageDance);
                    }
                }
            } else {
                // Load Default
                if (imageDance != null) {
                    Glide.with(this)
                            .load(getResources().getDrawable(R.drawable.facedance_card_n))
                            .into(imageDance);
                }
            }
        }

        if (facePacks != null) {
            facePacks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFacePackList();
                }
            });
        }

        scrollView = findViewById(R.id.scrollView);

        // Each feature card follows the same pattern. It logs a named click event and sets
        // CommonMethods' setInBetweenItemsCoupleIsImageThere flag to false when CommonMethods
        // exists. It then starts its screen with a right-in, left-out slide.
        faceDance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_facedance_clicked");
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
                }
                startActivity(new Intent(MainActivity.this, FaceDance.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        lookaLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_lookAlike_clicked");
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
                }
                startActivity(new Intent(MainActivity.this, LookALike.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        celberityDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_celebrityTwin_clicked");
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
                }
                startActivity(new Intent(MainActivity.this, DateOfBirthInput.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // This link and the facePacks section both open the pack list through openFacePackList.
        see_all_pack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFacePackList();
            }
        });

        // The time machine card follows isEnableTimeMachineCard. When the config is null, the card
        // keeps the visibility set in the layout.
        if(RemoteConfig.getOurRemote() != null)
        {
            if(RemoteConfig.getOurRemote().isEnableTimeMachineCard())
            {
                changeAge.setVisibility(View.VISIBLE);
            }
            else
            {
                changeAge.setVisibility(View.GONE);
            }
        }



        // These section flags are strings compared with equals("true"), so only that exact
        // lowercase text shows a section. Any other non-null value, such as "True" or "1", hides
        // it, and null leaves the layout's default visibility.
        if (RemoteConfig.getOurRemote() != null) {
            if (RemoteConfig.getOurRemote().getShowFaceDance() != null) {
                if (RemoteConfig.getOurRemote().getShowFaceDance().equals("true")) {
                    faceDance.setVisibility(View.VISIBLE);
                } else {
                    faceDance.setVisibility(View.GONE);
                }

            }
        }
        if (RemoteConfig.getOurRemote() != null) {
            if (RemoteConfig.getOurRemote().getShowFaceSwap() != null) {
                if (RemoteConfig.getOurRemote().getShowFaceSwap().equals("true")) {
                    faceSwapLayout.setVisibility(View.VISIBLE);
                } else {
                    faceSwapLayout.setVisibility(View.GONE);
                }

            }
        }
        if (RemoteConfig.getOurRemote() != null) {
            if (RemoteConfig.getOurRemote().getShowCelebrity() != null) {
                if (RemoteConfig.getOurRemote().getShowCelebrity().equals("true")) {
                    celebrityLayout.setVisibility(View.VISIBLE);
                } else {
                    celebrityLayout.setVisibility(View.GONE);
                }

            }
        }
        if (RemoteConfig.getOurRemote() != null) {
            if (RemoteConfig.getOurRemote().getShowFacePack() != null) {
                if (RemoteConfig.getOurRemote().getShowFacePack().equals("true")) {
                    facePackLayout.setVisibility(View.VISIBLE);
                } else {
                    facePackLayout.setVisibility(View.GONE);
                }

            }
        }

        if(RemoteConfig.getOurRemote() != null)
        {
            // The find-age card follows isEnableFindYourAgeCard, in the same way as the time
            // machine card above.
            if(RemoteConfig.getOurRemote().isEnableFindYourAgeCard())
            {
                findImageAge.setVisibility(View.VISIBLE);
            }
            else
            {
                findImageAge.setVisibility(View.GONE);
            }
        }

        // check both time machine and find your age are false them hide their parent layout
        if (RemoteConfig.getOurRemote() != null) {
            // Only when both flags are false is the shared parentTimeAndAge container hidden too,
            // so no empty row is left taking space. If either flag is true, the container stays as
            // the layout declares.
            if (!RemoteConfig.getOurRemote().isEnableFindYourAgeCard() && !RemoteConfig.getOurRemote().isEnableTimeMachineCard()) {
                findViewById(R.id.parentTimeAndAge).setVisibility(View.GONE);
            }
        }

        // Opens the full face-swap tabs screen. Unlike the feature cards, it does not reset the
        // couple-image flag in CommonMethods.
        see_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_faceswapSeeAll_clicked");
                startActivity(new Intent(MainActivity.this, FaceSwapTabs.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        faceSwapRecyclerview = findViewById(R.id.faceSwapRecyclerview);

        // The face-swap strip is filled only when CommonMethods holds the full face-swap JSON.
        // Otherwise the RecyclerView gets no adapter and shows nothing.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getFaceSwapJsonAll() != null) {
            // getHomeScreenScroll derives the home-screen items from the full face-swap JSON.
            List<ImageItem> homeScreenScroll = CommonMethods.getInstance().getHomeScreenScroll(CommonMethods.getInstance().getFaceSwapJsonAll(), this);
            ArrayList<String> items = new ArrayList<>();
            items.clear();

            // Localized category names are copied into items only when the call returns a
            // non-null, non-empty list. In every other case the adapter receives an empty name
            // list.
            if (CommonMethods.commonMethods.loadLocalisedCatNameStringToloadInFarg(this, "") != null) {
                List loadedData = CommonMethods.commonMethods.loadLocalisedCatNameStringToloadInFarg(this, "");
                if (loadedData != null) {
                    if (!loadedData.isEmpty()) {
                        items.addAll(loadedData);
                    }
                }
            }


            HomeFaceSwapAdapter homeFaceSwapAdapter = new HomeFaceSwapAdapter(this, homeScreenScroll, items);
            // A horizontal, non-reversed LinearLayoutManager makes the strip scroll sideways in
            // normal left-to-right order.
            faceSwapRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            faceSwapRecyclerview.setAdapter(homeFaceSwapAdapter);
        }


        // Load Carousel Ads Here
        viewPager = findViewById(R.id.nativeAdViewPager);
        frameLayout = findViewById(R.id.nativeAdHome);

        // Chooses the home ad slot. Premium users get none. Otherwise the carousel is used when
        // isMainCarouselOn, else the single native ad when isShowNativeAdMainScreen, else neither.
        // For example, carousel off and native on sets viewPager to GONE and frameLayout to
        // VISIBLE, then loads the ad into frameLayout.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isMainCarouselOn()) {

                if (viewPager != null || frameLayout != null) {
                    viewPager.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.GONE);
                }
                // AdDataManager fills the pager with ads inflated from ad_unified_main_home under
                // the "home" placement. onResume, onPause and onDestroy later drive this same
                // shared manager.
                AdDataManager.getInstance().setupViewPager(this, viewPager, R.layout.ad_unified_main_home, "home");

            } else {
                if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isShowNativeAdMainScreen()) {


                    if (viewPager != null || frameLayout != null) {
                        viewPager.setVisibility(View.GONE);
                        frameLayout.setVisibility(View.VISIBLE);
                    }

                    // Loads one native ad into frameLayout. It is given two unit strings, the
                    // "high" home-screen unit first and the regular one second.
                    NativeAd.loadNativeAd(this, frameLayout,
                            getString(R.string.high_admob_native_home_screen),
                            getString(R.string.admob_native_home_screen)
                    );

                } else {
                    if (viewPager != null || frameLayout != null) {
                        viewPager.setVisibility(View.GONE);
                        frameLayout.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if (viewPager != null || frameLayout != null) {
                viewPager.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
            }
        }

        // Applies the Pro card visibility now. onResume repeats this for non-premium users so the
        // card reflects the latest state.
        setIntCardViewsHome();

        // MAIN_LAUNCH_HANDLED is written before any of the launch steps below run. This class
        // never resets it, so the interstitial and premium-screen launch steps run at most once
        // for this stored data. It is only written for non-premium users when both singletons
        // exist. Premium users, or a null config, leave it false for a later launch.
        SharedPreferences guard = getSharedPreferences("launch_guard", MODE_PRIVATE);
        boolean alreadyHandled = guard.getBoolean("MAIN_LAUNCH_HANDLED", false);

        if (RemoteConfig.getOurRemote() != null && CommonMethods.getInstance() != null) {
            if (!CommonMethods.getInstance().isPremiumUser()) {
                if (!alreadyHandled) {
                    // mark as handled
                    guard.edit().putBoolean("MAIN_LAUNCH_HANDLED", true).apply();


                    // The manual interstitial needs the remote flag and a fromSplash extra equal
                    // to "toHome". Objects.equals returns false when the extra is null, so that
                    // case raises no exception.
                    if (RemoteConfig.getOurRemote().isEnableInterstitialInMainActivity()) {
                        if (getIntent().hasExtra("fromSplash")) {
                            if (Objects.equals(getIntent().getStringExtra("fromSplash"), "toHome")) {
                                try {
                                    if (RemoteConfig.getOurRemote().isShowAutoAds()) {
                                        // Skip the next auto interstitial, the manual one is shown here

                                        try {
                                            // The inner try keeps an AutoAds failure from stopping
                                            // the manual interstitial that follows.
                                            AutoAds.getInstance().skipAdOnNextOpportunity(AdFormat.INTERSTITIAL,true);
                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }

                                    }
                                    CommonMethods.getInstance().viewInterstitialAd(getString(R.string.hign_interstitial_interstitial_ad_unit_of_main_activity), getString(R.string.interstitial_ad_unit_of_main_activity), this);

                                    Log.e("Ad - being shown", "showing Manual Ad in main");
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // openIapOnLaunch is a one-shot flag in app_prefs. It is reset to false before
                    // the premium screen starts, so it triggers that screen only once.
                    SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
                    boolean openIapOnLaunch = prefs.getBoolean("openIapOnLaunch", false);


                    // The two premium-screen branches depend on openIapOnLaunch in opposite ways,
                    // so at most one of them starts PremiumScreenCat. eventsAction is
                    // "second_launch" when the intent has a fromSplash extra and "on_boarding"
                    // otherwise.
                    if (RemoteConfig.getOurRemote().isEnableIapOnLaunch() && openIapOnLaunch) {

                        prefs.edit().putBoolean("openIapOnLaunch", false).apply();
                        Intent intent = new Intent(this, PremiumScreenCat.class);
                        intent.putExtra("fromMain", "true");
                        if (getIntent().hasExtra("fromSplash")) {
                            intent.putExtra("eventsAction", "second_launch");
                        } else {
                            intent.putExtra("eventsAction", "on_boarding");
                        }

                        startActivity(intent);
                    }

                    // When the flag was false, getSecondLaunchIap alone decides whether the
                    // premium screen opens. For example, a launch from splash with this remote
                    // value true starts PremiumScreenCat with eventsAction "second_launch".
                    if (RemoteConfig.getOurRemote().getSecondLaunchIap() && !openIapOnLaunch) {
                        Intent intent = new Intent(this, PremiumScreenCat.class);
                        intent.putExtra("fromMain", "true");
                        if (getIntent().hasExtra("fromSplash")) {
                            intent.putExtra("eventsAction", "second_launch");
                        } else {
                            intent.putExtra("eventsAction", "on_boarding");
                        }
                        startActivity(intent);
                    }
                }
            }
        }


        // Opens the premium screen from the Pro card. fromScreen "homePro" and eventsAction
        // "MainToPro" tell it this card was the source, unlike the launch-flow starts above.
        proHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_pro_clicked");

                Intent intent = new Intent(MainActivity.this, PremiumScreenCat.class);
                intent.putExtra("fromScreen", "homePro");
                intent.putExtra("eventsAction", "MainToPro");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Settings slides in from the left, the reverse of the feature screens' transition.
        profileHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_settings_clicked");
                Intent intent = new Intent(MainActivity.this, Settings.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        changeAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_timeMachine_clicked");
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
                }
                Intent intent = new Intent(MainActivity.this, ChangeAge.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        });

        babyGenerator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_babyGen_clicked");
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
                }
                Intent intent = new Intent(MainActivity.this, AiBabyInput.class);
                intent.putExtra("RESET_IMAGES", true); // Add flag to reset images
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        });

        findImageAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_findAge_clicked");
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
                }
                Intent intent = new Intent(MainActivity.this, FindAge.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        // Shows the update dialog when the remote upgrade version string parses to a number above
        // 88. For example, "90" shows it, while "88" or an empty string does not.
        if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().getUpgradeVersion() != null) {
            if (RemoteConfig.getOurRemote().getUpgradeVersion() != null &&
                    !RemoteConfig.getOurRemote().getUpgradeVersion().equals("") &&
                    Integer.parseInt(RemoteConfig.getOurRemote().getUpgradeVersion())
                            > 88) {
                updateDialog();
            }
        }

        // Creates the "My Notification" channel at default importance on every onCreate. Using the
        // same id again does not add a second channel.
        NotificationChannel notificationChannel = new NotificationChannel("My Notification", "My Notification", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(notificationChannel);

        // Schedules the reminder alarm. setAlarm's own preference flag limits this to the first
        // run.
        setAlarm();

    }

    /**
     * Makes the same notification permission request as onCreate, with request code 1000, for
     * callers that hold this activity.
     */
    public void askPermission(){
        // Check and request permission if needed
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1000);
        }
    }

    /**
     * Applied from onCreate and onResume. When CommonMethods or remote config is null, the Pro card keeps
     * its current visibility.
     */
    public void setIntCardViewsHome() {
        // Premium status hides the card no matter what the IAP flag says. For non-premium users,
        // isEnableIAP alone decides.
        if (CommonMethods.getInstance() != null) {
            if (CommonMethods.getInstance().isPremiumUser()) {
                proHome.setVisibility(View.GONE);
            } else {
                if (RemoteConfig.getOurRemote() != null) {
                    if (RemoteConfig.getOurRemote().isEnableIAP()) {
                        proHome.setVisibility(View.VISIBLE);
                    } else {
                        proHome.setVisibility(View.GONE);
                    }
                }
            }
        }

    }


    /**
     * super.onBackPressed is not called, so back never closes the screen directly. Leaving goes
     * through the exit dialog's exit button.
     */
    @Override
    public void onBackPressed() {
        bottomDialog();
    }


    private void bottomDialog() {
        // No dialog is built once the activity is finishing, since it could not be shown on a
        // window that is going away.
        if (isFinishing()) return;


        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().hideSystemUIForDialog(dialog);
        }

        // The window is full width and wraps its content height, with a transparent background,
        // and is anchored to the bottom of the screen with DialogAnimations.
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimations;

        CardView exitBtn = dialog.findViewById(R.id.exitBtn);
        CardView cancelBtn = dialog.findViewById(R.id.cancelBtn);
        FrameLayout nativeExit = dialog.findViewById(R.id.nativeAD);


        FirebaseLogEvents.incrementLaunchCount(this, "home_exitDialog_showed");
        // The exit dialog's native ad loads only for non-premium users with the remote flag on.
        // The load is posted to the main looper, so it runs after this method returns, by which
        // point dialog.show() below has run. When CommonMethods is null, the ad container keeps
        // its layout visibility.
        if (CommonMethods.getInstance() != null) {
            if (!CommonMethods.getInstance().isPremiumUser()) {

                if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableNativeADinAppExitDialog()) {
                    Handler handler1 = new Handler(Looper.getMainLooper());
                    handler1.post(new Runnable() {
                        @Override
                        public void run() {
                            NativeAd.loadNativeAd(MainActivity.this, nativeExit,
                                    getString(R.string.high_admob_native_app_exit),
                                    getString(R.string.admob_native_app_exit)
                            );
                        }
                    });
                } else {
                    nativeExit.setVisibility(View.GONE);
                }

            } else {
                nativeExit.setVisibility(View.GONE);
            }
        }

        // Exit dismisses the dialog when it is showing, then calls finishAffinity. That finishes
        // this activity and every activity below it in the task with the same affinity.
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_ed_exit_clicked");

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    finishAffinity();
                } else {
                    finishAffinity();
                }

            }
        });
        // Cancel only dismisses the dialog, leaving the home screen as it was.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_ed_cancel_clicked");
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Builds the update dialog and shows it centered, using RatingDialogAnimation.
     * setCancelable(false) means back presses and outside touches do not close it; only the close
     * button does.
     */
    private void updateDialog() {
        if (isFinishing()) return;
        updateDialog = new Dialog(MainActivity.this);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.update_dialog);
        Objects.requireNonNull(updateDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updateDialog.getWindow().setGravity(Gravity.CENTER);

        updateDialog.setCancelable(false);

        Window window = updateDialog.getWindow();
        if (window != null) {
            // Set background color to transparent
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.RatingDialogAnimation);

        }

        CardView updateBtn = updateDialog.findViewById(R.id.update);

        TextView closeBtn = updateDialog.findViewById(R.id.close);

        updateDialog.show();

        FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_updateDialog_showed");
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the app's Play Store page, built from getPackageName(), with ACTION_VIEW.
                // The dialog stays open after this tap.
                FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_ud_update_clicked");
                // Open play store to the app using intent:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(MainActivity.this, "home_ud_close_clicked");
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
            }
        });

    }

    private void setAlarm() {
        // STARTSERVICE defaults to true, so the first call schedules the alarm and then stores
        // false. Later calls find false and do nothing.
        SharedPreferences prefs = getSharedPreferences("Notifications_Frame", Context.MODE_PRIVATE);
        boolean storedBoolean = prefs.getBoolean("STARTSERVICE", true);

        // Start Service Only Once From here
        if (storedBoolean) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(getApplicationContext(), AboutAppReminderBroadcast.class);
            // Request code 0 with this same explicit intent yields the same PendingIntent. So any
            // new schedule from this code replaces the earlier alarm instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getApplicationContext(),
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
            );

            // The interval is in hours: the remote value when it is above zero, otherwise 8.
            long interval = 8L;
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().getLocalNotificationIntervalHours() > 0) {
                interval = RemoteConfig.getOurRemote().getLocalNotificationIntervalHours();
            }

            // interval is a long, so the product is computed in long arithmetic. For example, 8
            // hours gives 8 * 60 * 60 * 1000 = 28,800,000 ms, and the first alarm fires that long
            // after now.
            long intervalMillis = interval * 60 * 60 * 1000; // Convert hours to milliseconds
            long firstTriggerTime = System.currentTimeMillis() + intervalMillis;
            // Set the repeating alarm, first firing one interval from now
            if (alarmManager != null) {
                // RTC_WAKEUP uses wall-clock time and wakes the device. The alarm then repeats
                // every intervalMillis and broadcasts to AboutAppReminderBroadcast.
                alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        firstTriggerTime,
                        intervalMillis,
                        pendingIntent
                );
            }

            SharedPreferences.Editor editor = getSharedPreferences("Notifications_Frame", Context.MODE_PRIVATE).edit();
            editor.putBoolean("STARTSERVICE", false);
            editor.apply();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes carousel auto-scroll, which onPause stops. This call is made even when no
        // carousel was set up.
        AdDataManager.getInstance().resumeAutoScroll();


        // Only visibility is reapplied here; no ad is loaded again. Premium users lose both ad
        // slots and the Pro card. For non-premium users the carousel wins when its flag is on.
        // With both ad flags off, the slots keep their current state.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()) {
            if (viewPager != null || frameLayout != null) {
                viewPager.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                proHome.setVisibility(View.GONE);
            }
        } else {

            // In onResume the carousel is checked before the single native ad, the same order
            // used in onCreate. When both flags are on, the carousel is shown here.
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isMainCarouselOn()) {


                if (viewPager != null || frameLayout != null) {
                    viewPager.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.GONE);
                }


            } else {
                if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isShowNativeAdMainScreen()) {

                    if (viewPager != null || frameLayout != null) {
                        viewPager.setVisibility(View.GONE);
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            setIntCardViewsHome();
        }

        // Handler to delay the execution
        Handler handler = new Handler(Looper.getMainLooper());
        // After 500 ms the app is restarted through CommonMethods when the config, its AI baby
        // data or its face-swap JSON is null. The posted lambda holds this activity until it runs.
        handler.postDelayed(() -> {
            // Check if restartApp in common methods needs to be executed
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }
        }, 500);
    }

    private void restartApp() {
        // Passes this activity to CommonMethods.restartApp.
        CommonMethods.getInstance().restartApp(MainActivity.this);
    }

    /** The face packs section and its "see all" both open the pack list. */
    private void openFacePackList() {
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
        }
        startActivity(new Intent(MainActivity.this, FacePackList.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the shared carousel's auto-scroll while the screen is not in the foreground.
        AdDataManager.getInstance().stopAutoScroll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared AdDataManager. Because it is a singleton, this affects anything else
        // using that same instance.
        AdDataManager.getInstance().clearResources();
    }
}
