/*
 * Lists face packs as a thumbnail and a category name, choosing a larger item layout when hosted
 * directly by MainActivity and a compact one otherwise. A tap first resets both stored parent
 * images in the CommonMethods singleton. It then opens FacePackDescActivity with the pack's
 * metadata as string extras and a slide animation. Null model fields are sent as empty strings, so
 * the receiving screen never gets a null extra for these keys.
 */
package com.teldevan.ai.future.baby.generator.adapters;

import android.app.ActivityOptions;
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
import com.teldevan.ai.future.baby.generator.activites.MainActivity;
import com.teldevan.ai.future.baby.generator.face.FacePackDataModel;
import com.teldevan.ai.future.baby.generator.face.FacePackDescActivity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class HomeFacePackAdapter extends RecyclerView.Adapter<HomeFacePackAdapter.ViewHolder> {

    private List<FacePackDataModel> imageList;
    private Context context;
    ArrayList<String> locallizedName;

    public interface OnItemClickListener {
        void onItemClick (int position);
    }

    public HomeFacePackAdapter(Context context, List<FacePackDataModel> imageList, ArrayList<String> locallizedName) {
        this.context = context;
        this.imageList = imageList;
        this.locallizedName = locallizedName;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // instanceof is already false for null, so a null context falls to the else branch; both
        // layouts must supply the imageView and textView ids the ViewHolder looks up.
        if (context != null && context instanceof MainActivity) {
            view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_cs, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the item at the current position
        FacePackDataModel item = imageList.get(position);

        // Set the TextView text
        holder.textView.setText(item.getCategoryName());

        // Load the image with Glide
        Glide.with(context)
                .load(item.getThumbImage())
                .into(holder.imageView);

        // Set the click listener
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both parent images are reset to null before every navigation, so images picked
                // earlier are not left in the singleton when a pack is opened.
                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setStoreMotherImage (null);
                    CommonMethods.getInstance().setStoreFatherImage (null);
                }

                // Use default values if necessary
                String packInfoImage = item.getPackInfoImage() != null ? item.getPackInfoImage() : "";
                // Each field falls back to "" when null, e.g. a pack without a description sends
                // packDesc as an empty string.
                String packDesc = item.getPackDesc() != null ? item.getPackDesc() : "";
                String categoryName = item.getCategoryName() != null ? item.getCategoryName() : "";
                String freePackCountUpto = item.getFreePackCountUpto() != null ? item.getFreePackCountUpto() : "";
                String totalItemCount = item.getTotalItemCount() != null ? item.getTotalItemCount() : "";
                String subscriptionKey = item.getSubscriptionKey() != null ? item.getSubscriptionKey() : "";
                String dialogPurchaseImage = item.getDialogPurchaseImage() != null ? item.getDialogPurchaseImage() : "";
                String categoryKeyName = item.getCategoryKeyName() != null ? item.getCategoryKeyName() : "";

                // The animation travels in the options bundle given to startActivity, so this
                // works from any Context and needs no cast to Activity.
                ActivityOptions options = ActivityOptions.makeCustomAnimation(
                        context, R.anim.slide_in_right, R.anim.slide_out_left
                );
                Intent intent = new Intent(context, FacePackDescActivity.class);

                // Keys differ from model names: the category name goes out as "packCatName" and
                // the category key name as "jsonKeyName", so the receiving activity must read
                // these exact keys.
                intent.putExtra("packInfoImage", packInfoImage);
                intent.putExtra("dialogPurchaseImage", dialogPurchaseImage);
                intent.putExtra("packCatName", categoryName);
                intent.putExtra("packDesc", packDesc);
                intent.putExtra("freePackCountUpto", freePackCountUpto);
                intent.putExtra("totalItemCount", totalItemCount);
                intent.putExtra("subscriptionKey", subscriptionKey);
                intent.putExtra("jsonKeyName", categoryKeyName);

                context.startActivity(intent, options.toBundle());
            }
        });

    }

    @Override
    public int getItemCount() {
        // imageList must be non-null; the row count is its size.
        return imageList.size();
    }

    /**
     * Static holder that caches the two child views, so each bind avoids repeated findViewById
     * calls.
     */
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
