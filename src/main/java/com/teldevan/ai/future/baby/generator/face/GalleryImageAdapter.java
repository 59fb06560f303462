/*
 * Adapter for a grid that puts two fixed action tiles, camera and gallery, ahead of the photos
 * stored on the device. The first two list entries are drawable names and the rest are file paths.
 * Tapping a tile starts a camera capture or a gallery pick. Tapping a photo does one of two
 * things, chosen by flags on the CommonMethods singleton: it hands a content URI to Cropping, or
 * it decodes a downsampled, EXIF-rotated bitmap off the main thread and passes a half-size copy to
 * FaceDetectionHelper. The detection result then either closes or replaces the hosting activity,
 * or opens FacesDialog with the faces found. mContext is cast to Activity throughout, so both
 * contexts given to the constructor are expected to be the hosting activity.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.mlkit.vision.face.Face;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.CommonPreviewActivity;
import com.teldevan.ai.future.baby.generator.activites.Cropping;
import com.teldevan.ai.future.baby.generator.activites.Processing;
import com.teldevan.ai.future.baby.generator.data.PhotoData;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GalleryImageAdapter extends RecyclerView.Adapter<GalleryImageAdapter.GalleryImageViewHolder> {
    /**
     * Request code sent with the camera permission request. It is public so code outside the
     * adapter can match it against the code a permission result arrives with.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 1001;
    /**
     * Positions 0 and 1 hold drawable resource names and positions from 2 onward hold file-system
     * paths. The constructor stores the caller's list by reference, so later changes the caller
     * makes to it show through here.
     */
    private List<String> imageUris;
    /**
     * Used for resources, starting activities and, in the click and detection paths, cast to
     * Activity to finish it and set transitions.
     */
    public Context mContext;
    /**
     * Read only by the camera permission check, openCamera and the null check in openGallery. The
     * gallery intent itself is launched through mContext.
     */
    private Activity mActivity;
    /**
     * Built once per adapter. openCamera writes the capture file's path into it before the camera
     * app is launched.
     */
    private PhotoData photoData;

    /**
     * Builds the PhotoData from mContext right away, so the context must be non-null at
     * construction.
     */
    public GalleryImageAdapter(Activity mActivity, Context mContext, List<String> imageUris) {
        this.mActivity = mActivity;
        this.imageUris = imageUris;
        this.mContext = mContext;
        this.photoData = new PhotoData(mContext);
    }

    /**
     * Leaves the list, both contexts and PhotoData unset. Binding, counting and every click path
     * read them, so only the three-argument constructor gives an adapter ready for display.
     */
    public GalleryImageAdapter() {

    }

    /**
     * Resolves a drawable by name within this app's package. Both a null name and a name with no
     * matching drawable give 0, because getIdentifier reports a miss as 0.
     */
    public int getResourceImage(String name) {
        int drawableId = 0;
        if (null != name) {
            drawableId = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
        }
        return drawableId;
    }

    @NonNull
    @Override
    public GalleryImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so the item's layout params are inflated.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item_container_recent, parent, false);
        return new GalleryImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryImageViewHolder holder, int position) {
        // Holders are recycled, and an earlier bind to an out-of-range position may have hidden
        // the image, so visibility is restored first.
        holder.imageView.setVisibility(View.VISIBLE);
        if (position >= 0 && position < imageUris.size()) {
            // The two leading tiles load a drawable id rather than a file. Their progress bars are
            // hidden, and the label text comes from string resources.
            if (position == 0 || position == 1) {
                if (position == 0) {
                    holder.optionNameGallery.setText(mContext.getString(R.string.camera));
                    holder.progress_bar.setVisibility(View.GONE);
                } else {
                    holder.optionNameGallery.setText(mContext.getString(R.string.gallery));
                    holder.progress_bar.setVisibility(View.GONE);
                }
                Glide.with(holder.imageView.getContext())
                        .load(getResourceImage(imageUris.get(position)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.imageView);
            } else {
                // The label is cleared because a recycled holder may still show "camera" or
                // "gallery" from a tile it displayed before.
                holder.optionNameGallery.setText("");
                // The entry is treated as a plain path and wrapped in a File, which Glide decodes
                // from disk.
                Glide.with(holder.imageView.getContext())
                        .load(new File(imageUris.get(position)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.imageView);
            }
        } else {
            // For a position outside the list, every view in the holder is hidden or blanked.
            holder.imageView.setVisibility(View.GONE);
            holder.optionNameGallery.setText("");
            holder.progress_bar.setVisibility(View.GONE);
        }

        // The listener captures the position passed to this bind call, not the holder's adapter
        // position at tap time. Every branch below reads imageUris at that captured index.
        holder.imageView.setOnClickListener(v -> {
            if (position == 0) {
                reqPermissonOpenCamera();
            } else if (position == 1) {
                openGallery();
            } else if (position >= 0 && position < imageUris.size()) {
                Uri imageUri = Uri.fromFile(new File(imageUris.get(position)));
                if (imageUri != null) {
                    // The flow flags are checked in this fixed order and the first true one wins.
                    // The four Cropping branches differ only in the fromScreen extra: findAge,
                    // changeAge, faceDance or aiVideo.
                    if (CommonMethods.getInstance().isUserClickedOnFindAgeToPickGalleryImage()) {
                        Intent intent = new Intent(mContext, Cropping.class);
                        // Fetch URI again
                        String imagePath = Uri.parse(imageUris.get(position)).getPath();
                        // Returns null only when the file does not exist. In that case nothing is
                        // launched and the screen stays open.
                        Uri galleryUri = getFileUri(mContext, imagePath);
                        if (galleryUri != null) {
                            // The URI is stored on the singleton as well as sent as the DATA
                            // extra, so it stays reachable outside the intent.
                            CommonMethods.getInstance().setGalleryUri(galleryUri);
                            intent.putExtra("DATA", galleryUri);
                            intent.putExtra("PERSON", "GAL");
                            intent.putExtra("fromScreen", "findAge");
                            // The gallery screen is finished right after Cropping starts, and the
                            // slide transition is applied to that finish.
                            mContext.startActivity(intent);
                            ((Activity) mContext).finish();
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        } else {
                            Log.e("GalleryAdapter", "Failed to get URI for file: " + imagePath);
                        }
                    } else if (CommonMethods.getInstance().isUserClickedOnChangeAgeToPickGalleryImage()) {
                        // Same hand-off as the findAge branch, tagged changeAge.
                        Intent intent = new Intent(mContext, Cropping.class);
                        // Fetch URI again
                        String imagePath = Uri.parse(imageUris.get(position)).getPath();
                        Uri galleryUri = getFileUri(mContext, imagePath);
                        if (galleryUri != null) {
                            CommonMethods.getInstance().setGalleryUri(galleryUri);
                            intent.putExtra("DATA", galleryUri);
                            intent.putExtra("PERSON", "GAL");
                            intent.putExtra("fromScreen", "changeAge");
                            mContext.startActivity(intent);
                            ((Activity) mContext).finish();
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        } else {
                            Log.e("GalleryAdapter", "Failed to get URI for file: " + imagePath);
                        }
                    } else if (CommonMethods.getInstance().isUserClickedOnFaceDanceToPickGalleryImage()) {
                        // Same hand-off, tagged faceDance.
                        Intent intent = new Intent(mContext, Cropping.class);
                        // Fetch URI again
                        String imagePath = Uri.parse(imageUris.get(position)).getPath();
                        Uri galleryUri = getFileUri(mContext, imagePath);
                        if (galleryUri != null) {
                            CommonMethods.getInstance().setGalleryUri(galleryUri);
                            intent.putExtra("DATA", galleryUri);
                            intent.putExtra("PERSON", "GAL");
                            intent.putExtra("fromScreen", "faceDance");
                            mContext.startActivity(intent);
                            ((Activity) mContext).finish();
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        } else {
                            Log.e("GalleryAdapter", "Failed to get URI for file: " + imagePath);
                        }
                    } else if (CommonMethods.getInstance().isUserIsFromAIVideo()) {
                        // Same hand-off, tagged aiVideo. It is reached only when none of the three
                        // flags above is set.
                        Intent intent = new Intent(mContext, Cropping.class);
                        // Fetch URI again
                        String imagePath = Uri.parse(imageUris.get(position)).getPath();
                        Uri galleryUri = getFileUri(mContext, imagePath);
                        if (galleryUri != null) {
                            CommonMethods.getInstance().setGalleryUri(galleryUri);
                            intent.putExtra("DATA", galleryUri);
                            intent.putExtra("PERSON", "GAL");
                            intent.putExtra("fromScreen", "aiVideo");
                            mContext.startActivity(intent);
                            ((Activity) mContext).finish();
                            ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        } else {
                            Log.e("GalleryAdapter", "Failed to get URI for file: " + imagePath);
                        }
                    } else {
                        // Use ExecutorService and Handler to handle background task and UI updates
                        ExecutorService executorService = Executors.newSingleThreadExecutor();
                        // Decoding runs on a new single-thread executor so it stays off the UI
                        // thread. This handler brings the bitmap back to the main looper, because
                        // runFaceDetection finishes activities and opens dialogs.
                        Handler handler = new Handler(Looper.getMainLooper());

                        executorService.execute(() -> {
                            Bitmap bitmap = null;
                            try {
                                // An IOException from opening, decoding or reading EXIF is caught
                                // and logged below, and the tap then has no visible effect.
                                bitmap = handleSamplingAndRotationBitmap(mContext, imageUri);
                                if (bitmap != null) {
                                    Bitmap finalBitmap = bitmap;
                                    // The copy into finalBitmap exists because bitmap is
                                    // reassigned above, and a lambda may only capture an
                                    // effectively final local.
                                    handler.post(() -> {
                                        runFaceDetection(finalBitmap, mContext);
                                    });
                                } else {
                                    Log.d("imageUri", "Bitmap is null");
                                }
                            } catch (IOException e) {
                                Log.d("imageUri", "Error decoding bitmap");
                                e.printStackTrace();
                            }
                        });
                    }
                } else {
                    Log.d("imageUri", "imageUri is null");
                }
            } else {
                Log.d("imageUri", "Invalid position: " + position);
            }
        });

    }

    private Uri getFileUri(Context context, String imagePath) {
        File file = new File(imagePath);
        if (!file.exists()) {
            Log.e("GalleryAdapter", "File does not exist: " + imagePath);
            return null;
        }

        // Check if file is from internal storage or app-specific directory
        if (imagePath.startsWith("/storage/emulated/0/") || imagePath.startsWith(context.getExternalFilesDir(null).getAbsolutePath())) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }

        // Try to get URI from MediaStore for other cases
        Uri mediaStoreUri = getUriFromMediaStore(context, imagePath);
        return (mediaStoreUri != null) ? mediaStoreUri : Uri.fromFile(file);
    }

    /**
     * Finds the MediaStore image whose DATA column equals the path and builds its URI by appending
     * the row's _ID to EXTERNAL_CONTENT_URI. It returns null when the query yields no cursor or no
     * row.
     */
    private Uri getUriFromMediaStore(Context context, String imagePath) {
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Images.Media.DATA + "=?";
        String[] selectionArgs = new String[]{imagePath};
        Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media._ID}, selection, selectionArgs, null);
        // Only the first matching row is used. The cursor is closed both on this return path and
        // on the no-match path below.
        if (cursor != null && cursor.moveToFirst()) {
            int imageId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageId));
            cursor.close();
            return imageUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Rejects a null or empty bitmap, then halves each side with a floor of 1 pixel. For example,
     * 720x1080 becomes 360x540 and 1x1 stays 1x1. The half-size copy is what reaches detection
     * and, later, the faces dialog.
     */
    public void runFaceDetection(Bitmap originalBitmap, Context mContext) {
        if (originalBitmap == null) {
            Log.e("BitmapError", "Original Bitmap is null.");
            return;
        }

        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        if (originalWidth <= 0 || originalHeight <= 0) {
            Log.e("BitmapError", "Invalid bitmap size: " + originalWidth + "x" + originalHeight);
            return;
        }

        float scaleFactor = 0.5f;
        int newWidth = Math.max(1, (int) (originalWidth * scaleFactor));
        int newHeight = Math.max(1, (int) (originalHeight * scaleFactor));

        Bitmap resizedBitmap = null;
        try {
            // filter=false scales without bilinear smoothing. Any exception during scaling ends
            // the method after logging.
            resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("BitmapError", "Scaling failed");
            return;
        }

        if (resizedBitmap == null) {
            Log.e("BitmapError", "Resized bitmap is null");
            return;
        }

        Log.d("BitmapInfo", "Resized Bitmap Width: " + newWidth + ", Height: " + newHeight);

        // The Activity check comes after scaling, so a non-Activity context still pays for the
        // resize before the method returns.
        if (mContext == null || !(mContext instanceof Activity)) {
            Log.e("ActivityError", "mActivity null.");
            return;
        }

        Bitmap finalResizedBitmap = resizedBitmap;

        if (finalResizedBitmap != null) {
            // Takes two callbacks. The first is given a boolean and, when it is true, routes on
            // the singleton's flags. The second is given the detected Face list and opens
            // FacesDialog on the main thread.
            FaceDetectionHelper.detectFaces(mContext, finalResizedBitmap, isDetected -> {
                if (isDetected) {
                    Log.e("BitmapSaver", "isDetected true.");
                    if (CommonMethods.getInstance() != null) {
                        // This flag is set to true before any routing, so every branch below runs
                        // with it set.
                        CommonMethods.getInstance().setOpenedInAllGalleryActivity(true);
                        // The face-pack flow is checked before all the others and leads to
                        // FacePackSelectGenderActivity.
                        if (CommonMethods.getInstance().isUserClickedOnFacePackToPickGalleryImage()) {
                            babyFacePackIntentAction(mContext);
                        } else {
                            if (CommonMethods.getInstance() != null) {
                                // This flag and the baby-gen, look-like, find-age, face-dance and
                                // change-age flags below, taken in that order, each only close
                                // this screen with the slide transition and start nothing new.
                                if (CommonMethods.getInstance().isInBetweenItemsCoupleIsImageThere()) {
                                    ((Activity) mContext).finish();
                                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                } else {
                                    if (CommonMethods.getInstance().isUserClickedOnBabyGenToPickGalleryImage()) {
                                        ((Activity) mContext).finish();
                                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                    } else {
                                        if (CommonMethods.getInstance().isUserClickedOnLookLikeToPickGalleryImage()) {
                                            ((Activity) mContext).finish();
                                            ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                        } else {
                                            if (CommonMethods.getInstance().isUserClickedOnFindAgeToPickGalleryImage()) {
                                                ((Activity) mContext).finish();
                                                ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                            } else {
                                                if (CommonMethods.getInstance().isUserClickedOnFaceDanceToPickGalleryImage()) {
                                                    ((Activity) mContext).finish();
                                                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                                } else {
                                                    if (CommonMethods.getInstance().isUserClickedOnChangeAgeToPickGalleryImage()) {
                                                        ((Activity) mContext).finish();
                                                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                                    } else {
                                                        // Both outcomes of this check run the same code. The
                                                        // in-between flag picks CommonPreviewActivity when
                                                        // true and Processing otherwise, each tagged
                                                        // fromFeature=faceSwap.
                                                        if (CommonMethods.getInstance().isFaceSwapTabsOpened()) {
                                                            if (CommonMethods.getInstance() != null) {
                                                                if (CommonMethods.getInstance().isInBetweenItemsCoupleIsImageThere()) {
                                                                    Intent intent = new Intent(mContext, CommonPreviewActivity.class);
                                                                    intent.putExtra("fromFeature","faceSwap");
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                    // The opening animation comes from ActivityOptions,
                                                                    // and a second transition is then applied to this
                                                                    // activity's finish.
                                                                    ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext, R.anim.slide_in_right, R.anim.slide_out_left);
                                                                    mContext.startActivity(intent, options.toBundle());
                                                                    ((Activity) mContext).finish();
                                                                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                                                }else {
                                                                    Intent intent = new Intent(mContext, Processing.class);
                                                                    intent.putExtra("fromFeature","faceSwap");
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                    ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext, R.anim.slide_in_right, R.anim.slide_out_left);
                                                                    mContext.startActivity(intent, options.toBundle());
                                                                    ((Activity) mContext).finish();
                                                                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                                                }

                                                            }

                                                        } else {
                                                            if (CommonMethods.getInstance() != null) {
                                                                if (CommonMethods.getInstance().isInBetweenItemsCoupleIsImageThere()) {
                                                                    Intent intent = new Intent(mContext, CommonPreviewActivity.class);
                                                                    intent.putExtra("fromFeature","faceSwap");
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                    ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext, R.anim.slide_in_right, R.anim.slide_out_left);
                                                                    mContext.startActivity(intent, options.toBundle());
                                                                    ((Activity) mContext).finish();
                                                                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                                                }else {
                                                                    Intent intent = new Intent(mContext, Processing.class);
                                                                    intent.putExtra("fromFeature","faceSwap");
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                    ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext, R.anim.slide_in_right, R.anim.slide_out_left);
                                                                    mContext.startActivity(intent, options.toBundle());
                                                                    ((Activity) mContext).finish();
                                                                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                                                }

                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }, faces -> {
                // Posting through a fresh main-looper handler keeps the dialog on the UI thread,
                // whichever thread the helper calls back on.
                Log.e("BitmapSaver", "Detected faces with padding.");
                new Handler(Looper.getMainLooper()).post(() -> {
                    showFacesDialog(mContext, faces, finalResizedBitmap);
                });
            });

        }
    }

    /**
     * Unlike the other routes, this one sets the transition before finish. It is skipped with a
     * log when the context is not an Activity.
     */
    private void babyFacePackIntentAction(Context mContext) {
        if (mContext != null && mContext instanceof Activity) {
            Intent imageEditIntent = new Intent(mContext, FacePackSelectGenderActivity.class);
            ((Activity) mContext).startActivity(imageEditIntent);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            ((Activity) mContext).finish();
        } else {
            Log.e("GalleryImageAdapter", "Context is either null or not an instance of Activity");
        }
    }

    /**
     * Decodes in two passes from the same URI. The first reads only the bounds, the second decodes
     * with a power-of-two sample size aimed at 720x1080, and a third read of the URI gets the EXIF
     * orientation. Each pass opens a new stream because decoding consumes the one before.
     */
    public Bitmap handleSamplingAndRotationBitmap(Context context, Uri selectedImage) throws IOException {
        if (context == null || selectedImage == null) {
            throw new IllegalArgumentException("Context and selectedImage must not be null");
        }

        final int MAX_WIDTH = 720;
        final int MAX_HEIGHT = 1080;

        // -----------------------------------------------------------------------
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        InputStream imageStream = null;
        try {
            imageStream = context.getContentResolver().openInputStream(selectedImage);
            if (imageStream == null) {
                throw new IOException("Unable to open input stream for the provided Uri");
            }
            BitmapFactory.decodeStream(imageStream, null, options);
        } catch (SecurityException e) {
            // Denied access is rethrown as IOException so callers catch a single exception type
            // for every read failure.
            throw new IOException("Permission denied to access the URI", e);
        } finally {
            if (imageStream != null) {
                imageStream.close();
            }
        }

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap img = null;
        try {
            imageStream = context.getContentResolver().openInputStream(selectedImage);
            if (imageStream == null) {
                throw new IOException("Unable to open input stream for the provided Uri");
            }
            // The decoded size is roughly the source size divided by inSampleSize. A null result,
            // meaning unreadable data, becomes an IOException.
            img = BitmapFactory.decodeStream(imageStream, null, options);
            if (img == null) {
                throw new IOException("Failed to decode bitmap from the provided Uri");
            }
        } catch (SecurityException e) {
            throw new IOException("Permission denied to access the URI", e);
        } finally {
            if (imageStream != null) {
                imageStream.close();
            }
        }

        // Rotate the image if required
        img = rotateImageIfRequired(context, img, selectedImage);

        return img;
    }

    /**
     * Doubles the sample size while both halved sides, divided by it, stay at least the requested
     * size. For a 4000 wide, 3000 high image with a 720x1080 request, halfHeight=1500 and
     * halfWidth=2000. At 1 both pass, so it becomes 2. At 2, 750 < 1080 stops the loop, and the
     * result is 2.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images already within 720x1080 keep 1. If the bounds pass could not read the header, the
        // outputs are -1 and this also returns 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Opens the URI a third time just to read EXIF. An absent orientation tag counts as
     * ORIENTATION_NORMAL.
     */
    private Bitmap rotateImageIfRequired(Context mContext, Bitmap img, Uri selectedImage) throws IOException {
        InputStream input = mContext.getContentResolver().openInputStream(selectedImage);
        ExifInterface ei;
        try {
            ei = new ExifInterface(input);
        } finally {
            if (input != null) {
                input.close();
            }
        }

        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        // Only the three pure rotations are applied. Mirrored and transposed orientations fall
        // through and are returned as decoded.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);
            default:
                return img;
        }
    }

    /**
     * Rotates through a Matrix with filtering on. For 90 and 270 degrees the output's width and
     * height swap, so a 1000x600 input becomes 600x1000.
     */
    private Bitmap rotateImage(Bitmap img, int degree) {
        if (img == null) {
            return null;
        }

        final int width = img.getWidth();
        final int height = img.getHeight();

        if (width <= 0 || height <= 0) {
            Log.e("BitmapError", "Invalid bitmap for rotation");
            return img;
        }

        try {
            final Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            return Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            return img;
        }
    }

    // Helper method to get Bitmap from Uri
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        // Decodes at full resolution with no sampling or EXIF correction, unlike
        // handleSamplingAndRotationBitmap.
        return MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri);
    }

    // Helper method to show faces in a dialog
    private void showFacesDialog(Context mContext, List<Face> faces, Bitmap resultBitmap) {
        // Faces arrive asynchronously, so the activity may already be finishing. The dialog is
        // shown only while the activity is still alive.
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed()) {
                new FacesDialog(mContext, faces, resultBitmap).show();
            } else {
                Log.e("showFacesDialog", "Activity is not in a valid state to show dialog.");
            }
        } else {
            Log.e("showFacesDialog", "Context is not an instance of Activity.");
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the two leading camera and gallery tiles.
        return imageUris.size();
    }

    /**
     * Looks up the item's three views once per inflated item, so binding does no view lookups.
     */
    public static class GalleryImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ProgressBar progress_bar;
        TextView optionNameGallery;

        public GalleryImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            progress_bar = itemView.findViewById(R.id.progress_bar);
            optionNameGallery = itemView.findViewById(R.id.optionNameGallery);
        }
    }

    /**
     * If CAMERA is not granted, the request is sent and the camera is not opened by this call.
     * openCamera is public, so it can be called once a grant arrives.
     */
    private void reqPermissonOpenCamera() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            openCamera();
        }
    }

    /**
     * Creates the output file, exposes it through FileProvider, and records its file path in
     * PhotoData before launching. The capture app writes to EXTRA_OUTPUT, and the result carries
     * request code 11.
     */
    public void openCamera() {
        if (mActivity != null) {
            try {
                File photoFile = createImageFiles();
                Uri photoUri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".fileprovider", photoFile);
                Intent cIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Read permission is granted on the FileProvider URI passed in EXTRA_OUTPUT.
                cIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                photoData.saveUriPath(Uri.fromFile(photoFile).getPath());
                // If no app handles the capture intent, nothing starts, but the empty file and the
                // saved path are left in place.
                if (cIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                    mActivity.startActivityForResult(cIntent, 11);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.d("mActivity", "openCamera: null ");
        }
    }

    /**
     * Opens a picker limited to image MIME types, with request code 101. The result goes to the
     * activity behind mContext.
     */
    public void openGallery() {
        if (mActivity != null) {
            Intent galIntent = new Intent(Intent.ACTION_PICK);
            galIntent.setType("image/*");
            if (galIntent.resolveActivity(mContext.getPackageManager()) != null) {
                try {
                    ((Activity) mContext).startActivityForResult(galIntent, 101);
                } catch (ActivityNotFoundException e) {
                    Log.e("TAG", "Not Found.");
                }
            }
        } else {
            Log.d("mActivity", "openGallery: null");
        }
    }

    /**
     * Names the file "JPEG_" plus a yyyyMMdd_HHmmss timestamp and an underscore, in the public
     * Pictures directory. createTempFile appends a generated number before ".jpg", so two captures
     * in the same second still get distinct files.
     */
    private File createImageFiles() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

}
