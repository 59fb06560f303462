/*
 * Builds the app's home screen: it inflates a layout, binds its feature cards, top-row shortcuts
 * and two horizontal carousels, and routes each tap to a feature activity. Most tap handlers first
 * clear a flag on the CommonMethods singleton, then start the activity and apply a slide-in-right
 * / slide-out-left transition. The face swap and baby template links skip that flag. Each carousel
 * is filled only when the singleton already holds its data, and each adapter also gets a list of
 * names that is built in the same way for both. All views are looked up in onViewCreated, so the
 * fields are null until then.
 */
package com.teldevan.ai.future.baby.generator.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.AiBabyInput;
import com.teldevan.ai.future.baby.generator.activites.BabyTemplatesTab;
import com.teldevan.ai.future.baby.generator.activites.ChangeAge;
import com.teldevan.ai.future.baby.generator.activites.DateOfBirthInput;
import com.teldevan.ai.future.baby.generator.activites.FaceDance;
import com.teldevan.ai.future.baby.generator.activites.FaceSwapTabs;
import com.teldevan.ai.future.baby.generator.activites.FindAge;
import com.teldevan.ai.future.baby.generator.activites.LookALike;
import com.teldevan.ai.future.baby.generator.adapters.HomeBabyTemplatesAdapter;
import com.teldevan.ai.future.baby.generator.adapters.HomeFaceSwapAdapter;
import com.teldevan.ai.future.baby.generator.data.ImageItem;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose view fields are assigned in onViewCreated from the inflated layout; none of them
 * are valid before the view exists or after it is destroyed.
 */
public class HomeScreen extends Fragment {
    /**
     * The two horizontal carousels, one for face swap items and one for baby templates; each gets
     * its layout manager and adapter only if its data is available.
     */
    RecyclerView faceSwapRecyclerview,babyTemplatesRecyclerview;
    /**
     * Top-row shortcuts; several of them start the same activities as the larger cards below, so a
     * change to one path usually needs the matching change in the other.
     */
    LinearLayout babyGenTop,facedanceTop,lookalikeTop,celebrityTop,faceswapTop,findageTop;
    /**
     * Label views for the shortcuts, plus two link views (see_all and moreBabyTemp) that open the
     * full face swap and baby template screens.
     */
    TextView babyGenTxt,facedanceTxt,looklikeTxt,celebrityTxt,faceswapTxt,findageTxt, see_all,moreBabyTemp;
    ConstraintLayout babyGenNewCard,
            facedanceNewCard,
            timeMachineNewCard,
            findAgeNewCard;
    CardView lookaLike,
            celberityDOB;

    /**
     * Target for the face dance card image, which is loaded through Glide rather than set from the
     * layout.
     */
    ImageView facedanceWebp;

    /**
     * Factory with no arguments; no Bundle is attached, so the fragment has no state to restore
     * from arguments.
     */
    public static HomeScreen newInstance() {
        return new HomeScreen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every id looked up here must exist in fragment_home_screen. A missing id yields null,
        // and the later setSelected or setOnClickListener calls would then throw.
        faceSwapRecyclerview = view.findViewById(R.id.faceSwapRecyclerview);
        babyTemplatesRecyclerview = view.findViewById(R.id.babyTemplatesRecyclerview);

        babyGenTop = view.findViewById(R.id.babyGenTop);
        facedanceTop = view.findViewById(R.id.facedanceTop);
        lookalikeTop = view.findViewById(R.id.lookalikeTop);
        celebrityTop = view.findViewById(R.id.celebrityTop);
        faceswapTop = view.findViewById(R.id.faceswapTop);
        findageTop = view.findViewById(R.id.findageTop);

        babyGenTxt = view.findViewById(R.id.babyGenTxt);
        facedanceTxt = view.findViewById(R.id.facedanceTxt);
        looklikeTxt = view.findViewById(R.id.looklikeTxt);
        celebrityTxt = view.findViewById(R.id.celebrityTxt);
        faceswapTxt = view.findViewById(R.id.faceswapTxt);
        findageTxt = view.findViewById(R.id.findageTxt);

        babyGenNewCard = view.findViewById(R.id.babyGenNewCard);
        facedanceNewCard = view.findViewById(R.id.facedanceNewCard);
        timeMachineNewCard = view.findViewById(R.id.timeMachineNewCard);
        findAgeNewCard = view.findViewById(R.id.findAgeNewCard);

        lookaLike = view.findViewById(R.id.lookaLike);
        celberityDOB = view.findViewById(R.id.celberityDOB);
        see_all = view.findViewById(R.id.see_all);

        moreBabyTemp = view.findViewById(R.id.moreBabyTemp);

        facedanceWebp = view.findViewById(R.id.facedanceWebp);

        // Selected state is what lets a TextView with marquee ellipsizing scroll its text; it has
        // that effect only if the layout uses that mode.
        babyGenTxt.setSelected(true);
        facedanceTxt.setSelected(true);
        looklikeTxt.setSelected(true);
        celebrityTxt.setSelected(true);
        faceswapTxt.setSelected(true);
        findageTxt.setSelected(true);

        // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops with
        // the fragment instead of outliving it.
        Glide.with(this)
                .load(R.drawable.new_snapdance_home_card)
                .into(facedanceWebp);

        // The singleton may not exist yet; the null check skips the flag reset in that case but
        // still opens the screen. RESET_IMAGES=true is sent only on the two paths that start
        // AiBabyInput.
        babyGenNewCard.setOnClickListener(v->{
            if(CommonMethods.getInstance() !=null){
                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
            }
            Intent babyGen = new Intent(requireContext(), AiBabyInput.class);
            babyGen.putExtra("RESET_IMAGES",true);
            startActivity(babyGen);
            // overridePendingTransition must run right after startActivity to affect that
            // transition. The getActivity check skips the animation if the fragment is detached,
            // though requireContext above would already have thrown in that state.
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        facedanceNewCard.setOnClickListener(v->{
            if(CommonMethods.getInstance() !=null){
                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
            }
            startActivity(new Intent(requireContext(), FaceDance.class));
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Starts ChangeAge with no extras after clearing the same flag as the other feature cards.
        timeMachineNewCard.setOnClickListener(v->{
            if(CommonMethods.getInstance() !=null){
                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
            }
            Intent changeAge = new Intent(requireContext(), ChangeAge.class);

            startActivity(changeAge);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        findAgeNewCard.setOnClickListener(v->{
            if(CommonMethods.getInstance() !=null){
                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
            }
            Intent findAge = new Intent(requireContext(), FindAge.class);
            startActivity(findAge);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        lookaLike.setOnClickListener(v->{
            if(CommonMethods.getInstance() !=null){
                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
            }
            startActivity(new Intent(requireContext(), LookALike.class));
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        celberityDOB.setOnClickListener(v->{
            if(CommonMethods.getInstance() !=null){
                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
            }
            startActivity(new Intent(requireContext(), DateOfBirthInput.class));
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Unlike the feature cards, this link leaves the singleton flag untouched and only opens
        // FaceSwapTabs.
        see_all.setOnClickListener(v->{
            startActivity(new Intent(requireContext(), FaceSwapTabs.class));
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Opens BabyTemplatesTab without touching the singleton flag, matching the see_all link.
        moreBabyTemp.setOnClickListener(v->{
            startActivity(new Intent(requireContext(), BabyTemplatesTab.class));
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Same action as babyGenNewCard, including the RESET_IMAGES extra; the two handlers must
        // be kept in step.
        babyGenTop.setOnClickListener(v->{
            if(CommonMethods.getInstance() !=null){
                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
            }
            Intent babyGen = new Intent(requireContext(), AiBabyInput.class);
            babyGen.putExtra("RESET_IMAGES",true);
            startActivity(babyGen);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        facedanceTop.setOnClickListener(v->{
            if(CommonMethods.getInstance() !=null){
                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
            }
            startActivity(new Intent(requireContext(), FaceDance.class));
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        lookalikeTop.setOnClickListener(v->{
            if(CommonMethods.getInstance() !=null){
                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
            }
            startActivity(new Intent(requireContext(), LookALike.class));
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        celebrityTop.setOnClickListener(v->{
            if(CommonMethods.getInstance() !=null){
                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
            }
            startActivity(new Intent(requireContext(), DateOfBirthInput.class));
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Mirrors see_all: it opens FaceSwapTabs and does not reset the flag.
        faceswapTop.setOnClickListener(v->{
            startActivity(new Intent(requireContext(), FaceSwapTabs.class));
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Despite the local name babyGen, this starts FindAge, the same activity as
        // findAgeNewCard.
        findageTop.setOnClickListener(v->{
            if(CommonMethods.getInstance() !=null){
                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
            }
            Intent babyGen = new Intent(requireContext(), FindAge.class);
            startActivity(babyGen);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // If the singleton or its face swap JSON is null, this carousel gets no layout manager or
        // adapter and stays empty; nothing retries later in this fragment.
        if(CommonMethods.getInstance() != null && CommonMethods.getInstance().getFaceSwapJsonAll() !=null){

            // Converts the stored face swap JSON into the ImageItem list that the carousel shows.
            List<ImageItem> homeScreenScroll = CommonMethods.getInstance().getHomeScreenScroll(CommonMethods.getInstance().getFaceSwapJsonAll()
            ,requireContext());
            ArrayList<String>englishStringNames = new ArrayList<>();
            englishStringNames.clear();
            // The loader is called twice, once as a null check and once for the value. Names are
            // copied only when the result is non-null and non-empty, so a null result leaves the
            // adapter with an empty list of size 0 rather than null.
            if(CommonMethods.commonMethods.loadLocalisedCatNameStringToloadInFarg(requireContext(),"") != null){
                List<String>nameList = CommonMethods.commonMethods.loadLocalisedCatNameStringToloadInFarg(requireContext(),"");
                if(nameList != null && !nameList.isEmpty()){
                    englishStringNames.addAll(nameList);
                }
            }
            // The adapter receives the items and the name list side by side; the list sizes can
            // differ, since the name list may be empty.
            HomeFaceSwapAdapter homeFaceSwapAdapter = new HomeFaceSwapAdapter(requireContext(),
                    homeScreenScroll,englishStringNames);
            // Horizontal and not reversed, so the first item is shown at the start edge.
            faceSwapRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false));
            faceSwapRecyclerview.setAdapter(homeFaceSwapAdapter);
        }

        // Same pattern as the face swap carousel, but it uses the baby templates data and the "2"
        // variants of the item and name loaders. If either source is null, the carousel is left
        // unset.
        if(CommonMethods.getInstance() != null && CommonMethods.getInstance().getBabyTemplates() !=null){

            List<ImageItem> homeScreenScroll = CommonMethods.getInstance().getHomeScreenScroll2(CommonMethods.getInstance().getBabyTemplates(),requireContext());
            ArrayList<String>englishStringNames = new ArrayList<>();
            englishStringNames.clear();
            // As above, a null or empty name result leaves englishStringNames empty before it
            // reaches HomeBabyTemplatesAdapter.
            if(CommonMethods.commonMethods.loadLocalisedCatNameStringToloadInFarg2(requireContext(),"") != null){
                List<String>nameList = CommonMethods.commonMethods.loadLocalisedCatNameStringToloadInFarg2(requireContext(),"");
                if(nameList != null && !nameList.isEmpty()){
                    englishStringNames.addAll(nameList);
                }
            }
            // The adapter is built with the fragment's context; it is created anew each time the
            // view is created, so no adapter state carries over between view instances.
            HomeBabyTemplatesAdapter homeBabyTemplatesAdapter = new HomeBabyTemplatesAdapter(requireContext(),homeScreenScroll,englishStringNames);
            babyTemplatesRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false));
            babyTemplatesRecyclerview.setAdapter(homeBabyTemplatesAdapter);
        }

    }
}
