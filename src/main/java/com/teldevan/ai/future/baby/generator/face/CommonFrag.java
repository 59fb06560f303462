/*
 * Fills a two-column staggered grid with items taken from the shared face-swap JSON and filtered
 * by this fragment's category name. The category comes from the constructor or updateCategory, but
 * it is read only once, in onActivityCreated. So onCreateView must inflate the layout first, and a
 * later category change does not rebuild the grid that is already showing.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.data.DataModel;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.util.ArrayList;

public class CommonFrag extends Fragment {
    private ArrayList<DataModel> imageList;
    private String jsonData;
    /**
     * Static, so each instance's onActivityCreated overwrites it with its own grid view.
     */
    public static RecyclerView recyclerView;
    private String categoryName;
    TabsAdapter adapter;
    private View view;
    private String filterType;
    private int oldSize;
    private FirebaseAnalytics firebaseAnalytics;


    private final Bundle trythisBundle = new Bundle();

    public CommonFrag(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Leaves categoryName null until updateCategory is called.
     */
    public CommonFrag() {

    }

    /**
     * Only replaces the field; the grid is filled from the category in onActivityCreated, so
     * calling this afterwards does not reload the items already shown.
     */
    public void updateCategory(String newCategory) {
        this.categoryName = newCategory;
        Log.d("CommonFrag", "Updated category: " + this.categoryName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated looks up the grid through it.
        view = inflater.inflate(R.layout.fragment_common, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView_common);
        imageList = new ArrayList<>();
        view.findViewById(R.id.layoutShimmer);
        // If the shared instance or its JSON is null, no layout manager or adapter is attached and
        // the grid stays empty.
        if (CommonMethods.getInstance() != null) {
            if (CommonMethods.getInstance().getFaceSwapJsonAll() != null) {
                jsonData = CommonMethods.getInstance().getFaceSwapJsonAll();

                imageList.addAll(CommonMethods.getInstance().getFrameDataModelsForNativeAdPortrait(jsonData, categoryName));
                // The adapter is attached only when the category yields at least one item.
                if (imageList != null && !imageList.isEmpty()) {
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    adapter = new TabsAdapter(getContext(), imageList);
                    // Tells RecyclerView that adapter changes will not change its own size, so it
                    // can skip re-measuring itself.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(adapter);
                }
            }

        }
    }



}
