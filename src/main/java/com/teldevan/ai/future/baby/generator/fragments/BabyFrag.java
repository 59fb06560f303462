/*
 * Shows one category's templates as a two-column staggered grid. onCreateView inflates the layout
 * and keeps its root; onActivityCreated, which the fragment lifecycle runs afterwards, finds the
 * RecyclerView in that root, builds DataModel items from the template JSON held by the
 * CommonMethods singleton, and attaches a BabyTabsAdapter. No adapter is attached when the
 * singleton, its JSON or the built list is missing or empty.
 */
package com.teldevan.ai.future.baby.generator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.adapters.BabyTabsAdapter;
import com.teldevan.ai.future.baby.generator.data.DataModel;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.util.ArrayList;

public class BabyFrag extends Fragment{

    /**
     * Static, so every instance writes the same field; it holds the RecyclerView of whichever
     * instance ran onActivityCreated last.
     */
    public static RecyclerView recyclerView;
    private ArrayList<DataModel> imageList;
    private View view;
    private String jsonData;
    private FirebaseAnalytics firebaseAnalytics;
    private final Bundle trythisBundle = new Bundle();
    /**
     * Category handed to the JSON-to-model conversion; it is set only through the one-argument
     * constructor.
     */
    private String categoryName;
    BabyTabsAdapter adapter;
    private String filterType;
    private int oldSize;

    public BabyFrag() {
    }

    public BabyFrag(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView_common);

        imageList = new ArrayList<>();

        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getBabyTemplates() != null) {
            jsonData = CommonMethods.getInstance().getBabyTemplates();
            // Both the raw JSON and this fragment's category go to CommonMethods, which returns
            // the items to show.
            imageList.addAll(CommonMethods.getInstance().getFrameDataModelsForNativeAdPortrait(jsonData,categoryName));

            if (imageList != null && !imageList.isEmpty()) {
                StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                adapter = new BabyTabsAdapter(getContext(), imageList);
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_baby2, container, false);

        return view;
    }
}
