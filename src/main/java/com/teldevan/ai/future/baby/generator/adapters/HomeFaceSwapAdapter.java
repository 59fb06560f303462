/*
 * Lists face-swap categories as a thumbnail with a label taken by index from a separate
 * localized-name list. Layout choice follows the hosting context as in the face-pack adapter. Each
 * bind also records the first item's key name in the CommonMethods singleton. A tap resets the
 * stored parent images and opens FaceSwapTabs with the item's key and its position.
 */
package com.teldevan.ai.future.baby.generator.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.FaceSwapTabs;
import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.data.ImageItem;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class HomeFaceSwapAdapter extends RecyclerView.Adapter<HomeFaceSwapAdapter.ViewHolder> {

    private List<ImageItem> imageList;
    private Context context;
    ArrayList<String> locallizedName;

    public interface OnItemClickListener {
        void onItemClick (int position);
    }

    public HomeFaceSwapAdapter(Context context, List<ImageItem> imageList,  ArrayList<String> locallizedName) {
        this.context = context;
        this.imageList = imageList;
        this.locallizedName = locallizedName;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (context != null && context instanceof MainActivity) {
            view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_cs, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageItem item = imageList.get(position);

        // Labels are matched to items by index only; with 5 items and 3 names, positions 3 and 4
        // show an empty label.
        if (position < locallizedName.size()) {
            // Index is valid, set text
            holder.textView.setText (locallizedName.get (position));
        } else {
            // Handle index out of bounds (e.g., set empty string or default text)
            holder.textView.setText ("");
        }

        // Runs on every bind, not just for row 0, and always writes the key of item 0 whatever row
        // is being bound, so the singleton holds it once any row has been shown.
        if (CommonMethods.getInstance() != null && !imageList.isEmpty()) {
            CommonMethods.getInstance().setZerothPostionCategory(imageList.get(0).getKeyName());
        }

        Glide.with(context)
                .load(item.getImageUrl())
                .into(holder.imageView);

        // Set click listener on image view
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            // Sends the item's key name as "selCat" and the position captured at bind time as
            // "selPosition".
            @Override
            public void onClick(View v) {
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setStoreMotherImage(null);
                    CommonMethods.getInstance().setStoreFatherImage(null);
                }

                // Create the explicit intent
                Intent intent = new Intent(context, FaceSwapTabs.class)
                        .putExtra("selCat", item.getKeyName())
                        .putExtra("selPosition", position);

                // Start the activity with animations
                context.startActivity(intent);
                // The slide transition is applied only when the context is an Activity; any other
                // context keeps the system's default transition.
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        } );
    }

    @Override
    public int getItemCount() {
        // imageList must be non-null; the localized-name list may be shorter than it.
        return imageList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
