/*
 * Binds a list of Celebrity objects to rows showing a name, a details line and an image that Glide
 * loads from a URL. A bind that meets a missing list, an out-of-range position or a null entry
 * logs an error and returns early. Missing names and details get fallback text instead.
 */
package com.teldevan.ai.future.baby.generator.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.data.Celebrity;

import java.util.List;

public class CelebrityAdapter extends RecyclerView.Adapter<CelebrityAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount needs it to be non-null, even though the bind
     * checks tolerate null.
     */
    private List<Celebrity> celebrityList;

    public CelebrityAdapter(List<Celebrity> celebrityList) {
        this.celebrityList = celebrityList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_celebrity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An early return leaves the recycled row showing whatever it was last bound to.
        if (holder == null || celebrityList == null || celebrityList.isEmpty()) {
            Log.e("DateOfBirthResult", "Invalid ViewHolder or List is empty");
            return;
        }

        if (position < 0 || position >= celebrityList.size()) {
            Log.e("DateOfBirthResult", "Invalid ViewHolder or List is empty");
            return;
        }

        Celebrity celebrity = celebrityList.get(position);
        if (celebrity == null) {
            Log.e("DateOfBirthResult", "Celebrity object is null at position: " + position);
            return;
        }

        String name = celebrity.getName();
        if (name != null && !name.isEmpty()) {
            // Example: "Jane_Doe" is shown as "Jane Doe".
            name = name.replace("_", " ");  // Replaces underscores with spaces
            holder.nameTextView.setText(name);
            Log.d("DateOfBirthResult", "Received Name: " + name);
        } else {
            Log.e("DateOfBirthResult", "Name is null or empty at position: " + position);
            holder.nameTextView.setText("Unknown"); // Set a default text
        }


        String details = celebrity.getDetails();
        holder.detailsTextView.setText(details != null ? details : "No details available");

        String imageUrl = celebrity.getImageUrl();
        // Without a URL the method only logs, so a recycled row keeps the image from its earlier
        // bind.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(holder.imageView.getContext())
                    .load(imageUrl)
                    .into(holder.imageView);
        } else {
            Log.e("DateOfBirthResult", "Image URL is null or empty at position: " + position);
        }
    }

    @Override
    public int getItemCount() {
        return celebrityList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView nameTextView, detailsTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.celebrityName);
            detailsTextView = itemView.findViewById(R.id.celebrityDetails);
            imageView = itemView.findViewById(R.id.celebrityImage);
        }
    }
}
