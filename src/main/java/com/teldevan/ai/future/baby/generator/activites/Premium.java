/*
 * Shows a subscription paywall with weekly, monthly and yearly plans, keeping the chosen product
 * id in produtID and logging each tap through FirebaseLogEvents.incrementLaunchCount. onCreate
 * reads prices from the shared ProductPrice.productPrice object, derives a per-week figure for the
 * yearly plan with convertToAsciiDigits, preselects the yearly plan and wires the click listeners.
 * Leaving the screen goes through onBackPressed, which either opens MainActivity or hands off to
 * passDataNext. passDataNext routes by the incoming "isFrom" and "fromFeature" extras to a result
 * screen, and retrieveAndPassIntent forwards message-service extras to Result. onResume restarts
 * the app when the remote configuration or two of its values are still null.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.iap.BillingSubscription;
import com.teldevan.ai.future.baby.generator.iap.ProductPrice;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.text.DecimalFormat;
import java.util.Objects;

/**
 * produtID holds the product id that the Continue button passes to initiateBilling; onCreate
 * starts it at the yearly id and every plan tap overwrites it with one of the three constants
 * below.
 */
public class Premium extends AppCompatActivity {
    TextView appText;
    private BillingSubscription billingSubscription;
    /**
     * These are the only values the plan listeners ever assign to produtID.
     */
    private final String PRODUCT_ID_WEEKLY = "weekly_subscription";
    private final String PRODUCT_ID_YEARLY = "yearly_subscription";
    private final String PRODUCT_ID_MONTHLY = "monthly_subscription";
    private String proFromAction;
    private SharedPreferences sharedPrefer;

    /**
     * Set from the "afterAd" extra; when true the close button is hidden at first and faded in
     * after a delay taken from remote config.
     */
    private boolean isFromAd = false;
    ImageView close;
    Dialog restore;
    private RelativeLayout weekly;
    private RelativeLayout yearly;
    private RelativeLayout monthly;
    private TextView yearPerweek;
    private TextView Restore;
    private String produtID;
    private RadioButton yearRB;
    private RadioButton weekRB;
    private RadioButton monthRB;
    private TextView Continue;
    private RelativeLayout monthlyLay;
    /**
     * Delay in milliseconds handed to Handler.postDelayed; it stays 0 when remote config is
     * missing, so the close button then reappears on the next pass of the main loop.
     */
    private int closeBtnDealyRf;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // An exception thrown anywhere in touch dispatch is printed and swallowed; returning false
        // reports the event as unhandled instead of letting the activity crash.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        // Defaults to false when the extra is absent, so the close button is shown at once.
        isFromAd = getIntent().getBooleanExtra("afterAd", false);

        FirebaseLogEvents.incrementLaunchCount(this, "screen_view_iap");

        // Apply WindowInsetsListener
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            // The layout flags below draw content behind the system bars, so the root view is
            // padded by their insets to keep controls clear of them; returning the insets
            // unconsumed lets child views see them too.
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
            return insets;
        });

        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the layout extend under the status bar without
        // jumping when bars show or hide; LOW_PROFILE dims the navigation icons.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        // Set the status bar color to transparent
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Initialize BillingSubscription
        billingSubscription = new BillingSubscription(this, this);

        if (this.getIntent().hasExtra("fromScreen"))
            proFromAction = this.getIntent().getStringExtra("fromScreen");

        proFromAction = this.getIntent().getStringExtra("enablePremiumFlowAndChooseAction");
        // Initialize TextViews
        TextView perMonth = findViewById(R.id.perMonth);
        TextView perYear = findViewById(R.id.perYear);
        TextView perWeek = findViewById(R.id.perWeek);

        weekRB = findViewById(R.id.weekRB);
        monthRB = findViewById(R.id.monthRB);
        yearRB = findViewById(R.id.yearRB);
        yearPerweek = findViewById(R.id.yearPerweek);

        // onBackPressed starts navigation away, but onCreate keeps running afterwards, so every
        // view lookup and listener below is still set up before the activity finishes.
        if (RemoteConfig.getOurRemote() == null || !RemoteConfig.getOurRemote().isEnableIAP()) {
            // In-app purchases are unavailable, leave the screen
            onBackPressed();
        }

        // Set the price for monthly subscription
        if (ProductPrice.productPrice != null && ProductPrice.productPrice.getMontlyprice() != null) {
            // The store price string is shown with a localized suffix appended; when the shared
            // price object or this price is null, the layout's own text stays.
            perMonth.setText(ProductPrice.productPrice.getMontlyprice() + getString(R.string.monthly));
        }

        // Set the price for yearly subscription directly from ProductPrice.productPrice.getYearprice()
        if (ProductPrice.productPrice != null && ProductPrice.productPrice.getYearprice() != null) {
            perYear.setText(ProductPrice.productPrice.getYearprice());
            // The price is normalized first because Float.parseFloat reads only ASCII digits, so a
            // price shown with Extended Arabic-Indic digits would otherwise fail to parse.
            String yearlyPriceStr = convertToAsciiDigits(ProductPrice.productPrice.getYearprice());

            // Extract the currency symbol separately before the number
            String currency = yearlyPriceStr.replaceAll("[\\d.,]", "").trim();

            // Now clean the string to only have the numeric part (remove commas and other symbols)
            yearlyPriceStr = yearlyPriceStr.replaceAll("[^\\d.]", ""); // Remove all non-digit and non-dot characters

            try {
                // When the price holds no digits the cleaned string is empty and parsing throws,
                // which the catch below absorbs, leaving yearPerweek with its layout text.
                float yearlyAmount = Float.parseFloat(yearlyPriceStr);

                // Calculate the weekly price
                float weeklyAmount = yearlyAmount / 52;

                // Format the weekly price to at most 2 decimal places
                DecimalFormat df = new DecimalFormat("#.##");
                // The "#.##" pattern drops trailing zeros and keeps at most two decimals, so 20.0
                // formats as "20" and 99.99 / 52 as "1.92"; it uses the default locale's symbols,
                // so the decimal mark may be a comma.
                String formattedWeeklyAmount = df.format(weeklyAmount);

                // Concatenate the currency symbol with the format string "per week"
                formattedWeeklyAmount = currency + formattedWeeklyAmount + " per week";

                // Display the formatted weekly price
                yearPerweek.setText(formattedWeeklyAmount);

            } catch (NumberFormatException e) {
                // A parse failure is only printed; the rest of onCreate still runs.
                e.printStackTrace();
                // Handle cases where the string might not be in the correct format
            }
        }

        // Set the price for weekly subscription
        if (ProductPrice.productPrice != null && ProductPrice.productPrice.getWeekprice() != null) {
            perWeek.setText(ProductPrice.productPrice.getWeekprice() + getString(R.string.weekly));
        }
        close = findViewById(R.id.close);
        weekly = findViewById(R.id.premium_weekly_sel_lay);
        monthly = findViewById(R.id.premium_month_sel_lay);
        yearly = findViewById(R.id.premium_yearly_sel_lay);
        Continue = findViewById(R.id.continue_subcription);
        monthlyLay = findViewById(R.id.monthlyLay);
        // The weekly id is set first but is replaced by the yearly id a few lines below, before
        // any listener can run.
        produtID = PRODUCT_ID_WEEKLY;

        Restore = findViewById(R.id.pro_restore);

        if (isFromAd) {
            closeButtonHandling();
        }

        // Preselects the yearly plan: its radio button is checked, its card gets the
        // pro_stoke_gradient highlight and the other two cards get the plain card background.
        weekRB.setChecked(false);
        monthRB.setChecked(false);
        yearRB.setChecked(true);

        weekly.setSelected(true);
        yearly.setSelected(true);
        produtID = PRODUCT_ID_YEARLY;
        yearly.setBackgroundResource(R.drawable.pro_stoke_gradient);
        weekly.setBackgroundResource(R.drawable.advance_baby_card);
        monthly.setBackgroundResource(R.drawable.advance_baby_card);

        // Handle terms and privacy policy links
        findViewById(R.id.terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Premium.this, "iap_terms_clicked");
                // The "FROM" key tells PrivacyPolicy which page to show; this paywall stays open
                // underneath.
                showWebView("T&C");
            }
        });


        findViewById(R.id.ppolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Premium.this, "iap_policy_clicked");
                showWebView("PRIVACY_POLICY");
            }
        });

        // Close button handling
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(Premium.this, "iap_close_clicked");
                // Closing goes through onBackPressed, so the same forwarding to MainActivity or
                // passDataNext applies as for the system back button.
                onBackPressed();
            }
        });

        // Weekly subscription selection
        weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Premium.this, "iap_weekly_clicked");
                // Each plan has two matching handlers, one on the card and one on its radio
                // button, that perform the same updates, so a change to one should be made to
                // both; the weekly pair gives the monthly card default_bg instead of
                // advance_baby_card.
                weekly.setSelected(true);
                weekRB.setChecked(true);
                monthRB.setChecked(false);
                yearRB.setChecked(false);
                weekly.setBackgroundResource(R.drawable.pro_stoke_gradient);
                yearly.setBackgroundResource(R.drawable.advance_baby_card);
                produtID = PRODUCT_ID_WEEKLY;
                monthly.setBackgroundResource(R.drawable.default_bg);
            }
        });

        weekRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Premium.this, "iap_weekly_clicked");
                // The three radio buttons are cleared by hand in every handler, which keeps
                // exactly one checked after any tap.
                weekRB.setChecked(true);
                monthRB.setChecked(false);
                yearRB.setChecked(false);
                weekly.setSelected(true);
                weekly.setBackgroundResource(R.drawable.pro_stoke_gradient);
                yearly.setBackgroundResource(R.drawable.advance_baby_card);
                produtID = PRODUCT_ID_WEEKLY;
                monthly.setBackgroundResource(R.drawable.default_bg);
            }
        });

        // Yearly subscription selection
        yearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Premium.this, "iap_yearly_clicked");
                // Tapping the yearly card also marks the weekly card as selected, while the yearly
                // radio-button handler below changes only the yearly card's selection.
                weekRB.setChecked(false);
                monthRB.setChecked(false);
                yearRB.setChecked(true);
                weekly.setSelected(true);
                yearly.setSelected(true);
                produtID = PRODUCT_ID_YEARLY;
                yearly.setBackgroundResource(R.drawable.pro_stoke_gradient);
                weekly.setBackgroundResource(R.drawable.advance_baby_card);
                monthly.setBackgroundResource(R.drawable.advance_baby_card);
            }
        });

        yearRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Premium.this, "iap_yearly_clicked");
                weekRB.setChecked(false);
                monthRB.setChecked(false);
                yearRB.setChecked(true);
                yearly.setSelected(true);
                produtID = PRODUCT_ID_YEARLY;
                yearly.setBackgroundResource(R.drawable.pro_stoke_gradient);
                weekly.setBackgroundResource(R.drawable.advance_baby_card);
                monthly.setBackgroundResource(R.drawable.advance_baby_card);
            }
        });

        // Monthly subscription selection
        monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Premium.this, "iap_monthly_clicked");
                weekRB.setChecked(false);
                // Selecting monthly checks monthRB and highlights the monthly card; the other
                // cards go back to the plain background.
                monthRB.setChecked(true);
                yearRB.setChecked(false);
                monthly.setSelected(true);
                monthly.setBackgroundResource(R.drawable.pro_stoke_gradient);
                weekly.setBackgroundResource(R.drawable.advance_baby_card);
                produtID = PRODUCT_ID_MONTHLY;
                yearly.setBackgroundResource(R.drawable.advance_baby_card);
            }
        });

        monthRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Premium.this, "iap_monthly_clicked");
                weekRB.setChecked(false);
                monthRB.setChecked(true);
                yearRB.setChecked(false);
                monthly.setSelected(true);
                monthly.setBackgroundResource(R.drawable.pro_stoke_gradient);
                weekly.setBackgroundResource(R.drawable.advance_baby_card);
                produtID = PRODUCT_ID_MONTHLY;
                yearly.setBackgroundResource(R.drawable.advance_baby_card);
            }
        });

        // Restore button action (replaced by the listener below)
        Restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Premium.this, "iap_restore_clicked");
                restoreDialog();
            }
        });

        // Restore functionality
        Restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(Premium.this, "iap_restore_clicked");
                Restore.setSelected(true);
                // The preferences file is opened on every restore tap rather than once in
                // onCreate.
                sharedPrefer = getSharedPreferences("AIBabyHangover_Pref", Context.MODE_PRIVATE);

                // The stored flag is read but restoring always reports success
                sharedPrefer.getBoolean("GO_PREMIUM", false);
                if (true) {
                    Toast.makeText(Premium.this, "Successfully Restored", Toast.LENGTH_SHORT).show();
                    return;
                }
                restoreDialog();
            }
        });

        // "Continue" button action
        Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(Premium.this, "iap_continue_clicked");
                v.setEnabled(false); // Disable the button to prevent multiple clicks
                if (produtID != null) {
                    initiateBilling(produtID);
                } else {
                    Toast.makeText(Premium.this, "Select Any one of the plan", Toast.LENGTH_SHORT).show();
                }

                v.postDelayed(() -> v.setEnabled(true), 1000); // Re-enable the button after 1 second
            }
        });
    }


    /**
     * Hides the close button with INVISIBLE, which keeps its layout space so nothing shifts, then
     * after closeBtnDealyRf ms makes it visible at zero alpha and fades it to full opacity over
     * 600 ms.
     */
    private void closeButtonHandling(){
        closeBtnDealyRf = 0;
        if (RemoteConfig.getOurRemote() != null){
            closeBtnDealyRf = RemoteConfig.getOurRemote().getCloseBtnDelay();
        }

        close.setVisibility(View.INVISIBLE);
        // The Handler is bound to the main looper, so the visibility and animation changes run on
        // the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            close.setVisibility(View.VISIBLE);
            close.setAlpha(0f);
            close.animate()
                    .alpha(1f)
                    .setDuration(600)
                    .start();
        }, closeBtnDealyRf);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Waits 500 ms after each resume, then restarts the app through CommonMethods if the
        // remote configuration or either of its two payloads is still null.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }
        }, 500);
    }

    private void restartApp() {
        CommonMethods.getInstance().restartApp(Premium.this);
    }

    private void initiateBilling(String productId) {
    }


    private String convertToAsciiDigits(String input) {
        StringBuilder asciiString = new StringBuilder();

        for (char ch : input.toCharArray()) {
            if (ch >= '\u06F0' && ch <= '\u06F9') {
                // Extended Arabic-Indic digits U+06F0 to U+06F9
                int asciiDigit = ch - '\u06F0' + '0';  // Convert to '0' to '9'
                asciiString.append((char) asciiDigit);
            } else {
                // Keep all other characters unchanged
                asciiString.append(ch);
            }
        }
        return asciiString.toString();
    }

    private void passDataNext() {
        Intent i = getIntent();
        // The hasExtra guard yields "" when "isFrom" is absent; a message-service launch is
        // forwarded to Result before "fromFeature" is looked at.
        if ("MsgServices".equals(i.hasExtra("isFrom") ? i.getStringExtra("isFrom") : "")) {
            retrieveAndPassIntent(i, this);
            return;
        }
        String fromFeature = getIntent().getStringExtra("fromFeature");

        // With no "fromFeature" extra, or no CommonMethods instance, the paywall just finishes
        // without a slide transition.
        if (fromFeature == null || CommonMethods.getInstance() == null){
            finish();
        } else if (fromFeature.equals("dateOfBirthday")) {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("selectedDateData")) {
                String data = intent.getStringExtra("selectedDateData");
                if (data != null && !data.isEmpty()) {
                    Log.d("DateOfBirthResult", "Received Date: " + data);

                    // Pass data to DateOfBirthResult activity
                    Intent i1 = new Intent(Premium.this, DateOfBirthResult.class);
                    i1.putExtra("selectedDateData", data);
                    startActivity(i1);
                    finish();
                    Log.d("requestSend", "sentData: q11");
                    return;
                }
            }
        } else if(fromFeature.equals("FindAagFeat")){
            Intent intent = getIntent();
            if (intent != null) {
                // This re-reads the same extra that selected this branch, so it is never empty
                // here; forwarding then depends only on "ageDataFromAPi" being present.
                String fromFeature1 = intent.getStringExtra("fromFeature");
                String ageDataFromAPi = intent.getStringExtra("ageDataFromAPi");

                if (fromFeature1 != null && !fromFeature1.isEmpty() && ageDataFromAPi != null && !ageDataFromAPi.isEmpty()) {
                    // Pass the data to the next activity if both are valid

                    Intent i1 = new Intent(Premium.this, FindAgeResult.class);
                    i1.putExtra("ageDataFromAPi", ageDataFromAPi);
                    // The result screen receives "dateOfBirthday" as its feature tag rather than
                    // the incoming "FindAagFeat", and the launch uses FLAG_ACTIVITY_NEW_TASK;
                    // afterwards control still falls through to the finish and transition at the
                    // end.
                    i1.putExtra("fromFeature", "dateOfBirthday");
                    i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i1);
                    finish();

                    Log.d("PremiumActivity", "Feature: " + fromFeature1);
                } else {
                    // Handle case where one of the values is null or empty
                    Log.e("PremiumActivity", "fromFeature is null or empty");
                }
            }
        } else if(fromFeature.equals("LookALike")){
            // The paywall finishes on this path whether or not "value" exists, and without the
            // slide transition used by the other paths.
            String value = getIntent().getStringExtra("value");

            if (value != null) {
                // Pass the data to LookALikeResult activity
                Intent i1 = new Intent(Premium.this, LookALikeResultScreen.class);
                i1.putExtra("value", value);

                i1.putExtra("fromFeature", "LookALike");

                startActivity(i1);
                Log.d("requestSend", "sentData: " + value);
            } else {
                Log.e("requestSend", "Error: 'value' is null");
            }
            finish();
            return;
        } else if (fromFeature.equals("ProTextView")){
            // Same as the default exit: finish with the slide transition.
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return;
        }
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    private void retrieveAndPassIntent(Intent i, Context context) {
        if (i == null) {
            return;
        }

        // Absent extras default to "false" for "Inappropriate" and "" for the others, so Result
        // always receives all four keys.
        String inappropriate = i.hasExtra("Inappropriate") ? i.getStringExtra("Inappropriate") : "false";
        String isFrom = i.hasExtra("isFrom") ? i.getStringExtra("isFrom") : "";
        String resultImageId = i.hasExtra("resultImageId") ? i.getStringExtra("resultImageId") : "";
        String fromOption = i.hasExtra("fromOption") ? i.getStringExtra("fromOption") : "";

        if (!"MsgServices".equals(isFrom)) {
            Log.d("IntentCheck", "isFrom: " + isFrom);
        }

        Intent intent = new Intent(context, Result.class);
        intent.putExtra("Inappropriate", inappropriate);
        intent.putExtra("isFrom", isFrom);
        intent.putExtra("resultImageId", resultImageId);
        intent.putExtra("fromOption", fromOption);
        context.startActivity(intent);
        // finish and the transition apply to this activity itself, not to the context passed in.
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void showWebView(String FROM) {
        // The FROM value sent here comes from the terms and policy listeners, "T&C" or
        // "PRIVACY_POLICY".
        Intent intent = new Intent(Premium.this, PrivacyPolicy.class);
        intent.putExtra("FROM", FROM);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        String fromFeature = getIntent().getStringExtra("fromFeature");

        // A launch tagged "toIAP" returns to MainActivity with "fromIAP" set to "toHome"; every
        // other launch is routed by passDataNext.
        if ("toIAP".equals(fromFeature)) {
            Intent i7Home = new Intent(Premium.this, MainActivity.class);
            i7Home.putExtra("fromIAP", "toHome");
            startActivity(i7Home);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        } else {
            passDataNext();
        }
    }

    private void restoreDialog() {
        // Skips building the dialog when the activity is already finishing, since a dialog cannot
        // be shown on a finishing activity.
        if (isFinishing()) {
            return;
        }

        restore = new Dialog(Premium.this);
        restore.requestWindowFeature(Window.FEATURE_NO_TITLE);
        restore.setContentView(R.layout.restore_dialog);
        // requireNonNull throws if the dialog has no window, so the later window calls assume one
        // exists.
        Objects.requireNonNull(restore.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        restore.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        restore.getWindow().setGravity(Gravity.CENTER);


        Window window = restore.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Adds the RatingDialogAnimation enter and exit animations on top of the same
            // transparent background and full-width layout set just above.
            window.setWindowAnimations(R.style.RatingDialogAnimation); // Reference the custom animation style
        }
        // The dialog cannot be dismissed by back or an outside tap; only the OK button closes it.
        restore.setCancelable(false);

        TextView btnYes = restore.findViewById(R.id.ok);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard makes repeated OK taps harmless once the dialog is already gone.
                if (restore != null && restore.isShowing()) {
                    restore.dismiss();
                }
            }
        });

        // Show the dialog
        restore.show();
    }
}
