/*
 * Shows a single FaceSwapFragment in a container, with a small native ad at the bottom for users
 * whom CommonMethods does not report as premium. onCreate logs analytics, wires the back button,
 * and passes the launching intent's selected category and position to the fragment. It also marks
 * the screen as open in the shared CommonMethods singleton, and onBackPressed clears that mark.
 * Each onResume schedules a check that restarts the app if remote config data is still missing.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.NativeAdManager;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.face.FaceSwapFragment;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.util.ArrayList;

public class FaceSwapTabs extends AppCompatActivity {
    private final ArrayList<String> categoryNamesArrylist = new ArrayList<>();
    private final ArrayList<String> categoryArrylist = new ArrayList<>();
    public FirebaseAnalytics mFirebaseAnaytics;
    ImageView backCs;
    FrameLayout nativeBottom;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Any exception thrown while dispatching a touch is printed, and the event is reported as not
     * consumed, so it does not propagate out of the activity's touch handling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_swap_tabs);
        FirebaseLogEvents.incrementLaunchCount(FaceSwapTabs.this, "screen_view_faceswapImages");
        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars. Returning the insets unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        backCs = findViewById(R.id.backCs);
        nativeBottom = findViewById(R.id.nativeBottom);
        // The ad container is hidden both for premium users and when the CommonMethods singleton
        // is unavailable, so in those cases no empty ad space is left at the bottom.
        if (CommonMethods.getInstance() != null) {
            if (!CommonMethods.getInstance().isPremiumUser()) {
                NativeAdManager.getInstance().smallshowNativeAd("inline", FaceSwapTabs.this, nativeBottom);
            } else {
                nativeBottom.setVisibility(View.GONE);
            }
        } else {

            nativeBottom.setVisibility(View.GONE);

        }


        backCs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(FaceSwapTabs.this, "faceswapImages_back_clicked");
                onBackPressed();
            }
        });

        logScreenView(FaceSwapTabs.this, "FaceSwapTabs");
        // Must run after setContentView, because the transaction targets the frameLayout container
        // inflated from the layout.
        setCurrentFragment(new FaceSwapFragment());
        categoryNamesArrylist.clear();
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setFaceSwapTabsOpened(true);
        }
    }

    public void logScreenView(Activity activity, String screenName) {
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(FaceSwapTabs.this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        mFirebaseAnaytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The 500 ms delay runs the check on the UI thread after the screen resumes. A null
        // getOurRemote() short-circuits the condition, so the later getters are never called on
        // null.
        Handler handler = new Handler(Looper.getMainLooper());

        // Post a delayed action
        handler.postDelayed(() -> {
            // Restart when the remote config data is not available
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {

                restartApp();

            }
        }, 500);


    }

    private void restartApp() {
        CommonMethods.getInstance().restartApp(FaceSwapTabs.this);
    }

    /**
     * Copies the intent's "selCat" extra into the fragment arguments as "selectedCat", together
     * with "selPosition" (0 when absent). For example, selCat "Cats" with selPosition 3 becomes
     * arguments selectedCat "Cats" and selPosition 3. Without selCat, or when its value is null,
     * the fragment gets no arguments. Using replace swaps whatever fills frameLayout rather than
     * stacking fragments.
     */
    private void setCurrentFragment(Fragment fragment) {
        if (fragment != null) {
            if (getIntent() != null) {
                Intent intent = getIntent();
                if (intent.hasExtra("selCat")) {
                    String selectedCategoryName = intent.getStringExtra("selCat");
                    int selPosition = intent.getIntExtra("selPosition", 0);
                    if (selectedCategoryName != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("selectedCat", selectedCategoryName);
                        bundle.putInt("selPosition", selPosition);
                        fragment.setArguments(bundle);
                    }
                }
                FragmentManager fm = getSupportFragmentManager();
                if (fm != null) {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.frameLayout, fragment);
                    ft.commit();
                }
            }
        }
    }

    /**
     * Plays the slide-out-right exit animation and clears the open flag that onCreate set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setFaceSwapTabsOpened(false);
        }
    }
}
