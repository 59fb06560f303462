/*
 * Shows the image URLs of DataModel entries as tappable tiles. Tapping a tile stores its URL, and
 * a short name cut from it, in the shared CommonMethods instance, then opens SelectedBabyPreview
 * with a slide animation. Every position reports the same view type. The item count adds one
 * trailing slot for users who are not premium, and onBindViewHolder binds that slot as an empty
 * tile with no click handler. Nothing is bound while CommonMethods.getInstance() returns null.
 */
package com.teldevan.ai.future.baby.generator.adapters;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.SelectedBabyPreview;
import com.teldevan.ai.future.baby.generator.data.DataModel;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.util.ArrayList;

public class BabyTabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_NORMAL = 0;

    private final ArrayList<DataModel> imageList;
    private final Context mContext;

    private Dialog rewardAd;

    private boolean isLoading = false;

    public FirebaseAnalytics mFirebaseAnaytics;
    /**
     * Set to the bound position on every bind. All rows share this one field, so only the value
     * from the latest bind remains.
     */
    int adjustedPosition;

    public BabyTabsAdapter(Context context, ArrayList<DataModel> imageList) {
        this.mContext = context;
        this.imageList = imageList;
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.baby_view_adapter, parent, false);
        return new ImageViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Returns before touching the view while CommonMethods is unavailable, so a reused holder
        // keeps whatever it showed last.
        if (getItemViewType(position) != VIEW_TYPE_NORMAL || CommonMethods.getInstance() == null) return;

         adjustedPosition = position;

        // Positions past the end of imageList go to the else branch, such as the extra slot
        // counted for non-premium users.
        if (adjustedPosition >= 0 && adjustedPosition < imageList.size()) {
            String imageUrl = imageList.get(adjustedPosition).getUrl();
            imageList.get(adjustedPosition).getContent();

            // DATA caches the fetched source data on disk, so rebinding a tile can load it from
            // disk instead of fetching it again.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            // A null URL skips the load, which leaves any image from the holder's previous binding
            // in place.
            if (imageUrl != null) {
                Glide.with(mContext)
                        .load(imageUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(requestOptions)
                        .into(((ImageViewHolder) holder).imageView);
            }

            ((ImageViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("TabImageAdapter", "onClick: "+imageUrl);
                    Log.d("TabImageAdapter", "onClick: "+position);

                    // The selection is passed through CommonMethods rather than the intent, and
                    // the same URL is stored through both setters.
                    CommonMethods.getInstance().setUserSelectedImageUrl(imageUrl);
                    CommonMethods.getInstance().setUserSelectedImage(imageUrl);

                    // Starts as an empty array, so a null URL yields the name "/" under the rule
                    // below.
                    String[] result= new String[0];
                    if (imageUrl!=null){
                        result = imageUrl.split("/");
                    }
                    // Keeps the last two path parts as the image name, e.g. "a/b/girls/b12.png"
                    // gives "girls/b12.png"; a part that is missing stays empty.
                    String lastTwoSegments = (result.length > 1 ? result[result.length - 2] : "") + "/" + (result.length > 0 ? result[result.length - 1] : "");
                    CommonMethods.getInstance().setUserSelectedImageName(lastTwoSegments);

                        // The intent carries only the fromFeature extra, set to faceSwap. The
                        // preview gets the chosen image through the CommonMethods values stored
                        // above.
                        Intent intent = new Intent(mContext, SelectedBabyPreview.class);
                        intent.putExtra("fromFeature","faceSwap");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ActivityOptions activityOptions = ActivityOptions.makeCustomAnimation(mContext, R.anim.slide_in_right, R.anim.slide_out_left);
                        mContext.startActivity(intent, activityOptions.toBundle());

                }
            });
        } else {
            // Cancels any pending load and removes the click handler, so the extra slot shows
            // nothing and opens nothing.
            Glide.with(mContext).clear(((ImageViewHolder) holder).imageView);
            ((ImageViewHolder) holder).imageView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 12 images give 13 rows for a free user and 12 for a premium one. A null
        // CommonMethods counts as not premium.
        int buttonCount = (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()) ? 0 : 1;
        return imageList.size() + buttonCount;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView rewardIcon;
        ImageView proIcon;
        ImageView newIcon;
        FrameLayout nativeAdFrameLay;
        CardView commonCardview;

        public ImageViewHolder(View view, int item) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            commonCardview = view.findViewById(R.id.commonCardview);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Always returns the normal type, so the view type check in onBindViewHolder never skips a
        // row.
        return VIEW_TYPE_NORMAL;
    }
}
