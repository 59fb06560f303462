/*
 * Lists saved images and videos in a two-column staggered grid, using a CreationsAdapter over the
 * paths that fragments.Creations returns. On create it asks for the gallery-read permission when
 * it is not yet granted. It rebuilds the adapter on every resume and after a grant. Its
 * empty-state layout is published through a static field so the adapter can toggle it. Like the
 * other screens, it restarts the app when remote config is missing shortly after a resume.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.adapters.CreationsAdapter;
import com.teldevan.ai.future.baby.generator.databinding.ActivityCreationsBinding;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.util.ArrayList;

/**
 * My creations, opened from Settings: the saved images and videos in a two-column grid, listed as
 * the My work tab (fragments.Creations) lists them.
 */
public class Creations extends AppCompatActivity {
    /**
     * Request code matched in onRequestPermissionsResult to pick out this screen's storage
     * request.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 2;
    /**
     * Static, because CreationsAdapter shows or hides it.
     */
    public static LinearLayout imageNotThereLay;
    private ActivityCreationsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Reassigned on every create, so the static field points at the newest instance's layout.
        imageNotThereLay = binding.imageNotThereLay2;
        // Staggered, so items of different heights pack into two columns without lining up in
        // rows.
        binding.mRecyclerView2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.backCreations.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });

        // The list is loaded in onResume; a grant reloads it.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Android 13 (API 33) split storage reading into per-media permissions, hence
        // READ_MEDIA_IMAGES from there on and READ_EXTERNAL_STORAGE below it. The request runs
        // only when the permission is not already granted.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, REQUEST_STORAGE_PERMISSION);
        }
    }

    private void setImageAdapter(ArrayList<String> imagePaths) {
        // A new adapter each time, so the grid always shows the list just fetched rather than an
        // updated old one.
        binding.mRecyclerView2.setAdapter(new CreationsAdapter(this, imagePaths));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // An empty results array means the request was interrupted; it is handled like a
            // denial and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setImageAdapter(fetchLatestImages());
            } else {
                Toast.makeText(this, "Gallery permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so newly saved media appear.
        setImageAdapter(fetchLatestImages());
        // Same check as the other screens: 500 ms after resume, a missing RemoteConfig or a null
        // aiBabyFirst or faceSwapJson restarts the app.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                CommonMethods.getInstance().restartApp(this);
            }
        }, 500);
    }

    /** The saved images and videos, as fragments.Creations lists them. */
    public ArrayList<String> fetchLatestImages() {
        return com.teldevan.ai.future.baby.generator.fragments.Creations.fetchLatestImages(this);
    }
}
