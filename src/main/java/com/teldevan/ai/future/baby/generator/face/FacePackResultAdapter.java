/*
 * Binds a grid of face-pack result images and locks each one behind a purchase or a rewarded ad.
 * onBindViewHolder turns each entry into a bundled drawable id, and setupImageView picks one of
 * three looks from that id and the CommonMethods purchase flag. The click listener then reads the
 * same id and the overlay visibilities to choose one of three paths: the purchase dialog, a
 * rewarded ad, or opening FacePackIndividualResultImage with a copy of the list. Earning an ad
 * reward sets adWatchedFlags for that position and rebinds it, so the item stays unlocked for as
 * long as this adapter lives. saveImages downloads every entry through Glide into
 * Pictures/FacePackBaby and reports each outcome to packSaveCounter.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.Splash;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class FacePackResultAdapter extends RecyclerView.Adapter<FacePackResultAdapter.FacePackResultViewHolder> {

    private final Context context;
    private final ArrayList<String> imageList;
    Activity activity;
    /**
     * Holds one flag per position, sized from the list at construction and never resized here.
     * Bind reads a flag only when the position falls inside the array, so any entry added to
     * imageList later counts as not watched.
     */
    private final boolean[] adWatchedFlags; // To track if reward ad is watched for each position
    /**
     * One counter serves every saveImages call. expect receives the batch size up front, and each
     * saveImage callback then reports success or failure to it.
     */
    private final PackSaveCounter packSaveCounter = new PackSaveCounter();


    /**
     * The list is held by reference, not copied. The click paths copy it only when they build the
     * Intent.
     */
    public FacePackResultAdapter(Activity activity, Context context, ArrayList<String> imageList) {
        this.context = context;
        this.imageList = imageList;
        this.activity = activity;
        adWatchedFlags = new boolean[imageList.size()]; // Initialize the flags array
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
        // 0 means no bundled drawable. The click listener below treats any nonzero id as a locked
        // premium item that opens the purchase dialog.
        int resourceId = 0;

        // A null or empty entry keeps resourceId at 0 and skips setupImageView, so no image is
        // loaded for it.
        if (imageUrl == null || imageUrl.isEmpty()) {
            resourceId = 0;
        } else {
            // getIdentifier returns 0 when no drawable has this name. An entry that names a
            // bundled drawable therefore becomes a locked preview, while a URL resolves to 0 and
            // is fetched by Glide. Example: an http URL yields 0 and takes setupImageView's
            // reward-ad branch, unless the pack has been purchased.
            resourceId = context.getResources().getIdentifier(imageUrl, "drawable", context.getPackageName());
            setupImageView(holder, resourceId, imageUrl, context);
        }

        if (adWatchedFlags != null && position < adWatchedFlags.length && adWatchedFlags[position]) {
            // If the reward ad has been watched at this position, hide the locked overlays
            holder.bottomRewardAdLay.setVisibility(View.GONE);
            holder.purchasePackContetn.setVisibility(View.GONE);
        } else {
            // Not yet watched: the purchase label shows only for bundled-drawable items.
            // setupImageView has already set the other overlays for this row.
            if (resourceId != 0) {
                holder.purchasePackContetn.setVisibility(View.VISIBLE);
            } else {
                holder.purchasePackContetn.setVisibility(View.GONE);
            }
        }

        // Copied into an effectively final local so the lambda can capture it.
        int finalResourceId = resourceId;
        // The branch is chosen at click time from the captured id and the overlays' current
        // visibility, which setupImageView and the watched flags set during bind. Example: a
        // purchased pack hides both overlays, so a click on an entry with id 0 opens the detail
        // screen directly.
        holder.facePackCardLay.setOnClickListener(view -> {
            if (finalResourceId != 0) {
                premiumDialogToPurchase();
            } else if (holder.bottomRewardAdLay.getVisibility() == View.GONE && holder.purchasePackContetn.getVisibility() == View.GONE) {
                // Unlocked item: open the individual result screen

                ActivityOptions options = ActivityOptions.makeCustomAnimation(
                        context,
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                );
                Intent i = new Intent(context, FacePackIndividualResultImage.class);

                // The extra carries the whole list as it stands now, and the tapped entry travels
                // separately as selectItemUrl.
                ArrayList<String> imageListCopy = new ArrayList<>(imageList);
                i.putStringArrayListExtra("imageList", imageListCopy);

                if (imageUrl != null) {
                    i.putExtra("selectItemUrl", imageUrl);
                }
                context.startActivity(i, options.toBundle());
                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().watchedRewardAdInIndivusalActivity()) {
                    CommonMethods.getInstance().setWatchedRewardAdInIndivusalActivity(true);
                }


            } else {
                Log.d("packRewardAD", "1: ");
                // Falls back to the purchase dialog when Splash holds no loaded rewarded ad.
                if (Splash.splashInstance != null && Splash.splashInstance.rewardedAdloaded != null) {
                    showRewardAdHere(Splash.splashInstance.rewardedAdloaded, activity, imageUrl, position);
                } else {
                    premiumDialogToPurchase();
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
     * Chooses one of three looks. A purchased pack loads the entry remotely with every overlay
     * hidden. Otherwise, a nonzero id shows the bundled drawable with not_gen_images_pro and the
     * purchase label visible. Failing both, the remote image loads with only the reward-ad strip
     * showing.
     */
    private void setupImageView(FacePackResultViewHolder holder, int resourceId, String imageUrl, Context context) {

        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().purchasedPack()) {
            // Pro user: Load the remote image into the ImageView
            Glide.with(context).load(imageUrl).into(holder.thumb_image_view_result_rc);
            holder.bottomRewardAdLay.setVisibility(View.GONE);
            holder.purchasePackContetn.setVisibility(View.GONE);
            holder.not_gen_images_pro.setVisibility(View.GONE);
            holder.bottomRewardAdLay.setVisibility(View.GONE);

        } else if (resourceId != 0) {
            // Load the image from resources for non-Pro user
            holder.thumb_image_view_result_rc.setImageResource(resourceId);
            holder.not_gen_images_pro.setVisibility(View.VISIBLE);
            holder.purchasePackContetn.setVisibility(View.VISIBLE);
            holder.bottomRewardAdLay.setVisibility(View.GONE);

        } else {
            holder.bottomRewardAdLay.setVisibility(View.VISIBLE);
            holder.purchasePackContetn.setVisibility(View.GONE);
            holder.not_gen_images_pro.setVisibility(View.GONE);
            // Load the remote image into the ImageView
            Glide.with(context).load(imageUrl).into(holder.thumb_image_view_result_rc);
        }
    }

    /**
     * Shows the bottom purchase dialog only when the adapter's context is a FacePackResultActivity
     * that is not finishing. Any other context makes this a no-op.
     */
    public void premiumDialogToPurchase() {

        if (context instanceof FacePackResultActivity && !((Activity) context).isFinishing()) {
            Dialog premiumDialog = new Dialog(context);
            premiumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            premiumDialog.setContentView(R.layout.dialog_premium_to_purchase);
            Objects.requireNonNull(premiumDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            premiumDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            premiumDialog.getWindow().setGravity(Gravity.BOTTOM);
            premiumDialog.setCancelable(true);
            premiumDialog.getWindow().getAttributes().windowAnimations = R.style.PremiumInResultBottomDialog;
            // show throws BadTokenException when the window token is no longer valid. Catching it
            // keeps the tap from crashing; the lookups and listeners below still run on the
            // unshown dialog.
            if (!premiumDialog.isShowing()) {
                try {
                    premiumDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
            }

            TextView purchaseButton = premiumDialog.findViewById(R.id.purchaseFPIap);
            ImageView premiumImageView = premiumDialog.findViewById(R.id.facePackPremiumImageView);
            ImageView dismissButton = premiumDialog.findViewById(R.id.dismissPremiumDialog);

            // Finds the first product whose name equals the subscription key and puts its
            // formatted one-time price on the button. If nothing matches, the button text and the
            // image keep the layout's defaults.
            if (FacePackResultActivity.facePackResultActivityInstance != null) {
                for (int i = 0; i < FacePackResultActivity.facePackResultActivityInstance.productDetailsList.size(); i++) {
                    if (FacePackResultActivity.facePackResultActivityInstance.productDetailsList.get(i).getName().equals(CommonMethods.getInstance().getSubscriptionKey())) {
                        purchaseButton.setText(context.getString(R.string.purchase_pack_at) + Objects.requireNonNull(FacePackResultActivity.facePackResultActivityInstance.productDetailsList.get(i).getOneTimePurchaseOfferDetails()).getFormattedPrice());
                        // Uses the purchase image from CommonMethods when one is set, and
                        // otherwise the bundled iap_fashion drawable.
                        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getDialogPurchaseImage() != null) {
                            Glide.with(context).load(CommonMethods.getInstance().getDialogPurchaseImage()).transition(DrawableTransitionOptions.withCrossFade()).into(premiumImageView);
                        } else {
                            premiumImageView.setImageResource(R.drawable.iap_fashion);
                        }
                        break;
                    }
                }
            }

            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (premiumDialog != null && premiumDialog.isShowing()) {
                        premiumDialog.dismiss();
                    }
                }
            });
            // Repeats the same name match to pick the product for launchPurchaseFlow. The dialog
            // then closes whether or not a product was found.
            purchaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FacePackResultActivity.facePackResultActivityInstance != null) {
                        for (int i = 0; i < FacePackResultActivity.facePackResultActivityInstance.productDetailsList.size(); i++) {
                            if (FacePackResultActivity.facePackResultActivityInstance.productDetailsList.get(i).getName().equals(CommonMethods.getInstance().getSubscriptionKey())) {
                                FacePackResultActivity.facePackResultActivityInstance.launchPurchaseFlow(FacePackResultActivity.facePackResultActivityInstance.productDetailsList.get(i));
                                break;
                            }
                        }
                    }
                    if (premiumDialog.isShowing() && premiumDialog != null) {
                        try {
                            premiumDialog.dismiss();
                        } catch (WindowManager.BadTokenException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * The unlocking dismissal callback is registered only inside onUserEarnedReward. Closing the ad
     * without earning the reward therefore only replaces the spent ad; it unlocks nothing and
     * navigates nowhere.
     */
    public void showRewardAdHere(final RewardedAd rewardedAd, final Activity activity, final String selectedImagePostion, final int position) {
        // A null ad does nothing at all, with no dialog and no navigation.
        if (rewardedAd != null) {
            // This first callback only replaces the spent ad on dismissal. The reward listener
            // below overwrites it.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Splash.replaceShownRewardAd();
                }
            });
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {

                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d("ContentValues", "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.

                            Splash.replaceShownRewardAd();

                            // The unlock work is posted to the main looper to run 10 ms later,
                            // rather than inside the dismissal callback itself.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (CommonMethods.getInstance() != null) {
                                        CommonMethods.getInstance().setWatchedRewardAd(true);
                                    }

                                    // Start the activity for the selected image
                                    if (CommonMethods.getInstance() != null) {
                                        CommonMethods.getInstance().setWatchedRewardAdInIndivusalActivity(false);
                                    }
                                    // Marks this position as watched and rebinds it.
                                    // onBindViewHolder then hides both overlays, and later taps
                                    // open the detail screen directly.
                                    adWatchedFlags[position] = true;
                                    notifyItemChanged(position);

                                    ActivityOptions options = ActivityOptions.makeCustomAnimation(
                                            context,
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_left
                                    );


                                    Intent intent = new Intent(context, FacePackIndividualResultImage.class);
                                    ArrayList<String> imageListCopy = new ArrayList<>(imageList);

                                    intent.putStringArrayListExtra("imageList", imageListCopy);

                                    // selectedImagePostion holds the tapped entry's string, not an
                                    // index; the index arrives separately as position.
                                    intent.putExtra("selectItemUrl", selectedImagePostion);
                                    context.startActivity(intent, options.toBundle());

                                }
                            }, 10);

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
                }
            });

        }
    }

    /**
     * Glide loads each image asynchronously, so the toast appears once every load has finished
     * and its file has been written or has failed.
     */
    public void saveImages() {
        // The counter gets the batch size before any load starts, so every later finished call is
        // counted against the full total. Example: five entries mean five expected reports.
        packSaveCounter.expect(imageList.size());
        for (String imageUrl : imageList) {
            saveImage(imageUrl);
        }
    }

    /**
     * Decodes the entry to a Bitmap and writes it as a JPEG at quality 80 into
     * Pictures/FacePackBaby. A completed write reports true; an IOException or a failed load
     * reports false.
     */
    private void saveImage(String imageUrl) {
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        try {

                            // Create the directory if it doesn't exist

                            File pictureDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            File imageDirectory = new File(pictureDirectory, "FacePackBaby");

                            if (!imageDirectory.exists()) {
                                imageDirectory.mkdirs();
                            }

                            // Generate a unique file name
                            String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                            File imageFile = new File(imageDirectory, fileName);

                            // Save the image
                            FileOutputStream fos = new FileOutputStream(imageFile);
                            resource.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                            fos.flush();
                            fos.close();
                            packSaveCounter.finished(context, true);


                        } catch (IOException e) {
                            Log.d("whileSavingGotAnIssue", "onResourceReady: " + e.getMessage());
                            e.printStackTrace();
                            packSaveCounter.finished(context, false);
                        }
                    }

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
