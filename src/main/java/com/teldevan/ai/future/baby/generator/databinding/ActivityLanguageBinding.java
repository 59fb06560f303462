/*
 * Holds direct, typed references to the views of the language screen layout, so callers can use
 * fields instead of repeated findViewById calls. An instance comes either from inflate, which
 * inflates R.layout.activity_language and passes the new root to bind, or from calling bind on a
 * view tree that already exists. bind looks up each required ID below the root in a fixed order,
 * wraps the layoutShimmer view in its own LayoutLoadingAdsNativeBinding, and passes everything to
 * the private constructor, which only stores the references. If any looked-up ID is absent, no
 * binding is built; bind throws a NullPointerException naming the first missing ID, so a returned
 * binding never holds a null looked-up view.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldevan.ai.future.baby.generator.R;

/**
 * Implements ViewBinding, whose only method is getRoot. The constructor is private, so inflate and
 * bind are the only ways to obtain an instance, and both go through the lookups in bind.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout. getRoot returns it, and the public main
   * field refers to this same object, so the two are interchangeable.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each language is represented by three fields: a RadioButton named after the language, a
   * container whose name ends in Linear, and a TextView whose name ends in Text. Fields are listed
   * in alphabetical order of name, which is also the lookup order in bind and the parameter order
   * of the constructor.
   */
  @NonNull
  public final RadioButton arabic;

  /**
   * Unlike most language containers, arabicLinear is a RelativeLayout. hebrewLinear, persianLinear
   * and urduLinear are RelativeLayouts as well, while the other containers are LinearLayouts. Code
   * that handles all containers alike therefore has to use their shared supertype ViewGroup.
   */
  @NonNull
  public final RelativeLayout arabicLinear;

  @NonNull
  public final TextView arabicText;

  @NonNull
  public final ImageView backExport;

  @NonNull
  public final RadioButton bengali;

  @NonNull
  public final LinearLayout bengaliLinear;

  @NonNull
  public final TextView bengaliText;

  @NonNull
  public final TextView check;

  @NonNull
  public final RadioButton chinese;

  @NonNull
  public final LinearLayout chineseLinear;

  @NonNull
  public final TextView chineseText;

  @NonNull
  public final RadioButton danish;

  @NonNull
  public final LinearLayout danishLinear;

  @NonNull
  public final TextView danishText;

  @NonNull
  public final RadioButton dutch;

  @NonNull
  public final LinearLayout dutchLinear;

  @NonNull
  public final TextView dutchText;

  @NonNull
  public final RadioButton english;

  @NonNull
  public final LinearLayout englishLinear;

  @NonNull
  public final TextView englishText;

  @NonNull
  public final RadioButton filipino;

  @NonNull
  public final LinearLayout filipinoLinear;

  @NonNull
  public final TextView filipinoText;

  @NonNull
  public final RadioButton finnish;

  @NonNull
  public final LinearLayout finnishLinear;

  @NonNull
  public final TextView finnishText;

  @NonNull
  public final RadioButton french;

  @NonNull
  public final LinearLayout frenchLinear;

  @NonNull
  public final TextView frenchText;

  @NonNull
  public final RadioButton german;

  @NonNull
  public final LinearLayout germanLinear;

  @NonNull
  public final TextView germanText;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerLanguageScreen;

  @NonNull
  public final RadioButton hebrew;

  @NonNull
  public final RelativeLayout hebrewLinear;

  @NonNull
  public final TextView hebrewText;

  @NonNull
  public final RadioButton hindi;

  @NonNull
  public final LinearLayout hindiLinear;

  @NonNull
  public final TextView hindiText;

  @NonNull
  public final RadioButton indonesian;

  @NonNull
  public final LinearLayout indonesianLinear;

  @NonNull
  public final TextView indonesianText;

  @NonNull
  public final RadioButton italian;

  @NonNull
  public final LinearLayout italianLinear;

  @NonNull
  public final TextView italianText;

  @NonNull
  public final RadioButton japanese;

  @NonNull
  public final LinearLayout japaneseLinear;

  @NonNull
  public final TextView japaneseText;

  @NonNull
  public final RadioButton korean;

  @NonNull
  public final LinearLayout koreanLinear;

  @NonNull
  public final TextView koreanText;

  /**
   * Only the reference is stored here; this class sets no adapter or layout manager on the
   * RecyclerView. The code holding the binding must configure it before the RecyclerView can show
   * any items.
   */
  @NonNull
  public final RecyclerView langrecyclerView;

  @NonNull
  public final LinearLayout languageCheck;

  @NonNull
  public final RelativeLayout languageNotFoundLayout;

  /**
   * Holds a nested binding built by bind from the view with ID layoutShimmer, not that view
   * itself. Views inside that subtree are reached through this object.
   */
  @NonNull
  public final LayoutLoadingAdsNativeBinding layoutShimmer;

  /**
   * The root RelativeLayout itself rather than a looked-up child. It is the same reference that
   * rootView and getRoot() hold.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioButton malay;

  @NonNull
  public final LinearLayout malayLinear;

  @NonNull
  public final TextView malayText;

  @NonNull
  public final FrameLayout nativeAD;

  /**
   * A ViewPager2 shows pages only after an adapter is set, and this class sets none. That setup
   * belongs to whoever holds the binding.
   */
  @NonNull
  public final ViewPager2 nativeAdViewPager;

  @NonNull
  public final RadioButton norwegian;

  @NonNull
  public final LinearLayout norwegianLinear;

  @NonNull
  public final TextView norwegianText;

  @NonNull
  public final RadioButton persian;

  @NonNull
  public final RelativeLayout persianLinear;

  @NonNull
  public final TextView persianText;

  @NonNull
  public final RadioButton polish;

  @NonNull
  public final LinearLayout polishLinear;

  @NonNull
  public final TextView polishText;

  /**
   * These are the container and text for the portuguese RadioButton. Their IDs and field names are
   * spelled portgueseLinear and portgueseText, and they sort before portuguese, which is why the
   * RadioButton field follows them rather than leading its group.
   */
  @NonNull
  public final LinearLayout portgueseLinear;

  @NonNull
  public final TextView portgueseText;

  @NonNull
  public final RadioButton portuguese;

  /**
   * requestLanguage comes from layout ID request_language, and searchContainer and searchEditText
   * come from search_container and search_edit_text. Field names are the camelCase form of the
   * snake_case IDs, while bind must still look them up with the underscored R.id names.
   */
  @NonNull
  public final TextView requestLanguage;

  @NonNull
  public final RadioButton russian;

  @NonNull
  public final LinearLayout russianLinear;

  @NonNull
  public final TextView russianText;

  @NonNull
  public final ScrollView scrollViewLang;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * The EditText is only referenced here. Any text watcher or action listener must be attached by
   * the code that holds the binding.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RadioButton slovak;

  @NonNull
  public final LinearLayout slovakLinear;

  @NonNull
  public final TextView slovakText;

  @NonNull
  public final RadioButton spanish;

  @NonNull
  public final LinearLayout spanishLinear;

  @NonNull
  public final TextView spanishText;

  @NonNull
  public final RadioButton swedish;

  @NonNull
  public final LinearLayout swedishLinear;

  @NonNull
  public final TextView swedishText;

  @NonNull
  public final RadioButton thai;

  @NonNull
  public final LinearLayout thaiLinear;

  @NonNull
  public final TextView thaiText;

  @NonNull
  public final RadioButton turkish;

  @NonNull
  public final LinearLayout turkishLinear;

  @NonNull
  public final TextView turkishText;

  @NonNull
  public final RadioButton urdu;

  @NonNull
  public final RelativeLayout urduLinear;

  @NonNull
  public final TextView urduText;

  @NonNull
  public final RadioButton vietnamese;

  @NonNull
  public final LinearLayout vietnameseLinear;

  @NonNull
  public final TextView vietnameseText;

  /**
   * Stores references and nothing else: no lookup, cast or null check happens here. It is private,
   * so it is reached only from bind, which has already confirmed each argument exists. The
   * argument order in bind's call must match this parameter list exactly. For example, bengaliText
   * and check are adjacent TextView parameters, so swapping them would still compile but bind each
   * field to the other's view.
   */
  private ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton arabic,
      @NonNull RelativeLayout arabicLinear, @NonNull TextView arabicText,
      @NonNull ImageView backExport, @NonNull RadioButton bengali,
      @NonNull LinearLayout bengaliLinear, @NonNull TextView bengaliText, @NonNull TextView check,
      @NonNull RadioButton chinese, @NonNull LinearLayout chineseLinear,
      @NonNull TextView chineseText, @NonNull RadioButton danish, @NonNull LinearLayout danishLinear,
      @NonNull TextView danishText, @NonNull RadioButton dutch, @NonNull LinearLayout dutchLinear,
      @NonNull TextView dutchText, @NonNull RadioButton english,
      @NonNull LinearLayout englishLinear, @NonNull TextView englishText,
      @NonNull RadioButton filipino, @NonNull LinearLayout filipinoLinear,
      @NonNull TextView filipinoText, @NonNull RadioButton finnish,
      @NonNull LinearLayout finnishLinear, @NonNull TextView finnishText,
      @NonNull RadioButton french, @NonNull LinearLayout frenchLinear,
      @NonNull TextView frenchText, @NonNull RadioButton german,
      @NonNull LinearLayout germanLinear, @NonNull TextView germanText,
      @NonNull RelativeLayout header, @NonNull TextView headerLanguageScreen,
      @NonNull RadioButton hebrew, @NonNull RelativeLayout hebrewLinear,
      @NonNull TextView hebrewText, @NonNull RadioButton hindi, @NonNull LinearLayout hindiLinear,
      @NonNull TextView hindiText, @NonNull RadioButton indonesian,
      @NonNull LinearLayout indonesianLinear, @NonNull TextView indonesianText,
      @NonNull RadioButton italian, @NonNull LinearLayout italianLinear,
      @NonNull TextView italianText, @NonNull RadioButton japanese,
      @NonNull LinearLayout japaneseLinear, @NonNull TextView japaneseText,
      @NonNull RadioButton korean, @NonNull LinearLayout koreanLinear,
      @NonNull TextView koreanText, @NonNull RecyclerView langrecyclerView,
      @NonNull LinearLayout languageCheck, @NonNull RelativeLayout languageNotFoundLayout,
      @NonNull LayoutLoadingAdsNativeBinding layoutShimmer, @NonNull RelativeLayout main,
      @NonNull RadioButton malay, @NonNull LinearLayout malayLinear, @NonNull TextView malayText,
      @NonNull FrameLayout nativeAD, @NonNull ViewPager2 nativeAdViewPager,
      @NonNull RadioButton norwegian, @NonNull LinearLayout norwegianLinear,
      @NonNull TextView norwegianText, @NonNull RadioButton persian,
      @NonNull RelativeLayout persianLinear, @NonNull TextView persianText,
      @NonNull RadioButton polish, @NonNull LinearLayout polishLinear,
      @NonNull TextView polishText, @NonNull LinearLayout portgueseLinear,
      @NonNull TextView portgueseText, @NonNull RadioButton portuguese,
      @NonNull TextView requestLanguage, @NonNull RadioButton russian,
      @NonNull LinearLayout russianLinear, @NonNull TextView russianText,
      @NonNull ScrollView scrollViewLang, @NonNull LinearLayout searchContainer,
      @NonNull EditText searchEditText, @NonNull RadioButton slovak,
      @NonNull LinearLayout slovakLinear, @NonNull TextView slovakText,
      @NonNull RadioButton spanish, @NonNull LinearLayout spanishLinear,
      @NonNull TextView spanishText, @NonNull RadioButton swedish,
      @NonNull LinearLayout swedishLinear, @NonNull TextView swedishText,
      @NonNull RadioButton thai, @NonNull LinearLayout thaiLinear, @NonNull TextView thaiText,
      @NonNull RadioButton turkish, @NonNull LinearLayout turkishLinear,
      @NonNull TextView turkishText, @NonNull RadioButton urdu,
      @NonNull RelativeLayout urduLinear, @NonNull TextView urduText,
      @NonNull RadioButton vietnamese, @NonNull LinearLayout vietnameseLinear,
      @NonNull TextView vietnameseText) {
    // Assignment copies references, not views. Each field points at the live View object inside
    // the inflated tree, so changing text, checked state or visibility through a field changes
    // what is on screen.
    this.rootView = rootView;
    this.arabic = arabic;
    this.arabicLinear = arabicLinear;
    this.arabicText = arabicText;
    this.backExport = backExport;
    this.bengali = bengali;
    this.bengaliLinear = bengaliLinear;
    this.bengaliText = bengaliText;
    this.check = check;
    this.chinese = chinese;
    this.chineseLinear = chineseLinear;
    this.chineseText = chineseText;
    this.danish = danish;
    this.danishLinear = danishLinear;
    this.danishText = danishText;
    this.dutch = dutch;
    this.dutchLinear = dutchLinear;
    this.dutchText = dutchText;
    this.english = english;
    this.englishLinear = englishLinear;
    this.englishText = englishText;
    this.filipino = filipino;
    this.filipinoLinear = filipinoLinear;
    this.filipinoText = filipinoText;
    this.finnish = finnish;
    this.finnishLinear = finnishLinear;
    this.finnishText = finnishText;
    this.french = french;
    this.frenchLinear = frenchLinear;
    this.frenchText = frenchText;
    this.german = german;
    this.germanLinear = germanLinear;
    this.germanText = germanText;
    this.header = header;
    this.headerLanguageScreen = headerLanguageScreen;
    this.hebrew = hebrew;
    this.hebrewLinear = hebrewLinear;
    this.hebrewText = hebrewText;
    this.hindi = hindi;
    this.hindiLinear = hindiLinear;
    this.hindiText = hindiText;
    this.indonesian = indonesian;
    this.indonesianLinear = indonesianLinear;
    this.indonesianText = indonesianText;
    this.italian = italian;
    this.italianLinear = italianLinear;
    this.italianText = italianText;
    this.japanese = japanese;
    this.japaneseLinear = japaneseLinear;
    this.japaneseText = japaneseText;
    this.korean = korean;
    this.koreanLinear = koreanLinear;
    this.koreanText = koreanText;
    this.langrecyclerView = langrecyclerView;
    this.languageCheck = languageCheck;
    this.languageNotFoundLayout = languageNotFoundLayout;
    this.layoutShimmer = layoutShimmer;
    this.main = main;
    this.malay = malay;
    this.malayLinear = malayLinear;
    this.malayText = malayText;
    this.nativeAD = nativeAD;
    this.nativeAdViewPager = nativeAdViewPager;
    this.norwegian = norwegian;
    this.norwegianLinear = norwegianLinear;
    this.norwegianText = norwegianText;
    this.persian = persian;
    this.persianLinear = persianLinear;
    this.persianText = persianText;
    this.polish = polish;
    this.polishLinear = polishLinear;
    this.polishText = polishText;
    this.portgueseLinear = portgueseLinear;
    this.portgueseText = portgueseText;
    this.portuguese = portuguese;
    this.requestLanguage = requestLanguage;
    this.russian = russian;
    this.russianLinear = russianLinear;
    this.russianText = russianText;
    this.scrollViewLang = scrollViewLang;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.slovak = slovak;
    this.slovakLinear = slovakLinear;
    this.slovakText = slovakText;
    this.spanish = spanish;
    this.spanishLinear = spanishLinear;
    this.spanishText = spanishText;
    this.swedish = swedish;
    this.swedishLinear = swedishLinear;
    this.swedishText = swedishText;
    this.thai = thai;
    this.thaiLinear = thaiLinear;
    this.thaiText = thaiText;
    this.turkish = turkish;
    this.turkishLinear = turkishLinear;
    this.turkishText = turkishText;
    this.urdu = urdu;
    this.urduLinear = urduLinear;
    this.urduText = urduText;
    this.vietnamese = vietnamese;
    this.vietnameseLinear = vietnameseLinear;
    this.vietnameseText = vietnameseText;
  }

  /**
   * Returns the RelativeLayout that bind received, the same instance on every call and the same
   * object as main.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no parent. It passes a null parent and false, so LayoutInflater
   * cannot resolve the root's layout parameters against any container. The returned root is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly; a null parent then throws NullPointerException. When attachToParent is
   * false, parent may be null or may be passed only so the root gets layout parameters of the
   * parent's type.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when the caller asks to attach. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // layout's own root. Passing parent still lets the inflater build LayoutParams suited to that
    // parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout root; addView appends it as
      // the last child of parent.
      parent.addView(root);
    }
    // bind can throw NullPointerException if the inflated layout lacks a required ID. When
    // attachToParent is true, the root has already been added to parent by the time that exception
    // is raised.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree whose root is a RelativeLayout and which contains every
   * required ID. Views are searched one at a time in alphabetical field order, and the search
   * stops at the first ID that is not found.
   */
  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // id is set to the ID about to be looked up before each search. When a lookup breaks out of
    // the block, id therefore still names the view that failed, and the error message after the
    // block can report it.
    int id;
    // Labeled block: each break jumps past the successful return straight to the error path below.
    // A failed lookup never reaches the constructor, and no partly filled binding is ever
    // returned.
    missingId: {
      id = R.id.arabic;
      // ViewBindings.findChildViewById searches the descendants of rootView for the ID and returns
      // null when none has it. The result is assigned to the declared type without an explicit
      // cast, so a view with the right ID but a different class fails with ClassCastException
      // instead of the missing-ID error.
      RadioButton arabic = ViewBindings.findChildViewById(rootView, id);
      if (arabic == null) {
        // Breaking here skips all later lookups, so only the first absent ID in this method's
        // order is reported. If both arabic and vietnamese were absent, the message would name
        // arabic only.
        break missingId;
      }

      id = R.id.arabicLinear;
      RelativeLayout arabicLinear = ViewBindings.findChildViewById(rootView, id);
      if (arabicLinear == null) {
        break missingId;
      }

      id = R.id.arabicText;
      TextView arabicText = ViewBindings.findChildViewById(rootView, id);
      if (arabicText == null) {
        break missingId;
      }

      id = R.id.backExport;
      ImageView backExport = ViewBindings.findChildViewById(rootView, id);
      if (backExport == null) {
        break missingId;
      }

      // Worked trace: if only bengali were absent from the layout, arabic, arabicLinear,
      // arabicText and backExport would be found, id would then be set to R.id.bengali, and the
      // null result would break out with that ID still held.
      id = R.id.bengali;
      RadioButton bengali = ViewBindings.findChildViewById(rootView, id);
      if (bengali == null) {
        break missingId;
      }

      id = R.id.bengaliLinear;
      LinearLayout bengaliLinear = ViewBindings.findChildViewById(rootView, id);
      if (bengaliLinear == null) {
        break missingId;
      }

      id = R.id.bengaliText;
      TextView bengaliText = ViewBindings.findChildViewById(rootView, id);
      if (bengaliText == null) {
        break missingId;
      }

      // check is looked up as a TextView. It sits between bengaliText and chinese only because
      // lookups follow alphabetical field order, not the layout's visual order.
      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.chinese;
      RadioButton chinese = ViewBindings.findChildViewById(rootView, id);
      if (chinese == null) {
        break missingId;
      }

      id = R.id.chineseLinear;
      LinearLayout chineseLinear = ViewBindings.findChildViewById(rootView, id);
      if (chineseLinear == null) {
        break missingId;
      }

      id = R.id.chineseText;
      TextView chineseText = ViewBindings.findChildViewById(rootView, id);
      if (chineseText == null) {
        break missingId;
      }

      id = R.id.danish;
      RadioButton danish = ViewBindings.findChildViewById(rootView, id);
      if (danish == null) {
        break missingId;
      }

      id = R.id.danishLinear;
      LinearLayout danishLinear = ViewBindings.findChildViewById(rootView, id);
      if (danishLinear == null) {
        break missingId;
      }

      id = R.id.danishText;
      TextView danishText = ViewBindings.findChildViewById(rootView, id);
      if (danishText == null) {
        break missingId;
      }

      id = R.id.dutch;
      RadioButton dutch = ViewBindings.findChildViewById(rootView, id);
      if (dutch == null) {
        break missingId;
      }

      id = R.id.dutchLinear;
      LinearLayout dutchLinear = ViewBindings.findChildViewById(rootView, id);
      if (dutchLinear == null) {
        break missingId;
      }

      id = R.id.dutchText;
      TextView dutchText = ViewBindings.findChildViewById(rootView, id);
      if (dutchText == null) {
        break missingId;
      }

      id = R.id.english;
      RadioButton english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.englishLinear;
      LinearLayout englishLinear = ViewBindings.findChildViewById(rootView, id);
      if (englishLinear == null) {
        break missingId;
      }

      id = R.id.englishText;
      TextView englishText = ViewBindings.findChildViewById(rootView, id);
      if (englishText == null) {
        break missingId;
      }

      id = R.id.filipino;
      RadioButton filipino = ViewBindings.findChildViewById(rootView, id);
      if (filipino == null) {
        break missingId;
      }

      id = R.id.filipinoLinear;
      LinearLayout filipinoLinear = ViewBindings.findChildViewById(rootView, id);
      if (filipinoLinear == null) {
        break missingId;
      }

      id = R.id.filipinoText;
      TextView filipinoText = ViewBindings.findChildViewById(rootView, id);
      if (filipinoText == null) {
        break missingId;
      }

      id = R.id.finnish;
      RadioButton finnish = ViewBindings.findChildViewById(rootView, id);
      if (finnish == null) {
        break missingId;
      }

      id = R.id.finnishLinear;
      LinearLayout finnishLinear = ViewBindings.findChildViewById(rootView, id);
      if (finnishLinear == null) {
        break missingId;
      }

      id = R.id.finnishText;
      TextView finnishText = ViewBindings.findChildViewById(rootView, id);
      if (finnishText == null) {
        break missingId;
      }

      id = R.id.french;
      RadioButton french = ViewBindings.findChildViewById(rootView, id);
      if (french == null) {
        break missingId;
      }

      id = R.id.frenchLinear;
      LinearLayout frenchLinear = ViewBindings.findChildViewById(rootView, id);
      if (frenchLinear == null) {
        break missingId;
      }

      id = R.id.frenchText;
      TextView frenchText = ViewBindings.findChildViewById(rootView, id);
      if (frenchText == null) {
        break missingId;
      }

      id = R.id.german;
      RadioButton german = ViewBindings.findChildViewById(rootView, id);
      if (german == null) {
        break missingId;
      }

      id = R.id.germanLinear;
      LinearLayout germanLinear = ViewBindings.findChildViewById(rootView, id);
      if (germanLinear == null) {
        break missingId;
      }

      id = R.id.germanText;
      TextView germanText = ViewBindings.findChildViewById(rootView, id);
      if (germanText == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerLanguageScreen;
      TextView headerLanguageScreen = ViewBindings.findChildViewById(rootView, id);
      if (headerLanguageScreen == null) {
        break missingId;
      }

      id = R.id.hebrew;
      RadioButton hebrew = ViewBindings.findChildViewById(rootView, id);
      if (hebrew == null) {
        break missingId;
      }

      // hebrewLinear is expected to be a RelativeLayout here. A layout that declared it as any
      // other view class would fail on this assignment with ClassCastException.
      id = R.id.hebrewLinear;
      RelativeLayout hebrewLinear = ViewBindings.findChildViewById(rootView, id);
      if (hebrewLinear == null) {
        break missingId;
      }

      id = R.id.hebrewText;
      TextView hebrewText = ViewBindings.findChildViewById(rootView, id);
      if (hebrewText == null) {
        break missingId;
      }

      id = R.id.hindi;
      RadioButton hindi = ViewBindings.findChildViewById(rootView, id);
      if (hindi == null) {
        break missingId;
      }

      id = R.id.hindiLinear;
      LinearLayout hindiLinear = ViewBindings.findChildViewById(rootView, id);
      if (hindiLinear == null) {
        break missingId;
      }

      id = R.id.hindiText;
      TextView hindiText = ViewBindings.findChildViewById(rootView, id);
      if (hindiText == null) {
        break missingId;
      }

      id = R.id.indonesian;
      RadioButton indonesian = ViewBindings.findChildViewById(rootView, id);
      if (indonesian == null) {
        break missingId;
      }

      id = R.id.indonesianLinear;
      LinearLayout indonesianLinear = ViewBindings.findChildViewById(rootView, id);
      if (indonesianLinear == null) {
        break missingId;
      }

      id = R.id.indonesianText;
      TextView indonesianText = ViewBindings.findChildViewById(rootView, id);
      if (indonesianText == null) {
        break missingId;
      }

      id = R.id.italian;
      RadioButton italian = ViewBindings.findChildViewById(rootView, id);
      if (italian == null) {
        break missingId;
      }

      id = R.id.italianLinear;
      LinearLayout italianLinear = ViewBindings.findChildViewById(rootView, id);
      if (italianLinear == null) {
        break missingId;
      }

      id = R.id.italianText;
      TextView italianText = ViewBindings.findChildViewById(rootView, id);
      if (italianText == null) {
        break missingId;
      }

      id = R.id.japanese;
      RadioButton japanese = ViewBindings.findChildViewById(rootView, id);
      if (japanese == null) {
        break missingId;
      }

      id = R.id.japaneseLinear;
      LinearLayout japaneseLinear = ViewBindings.findChildViewById(rootView, id);
      if (japaneseLinear == null) {
        break missingId;
      }

      id = R.id.japaneseText;
      TextView japaneseText = ViewBindings.findChildViewById(rootView, id);
      if (japaneseText == null) {
        break missingId;
      }

      id = R.id.korean;
      RadioButton korean = ViewBindings.findChildViewById(rootView, id);
      if (korean == null) {
        break missingId;
      }

      id = R.id.koreanLinear;
      LinearLayout koreanLinear = ViewBindings.findChildViewById(rootView, id);
      if (koreanLinear == null) {
        break missingId;
      }

      id = R.id.koreanText;
      TextView koreanText = ViewBindings.findChildViewById(rootView, id);
      if (koreanText == null) {
        break missingId;
      }

      id = R.id.langrecyclerView;
      RecyclerView langrecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (langrecyclerView == null) {
        break missingId;
      }

      id = R.id.languageCheck;
      LinearLayout languageCheck = ViewBindings.findChildViewById(rootView, id);
      if (languageCheck == null) {
        break missingId;
      }

      id = R.id.languageNotFoundLayout;
      RelativeLayout languageNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageNotFoundLayout == null) {
        break missingId;
      }

      // Fetched as a plain View because only the nested binding is kept. The null check must come
      // first so LayoutLoadingAdsNativeBinding.bind is never handed a missing view.
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Any exception raised while building the nested binding propagates out of this bind
      // unchanged, before main and the later views are looked up.
      LayoutLoadingAdsNativeBinding binding_layoutShimmer = LayoutLoadingAdsNativeBinding.bind(layoutShimmer);

      // main is not searched for; the root itself is cast, so this step cannot break out to the
      // missing-ID path. If rootView is not a RelativeLayout, the cast throws ClassCastException
      // here, after the earlier lookups have succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.malay;
      RadioButton malay = ViewBindings.findChildViewById(rootView, id);
      if (malay == null) {
        break missingId;
      }

      id = R.id.malayLinear;
      LinearLayout malayLinear = ViewBindings.findChildViewById(rootView, id);
      if (malayLinear == null) {
        break missingId;
      }

      id = R.id.malayText;
      TextView malayText = ViewBindings.findChildViewById(rootView, id);
      if (malayText == null) {
        break missingId;
      }

      id = R.id.nativeAD;
      FrameLayout nativeAD = ViewBindings.findChildViewById(rootView, id);
      if (nativeAD == null) {
        break missingId;
      }

      id = R.id.nativeAdViewPager;
      ViewPager2 nativeAdViewPager = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdViewPager == null) {
        break missingId;
      }

      id = R.id.norwegian;
      RadioButton norwegian = ViewBindings.findChildViewById(rootView, id);
      if (norwegian == null) {
        break missingId;
      }

      id = R.id.norwegianLinear;
      LinearLayout norwegianLinear = ViewBindings.findChildViewById(rootView, id);
      if (norwegianLinear == null) {
        break missingId;
      }

      id = R.id.norwegianText;
      TextView norwegianText = ViewBindings.findChildViewById(rootView, id);
      if (norwegianText == null) {
        break missingId;
      }

      id = R.id.persian;
      RadioButton persian = ViewBindings.findChildViewById(rootView, id);
      if (persian == null) {
        break missingId;
      }

      id = R.id.persianLinear;
      RelativeLayout persianLinear = ViewBindings.findChildViewById(rootView, id);
      if (persianLinear == null) {
        break missingId;
      }

      id = R.id.persianText;
      TextView persianText = ViewBindings.findChildViewById(rootView, id);
      if (persianText == null) {
        break missingId;
      }

      id = R.id.polish;
      RadioButton polish = ViewBindings.findChildViewById(rootView, id);
      if (polish == null) {
        break missingId;
      }

      id = R.id.polishLinear;
      LinearLayout polishLinear = ViewBindings.findChildViewById(rootView, id);
      if (polishLinear == null) {
        break missingId;
      }

      id = R.id.polishText;
      TextView polishText = ViewBindings.findChildViewById(rootView, id);
      if (polishText == null) {
        break missingId;
      }

      // The portgueseLinear and portgueseText lookups run before portuguese, matching the field
      // order. A missing Portuguese container is therefore reported ahead of a missing Portuguese
      // RadioButton.
      id = R.id.portgueseLinear;
      LinearLayout portgueseLinear = ViewBindings.findChildViewById(rootView, id);
      if (portgueseLinear == null) {
        break missingId;
      }

      id = R.id.portgueseText;
      TextView portgueseText = ViewBindings.findChildViewById(rootView, id);
      if (portgueseText == null) {
        break missingId;
      }

      id = R.id.portuguese;
      RadioButton portuguese = ViewBindings.findChildViewById(rootView, id);
      if (portuguese == null) {
        break missingId;
      }

      // The lookup uses the underscored resource name request_language, while the local variable
      // and field use requestLanguage. search_container and search_edit_text below follow the same
      // pattern.
      id = R.id.request_language;
      TextView requestLanguage = ViewBindings.findChildViewById(rootView, id);
      if (requestLanguage == null) {
        break missingId;
      }

      id = R.id.russian;
      RadioButton russian = ViewBindings.findChildViewById(rootView, id);
      if (russian == null) {
        break missingId;
      }

      id = R.id.russianLinear;
      LinearLayout russianLinear = ViewBindings.findChildViewById(rootView, id);
      if (russianLinear == null) {
        break missingId;
      }

      id = R.id.russianText;
      TextView russianText = ViewBindings.findChildViewById(rootView, id);
      if (russianText == null) {
        break missingId;
      }

      id = R.id.scrollViewLang;
      ScrollView scrollViewLang = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLang == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.slovak;
      RadioButton slovak = ViewBindings.findChildViewById(rootView, id);
      if (slovak == null) {
        break missingId;
      }

      id = R.id.slovakLinear;
      LinearLayout slovakLinear = ViewBindings.findChildViewById(rootView, id);
      if (slovakLinear == null) {
        break missingId;
      }

      id = R.id.slovakText;
      TextView slovakText = ViewBindings.findChildViewById(rootView, id);
      if (slovakText == null) {
        break missingId;
      }

      id = R.id.spanish;
      RadioButton spanish = ViewBindings.findChildViewById(rootView, id);
              if (spanish == null) {
        break missingId;
      }

      id = R.id.spanishLinear;
      LinearLayout spanishLinear = ViewBindings.findChildViewById(rootView, id);
      if (spanishLinear == null) {
        break missingId;
      }

      id = R.id.spanishText;
      TextView spanishText = ViewBindings.findChildViewById(rootView, id);
      if (spanishText == null) {
        break missingId;
      }

      id = R.id.swedish;
      RadioButton swedish = ViewBindings.findChildViewById(rootView, id);
      if (swedish == null) {
        break missingId;
      }

      id = R.id.swedishLinear;
      LinearLayout swedishLinear = ViewBindings.findChildViewById(rootView, id);
      if (swedishLinear == null) {
        break missingId;
      }

      id = R.id.swedishText;
      TextView swedishText = ViewBindings.findChildViewById(rootView, id);
      if (swedishText == null) {
        break missingId;
      }

      id = R.id.thai;
      RadioButton thai = ViewBindings.findChildViewById(rootView, id);
      if (thai == null) {
        break missingId;
      }

      id = R.id.thaiLinear;
      LinearLayout thaiLinear = ViewBindings.findChildViewById(rootView, id);
      if (thaiLinear == null) {
        break missingId;
      }

      id = R.id.thaiText;
      TextView thaiText = ViewBindings.findChildViewById(rootView, id);
      if (thaiText == null) {
        break missingId;
      }

      id = R.id.turkish;
      RadioButton turkish = ViewBindings.findChildViewById(rootView, id);
      if (turkish == null) {
        break missingId;
      }

      id = R.id.turkishLinear;
      LinearLayout turkishLinear = ViewBindings.findChildViewById(rootView, id);
      if (turkishLinear == null) {
        break missingId;
      }

      id = R.id.turkishText;
      TextView turkishText = ViewBindings.findChildViewById(rootView, id);
      if (turkishText == null) {
        break missingId;
      }

      id = R.id.urdu;
      RadioButton urdu = ViewBindings.findChildViewById(rootView, id);
      if (urdu == null) {
        break missingId;
      }

      id = R.id.urduLinear;
      RelativeLayout urduLinear = ViewBindings.findChildViewById(rootView, id);
      if (urduLinear == null) {
        break missingId;
      }

      id = R.id.urduText;
      TextView urduText = ViewBindings.findChildViewById(rootView, id);
      if (urduText == null) {
        break missingId;
      }

      // The last three lookups run here. Once vietnameseText is found, every required ID has been
      // located and control falls through to the constructor call.
      id = R.id.vietnamese;
      RadioButton vietnamese = ViewBindings.findChildViewById(rootView, id);
      if (vietnamese == null) {
        break missingId;
      }

      id = R.id.vietnameseLinear;
      LinearLayout vietnameseLinear = ViewBindings.findChildViewById(rootView, id);
      if (vietnameseLinear == null) {
        break missingId;
      }

      id = R.id.vietnameseText;
      TextView vietnameseText = ViewBindings.findChildViewById(rootView, id);
      if (vietnameseText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootView is cast again for the first
      // parameter and is also passed as main, so rootView and main hold one object.
      // binding_layoutShimmer fills the layoutShimmer slot instead of the raw view.
      return new ActivityLanguageBinding((RelativeLayout) rootView, arabic, arabicLinear,
              arabicText, backExport, bengali, bengaliLinear, bengaliText, check, chinese,
              chineseLinear, chineseText, danish, danishLinear, danishText, dutch, dutchLinear,
              dutchText, english, englishLinear, englishText, filipino, filipinoLinear, filipinoText,
              finnish, finnishLinear, finnishText, french, frenchLinear, frenchText, german,
              germanLinear, germanText, header, headerLanguageScreen, hebrew, hebrewLinear,
              hebrewText, hindi, hindiLinear, hindiText, indonesian, indonesianLinear,
              indonesianText, italian, italianLinear, italianText, japanese, japaneseLinear,
              japaneseText, korean, koreanLinear, koreanText, langrecyclerView, languageCheck,
              languageNotFoundLayout, binding_layoutShimmer, main, malay, malayLinear, malayText,
              nativeAD, nativeAdViewPager, norwegian, norwegianLinear, norwegianText, persian,
              persianLinear, persianText, polish, polishLinear, polishText, portgueseLinear,
              portgueseText, portuguese, requestLanguage, russian, russianLinear, russianText,
              scrollViewLang, searchContainer, searchEditText, slovak, slovakLinear, slovakText,
              spanish, spanishLinear, spanishText, swedish, swedishLinear, swedishText, thai,
              thaiLinear, thaiText, turkish, turkishLinear, turkishText, urdu, urduLinear, urduText,
              vietnamese, vietnameseLinear, vietnameseText);
    }
    // Reached only through a break out of missingId. getResourceName turns the numeric ID into its
    // full package:type/entry resource name; if bengali were the missing view, the text would end
    // with :id/bengali.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and both inflate overloads never
    // receive a null binding. The message carries the resource name of the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
