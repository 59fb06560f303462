/*
 * Binds a list of DataModel images into a RecyclerView, loading each url with Glide and turning a
 * tap into navigation. On tap it increments the face-swap visit counter, records the chosen url
 * and a short "folder/file" name in the CommonMethods singleton, then opens CommonPreviewActivity
 * for items whose content is "couple" and InAppGalleryActivity for the rest. Non-premium users get
 * one position more than the list holds, and the bounds check in onBindViewHolder binds nothing
 * there. Only one view type exists, so every row inflates the same layout.
 */
package com.teldevan.ai.future.baby.generator.face;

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
import com.teldevan.ai.future.baby.generator.activites.CommonPreviewActivity;
import com.teldevan.ai.future.baby.generator.customclasses.FaceSwapFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.data.DataModel;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.util.ArrayList;

public class TabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed in, so later changes by the caller appear once the adapter is
     * notified.
     */
    private ArrayList<DataModel> imageList;
    private static final int VIEW_TYPE_NORMAL = 0;
    /**
     * Read and written only through isLoading() and setLoading(); binding does not consult it.
     */
    private boolean isLoading = false;
    private final Context mContext;
    /**
     * Overwritten on every bind, so it holds the most recently bound position.
     */
    int adjustedPosition;
    private Dialog rewardAd;
    /**
     * Created from the constructor's context; logInnerAdapterScreendEvent logs through it only
     * when it is non-null.
     */
    public FirebaseAnalytics mFirebaseAnaytics;
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }


    public TabsAdapter(Context context, ArrayList<DataModel> imageList) {
        mContext = context;
        this.imageList = imageList;
         mFirebaseAnaytics = FirebaseAnalytics.getInstance(context);
    }
    private void logInnerAdapterScreendEvent(String screenName) {

        if (mFirebaseAnaytics != null) {
            mFirebaseAnaytics.logEvent(screenName, null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed on but every row uses the same background_adapter layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_adapter,parent,false);
        return new ImageViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {

            // With no CommonMethods instance nothing is bound, since the click handler below
            // writes into it.
            if(CommonMethods.getInstance()!=null)
            {
                 adjustedPosition=position;

                // Filters out the extra trailing slot from getItemCount: with 10 images, position
                // 10 fails this check and nothing is bound for it here.
                if (position >= 0 && position < imageList.size()) {

                    String imageUrl = imageList.get(position).getUrl();
                    String content=  imageList.get(position).getContent();

                    // DATA caches the original downloaded bytes on disk, so rebinding the same url
                    // decodes from disk instead of downloading again.
                    RequestOptions requestOptions1 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                    // A null url starts no load, but the click listener is still attached below.
                    if(imageUrl!=null)
                    {
                        Glide.with(mContext)
                                .load(imageUrl)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(requestOptions1)
                                .into(((ImageViewHolder) holder).imageView);
                    }
                    ((ImageViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The visit count rises on every tap, before either screen is chosen.
                            int currentCount = FaceSwapFreeTrialCountManager.getVisitCount(mContext);
                            currentCount++;
                            FaceSwapFreeTrialCountManager.setVisitCount(mContext, currentCount);

                            // Anything other than exactly "couple", including null, takes the
                            // gallery path.
                            if(content!=null && content.equals("couple"))
                            {
                                Log.d("TabImageAdapter", "onClick: "+imageUrl);
                                Log.d("TabImageAdapter", "onClick: "+position);
                                CommonMethods.getInstance().setCoupleImageCommPreviewUrl(imageUrl);
                                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(true);
                                CommonMethods.getInstance().setUserSelectedImage(imageUrl);
                                // Starts empty so a null url yields "/" as the stored name.
                                String[] sliceDownloadedUrl= new String[0];

                                if (imageUrl != null)
                                {
                                    sliceDownloadedUrl=imageUrl.split("/");
                                }
                                String sliceImageUrlSecondLast=sliceDownloadedUrl.length>1?sliceDownloadedUrl[sliceDownloadedUrl.length-2]:"";
                                String sliceImageUrlLast=sliceDownloadedUrl.length>0?sliceDownloadedUrl[sliceDownloadedUrl.length-1]:"";

                                String willBeStoredUrl =sliceImageUrlSecondLast+"/"+sliceImageUrlLast;

                                CommonMethods.getInstance().setUserSelectedImageName(willBeStoredUrl);

                                Intent intent = new Intent(mContext, CommonPreviewActivity.class);
                                intent.putExtra("fromFeature","faceSwap");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext,
                                        R.anim.slide_in_right,R.anim.slide_out_left);
                                mContext.startActivity(intent,options.toBundle());
                            }
                            else
                            {
                                // Unlike the couple path, no preview url is set, and the couple
                                // flag is cleared only after the gallery activity is started.
                                CommonMethods.getInstance().setUserSelectedImage(imageUrl);

                                String[] sliceDownloadedUrl= new String[0];

                                if (imageUrl != null)
                                {
                                    sliceDownloadedUrl=imageUrl.split("/");
                                }
                                String sliceImageUrlSecondLast=sliceDownloadedUrl.length>1?sliceDownloadedUrl[sliceDownloadedUrl.length-2]:"";
                                String sliceImageUrlLast=sliceDownloadedUrl.length>0?sliceDownloadedUrl[sliceDownloadedUrl.length-1]:"";

                                String willBeStoredUrl =sliceImageUrlSecondLast+"/"+sliceImageUrlLast;

                                CommonMethods.getInstance().setUserSelectedImageName(willBeStoredUrl);

                                Intent intent = new Intent(mContext, InAppGalleryActivity.class);
                                intent.putExtra("fromFeature","faceSwap");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext,
                                        R.anim.slide_in_right,R.anim.slide_out_left);
                                mContext.startActivity(intent,options.toBundle());
                                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
                            }
                        }
                    });
                }
            }

        }
    }

    @Override
    public int getItemCount() {

        int itemCount = 0;

        // Non-premium users get one extra slot at the end of the list
        if(CommonMethods.getInstance()!=null && CommonMethods.getInstance().isPremiumUser())
        {
            itemCount = imageList.size();
        }
        else
        {
            // A missing CommonMethods instance also lands here, so 10 images give 11 positions,
            // against 10 for a premium user.
            itemCount = imageList.size() + 1;
        }

            return itemCount;
    }


    @Override
    public int getItemViewType(int position) {
        // Always the normal type, so the check in onBindViewHolder always passes.
        return VIEW_TYPE_NORMAL;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView,rewardIcon,proIcon,newIcon;
        CardView commonCardview;
        FrameLayout nativeAdFrameLay;

        public ImageViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            commonCardview = itemView.findViewById(R.id.commonCardview);

        }

    }

}
