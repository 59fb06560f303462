/*
 * Binds the same face-pack result grid for users who own the pack. Every entry loads remotely with
 * all lock overlays hidden, and a tap always opens FacePackIndividualResultImage with a copy of
 * the list and the tapped entry. saveImages takes its images from the list held by CommonMethods,
 * not from this adapter's list. It writes each one into Pictures/FacePackBaby, asks the media
 * scanner to index the file and reports each outcome to packSaveCounter.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FacePackResultPremiumAdapter extends RecyclerView.Adapter<FacePackResultPremiumAdapter.FacePackResultViewHolder> {

    private Context context;
    private ArrayList<String> imageList;
    /**
     * Tracks one saveImages batch: expect receives the batch size before any load begins, and each
     * Glide callback reports to it.
     */
    private final PackSaveCounter packSaveCounter = new PackSaveCounter();
    Activity activity;

    /**
     * Sets only the context; imageList and activity stay null. saveImages reads its entries from
     * CommonMethods, so it does not use imageList.
     */
    public FacePackResultPremiumAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference. The click listener copies it when it builds the Intent.
     */
    public FacePackResultPremiumAdapter(Activity activity, Context context, ArrayList<String> imageList) {
        this.context = context;
        this.imageList = imageList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public FacePackResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.face_pack_result_rec_item, parent, false);
        return new FacePackResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FacePackResultViewHolder holder, int position) {

        if (position < 0 || position >= imageList.size()) {
            // Handle the case where the position is invalid
            Log.e("FacePackResultAdapter", "Invalid position: " + position);
            return;
        }
        String imageUrl = imageList.get(position);

       // No purchase or ad check happens here. Every overlay that the other adapter uses for
       // locked items is hidden, so each row looks unlocked.
       Glide.with(context).load(imageUrl).into(holder.thumb_image_view_result_rc);
            holder.bottomRewardAdLay.setVisibility(View.GONE);
            holder.purchasePackContetn.setVisibility(View.GONE);
            holder.not_gen_images_pro.setVisibility(View.GONE);
            holder.bottomRewardAdLay.setVisibility(View.GONE);



        // Each tap builds the Intent from the list as it stands at click time, put into a new
        // ArrayList for the extra, with the tapped entry passed as selectItemUrl.
        holder.facePackCardLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ActivityOptions options = ActivityOptions.makeCustomAnimation(
                        context,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                );
                Intent i = new Intent(context, FacePackIndividualResultImage.class);

                ArrayList<String> imageListCopy = new ArrayList<>(imageList);
                i.putStringArrayListExtra("imageList", imageListCopy);

                if (imageUrl != null) {
                    i.putExtra("selectItemUrl", imageUrl);
                }
                context.startActivity(i, options.toBundle());
                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().watchedRewardAdInIndivusalActivity()) {
                    CommonMethods.getInstance().setWatchedRewardAdInIndivusalActivity(true);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return imageList.size();
    }


    public class FacePackResultViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumb_image_view_result_rc, not_gen_images_pro;
        private final CardView facePackCardLay;
        private final TextView purchasePackContetn;
        private final LinearLayout bottomRewardAdLay;

        public FacePackResultViewHolder(@NonNull View itemView) {
            super(itemView);

            thumb_image_view_result_rc = itemView.findViewById(R.id.thumb_image_view_result_rc);
            not_gen_images_pro = itemView.findViewById(R.id.not_gen_images_pro);
            facePackCardLay = itemView.findViewById(R.id.facePackCardLay);
            purchasePackContetn = itemView.findViewById(R.id.purchasePackContetn);
            bottomRewardAdLay = itemView.findViewById(R.id.bottomRewardAdLay);
        }
    }


    /**
     * Runs only when the context is an Activity and the CommonMethods save list is non-empty;
     * otherwise it logs and returns without touching the counter. Example: a list of four entries
     * sets the counter to expect four and starts four Glide loads.
     */
    public void saveImages() {
        // Check if the context is not null before doing any operations
        if (context != null && context instanceof Activity) {
            // The toast follows completion: each save finishes later in a Glide callback.
            if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getFinalArrylistForSavingImage() != null && !CommonMethods.getInstance().getFinalArrylistForSavingImage().isEmpty()) {
                packSaveCounter.expect(CommonMethods.getInstance().getFinalArrylistForSavingImage().size());
                for (String imageUrl : CommonMethods.getInstance().getFinalArrylistForSavingImage()) {
                    saveImage(imageUrl);
                }
            } else {
                // Log a message or handle the case where the list to save is null or empty
                Log.d("savingError", "FacePackResultArrayList is null or empty");
            }
        } else {
            // Log or handle the case where context is null or not an instance of Activity
            Log.e("saveImagesError", "Context is null or not an instance of Activity");
        }
    }

    /**
     * Decodes the entry to a Bitmap and writes it as a JPEG at quality 80. The file is named IMG_
     * followed by the current epoch milliseconds.
     */
    private void saveImage(String imageUrl) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // Create a directory named "FacePackBaby" in the Pictures folder if it doesn't exist
                            File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            File packDir = new File(dcimDir, "FacePackBaby");
                            if (!packDir.exists()) {
                                packDir.mkdirs();
                            }

                            // Create a unique file name for the image
                            String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                            File imageFile = new File(packDir, fileName);

                            // Save the image to the file
                            FileOutputStream fos = new FileOutputStream(imageFile);
                            resource.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                            fos.flush();
                            fos.close();

                            // Notify MediaScannerConnection to refresh the gallery
                            MediaScannerConnection.scanFile(context, new String[]{imageFile.getAbsolutePath()},
                                    null, (path, uri) -> {
                                        // Image has been successfully scanned and is now available in the gallery
                                        Log.d("ImageSaved", "Image is saved and gallery refreshed: " + path);
                                    });
                            // Success is reported as soon as the file is closed and the scan has
                            // been requested. The scan's callback only logs and does not affect
                            // the counter.
                            packSaveCounter.finished(context, true);

                        } catch (IOException e) {
                            Log.d("whileSavingGotAnIssue", "onResourceReady: " + e.getMessage());
                            e.printStackTrace();
                            packSaveCounter.finished(context, false);
                        }
                    }

                    // A failed Glide load reports false, just as a write error does, so the batch
                    // still completes when some images cannot be fetched.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        packSaveCounter.finished(context, false);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Do nothing.
                    }
                });
    }
}
