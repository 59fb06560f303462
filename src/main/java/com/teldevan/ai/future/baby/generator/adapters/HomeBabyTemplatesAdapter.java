/*
 * Lists template categories, each as an image with a localized caption, and opens BabyTemplatesTab
 * for the tapped category. Each row takes its caption from the localizedNames list at the same
 * index. The row layout depends on whether the adapter's context is the NewHome activity. Every
 * bind also records the key of the first category in CommonMethods.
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
import com.teldevan.ai.future.baby.generator.activites.BabyTemplatesTab;
import com.teldevan.ai.future.baby.generator.activites.NewHome;
import com.teldevan.ai.future.baby.generator.data.ImageItem;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class HomeBabyTemplatesAdapter extends RecyclerView.Adapter<HomeBabyTemplatesAdapter.ViewHolder> {

    private List<ImageItem> imageList;
    private Context context;
    ArrayList<String> locallizedName;

    public HomeBabyTemplatesAdapter(Context context, List<ImageItem> imageList, ArrayList<String> localizedNames) {
        this.context = context;
        this.imageList = imageList;
        this.locallizedName = localizedNames;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageItem item = imageList.get(position);

        // Names are matched to images by index. A row with no matching name gets an empty caption
        // so a reused view does not keep an old one; for example, row 5 when only 5 names exist.
        if (position < locallizedName.size()) {
            holder.textView.setText(locallizedName.get(position));
        } else {
            holder.textView.setText("");
        }

        // Runs on every bind and always stores the key of item 0, not the key of the bound item.
        if ((CommonMethods.getInstance() != null) && (!imageList.isEmpty())) {
            CommonMethods.getInstance().setZerothPostionCategory(imageList.get(0).getKeyName());
        }

        Glide.with(context).load(item.getImageUrl()).into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonMethods.getInstance() != null){
                    // Clears the parent images stored in CommonMethods before a new category
                    // screen opens.
                    CommonMethods.getInstance().setStoreMotherImage(null);
                    CommonMethods.getInstance().setStoreFatherImage(null);
                }
                // The tab screen receives the category key and the position of the tapped row.
                context.startActivity(
                        new Intent(context, BabyTemplatesTab.class)
                                .putExtra("selCat", item.getKeyName())
                                .putExtra("selPosition", position)
                );
                // The slide transition is applied only when the context is an Activity. Any other
                // context opens the screen with the default animation.
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // NewHome gets the item_image row layout; any other context gets item_cs.
        if (context != null && context instanceof NewHome) {
            view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_cs, parent, false);
        }
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            textView = view.findViewById(R.id.textView);
        }
    }
}
