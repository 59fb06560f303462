/*
 * Runs the screen where the user picks one of three gender rows before moving on to the processing
 * screen. Each row and its radio button share one click routine: it highlights the chosen row,
 * checks only that radio button and stores a gender string in the CommonMethods singleton, which
 * FaceSwapApiCall later reads. The continue card checks three things in a fixed order: Private
 * DNS, then connectivity, then that a radio button is checked. Only when all three pass does it
 * start FacePackProcessingActivity and finish this screen. Male is preselected in onCreate, so the
 * screen opens with a valid choice.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

public class FacePackSelectGenderActivity extends AppCompatActivity {

    /**
     * The row layouts carry the highlight and the radio buttons carry the checked state. Every
     * click handler below sets all six together so the two never disagree.
     */
    private LinearLayout maleGender, femaleGender, otherGender;
    private RadioButton maleGenderRd, femaleGenderRb, otherGenderRb;

    /**
     * Acts as the continue button. Its foreground is used as a dimming overlay: a shade colour
     * when validation fails, null otherwise.
     */
    private CardView goForAPIProcess;

    /**
     * Created in onCreate and used by logScreenView. That is why logScreenView is only safe once
     * onCreate has run, as it is when called from onResume.
     */
    public FirebaseAnalytics mFirebaseAnaytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gender);


        // The window background is replaced here, before the layout's views are looked up.
        setStatusBarBackground();
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);

        maleGenderRd = findViewById(R.id.maleGenderRd);
        femaleGenderRb = findViewById(R.id.femaleGenderRb);
        otherGenderRb = findViewById(R.id.otherGenderRb);
        maleGender = findViewById(R.id.maleGender);
        femaleGender = findViewById(R.id.femaleGender);
        otherGender = findViewById(R.id.otherGender);


        goForAPIProcess = findViewById(R.id.goForAPIProcess);


        // Default state is Male. The highlight, the radio buttons and the stored gender all match
        // before the user touches anything.
        maleGender.setBackground(getDrawable(R.drawable.premium_gradient));
        femaleGender.setBackground(getDrawable(R.drawable.lang_bg_def));
        otherGender.setBackground(getDrawable(R.drawable.lang_bg_def));
        // If the singleton is not available, the radio button is still checked but no gender is
        // stored. FaceSwapApiCall then skips its request because getSelectedGender is null.
        if(CommonMethods.getInstance()!=null) {
            CommonMethods.getInstance().setSelectedGender("Male");
        }
        maleGenderRd.setChecked(true);
        femaleGenderRb.setChecked(false);
        otherGenderRb.setChecked(false);
        goForAPIProcess.setForeground(null);

        // Removes the dimming overlay as soon as any radio button becomes checked. setChecked
        // fires this listener too, so the overlay also clears when a click handler checks a button
        // in code.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    goForAPIProcess.setForeground(null);
                }
            }
        };
        femaleGenderRb.setOnCheckedChangeListener(checkedChangeListener);
        maleGenderRd.setOnCheckedChangeListener(checkedChangeListener);
        otherGenderRb.setOnCheckedChangeListener(checkedChangeListener);

        goForAPIProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Private DNS is checked before connectivity, so a device that is online but has a
                // Private DNS host set is still stopped here. An indefinite Snackbar stays until
                // it is dismissed or replaced.
                if (isPrivateDnsEnabled()) {
                    // Display message for enabled Private DNS
                    Snackbar snackbar = Snackbar.make(goForAPIProcess, R.string.please_turn_off_private_dns_to_avoid_network_connectivity_issues, Snackbar.LENGTH_INDEFINITE);

                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.RED); // Set the background color to red

                    // snackbar_text is the Material library's id for the Snackbar message view. It
                    // is looked up so the text can be recoloured to white against the red
                    // background.
                    TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE); // Set the text color to white

                    snackbar.show();
                    return; // Return from the click listener
                }

                // Check for internet connection before proceeding with the API call
                if (!checkInternetConnection()) {
                    Snackbar snackbar = Snackbar.make(goForAPIProcess, getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE);

                    // Set the background color to red
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(Color.RED);

                    // Set the text color to white
                    TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);

                    // Show the Snackbar
                    snackbar.show();
                    return; // Return from the click listener
                }

                // Reached only when none of the three radio buttons is checked. The shade overlay
                // then marks the card as blocked until the listener above clears it.
                if (!femaleGenderRb.isChecked() && !maleGenderRd.isChecked() && !otherGenderRb.isChecked()) {
                    showSnackbar("Please select gender");
                    goForAPIProcess.setForeground(new ColorDrawable(ContextCompat.getColor(FacePackSelectGenderActivity.this, R.color.shade)));
                    return;
                }
                goForAPIProcess.setForeground(null);
                Intent intent = new Intent(FacePackSelectGenderActivity.this, FacePackProcessingActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Finishing removes this screen from the back stack, so pressing back on the
                // processing screen skips past gender selection.
                finish();
            }
        });

        // The same routine is repeated in each row and radio-button handler, so tapping a row or
        // its button gives the same state. Each handler unchecks the other two buttons itself
        // rather than relying on a shared radio group.
        maleGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maleGender.setBackground(getDrawable(R.drawable.premium_gradient));
                femaleGender.setBackground(getDrawable(R.drawable.lang_bg_def));
                otherGender.setBackground(getDrawable(R.drawable.lang_bg_def));
                if(CommonMethods.getInstance()!=null) {
                    CommonMethods.getInstance().setSelectedGender("Male");
                }
                maleGenderRd.setChecked(true);
                femaleGenderRb.setChecked(false);
                otherGenderRb.setChecked(false);
            }
        });

        femaleGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                femaleGender.setBackground(getDrawable(R.drawable.premium_gradient));
                maleGender.setBackground(getDrawable(R.drawable.lang_bg_def));
                otherGender.setBackground(getDrawable(R.drawable.lang_bg_def));
                if(CommonMethods.getInstance()!=null) {
                    CommonMethods.getInstance().setSelectedGender("Female");
                }
                maleGenderRd.setChecked(false);
                femaleGenderRb.setChecked(true);
                otherGenderRb.setChecked(false);
            }
        });

        otherGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otherGender.setBackground(getDrawable(R.drawable.premium_gradient));
                maleGender.setBackground(getDrawable(R.drawable.lang_bg_def));
                femaleGender.setBackground(getDrawable(R.drawable.lang_bg_def));
                if(CommonMethods.getInstance()!=null) {
                    CommonMethods.getInstance().setSelectedGender("Female");
                }
                maleGenderRd.setChecked(false);
                femaleGenderRb.setChecked(false);
                otherGenderRb.setChecked(true);
            }
        });

        otherGenderRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otherGender.setBackground(getDrawable(R.drawable.premium_gradient));
                maleGender.setBackground(getDrawable(R.drawable.lang_bg_def));
                femaleGender.setBackground(getDrawable(R.drawable.lang_bg_def));
                if(CommonMethods.getInstance()!=null) {
                    CommonMethods.getInstance().setSelectedGender("Female");
                }
                maleGenderRd.setChecked(false);
                femaleGenderRb.setChecked(false);
                otherGenderRb.setChecked(true);
            }
        });


        femaleGenderRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                femaleGender.setBackground(getDrawable(R.drawable.premium_gradient));
                maleGender.setBackground(getDrawable(R.drawable.lang_bg_def));
                otherGender.setBackground(getDrawable(R.drawable.lang_bg_def));
                if(CommonMethods.getInstance()!=null) {
                    CommonMethods.getInstance().setSelectedGender("Female");
                }
                maleGenderRd.setChecked(false);
                femaleGenderRb.setChecked(true);
                otherGenderRb.setChecked(false);
            }
        });

        maleGenderRd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maleGender.setBackground(getDrawable(R.drawable.premium_gradient));
                femaleGender.setBackground(getDrawable(R.drawable.lang_bg_def));
                otherGender.setBackground(getDrawable(R.drawable.lang_bg_def));
                if(CommonMethods.getInstance()!=null) {
                    CommonMethods.getInstance().setSelectedGender("Male");
                }
                maleGenderRd.setChecked(true);
                femaleGenderRb.setChecked(false);
                otherGenderRb.setChecked(false);
            }
        });

        // onBackPressed below already finishes and sets the reverse slide. The transition call
        // here runs after it has returned.
        findViewById(R.id.genderBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });


    }


    /**
     * Returns true only on Android 9 and above, when the active network's LinkProperties report a
     * private DNS server name. That name is non-null only when a specific host is configured, so
     * automatic mode or off gives false. Each missing step (no service, no active network, no link
     * properties) also gives false.
     */
    public boolean isPrivateDnsEnabled() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                if (linkProperties != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        String privateDnsServerName = linkProperties.getPrivateDnsServerName();
                        return privateDnsServerName != null;
                    } else {
                        return false; // Private DNS server name is only available from Android 9 (Pie)
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reports only whether the active network says it is connected. For example, Wi-Fi joined
     * without working internet access still returns true.
     */
    public boolean checkInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        return false;
    }



    /**
     * finish is called after super, and the slide-out transition after both, so the screen
     * animates to the right as it closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Sends a SCREEN_VIEW event with the given screen name and the simple class name of the passed
     * activity as screen_class.
     */
    public void  logScreenView( Activity activity,String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,screenName);
        bundle.putString("screen_class", activity.getClass().getSimpleName());
        mFirebaseAnaytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

    }

    /**
     * Runs on every resume, including a return from the background, so one visit can log several
     * screen views.
     */
    @Override
    protected void onResume() {
        super.onResume();
        logScreenView(this,"FacePackProcessing");
    }

    /**
     * Returns true only on the first call for this activity's private preferences. It sets the
     * flag at once, so the second and later calls return false whatever happens afterwards. apply
     * writes to disk asynchronously, but the in-memory value updates immediately, so an immediate
     * second call already sees true.
     */
    public boolean isFirstUploadedPhotoTime() {
        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        boolean hasUploadedFirstPhoto = sharedPref.getBoolean("userUploadedFistTimePhotoForFacePacks", false); // Set default value to false

        if (!hasUploadedFirstPhoto) {

            // User has not uploaded the photo for the first time
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("userUploadedFistTimePhotoForFacePacks", true); // Set the key
            editor.apply(); // Apply changes

            return true;
        }

        return false;
    }



    /**
     * Anchored to the content root with a short duration, unlike the indefinite network Snackbars,
     * which are anchored to the continue card.
     */
    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(getResources().getColor(android.R.color.holo_red_light));
        snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
        snackbar.show();
    }

    /**
     * Makes the status bar transparent and puts the gradient on the window background, so the
     * gradient shows behind the status bar.
     */
    private void setStatusBarBackground() {
        Window window = getWindow();
        Drawable background = ContextCompat.getDrawable(this, R.drawable.status_bar_gradient);

        // Let the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        window.setBackgroundDrawable(background);

    }
}
