/*
 * Shows image/label pairs in cards, loading images with Glide from their string sources. The row
 * at adapter position 0 is drawn highlighted: the default_state background and white text. Every
 * other row gets back the card background captured when its holder was created, with a white card
 * colour and black text. Both styling branches set the background and the text colour, because
 * recycled holders keep whatever the previous row applied.
 */
package com.teldevan.ai.future.baby.generator.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldevan.ai.future.baby.generator.R;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private final List<String> imageList;
    private final List<String> labelList;
    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private final int selectedPosition = 0;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Both lists are kept by reference; labelList must be at least as long as imageList, since
     * binding indexes it with the same position.
     */
    public ImageAdapter(Context context, List<String> imageList, List<String> labelList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.imageList = imageList;
        this.labelList = labelList;
        this.onItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.process_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Logs the whole label list on every bind.
        Log.d("ImageAdapter", "Labels: " + labelList.toString());

        // Out-of-range positions bind nothing and leave the holder as it was.
        if (position >= 0 && position < imageList.size()) {

            Glide.with(context)
                    .load(imageList.get(position))
                    .into(holder.imageView);
            holder.textView.setText(labelList.get(position));

            // Uses the holder's current adapter position instead of the bind parameter to decide
            // which row is highlighted.
            if (holder.getAdapterPosition()==0) {
                holder.prentCreationsCardView.setBackgroundResource(R.drawable.default_state);
                holder.textView.setTextColor(context.getColor(R.color.pure_white));
            }else{
                // Restores the drawable saved in the holder, undoing the default_state background
                // a recycled row-0 holder may still carry.
                holder.prentCreationsCardView.setBackground(holder.cardBackground);
                holder.prentCreationsCardView.setCardBackgroundColor(context.getColor(R.color.pure_white));
                holder.textView.setTextColor(context.getColor(R.color.black));
            }

            holder.itemView.setOnClickListener (v->{
            });
        }

    }

    @Override
    public int getItemCount() {
        // Row count comes from imageList alone; labelList is not consulted here.
        return imageList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        CardView prentCreationsCardView;
        Drawable cardBackground;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
            prentCreationsCardView = itemView.findViewById(R.id.prentCreationsCardView);
            // Captured before any bind changes the background, so it is the layout's own card
            // drawable.
            cardBackground = prentCreationsCardView.getBackground();


        }
    }
}
