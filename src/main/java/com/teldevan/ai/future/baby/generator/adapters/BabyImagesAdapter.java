/*
 * Shows image URLs as a RecyclerView of cards, loading each one with Glide and highlighting the
 * card at one tracked selected index. A tap moves the highlight by redrawing the old and new rows,
 * then reports the tapped URL to the listener. setSelectedPosition moves the highlight the same
 * way without reporting. updateList swaps in new data and resets the selection to the first item.
 */
package com.teldevan.ai.future.baby.generator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.teldevan.ai.future.baby.generator.R;

import java.util.List;

public class BabyImagesAdapter extends RecyclerView.Adapter<BabyImagesAdapter.ImageViewHolder> {

    private final Context context;
    private List<String> imageList;
    private BabyImagesAdapter.OnImageSelectedListener listener;
    /**
     * Index of the highlighted row. It starts at 0, so the first item is highlighted before any
     * tap, and updateList sets it back to 0.
     */
    private int selectedPosition = 0; // 🌟 track selected

    public interface OnImageSelectedListener {
        void onImageSelected(String imageUrl);
    }

    public BabyImagesAdapter(Context context, List<String> imageList, BabyImagesAdapter.OnImageSelectedListener listener) {
        this.context = context;
        this.imageList = imageList;
        this.listener = listener;
    }

    /**
     * Returns the list field itself, so it is the same object last passed to the constructor or to
     * updateList.
     */
    public List<String> getCurrentList() {
        return imageList;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        String imageUrl = imageList.get(position);
        Glide.with(context).load(imageUrl).into(holder.imageView);

        // 🌟 Highlight selected item
        if (position == selectedPosition) {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.new_sub_bg));
            holder.cardView.setStrokeColor(ContextCompat.getColor(context, R.color.new_highlight));
            holder.cardView.setStrokeWidth(4);
            holder.cardView.setCardElevation(8f);
        } else {
            // Holders are reused, so this branch undoes what the selected branch sets. The stroke
            // colour is left unchanged, but a width of 0 hides it.
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            holder.cardView.setStrokeWidth(0);
            holder.cardView.setCardElevation(0f);
        }

        holder.itemView.setOnClickListener(v -> {
            // Both the old and the new row are redrawn so that one loses its highlight and the
            // other gains it. For example, moving from 2 to 5 rebinds only rows 2 and 5.
            int previous = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(previous);
            notifyItemChanged(selectedPosition);

            if (listener != null) {
                listener.onImageSelected(imageList.get(position));
            }
        });
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_babylayout, parent, false);

        return new ImageViewHolder(view);
    }

    // ✅ Sets selection externally by index
    public void setSelectedPosition(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        // Skips redrawing the old row when the previous selection is NO_POSITION (-1). Unlike a
        // tap, this path never calls the listener.
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(selectedPosition);
    }

    public void updateList(List<String> newList) {
        this.imageList = newList;
        this.selectedPosition = 0;
        // Refreshes the whole list because the new list can differ in size and content, and the
        // reset selection at row 0 must be drawn too.
        notifyDataSetChanged();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        MaterialCardView cardView;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            cardView = itemView.findViewById(R.id.cardRoot);
        }
    }
}
