/*
 * Shows the subscription paywall and carries out purchase and restore. onCreate pre-selects the
 * yearly plan, wires the plan cards, and fetches offerings from the Purchases SDK after a short
 * delay to fill in prices and packages. The chosen package is kept in selectedPackage, and
 * Continue hands it to purchaseRevenueCat. A completed purchase, or an active "premium"
 * entitlement found by restore, runs postPurchaseActions, which marks the user premium and leaves
 * according to the "enablePremiumFlowAndChooseAction" extra. Closing or going back instead passes
 * through onBackPressed and passDataNext, which forward the caller's extras to a result screen or
 * simply finish.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.quaneria.sellside.autoads.AdFormat;
import com.quaneria.sellside.autoads.AutoAds;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.iap.BillingSubscription;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreTransaction;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PremiumScreenCat extends AppCompatActivity {

    /**
     * Plan cards. The selected card gets the pro_stoke_gradient background and the other cards get
     * the plain card drawable.
     */
    private RelativeLayout weekly, monthly, yearly;
    private TextView Continue;
    /**
     * proFromAction picks the exit route in postPurchaseActions. produtID holds the last plan
     * tapped and only decides which success event logPurchaseSuccessEvent sends.
     */
    private String proFromAction,produtID;
    private BillingSubscription billingSubscription;
    /**
     * Assigned only when Restore is tapped. It opens the same preference file that
     * postPurchaseActions writes GO_PREMIUM to.
     */
    private SharedPreferences sharedPrefer;
    /**
     * Held in a field so the dialog's OK listener can dismiss the same instance that
     * nothingToRestore showed.
     */
    Dialog restore;
    private TextView Restore;
    private RelativeLayout monthlyLay;
    private RadioButton weekRB, monthRB, yearRB;
    private TextView yearPerweek;
    TextView appText;
    /**
     * Read from the "afterAd" extra. When it is true, the close button starts hidden and fades in
     * after a remote-configured delay.
     */
    private boolean isFromAd = false;
    ImageView close;
    /**
     * Delay in milliseconds for showing the close button. It is 0 when remote config is not
     * loaded, so the button then fades in at once.
     */
    private int closeBtnDealyRf;

    /**
     * Source tag from the "eventsAction" extra. It chooses the screen-view event and the success
     * event names, and null means no source-specific events are logged.
     */
    private String eventFrom;
    /**
     * These ids serve both as the offering identifiers looked up in Offerings and as the values
     * produtID takes.
     */
    private final String PRODUCT_ID_WEEKLY = "week_pack";
    private final String PRODUCT_ID_YEARLY = "year_pack";
    private final String PRODUCT_ID_MONTHLY = "month_pack";
    /**
     * Packages resolved from offerings. They stay null until the delayed offerings callback
     * assigns them.
     */
    com.revenuecat.purchases.Package year_pa, week_pa, month_pa;
    /**
     * The package that Continue purchases. It is null until offerings arrive or a plan card
     * assigns a package.
     */
    com.revenuecat.purchases.Package selectedPackage;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        // The literal string "true" in this extra marks a launch from the main screen.
        String fromMain = getIntent().getStringExtra("fromMain");

        // The auto-ads manager is told to skip its next interstitial only when auto ads are
        // enabled in remote config and the caller did not pass fromMain "true". A null remote
        // config counts as auto ads being disabled.
        boolean shouldSkipInterstitial = "true".equals(fromMain) || RemoteConfig.getOurRemote() == null || !RemoteConfig.getOurRemote().isShowAutoAds();

        if (!shouldSkipInterstitial) {
            try {
                // Wrapped in try/catch so a failure in the ads library cannot stop the paywall
                // from opening.
                AutoAds.getInstance().skipAdOnNextOpportunity(AdFormat.INTERSTITIAL, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Generic screen-view event, logged on every open. logIapOpenEvent adds a source-specific
        // event on top of it.
        FirebaseLogEvents.incrementLaunchCount(this,"screen_view_iap");
        // The window is laid out fullscreen behind a transparent status bar. Padding the root view
        // by the system-bar insets keeps the content out from under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LOW_PROFILE
        );
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        billingSubscription = new BillingSubscription(this, PremiumScreenCat.this);

        if (getIntent().hasExtra("fromScreen")) {
            proFromAction = getIntent().getStringExtra("fromScreen");
        }

        // The value postPurchaseActions routes on comes from the
        // "enablePremiumFlowAndChooseAction" extra. It is null when that extra is absent, which
        // leads to the MainActivity relaunch.
        proFromAction = getIntent().getStringExtra("enablePremiumFlowAndChooseAction");

        if (getIntent().hasExtra("eventsAction")) {
            eventFrom = getIntent().getStringExtra("eventsAction");
        }
        // Must run after eventFrom is read from the intent, because logIapOpenEvent switches on
        // it.
        logIapOpenEvent();

        // Price labels are held as effectively final locals so the delayed offerings callback can
        // write to them.
        TextView mon = findViewById(R.id.perMonth);
        TextView yrly = findViewById(R.id.perYear);
        TextView wek = findViewById(R.id.perWeek);
        weekRB = findViewById(R.id.weekRB);
        monthRB = findViewById(R.id.monthRB);
        yearRB = findViewById(R.id.yearRB);
        yearPerweek = findViewById(R.id.yearPerweek);

        // Offerings are requested 300 ms after onCreate on the main looper. The isActivitySafe
        // check stops the request if the screen has been closed in the meantime.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isActivitySafe()) return;

            Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
                @Override
                public void onReceived(@NonNull Offerings offerings) {

                    // Weekly
                    if (offerings.get(PRODUCT_ID_WEEKLY) != null) {
                        // The first available package of the "week_pack" offering becomes week_pa
                        // and the current selection. Its label is the store-formatted price
                        // followed by the weekly suffix string.
                        List<com.revenuecat.purchases.Package> weeklyList =
                                offerings.get(PRODUCT_ID_WEEKLY).getAvailablePackages();

                        // An offering with an empty package list leaves week_pa null and its label
                        // untouched.
                        if (weeklyList.size() > 0) {
                            week_pa = weeklyList.get(0);
                            selectedPackage = week_pa;
                            Price price_week = week_pa.getProduct().getPrice();
                            wek.setText(price_week.getFormatted() + getString(R.string.weekly));
                        }
                    }

                    // Yearly
                    if (offerings.get(PRODUCT_ID_YEARLY) != null) {
                        List<com.revenuecat.purchases.Package> yearlyList =
                                offerings.get(PRODUCT_ID_YEARLY).getAvailablePackages();

                        if (yearlyList.size() > 0) {
                            year_pa = yearlyList.get(0);
                            // Yearly is processed after weekly, so when both offerings exist
                            // selectedPackage ends as year_pa. This matches the yearly card being
                            // pre-selected in the UI.
                            selectedPackage = year_pa;

                            Price price_year = year_pa.getProduct().getPrice();
                            String formatted = price_year.getFormatted();

                            // Store prices may use Extended Arabic-Indic digits. They are
                            // converted to ASCII first so Float.parseFloat can read the number.
                            String asciiFormatted = convertToAsciiDigits(formatted);

                            // currencySymbol keeps everything except digits, dots and commas, and
                            // numericPart keeps only digits and dots. For example, "$49.99" gives
                            // "$" and "49.99". Then 49.99 / 52 ≈ 0.9613, which "#.##" formats as
                            // "0.96", so the label reads "$0.96 per week".
                            String currencySymbol = asciiFormatted.replaceAll("[\\d.,]", "").trim();
                            String numericPart = asciiFormatted.replaceAll("[^\\d.]", "");

                            // If the stripped text still does not parse, both yearly labels keep
                            // their layout text, but year_pa and selectedPackage are already set.
                            try {
                                float yearlyPrice = Float.parseFloat(numericPart);
                                float newPrice = yearlyPrice / 52f;

                                DecimalFormat df = new DecimalFormat("#.##");
                                String perWeekText = currencySymbol + df.format(newPrice) + " per week";

                                yrly.setText(perWeekText);
                                // yrly shows the derived weekly figure, while yearPerweek shows
                                // the full formatted yearly price with the yearly suffix.
                                yearPerweek.setText(price_year.getFormatted() + getString(R.string.yearly));

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }

                @Override
                public void onError(@NonNull PurchasesError error) {

                }
            });
        }, 300);

        close = findViewById(R.id.close);
        weekly = findViewById(R.id.premium_weekly_sel_lay);
        monthly = findViewById(R.id.premium_month_sel_lay);
        yearly = findViewById(R.id.premium_yearly_sel_lay);
        Continue = findViewById(R.id.continue_subcription);
        monthlyLay = findViewById(R.id.monthlyLay);
        produtID=PRODUCT_ID_WEEKLY;
        Restore = findViewById(R.id.pro_restore);
        isFromAd = getIntent().getBooleanExtra("afterAd", false);
        if (isFromAd) {
            closeButtonHandling();
        }
        // The yearly plan is the default on open: its radio is checked, its card gets the gradient
        // stroke, and produtID is set to the yearly id.
        weekRB.setChecked(false);
        monthRB.setChecked(false);
        yearRB.setChecked(true);

        weekly.setSelected(true);
        yearly.setSelected(true);
        produtID=PRODUCT_ID_YEARLY;
        yearly.setBackgroundResource(R.drawable.pro_stoke_gradient);
        weekly.setBackgroundResource(R.drawable.advance_baby_card);

        monthly.setBackgroundResource(R.drawable.advance_baby_card);
        // Terms and policy both open PrivacyPolicy. The "FROM" extra tells that screen which page
        // to show.
        findViewById(R.id.terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(PremiumScreenCat.this,"iap_terms_clicked");
                showWebView("T&C");
            }
        });
        findViewById(R.id.ppolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(PremiumScreenCat.this,"iap_policy_clicked");
                showWebView("PRIVACY_POLICY");
            }
        });


        // Close goes through onBackPressed, so the close button and the system back button leave
        // the screen by the same forwarding logic.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(PremiumScreenCat.this,"iap_close_clicked");

                onBackPressed();

            }
        });

        // One listener per plan is shared by the card and its radio button, so tapping either
        // gives the same result. Each listener sets all three radios and card backgrounds itself.
        // The weekly listener assigns week_pa, which is still null if offerings have not arrived.
        RelativeLayout.OnClickListener weeklySelectionListener = new RelativeLayout.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPackage = week_pa;
                FirebaseLogEvents.incrementLaunchCount(PremiumScreenCat.this, "iap_weekly_clicked");
                weekly.setSelected(true);
                weekRB.setChecked(true);
                monthRB.setChecked(false);
                yearRB.setChecked(false);
                weekly.setBackgroundResource(R.drawable.pro_stoke_gradient);
                yearly.setBackgroundResource(R.drawable.advance_baby_card);
                produtID = PRODUCT_ID_WEEKLY;
                monthly.setBackgroundResource(R.drawable.default_bg);
            }
        };

        weekly.setOnClickListener(weeklySelectionListener);
        weekRB.setOnClickListener(weeklySelectionListener);

        RelativeLayout.OnClickListener yearlySelectionListener = new RelativeLayout.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPackage = year_pa;
                FirebaseLogEvents.incrementLaunchCount(PremiumScreenCat.this, "iap_yearly_clicked");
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

        };

        yearly.setOnClickListener(yearlySelectionListener);
        yearRB.setOnClickListener(yearlySelectionListener);
        RelativeLayout.OnClickListener monthlySelectionListener = new RelativeLayout.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(PremiumScreenCat.this, "iap_monthly_clicked");
                weekRB.setChecked(false);
                monthRB.setChecked(true);
                yearRB.setChecked(false);

                monthly.setSelected(true);

                monthly.setBackgroundResource(R.drawable.pro_stoke_gradient);

                weekly.setBackgroundResource(R.drawable.advance_baby_card);

                produtID = PRODUCT_ID_MONTHLY;
                yearly.setBackgroundResource(R.drawable.advance_baby_card);
            }
        };

        monthly.setOnClickListener(monthlySelectionListener);
        monthRB.setOnClickListener(monthlySelectionListener);

        // Restore first checks the local GO_PREMIUM flag. If it is already set, only a success
        // toast is shown and the store is not contacted. Otherwise restoreDialog asks the
        // Purchases SDK to restore.
        Restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FirebaseLogEvents.incrementLaunchCount(PremiumScreenCat.this, "iap_restore_clicked");
                Restore.setSelected(true);
                sharedPrefer = getSharedPreferences("AIBabyHangover_Pref", Context.MODE_PRIVATE);


                boolean IsPremium = sharedPrefer.getBoolean("GO_PREMIUM", false);

                if (IsPremium) {
                    Toast.makeText(PremiumScreenCat.this, R.string.successfully_restored, Toast.LENGTH_SHORT).show();

                } else {
                    restoreDialog();
                }
            }

        });

        // Each tap disables the button for one second, which absorbs double taps that would
        // otherwise start two purchase flows.
        Continue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(PremiumScreenCat.this, "iap_continue_clicked");
                view.setEnabled(false);
                if (selectedPackage != null) {
                    purchaseRevenueCat(selectedPackage);
                } else {
                    Toast.makeText(PremiumScreenCat.this, "Select Any one of the plan", Toast.LENGTH_SHORT).show();
                }

                view.postDelayed(() -> view.setEnabled(true), 1000);
            }
        });

    }

    /**
     * Launches the store purchase flow for the package, with this activity as the host.
     * onCompleted logs the plan-specific success event and then runs postPurchaseActions. onError
     * does nothing, so a failed or cancelled purchase leaves the screen as it was.
     */
    private void purchaseRevenueCat(@NonNull com.revenuecat.purchases.Package selectedPackage) {
        if (selectedPackage == null || !isActivitySafe()) {
            Toast.makeText(PremiumScreenCat.this, "Unable to initiate purchase. Please try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked again so the purchase flow is never started on a finishing or destroyed
        // activity.
        if (!isActivitySafe()) return;

        PurchaseParams params = new PurchaseParams.Builder(PremiumScreenCat.this, selectedPackage).build();

        Purchases.getSharedInstance().purchase(params, new PurchaseCallback() {
            @Override
            public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                final Map<String, String> params = new HashMap<>();
                params.put("purchased", "true");
                params.put("subscribe", "true");
                logPurchaseSuccessEvent();
                postPurchaseActions();
            }

            @Override
            public void onError(@NonNull PurchasesError purchasesError, boolean userCancelled) {
            }
        });
    }

    /**
     * Marks the user premium in CommonMethods when that singleton exists, leaves the screen
     * according to proFromAction, then stores GO_PREMIUM. "MsgServices" goes through onBackPressed
     * so the result data is forwarded. The listed feature values just finish with a slide
     * transition. Any other value, including empty or null, relaunches MainActivity with "refresh"
     * set.
     */
    private void postPurchaseActions() {
        // If the purchase completes after the screen has closed, this early return skips the
        // navigation, the CommonMethods update and the GO_PREMIUM write here.
        if (!isActivitySafe()) return;
        Log.d("BillingClass", "onAcknowledgePurchaseResponse: 1");
        SharedPreferences prefs;

        SharedPreferences.Editor editor;
        String getFromMain = proFromAction;

        prefs = getSharedPreferences("AIBabyHangover_Pref", MODE_PRIVATE);
        editor = prefs.edit();
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().disableAds();
            CommonMethods.getInstance().setPremiumUser(true);
        }

        Log.d("BillingClass", "onAcknowledgePurchaseResponse: a");


        Log.d("BillingClass", "onAcknowledgePurchaseResponse: b");
        // Null and empty values both fall through to the same MainActivity relaunch as an
        // unrecognised value.
        if (getFromMain != null) {
            if (!getFromMain.equals("")) {
                if (getFromMain.equals("MsgServices")) {
                    onBackPressed();
                } else if (getFromMain.equals("AiBabyPro")) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (getFromMain.equals("facedance")) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (getFromMain.equals("changeAge")) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (getFromMain.equals("findAge")) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (getFromMain.equals("lookAlike")) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (getFromMain.equals("commonScreen")) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (getFromMain.equals("dob")) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (getFromMain.equals("faceSwap")) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (getFromMain.equals("afterGettingResultPremium")) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task has the
                    // activities above it cleared and receives this intent. The "refresh" extra is
                    // true and "from" is "Splash".
                    Intent intent = new Intent(PremiumScreenCat.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("refresh", true);
                    intent.putExtra("from", "Splash");
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else {
                Intent intent = new Intent(PremiumScreenCat.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("refresh", true);
                intent.putExtra("from", "Splash");
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        } else {
            Intent intent = new Intent(PremiumScreenCat.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("refresh", true);
            intent.putExtra("from", "Splash");
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        }
        Log.d("BillingClass", "onAcknowledgePurchaseResponse: b");

        // finish() does not end this method, so the flag is still written after navigation starts.
        // apply() saves asynchronously, while the in-memory value is visible to the Restore check
        // at once.
        editor.putBoolean("GO_PREMIUM", true);
        editor.apply();

        Log.d("BillingClass", "onAcknowledgePurchaseResponse: c");

        Log.d("BillingClass", "onAcknowledgePurchaseResponse: c");

        // Repeats the CommonMethods premium calls made above.
        updatePremiumFlow();
        Log.d("BillingClass", "postPurchaseActions::::: " + getFromMain);

        Log.d("BillingClass", "onAcknowledgePurchaseResponse: asdf");
    }

    /**
     * Disables ads and sets the premium-user flag on the CommonMethods singleton when it exists.
     * Otherwise it only logs.
     */
    private void updatePremiumFlow(){
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().disableAds();
            CommonMethods.getInstance().setPremiumUser(true);
        }
        Log.d("BillingClass", "onAcknowledgePurchaseResponse: 3");


    }

    @Override
    protected void onResume() {
        super.onResume();
        // 500 ms after every resume, the app is restarted through CommonMethods if remote config,
        // its AiBabyFirst data or its FaceSwapJson data is missing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }
        }, 500);

    }
    private void restartApp(){
        CommonMethods.getInstance().restartApp(this);

    }

    /**
     * Maps U+06F0..U+06F9 to '0'..'9' by offset and copies every other character unchanged. For
     * example, U+06F4 gives 0x06F4 - 0x06F0 + '0' = '4'. Digits from other scripts pass through as
     * they are.
     */
    private String convertToAsciiDigits(String input) {
        StringBuilder result = new StringBuilder();
        for (char c : input.toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9') { // Check if it's an Extended Arabic-Indic digit
                char asciiDigit = (char) (c - 0x06F0 + '0');
                result.append(asciiDigit);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Decides where back or close leads. When "isFrom" is "MsgServices", the Result screen is
     * rebuilt from the extras. Otherwise "fromFeature" picks a result screen to reopen with
     * forwarded data, or the screen simply finishes. A null fromFeature or a null CommonMethods
     * instance just finishes.
     */
    private void passDataNext() {

        Intent getInfo = getIntent();
        String isFrommain = "";
        if (getInfo.hasExtra("isFrom")) {
            isFrommain = getInfo.getStringExtra("isFrom");
        }

        if ("MsgServices".equals(isFrommain)) {
            retrieveAndPassIntent(getInfo, PremiumScreenCat.this);
        } else {
            String fromFeature = getIntent().getStringExtra("fromFeature");
            if (fromFeature != null && CommonMethods.getInstance() != null) {
                // Reopens DateOfBirthResult with the selected date. A missing or empty date skips
                // this branch without finishing.
                if (fromFeature.equals("dateOfBirthday")) {
                    Intent intent = getIntent();
                    if (intent != null && intent.hasExtra("selectedDateData")) {
                        String selectedDate = intent.getStringExtra("selectedDateData");
                        if (selectedDate != null && !selectedDate.isEmpty()) {
                            Log.d("DateOfBirthResult", "Received Date: " + selectedDate);
                            Intent intent1 = new Intent(this, DateOfBirthResult.class);
                            intent1.putExtra("selectedDateData", selectedDate);
                            startActivity(intent1);
                            finish();
                            Log.d("requestSend", "sentData: q11");
                            return;
                        }
                    }
                } else if (fromFeature.equals("FindAagFeat")) {
                    Intent intent = getIntent();
                    if (intent != null) {
                        String fromFeatureFindAge = intent.getStringExtra("fromFeature");
                        String findAgeDataFromAPi = intent.getStringExtra("ageDataFromAPi");

                        if (fromFeatureFindAge == null || fromFeatureFindAge.isEmpty() || findAgeDataFromAPi == null || findAgeDataFromAPi.isEmpty()) {
                            Log.e("PremiumActivity", "fromFeature is null or empty");
                        } else {
                            Intent intent1 = new Intent(this, FindAgeResult.class);
                            intent1.putExtra("ageDataFromAPi", findAgeDataFromAPi);
                            intent1.putExtra("fromFeature", "dateOfBirthday");
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                            finish();
                            Log.d("PremiumActivity", "Feature: " + fromFeatureFindAge);
                        }
                    }
                } else if (fromFeature.equals("LookALike")) {
                    // The screen finishes whether or not "value" is present. LookALikeResultScreen
                    // is opened only when the value is non-null.
                    String value = getIntent().getStringExtra("value");
                    if (value != null) {
                        // Successfully retrieved the value
                        Intent intent2 = new Intent(this, LookALikeResultScreen.class);
                        intent2.putExtra("value", value);
                        intent2.putExtra("fromFeature", "LookALike");
                        startActivity(intent2);
                        Log.d("requestSend", "sentData: " + value);
                    } else {
                        // Key does not exist or value is null
                        Log.e("requestSend", "Error: 'value' is null");
                    }
                    finish();
                    return;
                } else if (fromFeature.equals("ProTextView")) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    return;
                }


                // These unlock sources only close the paywall, returning to the screen that opened
                // it.
                if ("aiBabyUnlock".equals(fromFeature)) {

                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    return;
                }
                if ("findAgeResult".equals(fromFeature)) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }

                if ("LookALikeUnlock".equals(fromFeature)) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }

                if ("DobUnlock".equals(fromFeature)) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }

            } else {
                finish();
            }
        }
        // Applies the slide transition for paths that reach the end without returning early.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Copies four extras into a new intent for Result. A missing "Inappropriate" becomes "false"
     * and the other missing extras become empty strings. It then starts Result from packageContext
     * and finishes this screen.
     */
    private void retrieveAndPassIntent(@NonNull Intent intent, @NonNull Context packageContext) {
        // Check if intent is null
        if (intent == null) {
            return;
        }

        // Retrieve all extras from the intent
        String isInappropriate = intent.hasExtra("Inappropriate") ? intent.getStringExtra("Inappropriate") : "false";
        String msgPanel = intent.hasExtra("isFrom") ? intent.getStringExtra("isFrom") : "";
        String resultImageId = intent.hasExtra("resultImageId") ? intent.getStringExtra("resultImageId") : "";
        String isFromOption = intent.hasExtra("fromOption") ? intent.getStringExtra("fromOption") : "";

        if (!"MsgServices".equals(msgPanel)) {
            Log.d("IntentCheck", "isFrom: " + msgPanel);
        }

        // Prepare the new intent to pass the data
        Intent sendToResult = new Intent(packageContext, Result.class);
        sendToResult.putExtra("Inappropriate", isInappropriate);
        sendToResult.putExtra("isFrom", msgPanel);
        sendToResult.putExtra("resultImageId", resultImageId);
        sendToResult.putExtra("fromOption", isFromOption);

        // Start the new activity
        packageContext.startActivity(sendToResult);
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Opens PrivacyPolicy on top of the paywall, so returning from it lands back here.
     */
    private void showWebView(String from) {
        Intent intentAbout = new Intent(this, PrivacyPolicy.class);
        intentAbout.putExtra("FROM", from);
        startActivity(intentAbout);
    }

    @Override
    public void onBackPressed() {

        if ("toIAP".equals(getIntent().getStringExtra("fromFeature"))){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fromIAP", "toHome");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
            return;
        }
        passDataNext();
    }

    /**
     * Guards asynchronous callbacks and delayed runnables from touching a finishing or destroyed
     * activity.
     */
    private boolean isActivitySafe() {
        return !isFinishing() && !isDestroyed() && getWindow() != null;
    }

    /**
     * Asks the Purchases SDK to restore purchases. An active "premium" entitlement runs the same
     * postPurchaseActions as a new purchase. A missing entitlement or an error shows the
     * nothing-to-restore dialog.
     */
    private void restoreDialog() {
        if (!isActivitySafe()) return;

        Purchases.getSharedInstance().restorePurchases(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo) {
                if (customerInfo.getEntitlements().get("premium") != null &&
                        customerInfo.getEntitlements().get("premium").isActive()) {
                    // Restore purchase success
                    postPurchaseActions();

                } else {
                    // No active subscription found
                    nothingToRestore();
                }
            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                // Handle restore error
                nothingToRestore();
            }
        });
    }


    /**
     * Builds a full-width, centred, transparent-background dialog that cannot be cancelled, so
     * only its OK button closes it. Only isFinishing is checked, not isDestroyed.
     */
    private void nothingToRestore() {
        if (isFinishing()) return; // Prevents execution if the activity is finishing

        restore = new Dialog(this);
        restore.requestWindowFeature(Window.FEATURE_NO_TITLE);
        restore.setContentView(R.layout.restore_dialog);
        Objects.requireNonNull(restore.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        restore.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        restore.getWindow().setGravity(Gravity.CENTER);
        Window window1 = restore.getWindow();
        if (window1 != null) {
            window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Sets the enter and exit animations from the RatingDialogAnimation style.
            window1.setWindowAnimations(R.style.RatingDialogAnimation);
        }
        restore.setCancelable(false);

        TextView ok = restore.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (restore != null && restore.isShowing()) {
                    restore.dismiss();
                }
            }
        });

        restore.show();
    }

    /**
     * Hides the close button and fades it in over 600 ms once the remote-configured delay has
     * passed. Until then the system back button is the only way out.
     */
    private void closeButtonHandling() {
        closeBtnDealyRf = 0;

        if (RemoteConfig.getOurRemote() != null) {
            closeBtnDealyRf = RemoteConfig.getOurRemote().getCloseBtnDelay();
        }
        close.setVisibility(View.INVISIBLE);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Show Button
            close.setVisibility(View.VISIBLE);

            close.setAlpha(0f);
            close.animate()
                    .alpha(1f)
                    .setDuration(600)
                    .start();
        }, closeBtnDealyRf);
    }
    /**
     * Logs one screen-view event per known source tag. A null or unrecognised tag logs nothing
     * beyond the generic screen_view_iap from onCreate.
     */
    private void logIapOpenEvent() {
        if (eventFrom != null) {
            switch (eventFrom) {
                case "MainToPro":
                    FirebaseLogEvents.incrementLaunchCount(this, "screen_view_iap_nav_pro");
                    break;

                case "result":
                    FirebaseLogEvents.incrementLaunchCount(this, "screen_view_iap_locked_result");
                    break;

                case "on_boarding":
                    FirebaseLogEvents.incrementLaunchCount(this, "screen_view_iap_onboarding");
                    break;
                case "processing":
                    FirebaseLogEvents.incrementLaunchCount(this, "screen_view_iap_result");
                    break;
                case "second_launch":
                    FirebaseLogEvents.incrementLaunchCount(this, "screen_view_iap_second_launch");
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * The event name combines the plan from produtID with the source from eventFrom. For example,
     * produtID "year_pack" with eventFrom "result" logs "iap_yearly_success_from_lockresult". A
     * null or unrecognised source logs nothing.
     */
    private void logPurchaseSuccessEvent() {
        if (eventFrom != null) {

            if (PRODUCT_ID_WEEKLY.equals(produtID)) {
                switch (eventFrom) {
                    case "MainToPro":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_weekly_success_from_proscreen");
                        break;
                    case "result":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_weekly_success_from_lockresult");
                        break;
                    case "on_boarding":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_weekly_success_from_onboarding");
                        break;
                    case "processing":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_weekly_success_from_processing");
                        break;
                    case "second_launch":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_weekly_success_from_second_launch");
                        break;
                }
            }

            if (PRODUCT_ID_MONTHLY.equals(produtID)) {
                switch (eventFrom) {
                    case "MainToPro":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_monthly_success_from_proscreen");
                        break;
                    case "result":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_monthly_success_from_lockresult");
                        break;
                    case "on_boarding":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_monthly_success_from_onboarding");
                        break;
                    case "processing":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_monthly_success_from_processing");
                        break;
                    case "second_launch":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_monthly_success_from_second_launch");
                        break;
                }
            }

            if (PRODUCT_ID_YEARLY.equals(produtID)) {
                switch (eventFrom) {
                    case "MainToPro":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_yearly_success_from_proscreen");
                        break;
                    case "result":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_yearly_success_from_lockresult");
                        break;
                    case "on_boarding":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_yearly_success_from_onboarding");
                        break;
                    case "processing":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_yearly_success_from_processing");
                        break;
                    case "second_launch":
                        FirebaseLogEvents.incrementLaunchCount(this, "iap_yearly_success_from_second_launch");
                        break;
                }
            }
        }
    }



}
