package com.teldevan.ai.future.baby.generator.activites;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.teldevan.ai.future.baby.generator.lang.Language;
import com.teldevan.ai.future.baby.generator.lang.LanguageAdapter;
import com.teldevan.ai.future.baby.generator.onboarding.domain.OnBoardingPrefManager;

import java.util.List;

/**
 * Language selection screen. Touch event dispatching is overridden so that
 * exceptions raised during dispatch are logged instead of propagating.
 */
public class LanguageScreen extends AppCompatActivity {
    private static final String KEY_LANGUAGE = "chosen_language";
    private static final String SHARED_PREF_NAME = "my_shared_pref";
    /**
     * Static, so whichever instance is stored here stays reachable after that activity finishes,
     * until the field is overwritten or cleared.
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
     * Both codes default to "en" before anything assigns them.
     */
    private String selectedLanguageCode = "en";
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
    /**
     * Static, so one flag is shared by every instance of this screen and keeps its value for the
     * life of the process, not of one activity.
     */
    private static boolean languageAdShown = false;

    FrameLayout frameLayout;

    ViewPager2 viewPager;


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stays false if dispatch throws, so the event is reported to the caller as not handled
        // rather than as consumed.
        boolean result = false;
        try {
            result = super.dispatchTouchEvent(event);
        }catch(Exception e){
            e.printStackTrace();
        }


        return result;
    }

}
