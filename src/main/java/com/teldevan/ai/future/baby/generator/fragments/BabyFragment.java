/*
 * Collects the inputs for a baby-face generation: a father photo, a mother photo, baby gender,
 * skin tone, hair color and a father/mother resemblance split, then launches the processing
 * screen. Most choices are written into the shared CommonMethods singleton, which this fragment
 * also reads back in onResume to show a photo picked in InAppGalleryActivity. Camera and
 * system-gallery results arrive in onActivityResult under codes 11 and 101 and are forwarded to
 * Cropping under code 121. Advanced options and generation are gated by premium status,
 * remote-config counts and a generation counter kept in the "baby_gen_pref" preferences, sending
 * the user to PremiumScreenCat when a limit is reached.
 */
package com.teldevan.ai.future.baby.generator.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.slider.RangeSlider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.Cropping;
import com.teldevan.ai.future.baby.generator.activites.PremiumScreenCat;
import com.teldevan.ai.future.baby.generator.activites.Processing;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.customclasses.SelectedMotherImage;
import com.teldevan.ai.future.baby.generator.customclasses.UserBabyFaceFreeTrialCountManeger;
import com.teldevan.ai.future.baby.generator.data.PhotoData;
import com.teldevan.ai.future.baby.generator.face.InAppGalleryActivity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class BabyFragment extends Fragment {



    /**
     * Photo slots for each parent; tapping either opens the in-app gallery, and onResume or the
     * crop result loads the chosen image into it.
     */
    ImageView addFath, addMoth;
    TextView fBack, mBack;
    RelativeLayout generateBaby;
    /**
     * Request codes matched in onRequestPermissionsResult; storage leads to openGallery and camera
     * leads to openCamera.
     */
    private final int REQUEST_CAMERA_PERMISSION = 1;
    private final int REQUEST_STORAGE_PERMISSION = 2;
    /**
     * Holds the camera output path between openCamera and onActivityResult. The result handler
     * rebuilds the file from this saved path rather than from the returned intent, so it must be
     * set before the camera starts. It is created in onViewCreated.
     */
    public PhotoData photoData;
    public FirebaseAnalytics mFirebaseAnaytics;
    LinearLayout maleSel, femaleSel;
    /**
     * Either "boy" or "girl"; the click listeners change only this field, and it reaches the
     * singleton only when generation starts.
     */
    String babyGender;
    /**
     * Set in onResume once the singleton holds an image for that parent; both must be true before
     * the generate button does anything beyond a toast.
     */
    boolean isFAdded = false, isMAdded = false;
    /**
     * URI strings of the last gallery or camera result for each parent, set in onActivityResult
     * according to selectedCat.
     */
    String fatherImage, motherImage;
    ImageView advanceLayoutArrow;
    private ConstraintLayout advanceLayout;
    private TextView generateBabyText;
    private RangeSlider rangeSlider;
    private TextView proAiBabyGen;
    ImageView proImageView;

    /**
     * Number of generations already counted in the "LOCAL_GEN_COUNT" preference; re-read from
     * preferences before each comparison, so it is never trusted across calls.
     */
    int localGenCount;


    /**
     * Free generation allowance parsed from remote config in onViewCreated. Zero covers a missing
     * value, an unparsable value and a config that was never loaded; with zero, a non-premium user
     * sees the pro icon and is sent to the premium screen on every generate tap.
     */
    private int remoteCount = 0;


    /**
     * The platform recreates fragments through this public no-argument constructor, so any state
     * must come from the singleton or saved arguments rather than constructor parameters.
     */
    public BabyFragment() {
        // Required empty public constructor
    }
    /**
     * The timestamp has one-second resolution; createTempFile still yields a unique name because
     * it inserts its own random digits between the prefix and ".jpg". Throws IOException when the
     * public pictures directory cannot be written, which openCamera catches.
     */
    private File createImageFiles() throws IOException {

        // Create a unique image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);

    }

    /**
     * Returns true when a non-premium user, with in-app purchases enabled, has reached the remote
     * advanced-setting free-use count; callers then open the premium screen instead of applying
     * the choice. Example: with a free-use count of 3, visit counts 0 to 2 return false and 3 or
     * more return true. A count of -1 or 0 disables the gate.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private boolean isWithInLimitToShowPro() {
        // Check if remote config is enabled and get the advance setting free use count
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()) {
            return false; // Premium user, return false
        }
        if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableIAP() &&
                RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() != -1 && RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() > 0) {
            int visitCount = UserBabyFaceFreeTrialCountManeger.getVisitCount(requireContext()); // Get the current visit count
            if (visitCount >= RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount()) {
                return true; // Visit count is greater than or equal to the advance setting free use count
            }
        }
        return false; // Visit count is less than the advance setting free use count or 0
    }



    /**
     * Sets no arguments bundle, so this is equivalent to calling the constructor.
     */
    public static BabyFragment newInstance() {
        BabyFragment fragment = new BabyFragment();

        return fragment;
    }

    /**
     * Creates the target file, exposes it to the camera app as a content URI through a
     * FileProvider whose authority is the package name plus ".fileprovider", and starts capture
     * under request code 11. If no activity handles ACTION_IMAGE_CAPTURE, nothing starts and no
     * message is shown.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private void openCamera() {
        try {
            File photoFile = createImageFiles();
            Uri photoUri = FileProvider.getUriForFile(requireContext(), requireContext().getApplicationContext().getPackageName() + ".fileprovider", photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);  // where the camera writes the photo
            // Lets the receiving camera app access the content URI passed in EXTRA_OUTPUT.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The plain file path, not the content URI, is saved, because the result handler turns
            // it back into a File.
            Uri uri = Uri.fromFile(photoFile);
            photoData.saveUriPath(uri.getPath());
            // if the intent is resolved to a location then go
            if ((intent.resolveActivity(requireContext().getPackageManager())) != null) {
                startActivityForResult(intent, 11);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Relaunches the app's launch activity with CLEAR_TOP and NEW_TASK, then finishes the current
     * activity. It does nothing when the fragment has no activity, the package has no launch
     * intent, or the activity is already finishing or destroyed.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private void restartApp() {


        Activity activity = getActivity(); // Get the current activity
        if (activity != null) {
            Intent i = activity.getPackageManager()
                    .getLaunchIntentForPackage(activity.getPackageName());
            if (i != null && !activity.isFinishing() && !activity.isDestroyed()) {
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                activity.finish();
            }
        }
    }


    /**
     * Shows the pro label once the visit count reaches the remote advanced-setting free-use count
     * and hides it below that. When the config is missing or the count is -1 or 0, visibility is
     * left as onViewCreated set it. Premium status is not checked here, so onResume hides the
     * label for premium users right after this call.
     */
    @SuppressLint("FocusableInTouchMode")
    private void setUpAdavanceProFuctionality(){
        int visitCount = UserBabyFaceFreeTrialCountManeger.getVisitCount(requireContext());
        if (RemoteConfig.getOurRemote() != null &&  RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() !=-1 &&  RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() >0) {
            if (visitCount >=  RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount()) {
                proAiBabyGen.setVisibility(View.VISIBLE);
            } else {
                proAiBabyGen.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Shows the pro icon when a non-premium user has no free generations left. Example: with
     * remoteCount 3, stored counts 0 to 2 hide the icon and 3 shows it; with remoteCount 0 it is
     * always shown. Reading preferences each time lets onResume reflect the increment made by the
     * generate button.
     */
    private void updateProImageViewVisibility() {

        SharedPreferences prefs = requireContext().getSharedPreferences("baby_gen_pref", Context.MODE_PRIVATE);
        localGenCount = prefs.getInt("LOCAL_GEN_COUNT", 0);

        // Premium user çözümü
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()) {
            proImageView.setVisibility(View.GONE);
            return;
        }

        if (remoteCount == 0) {
            proImageView.setVisibility(View.VISIBLE);
            return;
        }

        // Hakkı Bitenler (Limit Boy >= Hak Boy)
        if (localGenCount >= remoteCount) {
            proImageView.setVisibility(View.VISIBLE);
        } else {
            proImageView.setVisibility(View.GONE);
        }
    }
    /**
     * Three independent request codes are handled in sequence: 121 is the crop result, 101 the
     * system gallery and 11 the camera. Codes 101 and 11 both forward the picked image to Cropping
     * under 121, so the crop comes back into the first branch. selectedCat, set by the photo click
     * listeners, decides which parent each result belongs to; when it is null every branch is
     * skipped.
     */
    @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
      // After cropping, loads whatever image the singleton currently holds for the selected parent
      // into that parent's slot.
      if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
          // Handle the cropped image
          if (selectedCat != null) {
              if (selectedCat.equals("Father")) {
                  // Load the image for Father section
                  if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getStoreFatherImage() != null) {

                      Glide.with(this).load(CommonMethods.getInstance().getStoreFatherImage()).into(addFath);
                  }
              } else if (selectedCat.equals("Mother")) {
                  // Load the image for Mother section
                  if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getStoreMotherImage() != null) {

                      Glide.with(this).load(CommonMethods.getInstance().getStoreMotherImage()).into(addMoth);
                  }
              }
          }
      }

        // Built up front but used only by the camera branch below.
        Intent intent = new Intent(requireContext(), Cropping.class);

        // Gallery branch: the picked image arrives as the intent's data URI.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            Intent intent1 = new Intent(requireContext(), Cropping.class);
            Uri selectedImage = data.getData();

            if (selectedImage != null) {
                if (selectedCat != null) {
                    if (selectedCat.equals("Father")) {

                        fatherImage = selectedImage.toString();
                    } else if (selectedCat.equals("Mother")) {

                        motherImage = selectedImage.toString();
                    }
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setGalleryUri(selectedImage);

                    // Cropping receives the URI string, a source marker ("GAL" here, "CAM" in the
                    // camera branch), the calling feature and which parent the photo is for.
                    intent1.putExtra("DATA", selectedImage.toString());
                    intent1.putExtra("PERSON", "GAL");
                    intent1.putExtra("fromScreen", "aiBaby");
                    intent1.putExtra("fromScreenOption", selectedCat);

                    startActivityForResult(intent1, 121);
                    if (getActivity() != null) {
                        // Applies the slide animation to the transition just started.
                        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    }
                }
                }
            }
        }

        // Camera branch: the returned intent is not read; the photo location comes from the path
        // saved in openCamera.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            if (photoData != null) {
                if (photoData.getUriPath() != null) {
                    File imgFile = new File(photoData.getUriPath());
                    Uri selectedImage = Uri.fromFile(imgFile);
                    if (selectedImage != null) {
                        if (selectedCat != null) {
                            if (selectedCat.equals("Father")) {

                                fatherImage = selectedImage.toString();
                            } else if (selectedCat.equals("Mother")) {

                                motherImage = selectedImage.toString();
                            }
                            if (CommonMethods.getInstance() != null) {
                                CommonMethods.getInstance().setGalleryUri(selectedImage);

                                intent.putExtra("DATA", selectedImage.toString());
                                intent.putExtra("PERSON", "CAM");
                                intent.putExtra("fromScreen", "aiBaby");
                                intent.putExtra("fromScreenOption", selectedCat);

                                startActivityForResult(intent, 121);
                                if (getActivity() != null) {
                                    getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                                }
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * The view is inflated without attaching it to the container; the fragment manager adds it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_baby, container, false);
    }

    /**
     * A granted storage permission opens the gallery and a granted camera permission opens the
     * camera. An empty grantResults array, as returned when the request is interrupted, is treated
     * like a denial. A storage denial is silent, while a camera denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                // Handle the case where permission is not granted
                Toast.makeText(requireContext(), "Camera permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Refreshes both pro indicators, then picks up an image chosen in InAppGalleryActivity. The
     * parent is decided by the father flag that the photo click listeners set in the singleton;
     * when it is false the mother path runs, and that path does nothing while no mother image is
     * stored.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        setUpAdavanceProFuctionality();//ADVANCE PRO

        updateProImageViewVisibility();


        // Runs after setUpAdavanceProFuctionality so that premium users never keep the label it
        // may have shown.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser())
            proAiBabyGen.setVisibility(View.GONE);
        if (CommonMethods.getInstance() != null) {
            if (CommonMethods.getInstance().isUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto()) {
                if (CommonMethods.getInstance().getStoreFatherImage() != null) {
                    ImageView addFath = requireView().findViewById(R.id.addFath);
                    Glide.with(this).load(CommonMethods.getInstance().getStoreFatherImage()).into(addFath);
                    ImageView replaceFath = requireView().findViewById(R.id.replaceFath);
                    Glide.with(this).load(R.drawable.replace_n).into(replaceFath);
                    isFAdded = true;

                }
            }
            else {
                if (CommonMethods.getInstance().getStoreMotherImage() != null) {
                    ImageView addMoth = requireView().findViewById(R.id.addMoth);
                    Glide.with(this).load(CommonMethods.getInstance().getStoreMotherImage()).into(addMoth);
                    ImageView replaceMoth = requireView().findViewById(R.id.replaceMoth);
                    Glide.with(this).load(R.drawable.replace_n).into(replaceMoth);
                    // The mother image is also persisted through SelectedMotherImage; the father
                    // image has no such step.
                    SelectedMotherImage.saveSharePreferenceFile(requireContext(),CommonMethods.getInstance().getStoreMotherImage());
                    isMAdded=true;

                }
            }
            // Once both parents have images, the foreground drawable on the generate button is
            // cleared.
            if (CommonMethods.getInstance().getStoreMotherImage() != null && CommonMethods.getInstance().getStoreFatherImage() != null) {
                generateBaby.setForeground(null);
            }
        }








        // Restart the app if the remote config has not been loaded
        final Handler handler = new Handler(Looper.getMainLooper());
        // Each resume schedules a new check 500 ms later on the main looper. It restarts the app
        // unless the remote config and both its AiBabyFirst and FaceSwapJson values are loaded.
        handler.postDelayed(() -> {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().getAiBabyFirst() != null && RemoteConfig.getOurRemote().getFaceSwapJson() != null) {
                return;
            } else {
                restartApp();
            }
        }, 500);





    }



    /**
     * "Father" or "Mother", set by the photo click listeners and read by onActivityResult; it is
     * null until the user first taps a photo slot.
     */
    String selectedCat;


    /**
     * Every time the view is created, the shared selection is reset to a boy, a 50/50 split and no
     * stored images. A recreated view therefore starts without photos, matching isFAdded and
     * isMAdded being false. After that it wires the views, sets the initial pro and advanced-panel
     * state, and installs all listeners.
     */
    @SuppressLint({"UseRequireInsteadOfGet", "UseCompatLoadingForColorStateLists"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        babyGender = "boy";
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setBabyGender(babyGender);
            CommonMethods.getInstance().setMother_percent("50");
            CommonMethods.getInstance().setFather_percent("50");
            CommonMethods.getInstance().setStoreMotherImage(null);
            CommonMethods.getInstance().setStoreFatherImage(null);
        }


        addFath = view.findViewById(R.id.addFath);
        addMoth = view.findViewById(R.id.addMoth);
        generateBaby = view.findViewById(R.id.generateBaby);
        mBack = view.findViewById(R.id.mBack);
        fBack = view.findViewById(R.id.fBack);
        maleSel = view.findViewById(R.id.maleSel);
        femaleSel = view.findViewById(R.id.femaleSel);
        rangeSlider = view.findViewById(R.id.rangeSlider);
        advanceLayout = view.findViewById(R.id.advanceLayout);
        advanceLayoutArrow = view.findViewById(R.id.advanceLayoutArrow);
        generateBabyText = view.findViewById(R.id.generateBabyText);
        proAiBabyGen=view.findViewById(R.id.proAiBabyGen);
        proImageView = view.findViewById(R.id.proImageView);
        // The advanced panel starts expanded for premium users or when remote config asks for it,
        // with the arrow icon matching the state.
        if(CommonMethods.getInstance() !=null && CommonMethods.getInstance().isPremiumUser()) {
            advanceLayoutArrow.setImageResource(R.drawable.advance_close);
            advanceLayout.setVisibility(View.VISIBLE);
        }
        else {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnabletoOpenDroppeDownOfAdvanceSettings()) {
                advanceLayoutArrow.setImageResource(R.drawable.advance_close);
                advanceLayout.setVisibility(View.VISIBLE);

            } else {
                advanceLayoutArrow.setImageResource(R.drawable.advance_open);
                advanceLayout.setVisibility(View.GONE);

            }
        }



        // Get the ColorStateList from the color resource
        ColorStateList thumbColor = ContextCompat.getColorStateList(requireContext(), R.color.white);

        // Set the thumb tint list on the RangeSlider
        rangeSlider.setThumbTintList(Objects.requireNonNull(thumbColor));



        // Initial pro label: hidden for premium users, otherwise shown only when in-app purchases
        // are enabled. onResume then refines this with the visit-count rule.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser())
            proAiBabyGen.setVisibility(View.GONE);
        else {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableIAP()) {

                proAiBabyGen.setVisibility(View.VISIBLE);
            } else {

                proAiBabyGen.setVisibility(View.GONE);
            }
        }




        // Last accepted thumb values. 100 is the split point, so father percent is 100 minus the
        // first value and mother percent is the second value minus 100. The initial 50 and 150
        // give 50/50.
        ArrayList<Float> rangeSliderList = new ArrayList<>();
        rangeSliderList.add(50f);
        rangeSliderList.add(150f);

        // add on change listener that keeps both thumbs exactly 100 apart,
        // so that the father and mother percentages always sum to 100
        rangeSlider.addOnChangeListener((slider, value, fromUser) -> {
            // When the advanced-option limit is reached, each change event opens the premium
            // screen and the thumbs are not adjusted.
            if (isWithInLimitToShowPro()){
                Intent intent = new Intent(requireContext(), PremiumScreenCat.class);

                intent.putExtra("fromScreen", "AiBabyPro");
                startActivity(intent);
                if(getActivity() !=null) {

                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }


            }
            else {


                List<Float> currentValues = slider.getValues(); // get the latest values from slider

                if (currentValues != null && currentValues.size() >= 2) { // check for list to have valid values

                    float firstValue = currentValues.get(0);
                    float secondValue = currentValues.get(1);

                    // then adjust the values to keep them 100 apart
                    if (firstValue <= 100f && secondValue >= 100f) {
                        if (secondValue - firstValue == 100f) { // already in desired limit
                            rangeSliderList.set(0, firstValue);
                            rangeSliderList.set(1, secondValue);
                        } else if (firstValue != rangeSliderList.get(0)) {
                            // it means 1st value has changed, so update 2nd
                            rangeSliderList.set(0, firstValue);
                            rangeSliderList.set(1, firstValue + 100);

                        } else if (secondValue != rangeSliderList.get(1)) {
                            // it means 2nd value has changed, so update 1st
                            rangeSliderList.set(0, secondValue - 100);
                            rangeSliderList.set(1, secondValue);
                        }
                    }

                    // update the newly adjusted values
                    if (rangeSliderList.size() == 2) {
                        // Writes the adjusted pair back, or the unchanged pair when a thumb
                        // crossed 100.
                        slider.setValues(rangeSliderList.get(0), rangeSliderList.get(1));
                    }
                }
            }
        });

        // set label formatter to
        // get user readable strings
        rangeSlider.setLabelFormatter(value -> {
            // The formatter also publishes the percentages to the singleton, so the shared split
            // is updated when labels are drawn, from the stored pair. Example: pair (30,130) sets
            // father "70" and mother "30". The int cast truncates any fraction.
            int firstValue = (int) (100f - rangeSliderList.get(0));
            int secondValue = (int) (rangeSliderList.get(1) - 100f);
            if(CommonMethods.getInstance() !=null){
                CommonMethods.getInstance().setFather_percent(String.valueOf(firstValue));
                CommonMethods.getInstance().setMother_percent(String.valueOf(secondValue));
            }
            // now get the float value from slider
            // and check its position i.e. 1st or 2nd
            // then decide the label according to that position
            if (value == rangeSliderList.get(0)) {
                return "Father: " + firstValue + "%";
            } else if (value == rangeSliderList.get(1)) {

                return "Mother: " + secondValue + "%";
            }
            return String.format("%.0f%%", value);
        });






        // Highlights the girl tile and dims the boy tile; only the local babyGender changes here.
        femaleSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_girl_clicked");
                femaleSel.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pro_stoke_gradient));
                maleSel.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                mBack.setTextColor(getResources().getColor(R.color.white));
                fBack.setTextColor(getResources().getColor(R.color.white));
                babyGender = "girl";


            }
        });
        maleSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_boy_clicked");
                maleSel.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pro_stoke_gradient));
                femaleSel.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                mBack.setTextColor(getResources().getColor(R.color.white));
                fBack.setTextColor(getResources().getColor(R.color.white));
                babyGender = "boy";


            }
        });


        // The four skin-tone tiles share one pattern: open the premium screen when the advanced
        // limit is reached, otherwise store the tone ("fair", "medium", "brown" or "dark"), mark a
        // tone as selected for the generate check, and highlight the tapped tile while resetting
        // the other three.
        view.findViewById(R.id.skintype1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_skintone1_clicked");
                if (isWithInLimitToShowPro()){
                    Intent intent = new Intent(requireContext(), PremiumScreenCat.class);

                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                   if(getActivity() !=null)
                       getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
                else

                {
                    if(CommonMethods.getInstance() !=null) {
                        CommonMethods.getInstance().setSkintone("fair");
                        CommonMethods.getInstance().setSkinToneSelected(true);
                        view.findViewById(R.id.skintype1).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pro_stoke_gradient));
                        view.findViewById(R.id.skintype2).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                        view.findViewById(R.id.skintype3).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                        view.findViewById(R.id.skintype4).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                    }

                }

            }
        });
        view.findViewById(R.id.skintype2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_skintone2_clicked");
                if (isWithInLimitToShowPro()){
                    Intent intent = new Intent(requireContext(), PremiumScreenCat.class);

                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    if(getActivity() !=null)
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
                else {
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setSkintone("medium");
                        CommonMethods.getInstance().setSkinToneSelected(true);
                    }
                    view.findViewById(R.id.skintype2).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pro_stoke_gradient));
                    view.findViewById(R.id.skintype1).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                    view.findViewById(R.id.skintype3).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                    view.findViewById(R.id.skintype4).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                }
            }
        });
        view.findViewById(R.id.skintype3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_skintone3_clicked");
                if (isWithInLimitToShowPro()){
                    Intent intent = new Intent(requireContext(), PremiumScreenCat.class);

                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    if(getActivity() !=null)
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
                else {
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setSkintone("brown");
                        CommonMethods.getInstance().setSkinToneSelected(true);
                    }
                    view.findViewById(R.id.skintype3).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pro_stoke_gradient));
                    view.findViewById(R.id.skintype2).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                    view.findViewById(R.id.skintype1).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                    view.findViewById(R.id.skintype4).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                }
            }
        });
        view.findViewById(R.id.skintype4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_skintone4_clicked");
                if (isWithInLimitToShowPro()){
                    Intent intent = new Intent(requireContext(), PremiumScreenCat.class);

                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    if(getActivity() !=null)
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
                else {
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setSkintone("dark");
                        CommonMethods.getInstance().setSkinToneSelected(true);
                    }

                    view.findViewById(R.id.skintype4).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pro_stoke_gradient));
                    view.findViewById(R.id.skintype2).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                    view.findViewById(R.id.skintype3).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                    view.findViewById(R.id.skintype1).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                }
            }
        });

        // The three hair tiles store their value through setAge_group ("blonde", "brown" or
        // "black") and set the hair-selected flag that the generate button requires; exactly one
        // tile stays highlighted.
        view.findViewById(R.id.babyFeature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_baby_clicked");
                if (isWithInLimitToShowPro()){
                    Intent intent = new Intent(requireContext(), PremiumScreenCat.class);

                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    if(getActivity() !=null)
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
                else {
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setAge_group("blonde");
                        CommonMethods.getInstance().setHairColorSelected(true);
                    }
                    view.findViewById(R.id.babyFeature).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pro_stoke_gradient));
                    view.findViewById(R.id.girlFeature).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                    view.findViewById(R.id.childFeature).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                }
            }
        });
        view.findViewById(R.id.childFeature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_child_clicked");
                if (isWithInLimitToShowPro()){
                    Intent intent = new Intent(requireContext(), PremiumScreenCat.class);

                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    if(getActivity() !=null)
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
                else {
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setAge_group("brown");
                        CommonMethods.getInstance().setHairColorSelected(true);
                    }
                    view.findViewById(R.id.childFeature).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pro_stoke_gradient));
                    view.findViewById(R.id.girlFeature).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                    view.findViewById(R.id.babyFeature).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                }
            }
        });
        view.findViewById(R.id.girlFeature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_teen_clicked");
                if (isWithInLimitToShowPro()){
                    Intent intent = new Intent(requireContext(), PremiumScreenCat.class);

                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                   if(getActivity() !=null)
                       getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
                else {
                    if (CommonMethods.getInstance() != null) {
                        CommonMethods.getInstance().setAge_group("black");
                        CommonMethods.getInstance().setHairColorSelected(true);
                    }
                    view.findViewById(R.id.girlFeature).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pro_stoke_gradient));
                    view.findViewById(R.id.childFeature).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                    view.findViewById(R.id.babyFeature).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_item_adavance_baby));
                }
            }
        });

        // Created only here, so openCamera and the camera result branch rely on the view having
        // been created first.
        photoData = new PhotoData(requireContext());



        // The father flags tell onResume which slot receives the image picked in
        // InAppGalleryActivity. That activity is opened with plain startActivity, so its image
        // comes back through the singleton rather than onActivityResult. The replace buttons
        // repeat the same steps as the add buttons.
        addFath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_fatherUpload_clicked");
                selectedCat = "Father";
                if(CommonMethods.getInstance() !=null){
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto(true);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto(false);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImage(true);
                }
                Intent intent = new Intent(requireContext(), InAppGalleryActivity.class);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        // Same steps as the mother add button: mother flag on, father flag off, then the in-app
        // gallery.
        view.findViewById(R.id.replaceMoth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_replaceMother_clicked");
                selectedCat = "Mother";
                if(CommonMethods.getInstance() !=null){
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImage(true);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto(false);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto(true);
                }
                Intent intent = new Intent(requireContext(), InAppGalleryActivity.class);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
        view.findViewById(R.id.replaceFath).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_replaceFather_clicked");
                selectedCat = "Father";
                if(CommonMethods.getInstance() !=null){
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto(true);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto(false);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImage(true);
                }
                Intent intent = new Intent(requireContext(), InAppGalleryActivity.class);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        addMoth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_motherUpload_clicked");
                selectedCat = "Mother";
                if(CommonMethods.getInstance() !=null){
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImage(true);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedFatherPhoto(false);
                    CommonMethods.getInstance().setUserClickedOnBabyGenToPickGalleryImageUploadedMotherPhoto(true);
                }
                Intent intent = new Intent(requireContext(), InAppGalleryActivity.class);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });


        // Load Remote Count
        if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().getBabyGenCount() != null) {
            try {
                // Example: "3" gives 3, while "abc" or an empty string throws and gives 0. A
                // negative number parses as is, and the generate check then always sends a
                // non-premium user to the premium screen.
                remoteCount = Integer.parseInt(RemoteConfig.getOurRemote().getBabyGenCount());
            } catch (Exception e) {
                remoteCount = 0;
            }
        }

        // İkonu güncelle (İlk açılışta)
        updateProImageViewVisibility();

        // Loaded once and captured by the generate listener; it is the same preference file read
        // by updateProImageViewVisibility.
        SharedPreferences prefs = requireContext().getSharedPreferences("baby_gen_pref", Context.MODE_PRIVATE);


        // Checks run in this order: both photos, then skin tone and hair (skipped when the
        // singleton is null), then premium (straight to Processing), then the free allowance.
        // Example with remoteCount 2: the first tap stores 1, the second stores 2, and the third
        // opens the premium screen. The count is stored before any screen is launched.
        generateBaby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(requireContext(), "aiBaby_generate_clicked");

                // 1. Fotoğraf Kontrolü
                if (!isFAdded || !isMAdded) {
                    Toast.makeText(requireContext(), "Please Add Images", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 2. Skintone Hair Kontrolü (Genel)
                if (CommonMethods.getInstance() != null &&(!CommonMethods.getInstance().isSkinToneSelected() || !CommonMethods.getInstance().isHairColorSelected())){
                    Toast.makeText(requireContext(), "Please Select Skin Type & Hair Color", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 3. PRO KULLANICI KONTROLÜ (Eğer kullanıcı Premium ise, hiçbir limite takılmadan direkt git)
                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()) {
                    Intent intent = new Intent(requireContext(), Processing.class);
                    intent.putExtra("fromFeature", "baby");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(requireContext(),
                            R.anim.slide_in_right, R.anim.slide_out_left);
                    startActivity(intent, options.toBundle());
                    return; // Limit kontrolü yok, direkt devam
                }


                // 4. ÜCRETSİZ LİMİT KONTROLÜ (Hak Sayısı Kontrolü)
                localGenCount = prefs.getInt("LOCAL_GEN_COUNT", 0);

                // A) Eğer Remote Count 0 ise, hemen PremiumScreenCat'e gönder.
                if (remoteCount == 0) {
                    Intent intent = new Intent(requireContext(), PremiumScreenCat.class);
                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    return;
                }

                // B) Eğer Kullanıcının Hakkı (LocalCount) Bittiyse (Limit >= Hak)
                if (localGenCount >= remoteCount) {
                    Intent intent = new Intent(requireContext(), PremiumScreenCat.class);
                    intent.putExtra("fromScreen", "AiBabyPro");
                    startActivity(intent);
                    return;
                }

                // 5. Her şey tamamsa kullanılan hakkı say ve üretimi başlat.
                prefs.edit().putInt("LOCAL_GEN_COUNT", localGenCount + 1).apply();

                if (CommonMethods.getInstance() != null) {
                    CommonMethods.getInstance().setBabyGender(babyGender);
                }

                // A second gate follows: once the visit count reaches the advanced free-use count,
                // a user who opened the advanced option is sent to the premium screen. Otherwise
                // the user goes to Processing with the split reset to 50/50. Below that count,
                // Processing starts with the current selections.
                int visitCount = UserBabyFaceFreeTrialCountManeger.getVisitCount(requireContext());

                if (RemoteConfig.getOurRemote() != null && CommonMethods.getInstance() != null &&
                        RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() != -1 &&
                        RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount() > 0) {

                    if (visitCount >= RemoteConfig.getOurRemote().getAdvanceSettingFreeUseCount()) {
                        if (CommonMethods.getInstance() != null) {
                            Log.d("AIBabyInput ::: ", "onClick: " + CommonMethods.getInstance().isAdavancedBabyOptionOpened());
                            Intent intent;
                            if (CommonMethods.getInstance().isAdavancedBabyOptionOpened()) {
                                intent = new Intent(requireContext(), PremiumScreenCat.class);
                            } else {
                                if (CommonMethods.getInstance() != null) {
                                    CommonMethods.getInstance().setBabyGender(babyGender);
                                    // Resetting to 50 overrides any split the slider wrote through
                                    // its label formatter for this run.
                                    CommonMethods.getInstance().setMother_percent("50");
                                    CommonMethods.getInstance().setFather_percent("50");
                                }
                                intent = new Intent(requireContext(), Processing.class);
                            }
                            intent.putExtra("fromFeature", "baby");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            ActivityOptions options = ActivityOptions.makeCustomAnimation(requireContext(), R.anim.slide_in_right, R.anim.slide_out_left);
                            startActivity(intent, options.toBundle());
                            if (CommonMethods.getInstance() != null) CommonMethods.getInstance().isAdavancedBabyOptionOpened();
                        }
                    } else {
                        Intent intent = new Intent(requireContext(), Processing.class);
                        intent.putExtra("fromFeature", "baby");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(requireContext(), R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent, options.toBundle());
                    }
                }
            }
        });



    }


     /**
      * Opens the system image picker under request code 101; called after storage permission is
      * granted. Nothing happens when no picker app resolves, and a failed launch is only logged.
      */
     public void openGallery()
    {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        // Asks for read access to the returned image URI.
        pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if(pickIntent.resolveActivity(requireContext().getPackageManager()) != null){
            try {
                startActivityForResult(pickIntent, 101);
            } catch (ActivityNotFoundException e) {
                Log.e("GalleryNotOpening", "Not Found.");
            }
        }
    }









}
