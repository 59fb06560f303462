/*
 * Shows gallery images as a grid of square cells, each one third of the screen width, and loads
 * each image from its URI string with Glide. A tap on a cell stores the chosen URI in the
 * CommonMethods singleton and also passes it as an extra to FaceDetection. It then plays a fade
 * transition and finishes the hosting activity. The three-argument constructor must be used
 * whenever holders are created or taps handled, because both read the context and activity it
 * stores.
 */
package com.teldevan.ai.future.baby.generator.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.FaceDetection;
import com.teldevan.ai.future.baby.generator.data.PhotoData;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.util.List;

public class GalleryImageAdapter extends RecyclerView.Adapter<GalleryImageAdapter.GalleryImageViewHolder> {

    private PhotoData photoData;
    private List<String> imageUris; // List of image URIs
    public Context mContext;
    private Activity mActivity;

    /**
     * Leaves every field null: getItemCount reports 0 until setImageUris supplies a list, and
     * creating holders or handling a tap needs mContext and mActivity, which only the other
     * constructor sets.
     */
    public GalleryImageAdapter() {
    }
    /**
     * The activity is kept apart from the context because the tap handler needs it for the
     * transition and for finish().
     */
    public GalleryImageAdapter(Activity activity,Context context, List<String> imageUris) {
        mActivity = activity;
        this.imageUris = imageUris;
        mContext = context;
        photoData = new PhotoData(mContext);
    }

    /**
     * Keeps the given list reference itself and rebinds every row; a null list is allowed because
     * getItemCount maps it to zero rows.
     */
    public void setImageUris(List<String> imageUris) {
        this.imageUris = imageUris;
        notifyDataSetChanged();  // Notify the adapter that the data set has changed
    }


    /**
     * Non-static so the holder can read the adapter's mContext when sizing its cell.
     */
    public class GalleryImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        RelativeLayout galleryRelativeLayout;
        int columnWidth;
        public GalleryImageViewHolder (View view)
        {
            super (view);

            imageView = view.findViewById (R.id.imageView);
            galleryRelativeLayout = view.findViewById (R.id.galleryRelativeLayout);
            // get screen dimensions
            Resources resources = mContext.getResources ();
            DisplayMetrics metrics = resources.getDisplayMetrics ();
            int screenWidth = metrics.widthPixels;
            // Integer division gives the square cell size, e.g. a 1080 px wide screen gives 360 px
            // cells, and 1081 px also gives 360 because the remainder is dropped.
            columnWidth = screenWidth / 3;
            ViewGroup.LayoutParams layoutParams= galleryRelativeLayout.getLayoutParams ();
            layoutParams.width=columnWidth;
            layoutParams.height=columnWidth;
            galleryRelativeLayout.setLayoutParams (layoutParams);


        }
    }

    @NonNull
    @Override
    public GalleryImageAdapter.GalleryImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new GalleryImageAdapter.GalleryImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gallery_item_container, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull GalleryImageAdapter.GalleryImageViewHolder viewHolder, int position) {
        // Holders are recycled, so visibility is reset on every bind rather than trusting the
        // previous row's state.
        viewHolder.imageView.setVisibility(View.VISIBLE);
        // An out-of-range position binds nothing, so such a holder keeps its old image and click
        // listener.
        if (position >= 0 && position < imageUris.size()) {
            Uri uri = Uri.parse( imageUris.get(position));
            if (uri != null) {
                // Load image into viewHolder.imageView using Glide
                Glide.with( viewHolder.imageView.getContext()).load(uri).into( viewHolder.imageView);
            } else {
                // Log a message indicating that the imageUri at the specified position is invalid
                Log.d("GalleryImageAdapter", "Invalid imageUri at position " + position);
            }

            // The listener captures the position at bind time, so it stays correct only while
            // changes to the list are followed by a rebind, as setImageUris does.
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userSelectedGalleryImage(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Ensure imageUris is not null before accessing its size
        return imageUris != null ? imageUris.size() : 0;
    }

    private void userSelectedGalleryImage (int position)
    {
        Intent goMain=new Intent (mContext, FaceDetection.class);
        Uri uri =  Uri.parse(imageUris.get(position));
        if(uri !=null) {
            CommonMethods.getInstance().setGalleryUri(uri);
            // The URI travels twice: through the singleton above and as a string extra; "PERSON"
            // set to "GAL" tags the source of the image.
            goMain.putExtra("DATA",uri.toString());
            goMain.putExtra("PERSON","GAL");
            mContext.startActivity(goMain);
            // The transition call follows startActivity so it applies to this launch, and finish()
            // removes the gallery from the back stack.
            mActivity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            mActivity.finish();
        }
        else
        {
            Log.d("mContext", "userSelectedGalleryImage: null");
        }
    }


}
