/*
 * Hosts a ViewPager of BabyFrag pages, one per category key from the CommonMethods singleton,
 * under a TabLayout whose tabs get custom views showing localized names. onActivityCreated fills
 * two parallel lists, category keys and display names. It then registers a page listener that
 * records the current key back into CommonMethods, builds the pages in setupViewPager, binds the
 * tabs and selects a starting tab. The views found in onCreateView must exist before
 * onActivityCreated runs. Tab i is labelled from name i and backed by the page for key i, so both
 * lists must share one order.
 */
package com.teldevan.ai.future.baby.generator.fragments;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class BabyTemplatesFragment extends Fragment {
    private View view;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    public FirebaseAnalytics mFirebaseAnaytics;
    private final Bundle faceswapAnlyticsBundle = new Bundle();
    /**
     * Tab to select at start: the intent extra "tabposition", replaced by the "selPosition"
     * argument whenever arguments exist.
     */
    private int tabposition;
    /**
     * Display names, one per tab label, from loadLocalisedCatNameStringToloadInFarg2.
     */
    private final ArrayList<String> categoryNamesArrylist = new ArrayList<>();
    /**
     * Category keys, one per page, from getCatListToFragment2; each becomes a BabyFrag's category.
     */
    private final ArrayList<String> categoryArrylist = new ArrayList<>();


    String fromAIPortrait;
    /**
     * Category to open when the host intent has the "fromAIPortraits" extra; setupViewPager
     * compares it with each key.
     */
    public String catPassed;


    /**
     * Pager adapter over a list of fragments that must be added before it is set on the ViewPager;
     * a page position is simply the list index. Titles are stored alongside, while getPageTitle
     * returns null, so tab text comes from the custom views set later.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }


        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * Swaps the background of the tab's tabLinLay view between the filled and the unselected
     * drawable; the text stays white either way. A tab without a custom view is left unchanged.
     */
    private void highlightTab(TabLayout.Tab tab, boolean selected) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
            TextView textView = tabView.findViewById(R.id.tabText);
            if (tabView != null) { // Ensure the view is not null
                if (selected) {
                    // Selected tab appearance
                    tabView.findViewById(R.id.tabLinLay).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_backgroundfilled));
                    textView.setTextColor(Color.WHITE);
                } else {
                    // Unselected tab appearance
                    tabView.findViewById(R.id.tabLinLay).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_tab));
                    textView.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Adds one BabyFrag per key and picks the start page: a key equal to the "selectedCat"
     * argument or, when the intent has "fromAIPortraits", a key equal to catPassed. The loop keeps
     * going after a match, so the last match wins, and with no match page 0 stays. For keys [a, b,
     * c], selectedCat b and catPassed c with the extra present, the pager opens on c at index 2. A
     * null or empty list leaves the pager without an adapter.
     */
    private void setupViewPager(ViewPager viewPager, ArrayList<String> catList, String category) {

        if (catList != null && catList.size() > 0) {
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
            int index = 0;

            for (int i = 0; i < catList.size(); i++) {
                adapter.addFragment(new BabyFrag(catList.get(i)), catList.get(i));
                Bundle bundle = getArguments();
                if (bundle != null) {
                    String branch = bundle.getString("selectedCat", "0");
                    if (branch != null && branch.equals(catList.get(i))) {
                        index = i;
                    }
                }

                if (requireActivity().getIntent().hasExtra("fromAIPortraits")) {

                    if (catPassed!=null && catPassed.equals(catList.get(i))) {
                        index = i;
                    }
                }

            }

            viewPager.setAdapter(adapter);

            int finalIndex = index;
            // Posted so the jump runs on a later turn of the main loop, after the pager has taken
            // the new adapter; finalIndex exists because the lambda needs an effectively final
            // copy.
            viewPager.post(() -> viewPager.setCurrentItem(finalIndex, true));
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mFirebaseAnaytics = FirebaseAnalytics.getInstance(view.getContext());

        faceswapAnlyticsBundle.putString("Fragment", "Faceswap");
        categoryNamesArrylist.clear();

        // Arguments override this even without "selPosition": an intent value of 3 plus arguments
        // lacking that key gives 0.
        tabposition = requireActivity().getIntent().getIntExtra("tabposition", 0);

        Bundle bundle = getArguments();
        if (bundle != null) {
            tabposition = bundle.getInt("selPosition", 0);
        }

        categoryArrylist.clear();

        fromAIPortrait = requireActivity().getIntent().getStringExtra("fromAIPortraits");

        CommonMethods commonMethods1 = CommonMethods.getInstance();

        if (commonMethods1 != null) {
            if (commonMethods1.getCatListToFragment2() != null) {

                List<String> catList = commonMethods1.getCatListToFragment2();

                if (catList != null && !catList.isEmpty()) {
                    categoryArrylist.addAll(catList);

                }
            }
            if (commonMethods1.loadLocalisedCatNameStringToloadInFarg2(requireActivity(), "") != null) {

                List<String> catList = commonMethods1.loadLocalisedCatNameStringToloadInFarg2(requireActivity(), "");

                if (catList != null && !catList.isEmpty()) {
                    categoryNamesArrylist.addAll(catList);

                }
            }
        }

        // Each page change stores that page's category key in CommonMethods, but only when the
        // template JSON and key list exist and the position lies within the list. The log line
        // runs only when the singleton itself is null.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (CommonMethods.getInstance() != null) {
                    if (CommonMethods.getInstance().getBabyTemplates() != null && CommonMethods.getInstance().getCatListToFragment2() != null) {
                        List<String> catList = CommonMethods.getInstance().getCatListToFragment2();

                        if (catList != null && position >= 0 && position < catList.size()) {

                            CommonMethods.getInstance().setSelectedFragmentNameAsCategory(catList.get(position));

                        }

                    }
                } else {
                    Log.e("finalClickData", "catList is null or position is out of bounds: position = " + position);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Pages must exist before setupWithViewPager, which creates one tab per page; the custom
        // views below need those tabs.
        setupViewPager(viewPager, categoryArrylist, "");

        tabLayout.setupWithViewPager(viewPager);

        if (categoryNamesArrylist != null) {

            for (int i = 0; i < categoryNamesArrylist.size(); i++) {
                // Inflated without a parent, so its layout params are set explicitly to wrap
                // content.
                RelativeLayout customTabView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout, null);
                TextView tabText = customTabView.findViewById(R.id.tabText);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                customTabView.setLayoutParams(layoutParams);
                tabText.setText(categoryNamesArrylist.get(i));
                // A label past the number of pages finds no tab and is dropped.
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(customTabView);
                }
            }
        }

        // Added after the custom views are in place, since highlightTab reads them.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                List<String> catList = null;
                if (commonMethods1 != null) {
                    catList = commonMethods1.getCatListToFragment2();
                }

                // Highlights only positions that have a category key, while unselect clears the
                // highlight for any tab.
                if (catList != null && position >= 0 && position < catList.size()) {

                    highlightTab(tab, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Handle tab unselected state
                highlightTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        List<String> catList = null;
        if (commonMethods1 != null) {
            catList = commonMethods1.getCatListToFragment2();
        }

        // After setupWithViewPager tab 0 is already selected, so select() on it reports a
        // reselect, which does nothing here; the explicit highlightTab covers that case. The page
        // jump posted in setupViewPager runs later and, through the pager link, can move the
        // selection again: tabposition 2 with a start page of 0 ends on tab 0.
        if (catList != null && !catList.isEmpty() && tabposition >= 0 && tabposition < catList.size()) {
            TabLayout.Tab tab = tabLayout.getTabAt(tabposition);
            if (tab != null) {
                tab.select();
                highlightTab(tab, true);
            }
        }


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up here because onActivityCreated uses viewPager and tabLayout straight
        // away.
        view = inflater.inflate(R.layout.fragment_baby_templates, container, false);

        viewPager = view.findViewById(R.id.viewPagerFs);
        tabLayout = view.findViewById(R.id.tabLayoutFs);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


    }
}
