/*
 * Shows one face pack's name, description and info image from intent extras and copies the pack
 * settings into the CommonMethods singleton. The generate button then sets a flag, opens
 * InAppGalleryActivity and finishes this screen. The back control simply finishes it.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

public class FacePackDescActivity extends AppCompatActivity {
    private TextView catDesc, packCatNameText;
    private ImageView packDeatilsImage, selectedImage;
    private CardView generatePackCardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_pack_desc);
        catDesc = findViewById(R.id.catDesc);
        packDeatilsImage = findViewById(R.id.packDeatilsImage);
        selectedImage = findViewById(R.id.selectedImage);
        packCatNameText = findViewById(R.id.packCatName);
        generatePackCardView = findViewById(R.id.generatePackCardView);

        Intent intent = getIntent();

        if (intent != null) {
            // All extras are read and stored only when the CommonMethods singleton exists; without
            // it the screen stays unfilled and nothing is recorded.
            if (CommonMethods.getInstance() != null){
                String packInfoImage = intent.getStringExtra("packInfoImage");
                String dialogPurchaseImage = intent.getStringExtra("dialogPurchaseImage");
                String packDesc = intent.getStringExtra("packDesc");
                String packCatName = intent.getStringExtra("packCatName");
                String freePackCountUpto = intent.getStringExtra("freePackCountUpto");
                String totalItemCount = intent.getStringExtra("totalItemCount");
                String subscriptionKey = intent.getStringExtra("subscriptionKey");
                String singleCatName = intent.getStringExtra("jsonKeyName");

                if (packCatName != null) {
                    packCatNameText.setText(packCatName);
                    // The stored value is the "jsonKeyName" extra, not the displayed name, and it
                    // is stored only when "packCatName" is present, so a missing display name also
                    // leaves the selected key unset.
                    CommonMethods.getInstance().setFacePackSelectedCatName(singleCatName);
                }

                if (subscriptionKey != null) {
                    CommonMethods.getInstance().setSubscriptionKey(subscriptionKey);
                }

                if (dialogPurchaseImage != null) {
                    CommonMethods.getInstance().setDialogPurchaseImage(dialogPurchaseImage);
                } else {
                    Log.d("dialogImageUrlPurchase", "nulll  dialogPurchaseImage : ");
                }

                if (freePackCountUpto != null) {
                    CommonMethods.getInstance().setFreePackCountUpto(freePackCountUpto);
                    // The same free-count value seeds both the normal and the after-pro setting.
                    CommonMethods.getInstance().setFreePackCountUptoAfterPro(freePackCountUpto);
                }

                if (totalItemCount != null) {
                    CommonMethods.getInstance().setTotalPackItemCount(totalItemCount);
                }

                if (packInfoImage != null) {
                    CommonMethods.getInstance().setUserSelectedImageName(extractSegmentAfterSecondSlash(packInfoImage));
                    Glide.with(this).load(packInfoImage).into(packDeatilsImage);
                } else {
                    Log.d("packDeatilsImage", "onCreate: ");
                }
                if (packDesc != null) {
                    catDesc.setText(packDesc);
                }
            }
        } else {
            // Handle the case where the intent is null
            Log.d("Description", "onCreate: No data available from intent");
        }

        generatePackCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethods.getInstance() != null){
                    // The flag is written before the gallery starts, so it is already set when
                    // InAppGalleryActivity is created.
                    CommonMethods.getInstance().setUserClickedOnFacePackToPickGalleryImage(true);
                }
                Intent intent = new Intent(FacePackDescActivity.this, InAppGalleryActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so going back from the gallery does not return
                // here.
                finish();
                // Called right after startActivity so the slide animation applies to this
                // transition.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        findViewById(R.id.backFacePacjAct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Splits on every "/" and returns the fifth piece; an input with five or fewer pieces returns
     * "". A null input would throw NullPointerException, which onCreate avoids by checking for
     * null first.
     */
    public String extractSegmentAfterSecondSlash(String inputUrl) {
        String[] segments = inputUrl.split("/");

        if (segments.length > 4) {
            // The text you want is located at index 4 after splitting.
            return segments[4];
        } else {
            return ""; // If the URL doesn't have enough parts, return an empty string.
        }
    }

}
