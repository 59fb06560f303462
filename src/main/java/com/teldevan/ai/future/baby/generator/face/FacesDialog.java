/*
 * Shows a full-screen dialog where the user picks one of up to four faces found by ML Kit in a
 * bitmap, each shown as a padded crop. The constructor checks its inputs, builds the view through
 * init and sets a shared CommonMethods flag. init chooses a layout by face count and wires the
 * listeners. Face taps record the chosen index in bitmapSelectedPosition and move the green border
 * and tick to that face. Done crops the chosen face with padding from RemoteConfig, passes it to
 * FaceBitmapSaver, routes on CommonMethods flags and finishes the host Activity; close and
 * try-another only dismiss.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.mlkit.vision.face.Face;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.util.List;

/**
 * The face list and the source bitmap are fixed for the dialog's lifetime. The only mutable state
 * is bitmapSelectedPosition, which the face tap listeners write and the Done handler reads.
 */
public class FacesDialog extends Dialog {
    private final Context context;
    private final List<Face> faces;
    private final Bitmap originalBitmap;
    /**
     * This index starts at 0, so with one face, where nothing ever sets it, Done still saves face
     * 0.
     */
    private int bitmapSelectedPosition;
    ImageView closeFilterDialog;

    /**
     * Fields are assigned before the null check, and init runs here in the constructor, so the
     * layout is built before show() is called.
     */
    public FacesDialog(Context context, List<Face> faces, Bitmap originalBitmap) {
        super(context);
        this.context = context;
        this.faces = faces;
        this.originalBitmap = originalBitmap;

        // The check comes after super(context), so a null list or bitmap makes the constructor
        // throw and no dialog reaches the caller.
        if (faces == null || originalBitmap == null) {
            throw new IllegalArgumentException("Faces and Bitmap cannot be null");
        }
        // init can return without setting any content view, either when the context is not a live
        // Activity or when a view is missing.
        init();
        // This flag is set even when init returned early, and is skipped only when the
        // CommonMethods singleton is null.
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setOpenedInAllGalleryActivity(true);
        }
    }

    private void init() {
        // A dialog window needs a running Activity. For any other context, or an Activity that is
        // finishing, nothing is inflated and no listeners are attached.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }

        setContentView(R.layout.dialog_faces);
        Window window = getWindow();
        if (window != null) {
            // The background is transparent and the window is sized to fill the screen, so only
            // the layout's own drawing is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(R.style.RatingDialogAnimation);
        }
        // initialize views
        closeFilterDialog = findViewById(R.id.closeFilterDialog);
        CardView face1Card = findViewById(R.id.face1_1); // for 1 face
        LinearLayout face2Layout = findViewById(R.id.face2LinearL);
        LinearLayout face3Layout = findViewById(R.id.face3LinearLay);
        ImageView face1Image = findViewById(R.id.face1);
        ImageView face2Image1 = findViewById(R.id.face2_1);
        ImageView face2Image2 = findViewById(R.id.face2_2);
        ImageView face3Image1 = findViewById(R.id.face3_1);
        ImageView face3Image2 = findViewById(R.id.face3_2);
        ImageView face3Image3 = findViewById(R.id.face3_3);
        ImageView face3Image4 = findViewById(R.id.face3_4);
        ImageView face3_1Border = findViewById(R.id.face3_border_1);
        ImageView face3_1Tick = findViewById(R.id.face3_1_img_tick);
        ImageView face3_2Border = findViewById(R.id.face3_border_3_2);
        ImageView face3_2Tick = findViewById(R.id.face3_2_img_tick);
        ImageView face3_3Border = findViewById(R.id.face3_border_3);
        ImageView face3_3Tick = findViewById(R.id.face3_3_img_tick);
        ImageView face3_4Border = findViewById(R.id.face3_border_4);
        ImageView face3_4Tick = findViewById(R.id.face3_4_img_tick);
        ImageView face2_1Border = findViewById(R.id.face2_border_1);
        ImageView face2_2Border = findViewById(R.id.face2_border_2);
        ImageView face2_1Tick = findViewById(R.id.face2_1_img_tick);
        ImageView face2_2Tick = findViewById(R.id.face2_2_img_tick);

        TextView doneSelection = findViewById(R.id.unlimitedAccessText);
        TextView tryAnotherImage = findViewById(R.id.tryAnotherImage);

        // Only the three containers, the seven face images and the two text buttons are checked.
        // The border, tick and close views are not checked. A missing checked view leaves the
        // dialog with no click handlers at all.
        if (face1Card == null || face2Layout == null || face3Layout == null || face1Image == null ||
                face2Image1 == null || face2Image2 == null || face3Image1 == null ||
                face3Image2 == null || face3Image3 == null || face3Image4 == null ||
                doneSelection == null || tryAnotherImage == null) {
            Log.e("FacesDialog", "One or more views are null!");
            return;
        }
        // Close dismisses only while the host Activity is not finishing; otherwise the tap does
        // nothing.
        closeFilterDialog.setOnClickListener(v -> {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    dismiss();
                }
            }
        });
        // set images
        int faceCount = Math.min(faces.size(), 4);

        // Three and four faces share face3Layout. With three faces the fourth image is never set
        // and no tap listener is attached to it.
        switch (faceCount) {
            case 1:
                face2Layout.setVisibility(View.GONE);
                face3Layout.setVisibility(View.GONE);
                face1Card.setVisibility(View.VISIBLE);
                face1Image.setImageBitmap(getFaceAndAddPadding(originalBitmap, 0));
                break;
            case 2:
                // The selection is reset to the first face, but no border or tick is drawn until
                // the user taps a face.
                this.setBitmapSelectedPosition(0);
                face1Card.setVisibility(View.GONE);
                face3Layout.setVisibility(View.GONE);
                face2Layout.setVisibility(View.VISIBLE);
                face2Image1.setImageBitmap(getFaceAndAddPadding(originalBitmap, 0));
                face2Image2.setImageBitmap(getFaceAndAddPadding(originalBitmap, 1));
                // Each call passes the tapped face's own border and tick first, then the ones to
                // clear. The last argument is the index into faces that a tap records.
                setFaceClickListeners(face2Image1, face2_1Border, face2_1Tick, face2_2Border, face2_2Tick, 0);
                setFaceClickListeners(face2Image2, face2_2Border, face2_2Tick, face2_1Border, face2_1Tick, 1);
                break;
            case 3:
                this.setBitmapSelectedPosition(0);
                face3Layout.setVisibility(View.VISIBLE);
                face2Layout.setVisibility(View.GONE);
                face1Card.setVisibility(View.GONE);
                face3Image1.setImageBitmap(getFaceAndAddPadding(originalBitmap, 0));
                face3Image2.setImageBitmap(getFaceAndAddPadding(originalBitmap, 1));
                face3Image3.setImageBitmap(getFaceAndAddPadding(originalBitmap, 2));
                // The three-face overload clears the other two borders and ticks on a tap.
                setFaceClickListeners(face3Image1, face3_1Border, face3_1Tick,
                        face3_2Border, face3_2Tick,
                        face3_3Border, face3_3Tick, 0);

                setFaceClickListeners(face3Image2, face3_2Border, face3_2Tick,
                        face3_1Border, face3_1Tick,
                        face3_3Border, face3_3Tick, 1);

                setFaceClickListeners(face3Image3, face3_3Border, face3_3Tick,
                        face3_2Border, face3_2Tick,
                        face3_1Border, face3_1Tick, 2);
                break;
            case 4:
                this.setBitmapSelectedPosition(0);
                face2Layout.setVisibility(View.GONE);
                face1Card.setVisibility(View.GONE);
                face3Layout.setVisibility(View.VISIBLE);
                face3Image1.setImageBitmap(getFaceAndAddPadding(originalBitmap, 0));
                face3Image2.setImageBitmap(getFaceAndAddPadding(originalBitmap, 1));
                face3Image3.setImageBitmap(getFaceAndAddPadding(originalBitmap, 2));
                face3Image4.setImageBitmap(getFaceAndAddPadding(originalBitmap, 3));
                // The four-face overload clears the other three. The order of those pairs does not
                // matter because all of them are cleared the same way.
                setFaceClickListeners(face3Image1, face3_1Border, face3_1Tick, face3_2Border, face3_2Tick,
                        face3_3Border, face3_3Tick, face3_4Border, face3_4Tick, 0);
                setFaceClickListeners(face3Image2, face3_2Border, face3_2Tick, face3_1Border, face3_1Tick,
                        face3_3Border, face3_3Tick, face3_4Border, face3_4Tick, 1);
                setFaceClickListeners(face3Image3, face3_3Border, face3_3Tick, face3_2Border, face3_2Tick,
                        face3_1Border, face3_1Tick, face3_4Border, face3_4Tick, 2);
                setFaceClickListeners(face3Image4, face3_4Border, face3_4Tick, face3_3Border, face3_3Tick,
                        face3_2Border, face3_2Tick, face3_1Border, face3_1Tick, 3);
                break;
        }
        // Try-another behaves like close and leaves the selection and the host Activity untouched.
        tryAnotherImage.setOnClickListener(v -> {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    dismiss();
                }
            }
        });
        // Done validates the selection, saves the crop and routes by flag, and then always calls
        // finish() on the host Activity, whichever branch ran.
        doneSelection.setOnClickListener(v -> {
            Log.d("FLOW_DEBUG", "Done button clicked");

            // The constructor already rejects a null bitmap, so in practice this branch catches an
            // empty face list or an index outside the list.
            if (faces.isEmpty() || bitmapSelectedPosition >= faces.size() || originalBitmap == null) {
                Log.d("FLOW_DEBUG", "❌ Invalid face or bitmap");
            } else {
                Log.d("FLOW_DEBUG", "Valid face selection");

                Log.d("BitmapSaver", "save clicked: " + bitmapSelectedPosition);
                // The crop is saved before any flag is read, so it is written in every valid
                // branch, including the case where no flag matches.
                saveBitmapInFile(bitmapSelectedPosition);
                // Flags are tested in order and the first true one wins. Only the FacePack branch
                // starts a new Activity; the other branches only finish the host with a slide
                // transition.
                if (CommonMethods.getInstance().isUserClickedOnFacePackToPickGalleryImage()) {
                    Log.d("FLOW_DEBUG", "Flow: FacePack");
                    Intent i = new Intent(context, FacePackSelectGenderActivity.class);
                    context.startActivity(i);

                    if (context instanceof Activity) {
                        Log.d("FLOW_DEBUG", "Finishing Activity (FacePack)");
                        ((Activity) context).finish();
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                } else if (CommonMethods.getInstance().isUserClickedOnBabyGenToPickGalleryImage()) {
                    Log.d("FLOW_DEBUG", "Flow: BabyGen");
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else if (CommonMethods.getInstance().isUserClickedOnLookLikeToPickGalleryImage()) {
                    Log.d("FLOW_DEBUG", "Flow: LookLike");
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else if (CommonMethods.getInstance().isUserClickedOnFindAgeToPickGalleryImage()) {
                    Log.d("FLOW_DEBUG", "Flow: FindAge");
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else if (CommonMethods.getInstance().isUserClickedOnChangeAgeToPickGalleryImage()) {
                    Log.d("FLOW_DEBUG", "Flow: ChangeAge");
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else if (CommonMethods.getInstance().isUserClickedOnFaceDanceToPickGalleryImage()) {
                    Log.d("FLOW_DEBUG", "Flow: FaceDance");
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    Log.d("FLOW_DEBUG", "❌ No flag matched");
                }
            }

            // This runs for every outcome, including an invalid selection or no matching flag, so
            // Done always finishes an Activity host.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;

                Log.d("FLOW_DEBUG", "Final finish() call");
                Log.d("FLOW_DEBUG", "Is finishing BEFORE: " + activity.isFinishing());

                activity.finish();

                Log.d("FLOW_DEBUG", "Is finishing AFTER: " + activity.isFinishing());

                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }

            // DIALOG CLOSE
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                Log.d("FLOW_DEBUG", "Dialog dismiss called");
                dismiss();
            } else {
                Log.d("FLOW_DEBUG", "Dialog NOT dismissed (activity finishing)");
            }
        });
    }

    /**
     * Two-face tap handler: it records the position, marks the tapped face and clears the other
     * one. Unless the couple conditions hold, it then calls saveDemoValue(context, true) on every
     * tap.
     */
    private void setFaceClickListeners(ImageView face, ImageView faceBorder, ImageView faceTick,
                                       ImageView faceBorder1, ImageView faceTick1, int position) {
        face.setOnClickListener(v -> {
            this.setBitmapSelectedPosition(position);
            faceBorder.setBackground(context.getResources().getDrawable(R.drawable.green_color_selected));
            faceTick.setVisibility(View.VISIBLE);
            faceBorder1.setBackground(null);
            faceTick1.setVisibility(View.GONE);
            if (CommonMethods.getInstance() != null) {
                // && binds tighter than ||, so the test reads as: the category equals "couple", or
                // the in-between couple flag is set. Either one skips saveDemoValue.
                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getSelectedCatNameForImage() != null && CommonMethods.getInstance().getSelectedCatNameForImage().equals("couple") ||
                        CommonMethods.getInstance() != null && CommonMethods.getInstance().isInBetweenItemsCoupleIsImageThere()) {
                    Log.d("checkecheck", "setFaceClickListeners:   no need to check ");
                    return;
                }
                CommonMethods.getInstance().saveDemoValue(context, true);
            }

        });
    }

    /**
     * Three-face version of the tap handler: the same selection and demo-value logic, clearing two
     * other border and tick pairs.
     */
    private void setFaceClickListeners(ImageView face, ImageView faceBorder, ImageView faceTick, ImageView faceBorder1,
                                       ImageView faceTick1, ImageView faceBorder2, ImageView faceTick2, int position) {
        face.setOnClickListener(v -> {
            this.setBitmapSelectedPosition(position);
            faceBorder.setBackground(context.getResources().getDrawable(R.drawable.green_color_selected));
            faceTick.setVisibility(View.VISIBLE);
            faceBorder1.setBackground(null);
            faceBorder2.setBackground(null);
            faceTick1.setVisibility(View.GONE);
            faceTick2.setVisibility(View.GONE);
            if (CommonMethods.getInstance() != null) {
                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getSelectedCatNameForImage() != null && CommonMethods.getInstance().getSelectedCatNameForImage().equals("couple") ||
                        CommonMethods.getInstance() != null && CommonMethods.getInstance().isInBetweenItemsCoupleIsImageThere()) {
                    Log.d("checkecheck", "setFaceClickListeners:   no need to check ");
                    return;
                }
                CommonMethods.getInstance().saveDemoValue(context, true);
            }

        });
    }



    /**
     * Four-face version of the tap handler, clearing three other border and tick pairs; the
     * demo-value logic is the same.
     */
    private void setFaceClickListeners(ImageView face, ImageView faceBorder, ImageView faceTick, ImageView faceBorder1,
                                       ImageView faceTick1, ImageView faceBorder2, ImageView faceTick2,
                                       ImageView faceBorder3, ImageView faceTick3, int position) {
        face.setOnClickListener(v -> {
            this.setBitmapSelectedPosition(position);
            faceBorder.setBackground(context.getResources().getDrawable(R.drawable.green_color_selected));
            faceTick.setVisibility(View.VISIBLE);
            faceBorder1.setBackground(null);
            faceBorder2.setBackground(null);
            faceBorder3.setBackground(null);
            faceTick1.setVisibility(View.GONE);
            faceTick2.setVisibility(View.GONE);
            faceTick3.setVisibility(View.GONE);
            if (CommonMethods.getInstance() != null) {
                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getSelectedCatNameForImage() != null && CommonMethods.getInstance().getSelectedCatNameForImage().equals("couple") ||
                        CommonMethods.getInstance() != null && CommonMethods.getInstance().isInBetweenItemsCoupleIsImageThere()) {
                    Log.d("checkecheck", "setFaceClickListeners:   no need to check ");
                    return;
                }
                CommonMethods.getInstance().saveDemoValue(context, true);
            }

        });
    }

    /**
     * Crops the chosen face for saving. Padding comes from RemoteConfig when it exists and falls
     * back to 20/40/20/30 otherwise. For example, a box (100,80,300,320) in a 400x400 bitmap with
     * the fallback gives left 80, top 40, right 320 and bottom 350, which is a 240x310 crop.
     */
    private void saveBitmapInFile(int position) {
        if (position < 0 || position >= faces.size()) {
            Log.e("FacesDialog", "Invalid face position");
            return;
        }

        Face face = faces.get(position);
        Rect boundingBox = face.getBoundingBox();
        if (boundingBox == null || originalBitmap == null) {
            Log.e("FacesDialog", "BoundingBox or Bitmap is null");
            return;
        }
        int leftRange;
        int  topRange, rightRange, bottomRange;
        RemoteConfig remoteConfig = RemoteConfig.getOurRemote();
        if(remoteConfig != null){
            leftRange = remoteConfig.getLeftFacePadding();
            topRange = remoteConfig.getTopFacePadding();
            rightRange = remoteConfig.getRightFacePadding();
            bottomRange = remoteConfig.getBottomFacePadding();
        }else{
            leftRange = 20;
            topRange = 40;
            rightRange = 20;
            bottomRange = 30;
        }
        // Each side is clamped to the bitmap. A box with left=10 and padding 20 gives
        // max(-10,0)=0, and right is capped at the bitmap width in the same way.
        int left = Math.max(boundingBox.left - leftRange, 0);
        int top = Math.max(boundingBox.top - topRange, 0);
        int right = Math.min(boundingBox.right + rightRange, originalBitmap.getWidth());
        int bottom = Math.min(boundingBox.bottom + bottomRange, originalBitmap.getHeight());
        Bitmap faceBitmap = Bitmap.createBitmap(originalBitmap, left, top, right - left, bottom - top);
        // The second argument is always 0, whichever face was chosen.
        FaceBitmapSaver.saveBitmap(faceBitmap, 0,context);
    }

    /**
     * Builds a preview crop with fixed padding of 30/50/30/40, which is wider than the fallback
     * used for saving. It returns null for a recycled bitmap, an index outside the list, a missing
     * box or a rectangle that createBitmap rejects, and the ImageView then shows nothing.
     */
    private Bitmap getFaceAndAddPadding(Bitmap originalBitmap, int position) {
        if (originalBitmap == null || originalBitmap.isRecycled() || position < 0 || position >= faces.size()) {
            Log.e("FacesDialog", "Invalid bitmap or position");
            return null;
        }

        Face face = faces.get(position);
        Rect boundingBox = face.getBoundingBox();
        if (boundingBox == null) {
            Log.e("FacesDialog", "BoundingBox is null");
            return null;
        }

        int leftRange = 30;
        int topRange = 50;
        int rightRange = 30;
        int bottomRange = 40;
        // Example: the box (100,80,300,320) in a 400x400 bitmap becomes (70,30,330,360), a 260x330
        // preview. A box touching the top edge gets top clamped to 0.
        int left = Math.max(boundingBox.left - leftRange, 0);
        int top = Math.max(boundingBox.top - topRange, 0);
        int right = Math.min(boundingBox.right + rightRange, originalBitmap.getWidth());
        int bottom = Math.min(boundingBox.bottom + bottomRange, originalBitmap.getHeight());

        // Each call makes a full-size mutable copy of the source and crops from that copy, so four
        // faces mean four full copies.
        Bitmap copyBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
        try {
            return Bitmap.createBitmap(copyBitmap, left, top, right - left, bottom - top);
        } catch (IllegalArgumentException e) {
            Log.e("FacesDialog", "Error creating bitmap: " + e.getMessage());
            return null;
        }
    }

    private int getBitmapSelectedPosition() {
        return bitmapSelectedPosition;
    }

    /**
     * Every write to the selection passes through here: the reset to 0 in init and each tap
     * listener.
     */
    private void setBitmapSelectedPosition(int bitmapSelectedPosition) {
        this.bitmapSelectedPosition = bitmapSelectedPosition;
    }

}
