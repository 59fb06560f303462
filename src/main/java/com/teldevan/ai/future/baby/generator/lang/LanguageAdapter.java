/*
 * Shows a searchable list of languages as RecyclerView rows and tracks one chosen language by its
 * code. The chosen code starts from chosen_language in my_shared_pref, defaulting to en, and a row
 * is highlighted when its code equals it. filterLanguageList rebuilds the displayed list from a
 * backup copy. A click goes through updateSelection, which changes the code, tells the listener,
 * updates controls on the static LanguageScreen.languageSelection and redraws only the old and new
 * rows. saveLanguage writes the keys that LocaleHelper.onAttach reads.
 */
package com.teldevan.ai.future.baby.generator.lang;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.LanguageScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> implements OnLanguageSelectedListener {
    /**
     * This is the caller's own list object, not a copy: filtering clears and refills it, so the
     * caller sees the filtered contents too.
     */
    private final List<Language> languageList;
    /**
     * Copied once at construction, so languages added to the caller's list later never reach
     * search results.
     */
    private final List<Language> fullLanguageList; // backup
    private final Context context;

    public static final String SHARED_PREF_NAME = "my_shared_pref";
    public static final String KEY_LANGUAGE = "chosen_language";
    /**
     * Set to true by saveLanguage; LocaleHelper.onAttach applies the stored language only while
     * this flag is true.
     */
    public static final String KEY_LANGUAGE_CHANGED = "chosen_language_changed";

    /**
     * Row index of the last click in the list as shown at that moment; row highlighting is decided
     * by selectedLanguageCode instead.
     */
    private int selectedPosition;
    /**
     * Decides which row is highlighted; the constructor replaces this en value with the stored
     * preference.
     */
    String selectedLanguageCode = "en";
    private final OnLanguageSelectedListener languageSelectedListener;

    public LanguageAdapter(List<Language> languageList, Context context, int selectedPosition, OnLanguageSelectedListener languageSelectedListener) {
        this.languageList = languageList;
        this.fullLanguageList = new ArrayList<>(languageList); // backup all originals
        this.context = context;
        this.selectedPosition = selectedPosition;
        this.languageSelectedListener = languageSelectedListener;
        selectedLanguageCode = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, "en");
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_select_item, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Guards against a stale position so the get below cannot throw.
        if (position < 0 || position >= languageList.size()) {
            return; // Invalid position
        }
        Language language = languageList.get(position);
        holder.languageConvertedName.setText(language.getConvertedName());
        holder.languageEnglishName.setText(language.getEnglishName());

        // When either code is null, the background and radio state are left as the recycled view
        // had them.
        if (selectedLanguageCode != null && languageList.get(position).getCode() != null) {
            if (selectedLanguageCode.equals(languageList.get(position).getCode())) {
                holder.linearLayoutOfLanguage.setBackground(ContextCompat.getDrawable(context, R.drawable.pro_and_app_theme_gradient));
                holder.languageSelectRadioButton.setChecked(true);
            } else {
                holder.linearLayoutOfLanguage.setBackground(ContextCompat.getDrawable(context, R.drawable.common_screen_bottm_card));
                holder.languageSelectRadioButton.setChecked(false);
            }
        }

        // The bound position is captured in the lambda; filtering calls notifyDataSetChanged,
        // which rebinds every row, so captured indexes match the current list.
        holder.linearLayoutOfLanguage.setOnClickListener(v -> updateSelection(position));
        holder.languageSelectRadioButton.setOnClickListener(v -> updateSelection(position));
    }

    @Override
    public int getItemCount() {
        return languageList != null ? languageList.size() : 0;
    }

    // Filters the list by converted or English name
    public void filterLanguageList(String query) {
        // Matching is a case-insensitive substring test using the default locale, which
        // LocaleUtils.getLocalizedString resets to the chosen language on every selection.
        // Example: the query Span lowers to span and keeps a row whose English name is Spanish.
        String lowerCaseQuery = query.toLowerCase(Locale.getDefault());
        languageList.clear();
        if (lowerCaseQuery.isEmpty()) {
            // An empty query restores every backed-up language and hides the not-found layout.
            languageList.addAll(fullLanguageList);
            if (LanguageScreen.languageSelection != null){
                LanguageScreen.languageSelection.languageNotFoundLayout.setVisibility(View.GONE);
            }
            } else {
                for (Language lang : fullLanguageList) {
                    if (lang.getConvertedName().toLowerCase(Locale.getDefault()).contains(lowerCaseQuery) ||
                            lang.getEnglishName().toLowerCase(Locale.getDefault()).contains(lowerCaseQuery)) {
                        languageList.add(lang);
                        if (LanguageScreen.languageSelection != null){
                            LanguageScreen.languageSelection.languageNotFoundLayout.setVisibility(View.GONE);
                        }
                    }

                }
            }
            // The not-found layout is hidden on each match and shown only when no language
            // matched, so it follows the latest query.
            if (languageList.isEmpty()) {
                if (LanguageScreen.languageSelection != null){
                    LanguageScreen.languageSelection.languageNotFoundLayout.setVisibility(View.VISIBLE);
                }
            }
        // A full refresh is used because rows can be removed or added anywhere in the list.
        notifyDataSetChanged();
    }

    /**
     * Caches the four views of one row layout so binding does not repeat findViewById.
     */
    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutOfLanguage;
        TextView languageConvertedName;
        TextView languageEnglishName;
        RadioButton languageSelectRadioButton;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayoutOfLanguage = itemView.findViewById(R.id.linearLayoutOfLanguage);
            languageConvertedName = itemView.findViewById(R.id.languageConvertedName);
            languageEnglishName = itemView.findViewById(R.id.languageEnglishName);
            languageSelectRadioButton = itemView.findViewById(R.id.languageSelectRadioButton);
        }
    }

    private void startZoomAnimation(LanguageViewHolder holder) {
        final float scale1 = 0.9f;
        final float scale2 = 1.0f;
        final int duration = 1000;
        ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(holder.linearLayoutOfLanguage, "scaleX", scale1, scale2);
        ObjectAnimator scaleYAnimator1 = ObjectAnimator.ofFloat(holder.linearLayoutOfLanguage, "scaleY", scale1, scale2);
        scaleXAnimator1.setDuration(duration);
        scaleYAnimator1.setDuration(duration);
        ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(holder.linearLayoutOfLanguage, "scaleX", scale2, scale1);
        ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(holder.linearLayoutOfLanguage, "scaleY", scale2, scale1);
        scaleXAnimator2.setDuration(duration);
        scaleYAnimator2.setDuration(duration);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(scaleXAnimator1, scaleYAnimator1);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(scaleXAnimator2, scaleYAnimator2);
        AnimatorSet zoomAnimatorSet = new AnimatorSet();
        zoomAnimatorSet.playSequentially(animatorSet1, animatorSet2);
        zoomAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }
            @Override
            public void onAnimationEnd(Animator animator) {
                if (holder.getAdapterPosition() == selectedPosition) {
                    zoomAnimatorSet.start();
                }
            }
            @Override
            public void onAnimationCancel(Animator animator) {
                holder.linearLayoutOfLanguage.setScaleX(1.0f);
                holder.linearLayoutOfLanguage.setScaleY(1.0f);
            }
            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        zoomAnimatorSet.start();
    }

    private void stopZoomAnimation(LanguageViewHolder holder) {
        holder.linearLayoutOfLanguage.animate().cancel();
        holder.linearLayoutOfLanguage.setScaleX(1.0f);
        holder.linearLayoutOfLanguage.setScaleY(1.0f);
    }

    private void updateSelection(int position) {
        // By code: after a search, positions index the filtered list, not the one selectedPosition counted in.
        if (languageList.get(position).getCode().equals(selectedLanguageCode)) {
            return;
        }
        // The previous row is found by code in the list as currently shown; it stays -1 when that
        // language is filtered out, and only then is its redraw skipped.
        int previousPosition = -1;
        for (int i = 0; i < languageList.size(); i++) {
            if (selectedLanguageCode != null && selectedLanguageCode.equals(languageList.get(i).getCode())) {
                previousPosition = i;
                break;
            }
        }
        selectedPosition = position;
        selectedLanguageCode = languageList.get(position).getCode();
        if (languageSelectedListener != null) {
            // The external listener receives the new code; the adapter's own onLanguageSelected is
            // not on this path.
            languageSelectedListener.onLanguageSelected(selectedLanguageCode);
        }
        if (LanguageScreen.languageSelection != null) {
            LanguageScreen.languageSelection.languageCheck.setVisibility(View.VISIBLE);
            if (LanguageScreen.languageSelection.value != null) {
                if ("Settings".equals(LanguageScreen.languageSelection.value)) {
                    // The Apply label is looked up in the newly chosen language before anything is
                    // saved; this call also changes the JVM default locale.
                    LanguageScreen.languageSelection.proTextHome.setText(
                            (String) LocaleUtils.getLocalizedString(context,selectedLanguageCode,R.string.Apply));
                } else {
                    LanguageScreen.languageSelection.proTextHome.setText(
                            (String) LocaleUtils.getLocalizedString(context,selectedLanguageCode,R.string.Apply));
                }
            }
        }
        // Redraws only the two affected rows rather than the whole list.
        if (previousPosition >= 0) {
            notifyItemChanged(previousPosition);
        }
        notifyItemChanged(selectedPosition);
    }

    private void updateLocale(String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(
                configuration,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Writes the chosen code and sets the changed flag together, so LocaleHelper.onAttach(Context)
     * applies this language whenever it runs afterwards.
     */
    public void saveLanguage(Context context, String languageCode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_LANGUAGE, languageCode);
        editor.putBoolean(KEY_LANGUAGE_CHANGED, true);
        editor.apply();
    }

    @Override
    public void onLanguageSelected(String languageCode) {}
}
