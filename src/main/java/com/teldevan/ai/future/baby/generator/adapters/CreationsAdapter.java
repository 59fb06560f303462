/*
 * Shows saved image files as thumbnails from a list of file paths. Tapping a thumbnail opens
 * Export with that path, and the delete icon asks for confirmation before removing the file and
 * its list entry. An empty-state view read from a static field of either the Creations activity or
 * the Creations fragment is hidden or shown as the list gains or loses items.
 */
package com.teldevan.ai.future.baby.generator.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.Creations;
import com.teldevan.ai.future.baby.generator.activites.Export;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class CreationsAdapter extends RecyclerView.Adapter<CreationsAdapter.ViewHolder> {
    /**
     * The caller's list is used directly, so deletions here also remove entries from that list.
     */
    private List<String> mImages;
    private Context mContext;
    private final View imageNotThereLay;

    public CreationsAdapter(Context context, List<String> images) {
        mImages = images;
        mContext = context;

        // Writes the static empty-state view of the screen that built this adapter (the Creations
        // activity, or the Creations tab in another activity), which it must set first. A null or
        // empty list shows it.
        imageNotThereLay = context instanceof Creations ? Creations.imageNotThereLay : com.teldevan.ai.future.baby.generator.fragments.Creations.imageNotThereLay;
        if (mImages != null && mImages.size() > 0) {
            imageNotThereLay.setVisibility(View.GONE);
        } else {
            imageNotThereLay.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.creation_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CreationsAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Positions outside the list leave the row unbound.
        if (position >= 0 && position < mImages.size()) {
            Glide.with(mContext)
                    .load(new File(mImages.get(position)))
                    .into(holder.imageView);

            holder.delete_galleryImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.delete_image_custom_dialog);
                    // requireNonNull throws if the dialog has no window, so the null check on the
                    // window below is only reached with a non-null window.
                    Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.CENTER);
                    dialog.setCancelable(true);

                    // Set up the dialog window to match parent width and wrap content height
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  // Transparent background
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // Set width and height
                        window.setWindowAnimations(R.style.RatingDialogAnimation); // Apply animation style
                    }

                    CardView ok = dialog.findViewById(R.id.dialog_ok);

                    CardView cancel = dialog.findViewById(R.id.dialog_cancel);
                    cancel.setVisibility(View.VISIBLE);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // mContext is cast to Activity here, so the adapter must be built with
                            // an Activity context for this dialog to work.
                            if (dialog != null && dialog.isShowing() && !((Activity) mContext).isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    });

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The index is the position captured at bind time. The entry is
                            // removed from the list whether or not the file delete succeeded, and
                            // notifyDataSetChanged then rebinds every row. Example: deleting index
                            // 1 from three paths leaves two, at indices 0 and 1.
                            if (mImages.size() > position) {
                                File file = new File(mImages.get(position));
                                if (file.exists()) {
                                    if (file.delete()) {
                                        System.out.println("file Deleted :" + mImages.get(position));
                                    } else {
                                        System.out.println("file not Deleted :" + mImages.get(position));
                                    }
                                }
                                mImages.remove(position);
                                notifyDataSetChanged();
                                if (dialog != null && dialog.isShowing() && !((Activity) mContext).isFinishing()) {
                                    dialog.dismiss();
                                }
                                // Removing the last entry shows the empty-state view again.
                                if (mImages.size() == 0) {
                                    imageNotThereLay.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    });

                    dialog.show();
                }
            });
            // The path is captured at bind time for the Export intent.
            String imagePath = mImages.get(position);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Export is opened only with an Activity context; the "from" extra tells it
                    // the image came from creations.
                    if (mContext instanceof Activity) {
                        mContext.startActivity(new Intent(mContext, Export.class)
                                .putExtra("SAVED_IMG", imagePath)
                                .putExtra("from", "creations"));

                        ((Activity) mContext).overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                        );
                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, although the constructor accepts null when it sets the
        // empty-state view.
        return mImages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, delete_galleryImage;
        CardView creationsCardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_item);
            delete_galleryImage = itemView.findViewById(R.id.delete_galleryImage);
            creationsCardView = itemView.findViewById(R.id.creationsCardView);

        }
    }
}
