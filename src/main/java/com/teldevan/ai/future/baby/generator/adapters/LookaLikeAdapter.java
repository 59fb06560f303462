/*
 * Lists look-alike matches, each showing a similarity percentage, a display name, a description
 * and an image. Null text fields are replaced by fixed fallback strings. The image URL is built
 * from a base taken from RemoteConfig plus the match's actor_name and imageID.
 */
package com.teldevan.ai.future.baby.generator.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.data.LookObj;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.util.List;

public class LookaLikeAdapter extends RecyclerView.Adapter<LookaLikeAdapter.ViewHolder>{

    private List<LookObj> celebrityList;

    public LookaLikeAdapter (List<LookObj> celebrityList) {
        this.celebrityList = celebrityList;
    }

    @Override
    public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_look_like, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder (ViewHolder holder, int position) {
        // Guards against a null list, an out-of-range position and a null entry; in any of these
        // cases the holder keeps its previous contents.
        if (celebrityList != null && position >= 0 && position < celebrityList.size()) {
            LookObj celebrity = celebrityList.get(position);
            if (celebrity != null) {
                // A similarity of "87" shows "Similarity : 87%"; a null value shows "Similarity :
                // N/A".
                String similarityText = celebrity.getSimilarity() != null
                        ? "Similarity : " + celebrity.getSimilarity() + "%"
                        : "Similarity : N/A";
                holder.similar.setText(similarityText);

                // Underscores become spaces for display, e.g. "first_last" shows as "first last";
                // the actor field is used here while the actor_name field is used for the image
                // path.
                String nameText = celebrity.getActor() != null
                        ? celebrity.getActor().replace("_", " ")
                        : "Unknown";
                holder.nameTextView.setText(nameText);

                String detailsText = celebrity.getDescription() != null
                        ? celebrity.getDescription()
                        : "No description available";
                holder.detailsTextView.setText(detailsText);

                // Check for null image URL to avoid Glide load failure
                if (celebrity.getActor_name() != null && celebrity.getImageID() != null) {
                    // URL shape is remote base + actor_name + "/futurebabygenerator/" + imageID,
                    // so the base is expected to end where actor_name can be appended directly.
                    String imageUrl = RemoteConfig.getOurRemote().getLookAlikeImage() + celebrity.getActor_name() + "/futurebabygenerator/" + celebrity.getImageID();
                    Glide.with(holder.imageView.getContext()).load(imageUrl).into(holder.imageView);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this reads the list without a null check, so the list must be
        // non-null when the RecyclerView asks for the count.
        return celebrityList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;
        public TextView detailsTextView,similar;
        public ImageView imageView;

        public ViewHolder (View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.celebrityName);
            detailsTextView = itemView.findViewById(R.id.celebrityDetails);
            similar = itemView.findViewById(R.id.similar);
            imageView = itemView.findViewById(R.id.celebrityImage);
        }
    }
}
