/*
 * Hosts one BabyTemplatesFragment in its frame layout and passes along an optional preselected
 * category and position from the launch intent. Back finishes the screen with a slide animation.
 * Half a second after each resume, it checks that remote config is loaded and restarts the app
 * otherwise.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.databinding.ActivityBabyTemplatesTabBinding;
import com.teldevan.ai.future.baby.generator.fragments.BabyTemplatesFragment;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

/**
 * Hosts the baby template tabs. The optional extras "selCat" and "selPosition" become the
 * fragment arguments "selectedCat" and "selPosition", which pick the tab to open.
 */
public class BabyTemplatesTab extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBabyTemplatesTabBinding binding = ActivityBabyTemplatesTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Pads the root by the system bar insets, so content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        binding.backCsss.setOnClickListener(v -> {
            finish();
            // Called right after finish, so closing uses the slide-back animation instead of the
            // default one.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });

        BabyTemplatesFragment fragment = new BabyTemplatesFragment();
        Intent intent = getIntent();
        // With no category extra the fragment gets no arguments at all. A missing position reads
        // as 0 only when a category is present.
        if (intent.getStringExtra("selCat") != null) {
            Bundle bundle = new Bundle();
            bundle.putString("selectedCat", intent.getStringExtra("selCat"));
            bundle.putInt("selPosition", intent.getIntExtra("selPosition", 0));
            fragment.setArguments(bundle);
        }
        // replace rather than add, so a recreated activity swaps the restored fragment for a fresh
        // one instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs 500 ms after every resume. A missing RemoteConfig, or a null aiBabyFirst or
        // faceSwapJson (both copied by Splash), restarts the app.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                CommonMethods.getInstance().restartApp(this);
            }
        }, 500);
    }
}
