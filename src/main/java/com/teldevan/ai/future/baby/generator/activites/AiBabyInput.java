/*
 * Collects a father photo, a mother photo, a baby gender and optional advanced settings (parent
 * blend, skin tone, age group), writes every choice into the shared CommonMethods instance, and
 * then starts the Processing screen. Photos are picked in InAppGalleryActivity, which is started
 * without a result; onResume then reads back either the stored father image or the stored mother
 * image, depending on which upload flag the tapped button set, and sets isFAdded or isMAdded, both
 * of which the generate button requires. A separate path handles camera and system picker results
 * (request codes 11 and 101): it forwards the image to Cropping with request code 121, and that
 * result loads the stored image into the matching view. For non-premium users, the remote free-use
 * count is compared with the visit count from UserBabyFaceFreeTrialCountManeger to decide whether
 * advanced controls and the generate button lead to PremiumScreenCat.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.RangeSlider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.NativeAdManager;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.customclasses.SelectedMotherImage;
import com.teldevan.ai.future.baby.generator.customclasses.UserBabyFaceFreeTrialCountManeger;
import com.teldevan.ai.future.baby.generator.data.PhotoData;
import com.teldevan.ai.future.baby.generator.face.InAppGalleryActivity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class AiBabyInput extends AppCompatActivity {
    ImageView backBabyInput, addFath, addMoth, advanceLayoutArrow;
    RelativeLayout generateBaby;
    TextView mBack, fBack;
    LinearLayout maleSel, femaleSel;
    /**
     * Either "boy" or "girl". It is set by the two gender tiles and copied into CommonMethods
     * again when generate is tapped.
     */
    String babyGender;
    FrameLayout nativeBaby;
    /**
     * Request code matched in onRequestPermissionsResult; a granted result with this code opens
     * the camera.
     */
    private final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * String form of the image URI last returned by the system picker or the camera for each
     * parent. It is written in onActivityResult before the image is handed to Cropping.
     */
    String fatherImage, motherImage;
    /**
     * Request code matched in onRequestPermissionsResult; a granted result with this code opens
     * the system image picker.
     */
    private final int REQUEST_STORAGE_PERMISSION = 2;
    private RangeSlider rangeSlider;
    /**
     * Holds "Father" or "Mother". Every upload or replace tap sets it, and onActivityResult uses
     * it to decide which parent slot a picked, captured or cropped image belongs to. If it is
     * null, every result is ignored.
     */
    String selectedCat;
    private TextView proAiBabyGen;
    private TextView generateBabyText;
    private ConstraintLayout advanceLayout;
    /**
     * Set to true in onResume only once the matching stored image exists, and cleared in
     * onBackPressed. The generate button does nothing but show a toast unless both flags are true.
     */
    boolean isFAdded = false;
    boolean isMAdded = false;
    /**
     * Carries the camera output file path from openCamera to the request-code-11 branch of
     * onActivityResult. The camera app writes into that file instead of returning image data, so
     * the result handler has to rebuild the path from here.
     */
    public PhotoData photoData;
    private BottomSheetDialog dialog;
    public FirebaseAnalytics mFirebaseAnaytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_baby_input);
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bar. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        FirebaseLogEvents.incrementLaunchCount(this, "screen_view_aiBaby");

        // From Android 9 on, every process that uses WebView needs its own data directory. Giving
        // any process other than the main package process a suffix stops it from colliding with
        // the main process's default WebView directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Get the current process name
            String processName = Application.getProcessName();
            // If the current process name is not equal to your application package name
            // (or another specific process you want to exclude), set the data directory suffix
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        //default baby gender and advanced options
        babyGender = "boy";
        // Resets the shared selections on every creation, so the screen does not inherit photos or
        // settings from an earlier visit. With both stored images set to null, onResume shows no
        // parent photo until a new one is stored. These defaults match the reset done in the
        // generate path for users who have used up their free uses.
        if(CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setBabyGender("boy");
            CommonMethods.getInstance().setMother_percent("50");
            CommonMethods.getInstance().setFather_percent("50");
            CommonMethods.getInstance().setSkintone("medium");
            CommonMethods.getInstance().setAge_group("blonde");
            CommonMethods.getInstance().setStoreMotherImage(null);
            CommonMethods.getInstance().setStoreFatherImage(null);
        }
        backBabyInput = findViewById(R.id.backBabyInput);
        addFath = findViewById(R.id.addFath);
        addMoth = findViewById(R.id.addMoth);
        generateBaby = findViewById(R.id.generateBaby);
        mBack = findViewById(R.id.mBack);
        fBack = findViewById(R.id.fBack);
        maleSel = findViewById(R.id.maleSel);
        femaleSel = findViewById(R.id.femaleSel);
        rangeSlider = findViewById(R.id.rangeSlider);
        advanceLayout = findViewById(R.id.advanceLayout);
        advanceLayoutArrow = findViewById(R.id.advanceLayoutArrow);
        generateBabyText = findViewById(R.id.generateBabyText);
        proAiBabyGen = findViewById(R.id.proAiBabyGen);
        nativeBaby = findViewById(R.id.nativeBaby);

        // The inline native ad appears only for a non-premium user when remote config enables it.
        // If CommonMethods or the remote config is null, the ad container is hidden.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isShowNativeInProcessScreen()) {
                NativeAdManager.getInstance().smallshowNativeAd("inline", this, nativeBaby);
            } else {
                nativeBaby.setVisibility(View.GONE);
            }
        } else {
            nativeBaby.setVisibility(View.GONE);
        }
        // The advanced panel starts expanded for premium users, or when remote config asks for it,
        // and collapsed otherwise. The arrow drawable is set to match, because both toggle
        // handlers read the panel's visibility rather than the arrow.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()) {
            advanceLayoutArrow.setImageResource(R.drawable.advance_close);
            advanceLayout.setVisibility(View.VISIBLE);
        } else {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnabletoOpenDroppeDownOfAdvanceSettings()) {
                advanceLayoutArrow.setImageResource(R.drawable.advance_close);
                advanceLayout.setVisibility(View.VISIBLE);
            } else {
                advanceLayoutArrow.setImageResource(R.drawable.advance_open);
                advanceLayout.setVisibility(View.GONE);
            }
        }

        // Must run after the panel's initial visibility is chosen. At this point the panel has not
        // been laid out, so getHeight returns 0 and the entry animation is a pure fade with no
        // slide.
        setAdavanceLaoutFeatures();

        // requireNonNull throws at startup if the white color state list cannot be resolved,
        // instead of passing null to the slider.
        rangeSlider.setThumbTintList(Objects.requireNonNull(ContextCompat.getColorStateList(this, R.color.white)));

        //pro badge is shown to non premium users when IAP is enabled
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()) {
            proAiBabyGen.setVisibility(View.GONE);
        }else{
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableIAP()) {
                proAiBabyGen.setVisibility(View.VISIBLE);
            } else {
                proAiBabyGen.setVisibility(View.GONE);
            }
        }

        // Initialize the previous values with the min and max initially
        List<Float> previousValues = new ArrayList<>();
        previousValues.add(50.0f);
        previousValues.add(150.0f);

        // Once the free uses are exhausted, any movement of a thumb opens the premium screen, and
        // the thumb values are not adjusted in that branch.
        rangeSlider.addOnChangeListener((slider, value, fromUser) -> {
                    // If the user has used up the free usage count, take him to the premium screen
                    if(isWithInLimitToShowPro()){

                    Intent intent = new Intent(AiBabyInput.this, PremiumScreenCat.class);
                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    }
                    else{
                    List<Float> values = slider.getValues();
                    if (values != null && values.size() >= 2) {
                        float left = values.get(0);
                        float right = values.get(1);

                        // Only handle values where the thumbs are on either side of 100
                        if (left <= 100 && right >= 100) {
                            // Calculate the range distance
                            float range = right - left;
                            // Ensure the range distance is 100
                            if (range == 100) {
                                // Retain the new values
                                previousValues.set(0, left);
                                previousValues.set(1, right);
                            } else {
                                // Exact float comparison works here because the stored values were
                                // themselves read from the slider or derived from those readings
                                // by adding or subtracting 100. If neither thumb differs from the
                                // stored pair, nothing is stored.
                                boolean leftChanged = (left != previousValues.get(0));
                                boolean rightChanged = (right != previousValues.get(1));

                                if (leftChanged) {
                                    // If the left value changed, adjust the right value to maintain the range of 100
                                    right = left + 100;
                                    previousValues.set(0, left);
                                    previousValues.set(1, right);
                                } else if (rightChanged) {
                                    // If the right value changed, adjust the left value to maintain the range of 100
                                    left = right - 100;
                                    previousValues.set(0, left);
                                    previousValues.set(1, right);
                                }
                            }
                        }
                        // Update the slider with the new values
                        if (previousValues.size() == 2) {
                            // Writes the accepted pair back, which overrides whatever the user
                            // dragged to whenever it broke the 100-unit rule or left the midpoint.
                            slider.setValues(previousValues.get(0), previousValues.get(1));
                        }
                    }
                }
        });


        // Both percentages come from previousValues, not from the value being labelled: father =
        // 100 - left and mother = right - 100. For example, (40,140) gives Father 60% and Mother
        // 40%. Slider movement reaches the shared father and mother percentages only when this
        // formatter runs to draw a label.
        rangeSlider.setLabelFormatter(value -> {
            int fatherPercentage = (int) (100.0f - previousValues.get(0));
            int motherPercentage = (int) (previousValues.get(1) - 100.0f);
            if(CommonMethods.getInstance() != null){
                CommonMethods.getInstance().setFather_percent(String.valueOf(fatherPercentage));
                CommonMethods.getInstance().setMother_percent(String.valueOf(motherPercentage));
            }

            // The boxed stored value is unboxed, so this is a numeric comparison. Whichever thumb
            // matches gets its parent's label, and any other value falls back to a plain rounded
            // percentage of the raw slider value.
            if (value == previousValues.get(0)) {
                return "Father: " + fatherPercentage + "%";
            } else if (value == previousValues.get(1)) {
                return "Mother: " + motherPercentage + "%";
            }
            return String.format("%.0f%%", value);
        });

        // Gender tiles are single-select and, unlike the advanced controls, are not gated by the
        // free-use limit. Both parent label colors are set to white whichever tile is picked.
        femaleSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_girl_clicked");

                //Select female as baby gender
                femaleSel.setBackground(getResources().getDrawable(R.drawable.pro_stoke_gradient));
                maleSel.setBackground(getResources().getDrawable(R.drawable.unselected_item_adavance_baby));
                mBack.setTextColor(getResources().getColor(R.color.white));
                fBack.setTextColor(getResources().getColor(R.color.white));

                babyGender = "girl";

                CommonMethods.getInstance().setBabyGender("girl");
            }
        });

        // Mirror of the girl tile: highlights the boy tile, dims the girl tile, and stores "boy"
        // both locally and in CommonMethods.
        maleSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_boy_clicked");

                //Select male as baby gender
                maleSel.setBackground(getResources().getDrawable(R.drawable.pro_stoke_gradient));
                femaleSel.setBackground(getResources().getDrawable(R.drawable.unselected_item_adavance_baby));
                mBack.setTextColor(getResources().getColor(R.color.white));
                fBack.setTextColor(getResources().getColor(R.color.white));

                babyGender="boy";
                CommonMethods.getInstance().setBabyGender("boy");
            }
        });

        findViewById(R.id.skintype1).setOnClickListener(new View.OnClickListener() {
            // Each of the four skin tone tiles first checks the free-use limit. Within the limit,
            // the tile stores its tone string and gives itself the gradient outline while
            // resetting the other three, so exactly one tile looks selected. In this first tile
            // the highlight change happens only when CommonMethods is non-null.
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_skintone1_clicked");
                if(isWithInLimitToShowPro()){
                    Intent intent = new Intent(AiBabyInput.this, PremiumScreenCat.class);
                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                else{
                    //Select skintype 1
                    if(CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setSkintone("fair");
                        findViewById(R.id.skintype1).setBackground(getDrawable(R.drawable.pro_stoke_gradient));
                        findViewById(R.id.skintype2).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                        findViewById(R.id.skintype3).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                        findViewById(R.id.skintype4).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                    }

                }
        }
        });
        findViewById(R.id.skintype2).setOnClickListener(new View.OnClickListener() {
            // Stores "medium", the same tone set as the default in onCreate, so this tile matches
            // the initial selection.
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_skintone2_clicked");
                if(isWithInLimitToShowPro()) {
                    Intent intent = new Intent(AiBabyInput.this, PremiumScreenCat.class);
                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                else{
                    //Select skintype 2
                    if(CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setSkintone("medium");
                    }
                    findViewById(R.id.skintype2).setBackground(getDrawable(R.drawable.pro_stoke_gradient));
                    findViewById(R.id.skintype1).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                    findViewById(R.id.skintype3).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                    findViewById(R.id.skintype4).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                }
        }
        });
        findViewById(R.id.skintype3).setOnClickListener(new View.OnClickListener() {
            // Stores "brown" as the skin tone when the user is still within the free-use limit.
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_skintone3_clicked");
                if(isWithInLimitToShowPro()) {

                    Intent intent = new Intent(AiBabyInput.this, PremiumScreenCat.class);
                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                else{
                    //Select skintype 3
                    if(CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setSkintone("brown");
                    }


                    findViewById(R.id.skintype3).setBackground(getDrawable(R.drawable.pro_stoke_gradient));
                    findViewById(R.id.skintype1).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                    findViewById(R.id.skintype2).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                    findViewById(R.id.skintype4).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                }

        }
        });
        //skintype4
        findViewById(R.id.skintype4).setOnClickListener(new View.OnClickListener() {
            // Stores "dark" as the skin tone when the user is still within the free-use limit.
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_skintone4_clicked");
                if(isWithInLimitToShowPro()) {

                    Intent intent = new Intent(AiBabyInput.this, PremiumScreenCat.class);
                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                else{
                    //Select skintype 4
                    if(CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setSkintone("dark");
                    }

                    findViewById(R.id.skintype4).setBackground(getDrawable(R.drawable.pro_stoke_gradient));
                    findViewById(R.id.skintype1).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                    findViewById(R.id.skintype2).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                    findViewById(R.id.skintype3).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                }
        }
        });
        //baby
        findViewById(R.id.babyFeature).setOnClickListener(new View.OnClickListener() {
            // The three age tiles (babyFeature, childFeature, girlFeature) form a second
            // single-select group gated the same way as skin tone. This tile stores "blonde",
            // which is also the age group default set in onCreate.
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_baby_clicked");
                if(isWithInLimitToShowPro()) {

                    Intent intent = new Intent(AiBabyInput.this, PremiumScreenCat.class);
                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                else{
                    //Select baby
                    if(CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setAge_group("blonde");
                    }

                    findViewById(R.id.babyFeature).setBackground(getDrawable(R.drawable.pro_stoke_gradient));
                    findViewById(R.id.girlFeature).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                    findViewById(R.id.childFeature).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                }
        }
        });
        //child
        findViewById(R.id.childFeature).setOnClickListener(new View.OnClickListener() {
            // Stores "brown" as the age group value and highlights only the child tile.
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_child_clicked");
                if(isWithInLimitToShowPro()) {

                    Intent intent = new Intent(AiBabyInput.this, PremiumScreenCat.class);
                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                else{
                    //Select child
                    if(CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setAge_group("brown");
                    }
                    findViewById(R.id.childFeature).setBackground(getDrawable(R.drawable.pro_stoke_gradient));
                    findViewById(R.id.girlFeature).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                    findViewById(R.id.babyFeature).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                }
        }
        });
        //teen
        findViewById(R.id.girlFeature).setOnClickListener(new View.OnClickListener() {
            // Stores "black" as the age group value and highlights only the teen tile.
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_teen_clicked");
                if(isWithInLimitToShowPro()) {
                    Intent intent = new Intent(AiBabyInput.this, PremiumScreenCat.class);
                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else{
                    //Select teen
                    if(CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setAge_group("black");
                    }
                    findViewById(R.id.girlFeature).setBackground(getDrawable(R.drawable.pro_stoke_gradient));
                    findViewById(R.id.childFeature).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                    findViewById(R.id.babyFeature).setBackground(getDrawable(R.drawable.unselected_item_adavance_baby));
                }
        }
        });
        // Must exist before openCamera runs, since openCamera saves the output path into it
        // without a null check.
        photoData = new PhotoData(this);

        // Sets the father upload flag to true and the mother flag to false before opening the
        // in-app gallery. The chosen image comes back through CommonMethods' stored father image,
        // which onResume reads because of this flag, not through an activity result.
        addFath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_fatherUpload_clicked");

                selectedCat="Father";
                if(CommonMethods.getInstance() != null){
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto(true);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto(false);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImage(true);
                }

                Intent intent = new Intent(AiBabyInput.this, InAppGalleryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Same flag setup as the mother upload button, so replacing the mother photo runs through
        // the same onResume path as the first upload.
        findViewById(R.id.replaceMoth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_replaceMother_clicked");

                selectedCat="Mother";
                if(CommonMethods.getInstance() != null){
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImage(true);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto(false);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto(true);

                }

                Intent intent = new Intent(AiBabyInput.this, InAppGalleryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Same flag setup as the father upload button, so replacing the father photo reuses the
        // first-upload path.
        findViewById(R.id.replaceFath).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_replaceFather_clicked");
                selectedCat="Father";
                if(CommonMethods.getInstance() != null){
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto(true);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto(false);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImage(true);
                }

                Intent intent = new Intent(AiBabyInput.this, InAppGalleryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });
        // The mother flag is set to true and the father flag to false, which sends onResume into
        // its mother branch on return.
        addMoth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_motherUpload_clicked");

                selectedCat="Mother"; //the picked image is taken as the mother image
                if(CommonMethods.getInstance() != null){
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImage(true);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto(false);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto(true);
                }

                Intent intent = new Intent(AiBabyInput.this, InAppGalleryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        //Back button
        backBabyInput.setOnClickListener(new View.OnClickListener() {
            // Goes through onBackPressed so that the stored images and the advanced-panel flag are
            // cleared as they are for the system back action.
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_back_clicked");
                onBackPressed();
            }
        });

        //Generate baby
        generateBaby.setOnClickListener(new View.OnClickListener() {

            // Requires both parent images. A premium user goes straight to Processing. A
            // non-premium user needs non-null remote config and CommonMethods; otherwise the tap
            // does nothing.
            @Override
            public void onClick(View view) {
                if (isFAdded && isMAdded) {
                        FirebaseLogEvents.incrementLaunchCount(AiBabyInput.this, "aiBaby_generate_clicked");
                    if (CommonMethods.getInstance() != null) {
                        // Copies the local gender selection into the shared state, so it reaches
                        // Processing even if the shared value changed elsewhere.
                        CommonMethods.getInstance().setBabyGender(babyGender);
                    }
                    //Premium user goes straight to processing
                    if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()) {
                        Intent intent = new Intent(AiBabyInput.this, Processing.class);
                        intent.putExtra("fromFeature", "baby");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(AiBabyInput.this, R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());
                    }
                    //Non premium user
                    else { //only acts when remote config gives a positive free usage count

                       int visitCount = UserBabyFaceFreeTrialCountManeger.getVisitCount(AiBabyInput.this);
                        if (RemoteConfig.getOurRemote() != null && CommonMethods.getInstance() != null) {
                            //remote config is not disabled and
                            //it has some free baby advance feature count on the basis of which we can take action
                            if (RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() != -1) {
                                if (RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() > 0) { //if the remote configuration count is greater than 0

                                    // For example, with a remote count of 3, a visit count of 3
                                    // takes this branch, while a visit count of 2 goes to the else
                                    // branch and starts Processing with the current settings. When
                                    // the limit is reached, an open advanced panel leads to
                                    // PremiumScreenCat. A closed panel resets the blend, skin tone
                                    // and age group to their defaults, so earlier advanced choices
                                    // are not carried into generation.
                                    if (visitCount >= RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount()) { // and if the user has used all the free usage
                                        if (CommonMethods.getInstance() != null) {
                                            Intent intent;
                                            Log.d("AIBabyInput ::: ", "onClick: " + CommonMethods.getInstance().isAdavancedBabyOptionOpened());
                                            if (CommonMethods.getInstance().isAdavancedBabyOptionOpened()) {
                                                //advanced options are open, so the premium screen is shown
                                                intent = new Intent(AiBabyInput.this, PremiumScreenCat.class);
                                            } else {
                                                //advanced options are closed, so reset them to the defaults
                                                if (CommonMethods.getInstance() != null) {
                                                    CommonMethods.getInstance().setBabyGender(babyGender);
                                                    CommonMethods.getInstance().setMother_percent("50");
                                                    CommonMethods.getInstance().setFather_percent("50");
                                                    CommonMethods.getInstance().setSkintone("medium");
                                                    CommonMethods.getInstance().setAge_group("blonde");
                                                }

                                                intent = new Intent(AiBabyInput.this, Processing.class);
                                            }
                                            // The same extras and flags are used whichever screen
                                            // was chosen, so PremiumScreenCat receives fromFeature
                                            // "baby" here rather than the fromScreen extra used by
                                            // the advanced controls.
                                            intent.putExtra("fromFeature", "baby");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            ActivityOptions options = ActivityOptions.makeCustomAnimation(AiBabyInput.this, R.anim.slide_in_right, R.anim.slide_out_left);
                                            startActivity(intent, options.toBundle());
                                            if (CommonMethods.getInstance() != null) {
                                                CommonMethods.getInstance().isAdavancedBabyOptionOpened();
                                            }
                                        }

                                    } else {
                                        // Still under the free-use limit, so generation proceeds
                                        // with whatever advanced settings are currently stored.
                                        Intent intent = new Intent(AiBabyInput.this, Processing.class);
                                        intent.putExtra("fromFeature", "baby");
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        ActivityOptions options = ActivityOptions.makeCustomAnimation(AiBabyInput.this, R.anim.slide_in_right, R.anim.slide_out_left);
                                        startActivity(intent, options.toBundle());
                                    }


                                }
                            }


                        }
                    }
                } else {
                    // Shown when either parent image has not yet been confirmed in onResume.
                    Toast.makeText(AiBabyInput.this, "Please Add Images", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Returns true, meaning the premium screen should be shown instead of applying a setting, only
     * for a non-premium user when IAP is enabled, the remote count is positive and the visit count
     * has reached it. For example, a count of 2 with 2 visits returns true, while a count of -1 or
     * 0 returns false. Unlike the generate path, this check also requires the IAP flag.
     */
    private boolean isWithInLimitToShowPro() {

        //premium users never see the pro screen
        if(CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()){
            return false;
        }

        if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableIAP()) {
            if (RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() != -1) {
                if (RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() > 0) {
                    int visitCount = UserBabyFaceFreeTrialCountManeger.getVisitCount(this);
                    //if the visit count has reached the free usage limit from the remote config
                    if (visitCount >= RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount()) {

                        return true;
                    }
                }

            }

        }
        return false;
    }


    /**
     * Called from onResume. It shows the pro badge once visits reach a positive remote count and
     * hides it below that count. When the remote config is null or the count is not positive, it
     * leaves the badge as it was. It does not check premium status, so onResume hides the badge
     * for premium users afterwards.
     */
    private void setUpAdavanceProFuctionality() {
        int visitCount = UserBabyFaceFreeTrialCountManeger.getVisitCount(this);
        //initial setup
        if (RemoteConfig.getOurRemote() != null) {
            if (RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() != -1) {
                if (RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() > 0) {

                    if (visitCount >= RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount()) {
                        proAiBabyGen.setVisibility(View.VISIBLE);

                    } else {

                        proAiBabyGen.setVisibility(View.GONE);

                    }
                }

            }
        }


    }

    /**
     * Runs the panel's entry fade and installs two toggle handlers, one on the heading text and
     * one on the arrow, with the same behavior. A change to the toggle logic has to be made in
     * both places. The isAdavancedBabyOptionOpened flag they set is what the generate path reads.
     */
    private void setAdavanceLaoutFeatures() {

        advanceLayout.setAlpha(0f);
        advanceLayout.setTranslationY(-advanceLayout.getHeight() / 10f);
        advanceLayout.animate().alpha(1f).translationY(0).setDuration(550).start();

        findViewById(R.id.textOfAdavancedSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // GONE is set only in the end action of the collapse animation, so a second tap
                // during that animation still sees VISIBLE and runs the collapse path again.
                if (advanceLayout.getVisibility() == View.VISIBLE) {
                    advanceLayout.animate()
                            .alpha(0f)
                            .translationY(-advanceLayout.getHeight() / 10f)
                            .setDuration(550)
                            .withEndAction(() -> advanceLayout.setVisibility(View.GONE))
                            .start();
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setAdavancedBabyOptionOpened(false);
                    }

                    generateBabyText.setText(R.string.generate_baby);
                    advanceLayoutArrow.setImageResource(R.drawable.advance_open);
                } else {

                    // The panel must be visible before its animation starts, or the fade-in would
                    // run on a hidden view.
                    advanceLayout.setVisibility(View.VISIBLE);
                    findViewById(R.id.customBabyRootLay).animate()
                            .alpha(1f)
                            .translationY(0)
                            .setDuration(550)
                            .start();
                    advanceLayout.animate()
                            .alpha(1f)
                            .translationY(0)
                            .setDuration(550)
                            .start();
                    // Only non-premium users are marked as having the panel open, and only they
                    // get the pro label on the button once their free uses are exhausted. Premium
                    // users always get the flag cleared, so the generate path never sends them to
                    // the premium screen.
                    if (CommonMethods.getInstance() != null) {
                        if (!CommonMethods.getInstance().isPremiumUser()) {
                            CommonMethods.getInstance().setAdavancedBabyOptionOpened(true);

                        int visitCount = UserBabyFaceFreeTrialCountManeger.getVisitCount(AiBabyInput.this);
                        if (RemoteConfig.getOurRemote() != null) {

                            if (RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() != -1) {
                                if (RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() > 0) {
                                    //once the advance setting is opened by the user, the button text shows whether the free usage is used up
                                    if (visitCount >= RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount()) {
                                        generateBabyText.setText(R.string.generate_baby_pro);
                                    } else {
                                        generateBabyText.setText(R.string.generate_baby);
                                    }
                                }
                            }
                        }
                    } else {
                            if (CommonMethods.getInstance() != null) {
                                CommonMethods.getInstance().setAdavancedBabyOptionOpened(false);
                            }
                        }
                    }
                    advanceLayoutArrow.setImageResource(R.drawable.advance_close);
                }
            }
        });

        // Same toggle as the heading text. Collapsing also resets the button text and clears the
        // opened flag, so the generate path treats the panel as closed.
        advanceLayoutArrow.setOnClickListener(v -> {
            if (advanceLayout.getVisibility() == View.VISIBLE) {
                advanceLayout.animate()
                        .alpha(0f)
                        .translationY(-advanceLayout.getHeight() / 10f)
                        .setDuration(550)
                        .withEndAction(() -> advanceLayout.setVisibility(View.GONE))
                        .start();


                generateBabyText.setText(R.string.generate_baby);
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setAdavancedBabyOptionOpened(false);
                }
                advanceLayoutArrow.setImageResource(R.drawable.advance_open);
            } else {

                advanceLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.customBabyRootLay).animate()
                        .alpha(1f)
                        .translationY(0)
                        .setDuration(550)
                        .start();
                advanceLayout.animate()
                        .alpha(1f)
                        .translationY(0)
                        .setDuration(550)
                        .start();

                // Non-premium users get the opened flag and, once their free uses are exhausted,
                // the pro button label. Premium users have the flag cleared.
                if (CommonMethods.getInstance() != null) {
                    if (!CommonMethods.getInstance().isPremiumUser()){
                        CommonMethods.getInstance().setAdavancedBabyOptionOpened(true);

                    int visitCount = UserBabyFaceFreeTrialCountManeger.getVisitCount(this);
                    if (RemoteConfig.getOurRemote() != null) {
                        if (RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() != -1) {
                            if (RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() > 0) {
                                //once the advance setting is opened by the user, the button text shows whether the free usage is used up
                                if (visitCount >= RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount()) {
                                    generateBabyText.setText(R.string.generate_baby_pro);
                                } else {
                                    generateBabyText.setText(R.string.generate_baby);
                                }

                            }
                        }
                    }
                    }else{
                        CommonMethods.getInstance().setAdavancedBabyOptionOpened(false);
                    }
                }
                advanceLayoutArrow.setImageResource(R.drawable.advance_close);
            }
        });
    }

    /**
     * Creates an empty JPEG in the public Pictures directory and passes it to the camera as a
     * content URI from FileProvider. The authority package name + ".fileprovider" must match a
     * provider declared for the app. If file creation throws IOException, the stack trace is
     * printed and no camera is launched. If no camera app resolves the intent, nothing happens.
     */
    private void openCamera() {
        try {
            File file = createImageFiles();
            Uri path = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".fileprovider",file);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, path);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The plain file path, not the content URI, is saved before launch, so the
            // request-code-11 handler can rebuild a file URI for Cropping.
            photoData.saveUriPath(Uri.fromFile(file).getPath());

            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(cameraIntent, 11);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system image picker with request code 101. ActivityNotFoundException is still
     * caught because a picker can disappear between the resolve check and the launch.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                startActivityForResult(intent, 101);

            } catch (ActivityNotFoundException e) {
                Log.e("GalleryNotOpening", "Not Found.");
            }
        }

    }


    /**
     * File.createTempFile appends a generated string to the prefix "JPEG_<yyyyMMdd_HHmmss>_"
     * before ".jpg", so two captures in the same second still get distinct files. The date format
     * uses the device's default locale, which is why the lint warning is suppressed.
     */
    private File createImageFiles() throws IOException {
        @SuppressLint("SimpleDateFormat") String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timestamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * An empty grantResults array, as returned for a cancelled request, counts as denied. A denied
     * storage request does nothing, while a denied camera request shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * An exception thrown anywhere during touch dispatch is printed, and the event is reported as
     * not handled instead of crashing the activity.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        try {
            return super.dispatchTouchEvent(ev);
        }catch(Exception e){

            e.printStackTrace();
        }
        return false;
    }

    /**
     * Handles three request codes: 121 (crop finished), 101 (system picker) and 11 (camera).
     * Picker and camera results go to Cropping with code 121. The crop result only loads the
     * stored image into the view; isFAdded and isMAdded are set by onResume, which runs after this
     * method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==121 && resultCode == RESULT_OK) {
            //TO SET CROPED IMAGE TO IMAGEVIEW
            if(selectedCat!=null){
                if(selectedCat.equals("Father")){
                    if(CommonMethods.getInstance() != null) {
                        if (CommonMethods.getInstance().getStoreFatherImage() != null) {
                            Glide.with(this).load(CommonMethods.getInstance().getStoreFatherImage()).into(addFath);
                        }
                    }
                }
                else if(selectedCat.equals("Mother")){
                    if(CommonMethods.getInstance() != null) {
                        if (CommonMethods.getInstance().getStoreMotherImage() != null) {
                            Glide.with(this).load(CommonMethods.getInstance().getStoreMotherImage()).into(addMoth);
                        }
                    }
                }

            }
        }

        // Built on every result but used only by the camera branch below.
        Intent intent = new Intent(this,Cropping.class);
        // Records the picked URI for the selected parent, publishes it through setGalleryUri, and
        // opens Cropping with PERSON "GAL". With no selectedCat, or a null CommonMethods, the pick
        // is dropped.
        if(requestCode == 101 && resultCode == RESULT_OK && data != null){

            Intent intent1 = new Intent(this,Cropping.class);
            //GET GALLERY IMAGE DATA URI
            Uri selectedImageUri = data.getData();
            if (selectedImageUri != null) {
                if(selectedCat!=null) {

                    if(selectedCat.equals("Father")){
                        fatherImage = selectedImageUri.toString();
                    }else if(selectedCat.equals("Mother")){
                        motherImage = selectedImageUri.toString();
                    }
                    if(CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setGalleryUri(selectedImageUri);
                        intent1.putExtra("DATA", selectedImageUri.toString());
                        intent1.putExtra("PERSON","GAL");
                        intent1.putExtra("fromScreen", "aiBaby");
                        intent1.putExtra("fromScreenOption", selectedCat);
                        startActivityForResult(intent1, 121);
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    }
                }
            }
        }

        // Rebuilds a file URI from the path saved in openCamera and sends it to Cropping with
        // PERSON "CAM". If photoData has no saved path, the capture is ignored.
        if(resultCode==RESULT_OK && requestCode == 11) {

            if(photoData!=null && photoData.getUriPath()!=null ){

            Uri selectedImageUri = Uri.fromFile(new File(photoData.getUriPath()));

            if(selectedImageUri!=null){
                if(selectedCat!=null){
                    if(selectedCat.equals("Father")){
                        fatherImage = selectedImageUri.toString();
                    }else if(selectedCat.equals("Mother")){
                        motherImage = selectedImageUri.toString();
                    }
                    if(CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setGalleryUri(selectedImageUri);
                        intent.putExtra("DATA", selectedImageUri.toString());
                        intent.putExtra("PERSON","CAM");
                        intent.putExtra("fromScreen", "aiBaby");
                        intent.putExtra("fromScreenOption", selectedCat);
                        startActivityForResult(intent, 121);
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    }
                }

            }

        }

        }

    }

    /**
     * The badge is recomputed first and then hidden for premium users; this order lets the premium
     * check win. Only one parent slot is read per resume, chosen by the father upload flag, so
     * adding the father and then the mother sets isFAdded on the first return and isMAdded on the
     * second. On the first open both stored images are null from onCreate, so neither flag is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setUpAdavanceProFuctionality();

        //remove pro text if user is premium
        if(CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()){
            proAiBabyGen.setVisibility(View.GONE);
        }

        if (CommonMethods.getInstance() != null) {
            if(CommonMethods.getInstance().isUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto()){
                if (CommonMethods.getInstance().getStoreFatherImage() != null) {
                    Glide.with(this).load(CommonMethods.getInstance().getStoreFatherImage()).into((ImageView) findViewById(R.id.addFath));
                    Glide.with(this).load(R.drawable.replace_n).into((ImageView) findViewById(R.id.replaceFath));
                    isFAdded = true;
                }
            }else {
                if (CommonMethods.getInstance().getStoreMotherImage() != null) {
                    Glide.with(this).load(CommonMethods.getInstance().getStoreMotherImage()).into((ImageView) findViewById(R.id.addMoth));
                    Glide.with(this).load(R.drawable.replace_n).into((ImageView) findViewById(R.id.replaceMoth));
                    // Only the mother image is also written to shared preferences through
                    // SelectedMotherImage.
                    SelectedMotherImage.saveSharePreferenceFile(this, CommonMethods.getInstance().getStoreMotherImage());
                    isMAdded = true;
                }
            }

            // Both stored images must be non-null before the overlay drawn over the generate
            // button is removed.
            if (CommonMethods.getInstance().getStoreMotherImage() != null && CommonMethods.getInstance().getStoreFatherImage() != null) {
                generateBaby.setForeground(null);
            }
        }
        // Half a second after every resume, the app is restarted if the remote config, its
        // AiBabyFirst value or its FaceSwapJson value is still missing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }
        }, 500);
    }



    private void restartApp() {
        CommonMethods.getInstance().restartApp(AiBabyInput.this);
    }

    /**
     * Clears both image flags, the stored parent images and the advanced-panel flag, so the next
     * visit starts empty, then closes the screen with the reverse slide.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isFAdded = false;
        isMAdded = false;
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setStoreMotherImage(null);
            CommonMethods.getInstance().setStoreFatherImage(null);
            if (CommonMethods.getInstance() != null) {
                CommonMethods.getInstance().setAdavancedBabyOptionOpened(false);
            }
        }
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Clears the advanced-panel flag on destruction too, so a screen closed without the back
     * action does not leave it set in the shared state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setAdavancedBabyOptionOpened(false);
        }
    }
}
