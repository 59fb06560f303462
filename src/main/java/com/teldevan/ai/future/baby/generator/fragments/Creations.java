/*
 * Lists saved creations, pictures and videos, in a two-column staggered grid. onViewCreated
 * requests the read permission that matches the Android version, then loads the list at once; a
 * grant reloads it. Every onResume reloads it again and, half a second later, restarts the app
 * from its launch intent if RemoteConfig lacks its values. fetchLatestImages gathers paths from
 * two MediaStore queries and one directory listing, and the static overload lets callers without a
 * fragment build the same list.
 */
package com.teldevan.ai.future.baby.generator.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.NewHome;
import com.teldevan.ai.future.baby.generator.activites.Result;
import com.teldevan.ai.future.baby.generator.adapters.CreationsAdapter;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class Creations extends Fragment {


    /**
     * Request code used by onViewCreated; a grant under it reloads the list at once.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 2;
    RelativeLayout startCreating;
    /**
     * Static, so it refers to the layout of the most recently created view of any instance.
     */
    public static LinearLayout imageNotThereLay;
    private RecyclerView mRecyclerView;
    /**
     * Second request code handled in onRequestPermissionsResult; a grant under it reloads after a
     * 100 ms CountDownTimer.
     */
    private static final int STORAGE_PERMISSION_CREATIONS = 3;


    public static Creations newInstance() {
        return new Creations();
    }

    /**
     * Starts the launcher activity in a new task with CLEAR_TOP and finishes the current one. It
     * does nothing when detached, when no launch intent exists, or when the activity is finishing
     * or destroyed.
     */
    private void restartApp() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());

            if (intent != null && !activity.isFinishing() && !activity.isDestroyed()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                activity.finish();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.mRecyclerView2);
        imageNotThereLay = view.findViewById(R.id.imageNotThereLay2);
        startCreating = view.findViewById(R.id.startCreating);

        // READ_MEDIA_IMAGES exists only from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {

                // The list is loaded right after this even while the request is pending;
                // onRequestPermissionsResult loads it again on a grant.
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_STORAGE_PERMISSION);
            }
        } else {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
            }
        }

        setImageAdapter(fetchLatestImages());

        startCreating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Outside NewHome the button does nothing.
                if (getActivity() instanceof NewHome) {
                    ((NewHome) getActivity()).navigateToTab(R.id.nav_home);
                }
            }
        });
    }

    /**
     * Replaces the adapter and layout manager on each call, so every reload rebuilds the grid from
     * the new path list.
     */
    private void setImageAdapter(ArrayList<String> imagePaths) {


        CreationsAdapter adapter = new CreationsAdapter(requireContext(), imagePaths);

        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Only the first result is checked, as one permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                setImageAdapter(fetchLatestImages());
            } else {
                Toast.makeText(requireContext(), "Gallery permission denied", Toast.LENGTH_SHORT).show();
            }

        }

        if (requestCode == STORAGE_PERMISSION_CREATIONS) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new CountDownTimer(100, 100) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        setImageAdapter(fetchLatestImages());
                    }
                }.start();
            } else {
                Toast.makeText(requireContext(), "Gallery permission denied", Toast.LENGTH_SHORT).show();
            }

        }

    }


    @Override
    public void onResume() {
        super.onResume();


        setImageAdapter(fetchLatestImages());
        // Runs 500 ms after each resume; if the RemoteConfig instance or either of its two getters
        // is null, restartApp relaunches the app.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().getAiBabyFirst() != null && RemoteConfig.getOurRemote().getFaceSwapJson() != null) {
            } else {

                restartApp();
            }

        }, 500);


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_creations, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }


    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    public ArrayList<String> fetchLatestImages() {
        return fetchLatestImages(requireContext());
    }

    /** The list above for any context; activites.Creations lists the same media. */
    public static ArrayList<String> fetchLatestImages(Context context) {
        // The set removes duplicates across all three sources, and a path keeps the position where
        // it was first found.
        ArrayList<String> imagePaths = new ArrayList<>();
        HashSet<String> imagePathSet = new HashSet<>();


        String[] imageProjection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        String imageSelection = MediaStore.Images.Media.DATA + " LIKE ?";
        // LIKE with a trailing % matches any path that starts with the save path from Result.
        String[] imageSelectionArgs = {Result.pathtoSave() + "%"};
        String imageSortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";

        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                imageProjection, imageSelection, imageSelectionArgs, imageSortOrder)) {
            if (cursor != null) {
                int columnIndexData = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String imagePath = cursor.getString(columnIndexData);
                    if (!imagePathSet.contains(imagePath)) {
                        // Inserting at index 0 reverses the cursor order: for a newest-first
                        // result of A then B, the list becomes [B, A], oldest first.
                        imagePaths.add(0, imagePath);
                        imagePathSet.add(imagePath);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failed query leaves the list as it was
            // and the next source still runs.
            e.printStackTrace();
        }


        String[] videoProjection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA};
        String videoSelection = MediaStore.Video.Media.DATA + " LIKE ?";
        // Both ends carry %, so any path containing Movies/AiBaby matches.
        String[] videoSelectionArgs = {"%Movies/AiBaby%"};
        String videoSortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC";

        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoProjection, videoSelection, videoSelectionArgs, videoSortOrder)) {
            if (cursor != null) {
                int columnIndexData = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                while (cursor.moveToNext()) {
                    String videoPath = cursor.getString(columnIndexData);
                    if (!imagePathSet.contains(videoPath)) {
                        imagePaths.add(0, videoPath);
                        imagePathSet.add(videoPath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The direct listing picks up files at this fixed path that the queries did not return; a
        // missing or unreadable folder gives null and is skipped.
        File directory = new File("/storage/emulated/0/Movies/AiBaby");
        File[] directoryMediaFiles = directory.listFiles();
        if (directoryMediaFiles != null) {
            for (File mediaFile : directoryMediaFiles) {
                String filePath = mediaFile.getAbsolutePath();
                Log.d("MediaPath", "fetchLatestMedia: " + filePath);
                // The extension test is case-sensitive, so a file named x.JPG is left out.
                if (filePath.endsWith(".mp4") || filePath.endsWith(".mkv") || filePath.endsWith(".avi") || filePath.endsWith(".jpg") || filePath.endsWith(".png") || filePath.endsWith(".jpeg")) {
                    if (!imagePathSet.contains(filePath)) {
                        imagePaths.add(0, filePath);
                        imagePathSet.add(filePath);
                    }
                }
            }
        }

        // Final order: folder entries in reverse listing order, then videos, then images, with
        // each MediaStore group oldest first.
        return imagePaths;
    }


}
