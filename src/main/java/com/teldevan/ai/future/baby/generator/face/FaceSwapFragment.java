/*
 * Shows a swipeable set of category pages with a linked tab strip. Each category key from the
 * CommonMethods singleton becomes a CommonFrag page in a ViewPager, and each tab gets a custom
 * view with a localized category name. onCreateView must run first to inflate the layout and find
 * the pager and tab views; onActivityCreated then loads both lists, builds the adapter, decorates
 * the tabs and picks the starting tab. Swiping reports the current category back to the singleton,
 * and tab selection changes tab backgrounds through highlightTab.
 */
package com.teldevan.ai.future.baby.generator.face;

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

public class FaceSwapFragment extends Fragment {
    private View view;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    public FirebaseAnalytics mFirebaseAnaytics;

    private final Bundle faceswapAnlyticsBundle = new Bundle();
    /**
     * Starting tab index. It comes from the activity intent's "tabposition" extra, but any
     * fragment arguments bundle replaces it with "selPosition" (default 0).
     */
    private int tabposition;
    /**
     * Set from outside this class. It is read only in setupViewPager, and only when the activity
     * intent has a "fromAIPortraits" extra.
     */
    public String catPassed;
    String fromAIPortrait;
    /**
     * Localized display names. They are matched to tabs by index, so entry i labels the page built
     * from categoryArrylist entry i.
     */
    private final ArrayList<String> categoryNamesArrylist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // view is assigned in onCreateView, which the fragment lifecycle runs before this
        // callback, so it is non-null here.
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(view.getContext());
        faceswapAnlyticsBundle.putString("Fragment", "Faceswap");
        categoryNamesArrylist.clear();
        Intent intent = requireActivity().getIntent();
        // Example: intent extra 2 with an arguments bundle that lacks "selPosition" gives 0,
        // because any bundle overrides the intent value.
        tabposition = intent.getIntExtra("tabposition", 0);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabposition = bundle.getInt("selPosition", 0);
        }
        // Both lists are cleared before refilling, so a second run of this callback does not
        // append duplicate categories or names.
        categoryArrylist.clear();
        fromAIPortrait = requireActivity().getIntent().getStringExtra("fromAIPortraits");

        CommonMethods instance = CommonMethods.getInstance();
        if (instance != null) {
            if (instance.getCatListToFragment() != null) {
                List<String> catList = instance.getCatListToFragment();

                if (catList != null && !catList.isEmpty()) {

                    categoryArrylist.addAll(catList);

                }
            }
            if (instance.loadLocalisedCatNameStringToloadInFarg(requireActivity(), "") != null) {
                List<String> catListToShow = instance.loadLocalisedCatNameStringToloadInFarg(requireActivity(), "");

                if (catListToShow != null && !catListToShow.isEmpty()) {

                    categoryNamesArrylist.addAll(catListToShow);

                }
            }
        }
        // The listener is registered before the adapter is set, so the page switch posted by
        // setupViewPager also reaches onPageSelected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CommonMethods instance = CommonMethods.getInstance();

                if (instance != null) {
                    // A selection is recorded only once the all-faceswap JSON and the category
                    // list are both loaded. Positions outside the list are ignored instead of
                    // throwing.
                    if (instance.getFaceSwapJsonAll() != null && instance.getCatListToFragment() != null) {
                        List<String> catListStatic = instance.getCatListToFragment();
                        if (catListStatic != null && position >= 0 && position < catListStatic.size()) {
                            instance.setSelectedFragmentNameAsCategory(catListStatic.get(position));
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
        // Builds one page per category key. With an empty key list no adapter is set, so the tab
        // strip below gets no tabs and the label loop finds none.
        setupViewPager(viewPager, categoryArrylist, "");
        // Creates one tab per adapter page. The adapter's getPageTitle returns null, so these tabs
        // have no text until custom views are attached.
        tabLayout.setupWithViewPager(viewPager);

        if (categoryNamesArrylist != null) {
            // If there are more names than tabs, getTabAt returns null for the extra indices and
            // those names are skipped.
            for (int i = 0; i < categoryNamesArrylist.size(); i++) {
                RelativeLayout customTabView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout, null);
                TextView tabText = customTabView.findViewById(R.id.tabText);

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                customTabView.setLayoutParams(params);
                tabText.setText(categoryNamesArrylist.get(i));

                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(customTabView);

                }
            }
        }

        // This listener is added only after the custom views exist, because highlightTab changes
        // nothing on a tab without one.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectedPosition = tab.getPosition();

                List<String> catItem = (instance != null) ? instance.getCatListToFragment() : null;


                // A tab is highlighted only if its index is a valid position in the singleton's
                // current category list.
                if (catItem != null && selectedPosition >= 0 && selectedPosition < catItem.size()) {
                    highlightTab(tab, true);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                highlightTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The tab at index 0 is already selected after setupWithViewPager. Calling select() on an
        // already selected tab fires onTabReselected, which does nothing, so highlightTab is also
        // called directly.
        List<String> catList = (instance != null) ? instance.getCatListToFragment() : null;

        if (catList != null && !catList.isEmpty() && tabposition >= 0 && tabposition < catList.size()) {
            TabLayout.Tab selectedTab = tabLayout.getTabAt(tabposition);
            if (selectedTab != null) {
                selectedTab.select();
                highlightTab(selectedTab, true);
            }
        }

    }

    /**
     * Although declared after onActivityCreated, this is an instance field initialized at
     * construction, so it is ready before any lifecycle callback runs.
     */
    private final ArrayList<String> categoryArrylist = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_face_swap, container, false);
        viewPager = view.findViewById(R.id.viewPagerFs);
        tabLayout = view.findViewById(R.id.tabLayoutFs);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }




    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    /**
     * The pages become child fragments of this fragment. The page to open is the last index whose
     * key equals either the "selectedCat" argument or catPassed. Example: keys [A, B, C],
     * selectedCat "B" and catPassed "A" give index 1, since B is matched later in the loop than A.
     */
    private void setupViewPager(ViewPager pager, ArrayList<String> item, String type) {
        if (item != null && item.size() > 0) {
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
            int selectedIndex = 0;


            // The page to open is the one matching the passed category, if any
            for (int i = 0; i < item.size(); i++) {
                adapter.addFragment(new CommonFrag(item.get(i)), item.get(i));
                Bundle bundle7 = getArguments();
                if (bundle7 != null) {
                    // When the argument is absent, the default "0" is compared against the keys.
                    String selectedCat = bundle7.getString("selectedCat", "0");

                    if (selectedCat != null && selectedCat.equals(item.get(i))) {
                        selectedIndex = i;
                    }
                }
                if (requireActivity().getIntent().hasExtra("fromAIPortraits")) {
                    if (catPassed != null && catPassed.equals(item.get(i))) {
                        selectedIndex = i;
                    }
                }

            }

            pager.setAdapter(adapter);

            int finalSelectedIndex = selectedIndex;
            // Posting defers the switch to a later pass of the main thread, after
            // onActivityCreated has finished. That includes the tab selection at its end.
            pager.post(() -> pager.setCurrentItem(finalSelectedIndex, true));
        }
    }

    /**
     * Selected tabs get the filled background and unselected tabs the unselected drawable. The
     * text stays white in both states.
     */
    private void highlightTab(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();

        if (customView != null) {
            TextView tabText = customView.findViewById(R.id.tabText);
            if (customView != null) {
                if (isSelected) {
                    customView.findViewById(R.id.tabLinLay).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.round_backgroundfilled));
                    tabText.setTextColor(Color.WHITE);

                } else {
                    customView.findViewById(R.id.tabLinLay).setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_tab));
                    tabText.setTextColor(Color.WHITE);

                }
            }
        }
    }

    /**
     * Holds pages built in advance. getItem hands back the stored fragment, and the page count is
     * the size of the fragment list.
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

            // Returning null leaves tab titles blank. The visible labels come only from the custom
            // tab views set in onActivityCreated.
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
