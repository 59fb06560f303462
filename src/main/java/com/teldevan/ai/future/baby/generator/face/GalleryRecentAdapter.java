/*
 * Construction reshapes the input into the parent's list before the parent sees it. The two
 * overrides then keep every index passed to the parent two above the one RecyclerView used, so the
 * parent's binding code runs unchanged.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The recently used strip of the photo picker. It is GalleryImageAdapter without the camera and
 * gallery tiles: those two entries stay at positions 0 and 1 of the parent's list but are never
 * shown, so row n binds and handles taps as the parent's position n + 2. The recent entries arrive
 * as "file://" URIs and are passed on as plain paths, as the parent expects.
 */
public class GalleryRecentAdapter extends GalleryImageAdapter {

    public GalleryRecentAdapter(Activity mActivity, Context mContext, List<String> recentImageUris) {
        super(mActivity, mContext, withHiddenTiles(recentImageUris));
    }

    private static List<String> withHiddenTiles(List<String> recentImageUris) {
        List<String> paths = new ArrayList<>();
        paths.add("camera_iag");
        paths.add("gallery_iag");
        for (String uri : recentImageUris) {
            paths.add(Uri.parse(uri).getPath());
        }
        return paths;
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryImageViewHolder holder, int position) {
        super.onBindViewHolder(holder, position + 2);
    }

    @Override
    public int getItemCount() {
        // With no recent images the parent holds just the two tiles, and this returns zero.
        return super.getItemCount() - 2;
    }
}
