/*
 * Binds the activity_in_app_gallery layout, exposing each required view in it as a typed final
 * field. inflate produces the view tree and delegates to bind. bind looks up each id in a fixed
 * order, wraps the layoutShimmer view in a nested LayoutLoadingAdsNativeBinding, reuses the root
 * as main, and builds the object only when every lookup has succeeded. The first missing id stops
 * the search and becomes a NullPointerException carrying its resource name, so bind never returns
 * a partly filled instance.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldevan.ai.future.baby.generator.R;

public final class ActivityInAppGalleryBinding implements ViewBinding {
    /**
     * The field name drops the underscore in its id, ManuallyGalleryPermission_Layout, and keeps
     * the leading capital, so the id form is what appears in layout files and the field form in
     * code.
     */
    public final LinearLayout ManuallyGalleryPermissionLayout;
    public final AppBarLayout appBarLayout;
    public final ImageView backiag;
    public final TextView cameraRoll;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Named from the id coordinate_lay, with the underscore turned into camel case.
     */
    public final CoordinatorLayout coordinateLay;
    public final TextView dailyLimitCountText;
    public final ImageView demo1Rel;
    public final ImageView demo2Rel;
    public final ImageView demo3Rel;
    public final ImageView demo4Rel;
    public final ConstraintLayout demoLAu;
    public final LinearLayout demoViews;
    public final LinearLayout fileGoToSetting;
    public final RecyclerView galleryRecyclerview;
    public final TextView headCs;
    public final RelativeLayout header;
    public final ImageView help;
    public final LinearLayout inAppGalRecView;
    /**
     * Nested binding over the layoutShimmer view rather than the raw View, so its inner views are
     * reached through that object's own fields.
     */
    public final LayoutLoadingAdsNativeBinding layoutShimmer;
    /**
     * main and rootView point at one object, the root passed to bind.
     */
    public final RelativeLayout main;
    public final FrameLayout nativeAD;
    public final ViewPager2 nativeAdViewPager;
    public final LinearLayout noImages;
    public final TextView recentlyUsed;
    public final LinearLayout recentlyUsedLin;
    public final RecyclerView recentlyUsedRecyclerviewRec;
    /**
     * Returned by getRoot, whose RelativeLayout return type narrows the View that the ViewBinding
     * interface declares.
     */
    private final RelativeLayout rootView;

    /**
     * Private and called only from bind with non-null views. Many neighbouring parameters share a
     * type, such as the four ImageViews demo1Rel to demo4Rel, so reordering arguments would still
     * compile and silently swap fields.
     */
    private ActivityInAppGalleryBinding(RelativeLayout rootView,
            LinearLayout ManuallyGalleryPermissionLayout, AppBarLayout appBarLayout, ImageView backiag,
            TextView cameraRoll, CollapsingToolbarLayout collapsingToolbarLayout,
            CoordinatorLayout coordinateLay, TextView dailyLimitCountText, ImageView demo1Rel,
            ImageView demo2Rel, ImageView demo3Rel, ImageView demo4Rel, ConstraintLayout demoLAu,
            LinearLayout demoViews, LinearLayout fileGoToSetting, RecyclerView galleryRecyclerview,
            TextView headCs, RelativeLayout header, ImageView help, LinearLayout inAppGalRecView,
            LayoutLoadingAdsNativeBinding layoutShimmer, RelativeLayout main, FrameLayout nativeAD,
            ViewPager2 nativeAdViewPager, LinearLayout noImages, TextView recentlyUsed,
            LinearLayout recentlyUsedLin, RecyclerView recentlyUsedRecyclerviewRec) {
        this.rootView = rootView;
        this.ManuallyGalleryPermissionLayout = ManuallyGalleryPermissionLayout;
        this.appBarLayout = appBarLayout;
        this.backiag = backiag;
        this.cameraRoll = cameraRoll;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinateLay = coordinateLay;
        this.dailyLimitCountText = dailyLimitCountText;
        this.demo1Rel = demo1Rel;
        this.demo2Rel = demo2Rel;
        this.demo3Rel = demo3Rel;
        this.demo4Rel = demo4Rel;
        this.demoLAu = demoLAu;
        this.demoViews = demoViews;
        this.fileGoToSetting = fileGoToSetting;
        this.galleryRecyclerview = galleryRecyclerview;
        this.headCs = headCs;
        this.header = header;
        this.help = help;
        this.inAppGalRecView = inAppGalRecView;
        this.layoutShimmer = layoutShimmer;
        this.main = main;
        this.nativeAD = nativeAD;
        this.nativeAdViewPager = nativeAdViewPager;
        this.noImages = noImages;
        this.recentlyUsed = recentlyUsed;
        this.recentlyUsedLin = recentlyUsedLin;
        this.recentlyUsedRecyclerviewRec = recentlyUsedRecyclerviewRec;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityInAppGalleryBinding inflate(LayoutInflater inflater) {
        // Inflating without a parent gives the root no parent-generated LayoutParams; the
        // container that later adds it must provide them.
        return inflate(inflater, null, false);
    }

    public static ActivityInAppGalleryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's top view, which bind
        // needs; with true it would return parent instead. Attachment is then done by addView,
        // which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_in_app_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInAppGalleryBinding bind(View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Each lookup goes through ViewBindings.findChildViewById on the root, and the block
            // exits at the first null, so order sets the reported view: with both headCs and
            // noImages missing, only headCs is named.
            id = R.id.ManuallyGalleryPermission_Layout;
            LinearLayout ManuallyGalleryPermissionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ManuallyGalleryPermissionLayout == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.backiag;
            ImageView backiag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backiag == null) {
                break missingId;
            }

            id = R.id.cameraRoll;
            TextView cameraRoll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cameraRoll == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            // A found view of the wrong class, here anything that is not a CoordinatorLayout,
            // fails with ClassCastException at the cast rather than reaching the missing-view
            // error.
            id = R.id.coordinate_lay;
            CoordinatorLayout coordinateLay = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinateLay == null) {
                break missingId;
            }

            id = R.id.dailyLimitCountText;
            TextView dailyLimitCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dailyLimitCountText == null) {
                break missingId;
            }

            id = R.id.demo1Rel;
            ImageView demo1Rel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (demo1Rel == null) {
                break missingId;
            }

            id = R.id.demo2Rel;
            ImageView demo2Rel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (demo2Rel == null) {
                break missingId;
            }

            id = R.id.demo3Rel;
            ImageView demo3Rel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (demo3Rel == null) {
                break missingId;
            }

            id = R.id.demo4Rel;
            ImageView demo4Rel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (demo4Rel == null) {
                break missingId;
            }

            id = R.id.demoLAu;
            ConstraintLayout demoLAu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (demoLAu == null) {
                break missingId;
            }

            id = R.id.demoViews;
            LinearLayout demoViews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (demoViews == null) {
                break missingId;
            }

            id = R.id.fileGoToSetting;
            LinearLayout fileGoToSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fileGoToSetting == null) {
                break missingId;
            }

            id = R.id.galleryRecyclerview;
            RecyclerView galleryRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (galleryRecyclerview == null) {
                break missingId;
            }

            id = R.id.headCs;
            TextView headCs = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headCs == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.help;
            ImageView help = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }

            id = R.id.inAppGalRecView;
            LinearLayout inAppGalRecView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inAppGalRecView == null) {
                break missingId;
            }

            id = R.id.layoutShimmer;
            View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }
            // Built immediately, before nativeAD and the views after it are checked; a later
            // failure throws and this nested binding is dropped.
            LayoutLoadingAdsNativeBinding binding_layoutShimmer = LayoutLoadingAdsNativeBinding.bind(layoutShimmer);

            // There is no lookup for main: the root itself is cast, and a root of another class
            // throws ClassCastException.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.nativeAD;
            FrameLayout nativeAD = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeAD == null) {
                break missingId;
            }

            id = R.id.nativeAdViewPager;
            ViewPager2 nativeAdViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdViewPager == null) {
                break missingId;
            }

            id = R.id.noImages;
            LinearLayout noImages = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (noImages == null) {
                break missingId;
            }

            id = R.id.recentlyUsed;
            TextView recentlyUsed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recentlyUsed == null) {
                break missingId;
            }

            id = R.id.recentlyUsedLin;
            LinearLayout recentlyUsedLin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (recentlyUsedLin == null) {
                break missingId;
            }

            // Last check; once it passes, every argument for the constructor is known to be
            // non-null.
            id = R.id.recentlyUsedRecyclerviewRec;
            RecyclerView recentlyUsedRecyclerviewRec = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recentlyUsedRecyclerviewRec == null) {
                break missingId;
            }

            // The root is cast again for the rootView slot, so it and main receive the same
            // reference.
            return new ActivityInAppGalleryBinding((RelativeLayout) rootView,
                    ManuallyGalleryPermissionLayout, appBarLayout, backiag, cameraRoll,
                    collapsingToolbarLayout, coordinateLay, dailyLimitCountText, demo1Rel, demo2Rel,
                    demo3Rel, demo4Rel, demoLAu, demoViews, fileGoToSetting, galleryRecyclerview,
                    headCs, header, help, inAppGalRecView, binding_layoutShimmer, main, nativeAD,
                    nativeAdViewPager, noImages, recentlyUsed, recentlyUsedLin,
                    recentlyUsedRecyclerviewRec);
        }
        // Only reachable through a break, with id holding the failed lookup's value.
        // getResourceName gives the package:type/entry form, so a missing coordinateLay is
        // reported with a name ending in id/coordinate_lay rather than by its field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
