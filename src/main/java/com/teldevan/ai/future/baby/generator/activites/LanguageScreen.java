/*
 * Lets the user pick the app language from a fixed list of ten, narrowed live by a search box, and
 * saves the pick before moving on. onCreate reads the stored language code from shared preferences
 * and highlights the matching row in a LanguageAdapter. The adapter's callback keeps
 * selectedLanguageCode current. The confirm button saves that code through the adapter and opens
 * either the screen that follows the splash or Settings. attachBaseContext wraps the context with
 * LocaleHelper, so this screen is itself shown in the saved language. A native ad is loaded only
 * for non-premium users when remote config enables it.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.NativeAd;
import com.teldevan.ai.future.baby.generator.databinding.ActivityLanguageBinding;
import com.teldevan.ai.future.baby.generator.lang.Language;
import com.teldevan.ai.future.baby.generator.lang.LanguageAdapter;
import com.teldevan.ai.future.baby.generator.lang.LocaleHelper;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;
import com.teldevan.ai.future.baby.generator.onboarding.domain.OnBoardingPrefManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Language selection screen. Touch event dispatching is overridden so that
 * exceptions raised during dispatch are logged instead of propagating.
 */
public class LanguageScreen extends AppCompatActivity {
    /**
     * Preference file and key under which onCreate looks up the saved language code.
     */
    private static final String KEY_LANGUAGE = "chosen_language";
    private static final String SHARED_PREF_NAME = "my_shared_pref";
    /**
     * Holds the most recently created instance; it is assigned in onCreate and never cleared in
     * this class.
     */
    public static LanguageScreen languageSelection;
    public TextView check;
    public LinearLayout languageCheck;
    public RelativeLayout languageNotFoundLayout;
    public String value;
    public TextView request_language;
    private LinearLayout linearLayout;
    private ScrollView scrollView;
    private RelativeLayout relativeLayout;
    private ViewTreeObserver vto;
    private RecyclerView recyclerView;
    private EditText searchEditText;
    private List<Language> languageList;
    private LanguageAdapter languageAdapter;
    /**
     * Starts as "en", is replaced in onCreate by the stored code, and is then replaced again by
     * the adapter callback on each row pick.
     */
    private String selectedLanguageCode = "en";
    /**
     * Default returned by the preference read when no language has been saved yet, so a first
     * launch preselects English.
     */
    private String chooseLan = "en";
    private String storedLanguage;
    private OnBoardingPrefManager prefManager;
    private String requestLangString;
    private boolean isKeyboardVisible = false;
    private int yPosition;
    private int[] location;
    private int scrollOffset;
    private View selectedLanguageView;

    private TextView englishText, spanishText, arabicText, italianText, chineseText, thaiText;
    private TextView frenchText, polishText, vietnameseText, hindiText, indonesianText, hebrewText;
    private TextView germanText, portugueseText, urduText, turkishText, russianText;
    private TextView japaneseText, bengaliText, dutchText, danishText, norwegianText;
    private TextView swedishText, koreanText, filipinoText, persianText, slovakText, finnishText;
    private TextView malayText;
    private RadioButton english, spanish, arabic, italian, chinese, thai;
    private RadioButton french, polish, vietnamese, hindi, indonesian, hebrew;
    private RadioButton german, portuguese, urdu, turkish, russian;
    private RadioButton japanese, bengali, dutch, danish, norwegian;
    private RadioButton swedish, korean, filipino, persian, slovak, finnish;
    private RadioButton malay;
    private LinearLayout englishLinear, spanishLinear, italianLinear, chineseLinear, thaiLinear;
    private RelativeLayout arabicLinear, hebrewLinear, urduLinear, persianLinear;
    private LinearLayout frenchLinear, polishLinear, vietnameseLinear, hindiLinear, indonesianLinear;
    private LinearLayout germanLinear, portgueseLinear, turkishLinear, russianLinear;
    private LinearLayout japaneseLinear, bengaliLinear, dutchLinear, danishLinear, norwegianLinear;
    private LinearLayout swedishLinear, koreanLinear, filipinoLinear, slovakLinear, finnishLinear;
    private LinearLayout malayLinear;
    public TextView headerLanguageScreen;
    public TextView proTextHome;
    private static boolean languageAdShown = false;

    FrameLayout frameLayout;

    ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLanguageBinding binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        languageSelection = this;
        // "Settings" when opened from the settings screen; Splash sends the extra fromSplash.
        value = getIntent().getStringExtra("from");

        proTextHome = binding.check;
        languageCheck = binding.languageCheck;
        languageNotFoundLayout = binding.languageNotFoundLayout;
        languageNotFoundLayout.setVisibility(View.GONE);
        recyclerView = binding.langrecyclerView;
        searchEditText = binding.searchEditText;
        frameLayout = binding.nativeAD;

        storedLanguage = getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE).getString(KEY_LANGUAGE, chooseLan);
        selectedLanguageCode = storedLanguage;
        languageList = new ArrayList<>();
        languageList.add(new Language("en", "English", "English"));
        languageList.add(new Language("hi", "हिन्दी", "Hindi"));
        languageList.add(new Language("es", "Español", "Spanish"));
        languageList.add(new Language("fr", "Français", "French"));
        languageList.add(new Language("de", "Deutsch", "German"));
        languageList.add(new Language("pt", "Português", "Portuguese"));
        languageList.add(new Language("it", "Italiano", "Italian"));
        languageList.add(new Language("ar", "العربية", "Arabic"));
        languageList.add(new Language("ru", "Русский", "Russian"));
        languageList.add(new Language("ja", "日本語", "Japanese"));
        // The loop does not break, so the last matching index wins; the codes are distinct, so at
        // most one matches. If the stored code is absent from the list, for example "ko", the
        // index stays 0. English is then highlighted while selectedLanguageCode still holds "ko"
        // until the user taps a row.
        int selectedPosition = 0;
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).getCode().equals(storedLanguage)) {
                selectedPosition = i;
            }
        }
        // The lambda is the only path by which a tapped row reaches selectedLanguageCode, which
        // the confirm button later saves.
        languageAdapter = new LanguageAdapter(languageList, this, selectedPosition, code -> selectedLanguageCode = code);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(languageAdapter);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is passed on every change, not just the edited part, so
                // deleting characters also re-filters.
                languageAdapter.filterLanguageList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The null check comes first and short-circuits, so without a CommonMethods instance the
        // ad frame is simply hidden. All three conditions must hold for an ad request.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()
                && RemoteConfig.getOurRemote().isEnableLanguageScreenNativeAD()) {
            NativeAd.loadNativeAd(this, frameLayout, getString(R.string.highadmob_native_language_screen), getString(R.string.admob_native_language_screen));
        } else {
            frameLayout.setVisibility(View.GONE);
        }

        // Back leaves without saving, so a row picked but not confirmed is discarded.
        binding.backExport.setOnClickListener(v -> finish());
        // The choice is saved for LocaleHelper, which applies it to every screen created from now
        // on.
        languageCheck.setOnClickListener(v -> {
            languageAdapter.saveLanguage(this, selectedLanguageCode);
            // Only the presence of the extra matters, not its value.
            if (getIntent().hasExtra("fromSplash")) {
                startActivity(Splash.nextScreenAfterLanguage(this));
            } else {
                // Settings is below: CLEAR_TOP finishes and re-creates it in the new language.
                Intent intent = new Intent(this, Settings.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            // Runs after either start call, so this screen is removed and pressing back from the
            // next screen does not return here.
            finish();
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the layout inflated there already resolves
        // strings in the locale that LocaleHelper applies.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stays false when dispatch throws, so a failed event is reported as not consumed.
        boolean result = false;
        try {
            result = super.dispatchTouchEvent(event);
        }catch(Exception e){
            e.printStackTrace();
        }


        return result;
    }

}
