/*
 * Lets the user pick a birth date and finds the celebrities from a bundled JSON asset whose
 * birthday falls on the same month and day. onCreate wires the views and loads the celebrity list
 * once. It also decides whether to show a native ad and an interstitial, based on the premium flag
 * and remote config. The date picker stores the chosen date in selectedDate as yyyy-MM-dd. The
 * search button then counts a visit, opens Processing with that date, and calls findDates, which
 * filters the list and stores the result in CommonMethods, where DateOfBirthResult reads it.
 * onResume restarts the app when remote config values are missing.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.NativeAd;
import com.teldevan.ai.future.baby.generator.customclasses.DobInputFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.data.Celebrity;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateOfBirthInput extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Null until the picker returns a date, and the search button refuses to continue while it is
     * null; once set, it is always in yyyy-MM-dd form.
     */
    String selectedDate;
    private AlertDialog loadingDialog;
    /**
     * Filled once in onCreate; it is empty rather than null when the asset cannot be read or
     * parsed.
     */
    List<Celebrity> celebritiesList;
    ImageView backBirthDaySearch;
    LinearLayout inputLayout;
    TextView try_another,userDate;
    RelativeLayout resultLayout;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
        return super.dispatchTouchEvent(ev);
        }catch (final Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_of_birth_input);
        FirebaseLogEvents.incrementLaunchCount(DateOfBirthInput.this,"screen_view_celebrityDOB");
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        FrameLayout nativeAdLayout;
        nativeAdLayout = findViewById(R.id.nativeAD);



        // The native ad loads only when the CommonMethods singleton exists, the user is not
        // premium, and the remote flag is on. In every other case the container is set to GONE, so
        // it takes no space in the layout.
        if(CommonMethods.getInstance()!=null && !CommonMethods.getInstance().isPremiumUser()) {
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableNativeADinCelebrityTwin()) {
                NativeAd.loadNativeAd(this, nativeAdLayout, getString(R.string.high_admob_native_celebrity_twins)
                        , getString(R.string.admob_native_celebrity_twins));
            } else {
                nativeAdLayout.setVisibility(View.GONE);
            }
        }else {
            nativeAdLayout.setVisibility(View.GONE);
        }
        TextView dateInput = findViewById(R.id.dateInput);
        TextView searchButton = findViewById(R.id.searchButton);
         recyclerView = findViewById(R.id.recyclerView);
         backBirthDaySearch = findViewById(R.id.backBirthDaySearch);
         inputLayout=findViewById(R.id.inputLayout);
         try_another=findViewById(R.id.tryAnother);
         userDate=findViewById(R.id.userDate);
         resultLayout=findViewById(R.id.resultLayout);
         // Switches back from the result layout to the input layout within this same screen; no
         // new activity is started.
         try_another.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(DateOfBirthInput.this,"celebrityDOB_tryAnother_clicked");

                resultLayout.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
            }
        });



        getSharedPreferences("DOB_SEARCH", MODE_PRIVATE).getInt("VISIT_COUNT_KEY", 0);

        if(CommonMethods.getInstance()!=null){
            // The interstitial shows only when the trial counter has reached the remote threshold,
            // among the other checks. For example, a threshold of "2" with getCelebDOBTrials() at
            // 2 shows the ad, while a counter of 1 does not. DateOfBirthResult raises that counter
            // each time it opens.
            if(!CommonMethods.getInstance().isPremiumUser() && RemoteConfig.getOurRemote()!=null
                    && RemoteConfig.getOurRemote().getShowInterstitial()!=null &&
                    RemoteConfig.getOurRemote().getShowInterstitial().equals("true")
            &&Integer.parseInt(RemoteConfig.getOurRemote().getNumberOfTrialsForAdsShowNew())
                    <=(CommonMethods.getInstance().getCelebDOBTrials())&&
                    RemoteConfig.getOurRemote().isEnableInterstitialInDateOfBirthInput()
            && !RemoteConfig.getOurRemote().isShowAutoAds()){
                CommonMethods.getInstance().viewInterstitialAd(getString(R.string.high_flor_interstitial_ad_unit_of_date_of_birth_input),
                        getString(R.string.interstitial_ad_unit_of_date_of_birth_input),DateOfBirthInput.this);
            }
        }


        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(DateOfBirthInput.this,"celebrityDOB_dateInput_clicked");
                // Show the date picker dialog
                Calendar calendar = Calendar.getInstance();
                // The picker opens on today's date. DatePickerDialog reports months zero-based,
                // the same as Calendar.MONTH, so the callback can set them directly.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        DateOfBirthInput.this,
                        (view, year, month, dayOfMonth) -> {
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            // Locale.US keeps the digits ASCII, which getCelebritiesBornOnDate
                            // relies on when it cuts the month and day at index 5; for example, 14
                            // March 2001 becomes "2001-03-14".
                            selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
                            dateInput.setText(selectedDate);
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );
                datePickerDialog.show();
            }

        });

        backBirthDaySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(DateOfBirthInput.this,"celebrityDOB_back_clicked");
                finish();
            }
        });


          // The asset is parsed synchronously on the main thread before the search listener is
          // attached, so findDates always sees the finished list.
          celebritiesList = loadCelebritiesFromJson();

        searchButton.setOnClickListener(view -> {
            FirebaseLogEvents.incrementLaunchCount(DateOfBirthInput.this,"celebrityDOB_search_clicked");
            // The visit count goes up before navigating. findDates runs after startActivity but
            // still inside this click handler on the main thread, so the filtered list is stored
            // before the next activity is created.
            if (selectedDate != null) {
                DobInputFreeTrialCountManager.setVisitCount(this, DobInputFreeTrialCountManager.getVisitCount(this)  + 1);
                Intent intent = new Intent(DateOfBirthInput.this, Processing.class);
                intent.putExtra("fromFeature", "dateOfBirthday");
                intent.putExtra("selectedDateData", selectedDate);
                startActivity(intent);
                findDates();
            } else {
                Toast.makeText(DateOfBirthInput.this, "Please select a date.", Toast.LENGTH_SHORT).show();
            }
        });
    }




    public FirebaseAnalytics mFirebaseAnaytics;
    /**
     * Logs a SCREEN_VIEW event with the given screen name and the simple class name of act.
     */
    public void logScreenView(Activity act, String screenName) {
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, act.getClass().getSimpleName());
        mFirebaseAnaytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a 500 ms delay, a null remote config, or a null value from either of its two
        // getters, restarts the app through CommonMethods.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }
        }, 500);
    }
    private void restartApp() {
        CommonMethods.getInstance().restartApp(this);
    }


    // Show loading dialog
    private void showLoadingDialog() {
        // Not cancelable, so back presses and outside touches cannot close it; only
        // hideLoadingDialog dismisses it. Each call builds a new dialog and replaces the stored
        // reference.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.loading_dialog);
        builder.setCancelable(false);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    // Hide loading dialog
    private void hideLoadingDialog() {
        // Does nothing when no dialog was created or it is already closed, so findDates can call
        // it unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Does nothing if the list is empty or no date is picked. When nothing matches, a toast is
     * shown and the list CommonMethods holds is replaced with the empty result.
     */
    private void findDates() {
        if (celebritiesList != null && celebritiesList.size() > 0) {
            if (selectedDate != null) {
                List<Celebrity> filteredCelebrities = getCelebritiesBornOnDate(selectedDate, celebritiesList);

                if(CommonMethods.getInstance()!=null)
                    CommonMethods.getInstance().setFilteredList(filteredCelebrities);
                if (filteredCelebrities.isEmpty()) {
                    Toast.makeText(DateOfBirthInput.this, "No celebrities found for this date.", Toast.LENGTH_SHORT).show();
                }

                hideLoadingDialog();
            }
        }
    }


    /**
     * Matches on month and day only, ignoring the year, and keeps the input order. For example, a
     * selected "2001-03-14" gives "03-14" and matches a celebrity dated "1990-03-14". Each
     * matching entry is added, so duplicate entries in the asset appear twice.
     */
    private List<Celebrity> getCelebritiesBornOnDate(String date, List<Celebrity> list) {
        List<Celebrity> matchingCelebrities = new ArrayList<>();

        // Extract month and day from the selected date
        String monthDay = date.substring(5); // Assuming date format is yyyy-MM-dd

        for (Celebrity celebrity : list) {
            // Extract month and day from celebrity date
            String celebrityMonthDay = celebrity.getDate().substring(5); // Assuming celebrity date format is yyyy-MM-dd

            // Compare only month and day
            if (celebrityMonthDay.equals(monthDay)) {
                matchingCelebrities.add(celebrity);
            }
        }

        return matchingCelebrities;
    }


    /**
     * Builds Celebrity objects from the asset celebrities.json, a JSON array whose objects supply
     * date_of_birth, name, biography and image_url.
     */
    private List<Celebrity> loadCelebritiesFromJson() {
        List<Celebrity> celebrityList = new ArrayList<>();
        String json;
        try {
            InputStream is = getAssets().open("celebrities.json");
            // The buffer is sized from available() and filled with a single read call, then
            // decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

            JSONArray jsonArray = new JSONArray(json);

            // getString throws JSONException when a key is missing, which ends the loop. Entries
            // added before that point stay in the list.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Celebrity celebrity = new Celebrity();
                celebrity.setDate(jsonObject.getString("date_of_birth"));
                celebrity.setName(jsonObject.getString("name"));
                celebrity.setDetails(jsonObject.getString("biography"));
                celebrity.setImageUrl(jsonObject.getString("image_url"));

                celebrityList.add(celebrity);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return celebrityList;
    }


}
