/*
 * Result screen after an age estimate. It fills in the age text and photo, loads a native ad for
 * free users when remote config allows it, and wires the back, home, try-again and save buttons.
 * onCreate decides whether the free-use limit locks the result. onResume undoes the lock once the
 * user is premium. saveCard renders the card into a PNG in Result's folder. The lock, the ad flag
 * and the limit all read values that Splash copies into RemoteConfig.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.NativeAd;
import com.teldevan.ai.future.baby.generator.customclasses.FindAgeFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.databinding.ActivityFindAgeResultBinding;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Result screen for the age estimate. It shows the age text passed in the intent over the photo
 * stored in CommonMethods, and locks the result for non-premium users after the free uses.
 */
public class FindAgeResult extends AppCompatActivity {
    private ActivityFindAgeResultBinding binding;
    private boolean isPremiumOpening = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFindAgeResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Appended after the localized prefix. With no extra, the text view keeps its layout text.
        String age = getIntent().getStringExtra("ageDataFromAPi");
        if (age != null) {
            binding.imageAge.setText(getString(R.string.your_age_isa) + age);
        }
        // The plus placeholder is hidden only when a stored photo exists; otherwise the empty look
        // stays.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getStoreAgeImage() != null) {
            Glide.with(this).load(CommonMethods.getInstance().getStoreAgeImage()).into(binding.addImage);
            binding.plusImage.setVisibility(View.GONE);
        }

        // Needs a non-premium user and the remote flag set. If either singleton is missing, the ad
        // view is hidden instead.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()
                && RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableNativeADinFindYourAge()) {
            NativeAd.loadNativeAd(this, binding.nativeAD, getString(R.string.high_admob_native_find_your_age), getString(R.string.admob_native_find_your_age));
        } else {
            binding.nativeAD.setVisibility(View.GONE);
        }

        binding.backAge.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });
        binding.goHome.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back from home cannot
            // return to this result.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
        binding.findAge.setOnClickListener(v -> {
            // CLEAR_TOP replaces the input screen left below this one, so the new one starts empty.
            startActivity(new Intent(this, FindAge.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });
        binding.saved.setOnClickListener(v -> saveCard());

        // FindAge raised the count before processing, so with a limit of 10 the 10th result locks.
        int visitCount = FindAgeFreeTrialCountManager.getVisitCount(this);
        // Default limit, kept when RemoteConfig is absent, the value is null or it fails to parse.
        // For example, "abc" makes parseInt throw; the catch logs it and 10 stays.
        int freeFindAgeCount = 10;
        if (RemoteConfig.getOurRemote() != null) {
            try {
                String remoteLimit = RemoteConfig.getOurRemote().getFindAgeCount();
                if (remoteLimit != null) {
                    freeFindAgeCount = Integer.parseInt(remoteLimit);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Premium users, a false resultLock or a missing RemoteConfig leave the result open
        // whatever the count.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()
                && visitCount >= freeFindAgeCount
                && RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().getResultLock()) {
            // The age is hidden and save and try-another are disabled until unlockUI runs.
            binding.imageAge.setVisibility(View.INVISIBLE);
            binding.lockCard.setVisibility(View.VISIBLE);
            binding.lockImage.setVisibility(View.VISIBLE);
            binding.btnUpgrade.setOnClickListener(v -> {
                // Guards against double taps, so a second tap within 1000 ms opens no second
                // premium screen.
                if (isPremiumOpening) return;
                isPremiumOpening = true;
                Intent intent = new Intent(this, PremiumScreenCat.class);
                // The extras tell the premium screen which flow and which event source launched
                // it.
                intent.putExtra("enablePremiumFlowAndChooseAction", "afterGettingResultPremium");
                intent.putExtra("eventsAction", "result");
                startActivity(intent);
                // Reset on the main looper after a second, so a later tap, for example after
                // returning without paying, opens the premium screen again.
                new Handler(Looper.getMainLooper()).postDelayed(() -> isPremiumOpening = false, 1000);
            });
            binding.saved.setEnabled(false);
            binding.saved.setAlpha(0.5f);
            binding.findAge.setEnabled(false);
            binding.findAge.setAlpha(0.5f);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted rather than run directly, so unlockUI below runs before this check.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                CommonMethods.getInstance().restartApp(this);
            }
        }, 500);
        // A purchase made on the premium screen unlocks the result when the user returns.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()) {
            unlockUI();
        }
    }

    private void unlockUI() {
        // Reverses each lock step and also hides the native ad, which premium users never get from
        // onCreate either.
        binding.imageAge.setVisibility(View.VISIBLE);
        binding.lockCard.setVisibility(View.GONE);
        binding.lockImage.setVisibility(View.GONE);
        binding.nativeAD.setVisibility(View.GONE);
        binding.saved.setEnabled(true);
        binding.saved.setAlpha(1f);
        binding.findAge.setEnabled(true);
        binding.findAge.setAlpha(1f);
    }

    /**
     * Draws the photo-and-age card into a PNG in the folder Result saves to (Pictures/AiBaby) and
     * has it scanned, so it shows in My creations.
     */
    private void saveCard() {
        View card = binding.lockFrame;
        try {
            // Drawn as laid out, so the bitmap matches the on-screen card. A card not yet measured
            // has zero size, createBitmap throws, and the catch below handles it.
            Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
            card.draw(new Canvas(bitmap));
            File path = new File(Result.pathtoSave());
            if (!path.exists()) {
                path.mkdirs();
            }
            // The name is FS followed by the current milliseconds, which keeps each save distinct.
            File imageFile = new File(path, "FS" + System.currentTimeMillis() + ".png");
            // try-with-resources closes the stream before the gallery scan reads the file.
            try (FileOutputStream out = new FileOutputStream(imageFile)) {
                // The quality of 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Result.saveImageToGallery(this, imageFile);
            Toast.makeText(this, "Image saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Couldn't save Image", Toast.LENGTH_SHORT).show();
        }
    }
}
