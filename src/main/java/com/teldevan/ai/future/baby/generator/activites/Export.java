/*
 * Shows one saved creation and lets the user share it. onCreate wires the back and share buttons,
 * builds the share message from the app name and package name, then calls init. init reads the
 * "from" and "SAVED_IMG" extras into savePath and shows either a looping VideoView, for paths
 * ending in .mp4, or the image drawn into finalImage by Glide. shareImageAnyWhere later reads that
 * same savePath to build a FileProvider content URI, so sharing only finds a file after init has
 * set it. onResume schedules a check of the remote configuration and restarts the app when it is
 * missing.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.Rating;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;
import com.teldevan.ai.future.baby.generator.zoom.CustomImageView;

import java.io.File;
import java.util.Objects;

public class Export extends AppCompatActivity {
    ImageView backExport;
    private CustomImageView finalImage;

    private VideoView videoOutputImage;
    /**
     * Absolute file path of the creation. Only init sets it, and only when the intent came from
     * "creations" with a non-null SAVED_IMG. While it is null, sharing shows the retry snackbar.
     */
    public String savePath;
    /**
     * Assigned in onCreate only when the package name is non-null, then sent as EXTRA_TEXT next to
     * the shared file.
     */
    String shareIntentText;
    /**
     * Any exception thrown while a touch is dispatched to the views is printed, and the event is
     * reported as not handled (false) instead of ending the activity.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);

        }catch (Exception e){
            e.printStackTrace();
        }
        return false;

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export);
        finalImage = (CustomImageView) findViewById(R.id.finalImage);
        videoOutputImage = (VideoView) findViewById(R.id.videoOutputImage);

        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars. Returning the insets unchanged passes them on to child views as well.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        FirebaseLogEvents.incrementLaunchCount(this,"screen_view_preview");
        backExport = (ImageView) findViewById(R.id.backExport);
        String pkgName = (String)getApplicationContext().getPackageName();
        if (pkgName != null) {
            shareIntentText = "Hey There I just tried AI Baby Generator, " +
                    "You can download "+this.getResources().
                    getString(R.string.app_name) + ":"+ " https://play.google.com/store/apps/details?id=" + pkgName;
        }
        backExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(Export.this, "preview_back_clicked");
                Export.this.onBackPressed();
            }
        });
        // The share button itself is passed as the view, so any error Snackbar is shown from it.
        findViewById(R.id.sharePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(Export.this, "preview_share_clicked");
                Export.this.shareImageAnyWhere(Export.this.findViewById(R.id.sharePhoto));
            }
        });
        // Must run after finalImage and videoOutputImage are looked up, because init writes to
        // both.
        init();
    }
    /**
     * A content URI is built only when savePath is set and the file exists on disk, using the
     * authority package name plus ".fileprovider". A null path or a missing file leaves imgUri
     * null and leads to the "try after some time" snackbar.
     */
    public void shareImageAnyWhere(View v) {
        Uri imgUri = null;
        if (savePath != null) {
            File imgFile = new File(savePath);
            if (imgFile.exists()) {
                Log.d("SaveActivity", "File exists: " + savePath);
                imgUri = FileProvider.getUriForFile(this,
                        getApplicationContext().getPackageName() + ".fileprovider", imgFile);
            } else {
                Log.e("SaveActivity", "File does not exist: " + savePath);
            }
        }

        if (imgUri != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, shareIntentText);
            intent.putExtra(Intent.EXTRA_STREAM, imgUri);
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // The chooser lists every app that accepts an image; ActivityNotFoundException
                // ends in a red snackbar instead of a crash.
                startActivity(Intent.createChooser(intent, "Share image via"));
            } catch (ActivityNotFoundException exception) {
                Snackbar snackbar = Snackbar.make(v, "Select app not found to share image", Snackbar.LENGTH_SHORT);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
                snackbar.show();
            }
        } else {
            Snackbar snackbar = Snackbar.make(v, "Please try after some time.", Snackbar.LENGTH_SHORT);
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
            snackbar.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restart the app if the remote configuration is not available
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null
                    || RemoteConfig.getOurRemote().getAiBabyFirst() == null
                    || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }
        }, 500);
    }

    private void restartApp() {
        CommonMethods.getInstance().restartApp(this);
    }


    public  void init() {
        if (getIntent().getStringExtra("from") != null) {
            if (getIntent().hasExtra("from")) {
                if (Objects.equals(getIntent().getStringExtra("from"), "creations") && (getIntent().getStringExtra("SAVED_IMG") != null)) {
                    savePath = getIntent().getStringExtra("SAVED_IMG");
                    // The file suffix picks the viewer. A path ending in ".mp4" shows the
                    // videoView container and hides resultImage; any other path, such as a ".jpg",
                    // takes the image branch.
                    if (savePath != null && savePath.endsWith(".mp4")) {
                        findViewById(R.id.videoView).setVisibility(View.VISIBLE);
                        findViewById(R.id.resultImage).setVisibility(View.GONE);

                        videoOutputImage.setVisibility(View.VISIBLE);

                        Uri videoUri = Uri.fromFile(new File(savePath));
                        videoOutputImage.setVideoURI(videoUri);
                        MediaController mediaController = new MediaController(this);
                        mediaController.setAnchorView(videoOutputImage);
                        videoOutputImage.setMediaController(mediaController);
                        videoOutputImage.start();
                        // Looping is set in the prepared callback, because the MediaPlayer is only
                        // handed over once preparation finishes.
                        videoOutputImage.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.setLooping(true);
                            }
                        });
                    } else {
                        findViewById(R.id.videoView).setVisibility(View.GONE);
                        findViewById(R.id.resultImage).setVisibility(View.VISIBLE);

                        // Glide loads straight from the path string into the zoomable image view.
                        Glide.with(Export.this).load(savePath).into(finalImage);
                    }
                }
            } else {
                Rating.ratingDialog(this);
            }
        }

    }
}
