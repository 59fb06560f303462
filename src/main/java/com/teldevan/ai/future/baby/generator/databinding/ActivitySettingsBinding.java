/*
 * Holds typed references to the views of the settings screen so callers can reach them without
 * repeated id lookups. Control runs from inflate, which builds the tree from
 * R.layout.activity_settings, into bind, which looks up every required child by id and hands them
 * all to the private constructor. The resulting object only exposes the root through getRoot and
 * the children through public final fields. No instance can exist unless bind succeeds, so a
 * layout lacking any listed id fails at binding time with a NullPointerException naming that id,
 * rather than later at first use.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the tree it
 * was bound to; a re-inflated tree needs a new instance from inflate or bind.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as the main field, since bind passes the root,
     * cast to RelativeLayout, for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adPolicy;

    @NonNull
    public final ImageView adPolicyImg;

    @NonNull
    public final TextView adPolicyText;

    @NonNull
    public final ImageView backSettings;

    @NonNull
    public final CardView cardView1;

    @NonNull
    public final CardView cardView2;

    @NonNull
    public final ImageView creationsIcon;

    @NonNull
    public final RelativeLayout creationsSettings;

    @NonNull
    public final TextView exploreAndShare;

    @NonNull
    public final ImageView facebookIcon;

    @NonNull
    public final LinearLayout genral;

    @NonNull
    public final TextView headText;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final ImageView instagramIcon;

    @NonNull
    public final ImageView languaeagescreen;

    @NonNull
    public final ImageView languageIcon;

    @NonNull
    public final RelativeLayout languageScreen;

    @NonNull
    public final RelativeLayout languageSettings;

    /**
     * Typed as plain View, so bind only checks that a view with this id exists, whatever its
     * class.
     */
    @NonNull
    public final View linee;

    /**
     * Unlike the other fields this is not found by an id lookup; bind assigns the root view itself
     * here.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final TextView otherText;

    @NonNull
    public final ImageView privacyIcon;

    @NonNull
    public final RelativeLayout privacySettings;

    @NonNull
    public final RelativeLayout rateUsSettings;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final RelativeLayout shareSettings;

    @NonNull
    public final LinearLayout socialMediaLayout;

    @NonNull
    public final CardView socialMediaPlatforms;

    @NonNull
    public final ImageView starIcon;

    @NonNull
    public final ImageView supportIcon;

    @NonNull
    public final RelativeLayout supportSettings;

    @NonNull
    public final LinearLayout surrport;

    @NonNull
    public final ImageView termsIcon;

    @NonNull
    public final RelativeLayout termsSettings;

    @NonNull
    public final ImageView twitterIcon;

    @NonNull
    public final TextView versionName;

    @NonNull
    public final View viewLine;

    /**
     * Private, so bind is the only way to make an instance. Arguments come in the same
     * alphabetical order as the fields, and bind has null-checked each of them before the call,
     * except rootView and main, which are the root itself.
     */
    private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adPolicy,
            @NonNull ImageView adPolicyImg, @NonNull TextView adPolicyText, @NonNull ImageView backSettings,
            @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull ImageView creationsIcon,
            @NonNull RelativeLayout creationsSettings, @NonNull TextView exploreAndShare,
            @NonNull ImageView facebookIcon, @NonNull LinearLayout genral, @NonNull TextView headText,
            @NonNull RelativeLayout header, @NonNull ImageView instagramIcon, @NonNull ImageView languaeagescreen,
            @NonNull ImageView languageIcon, @NonNull RelativeLayout languageScreen,
            @NonNull RelativeLayout languageSettings, @NonNull View linee, @NonNull RelativeLayout main,
            @NonNull TextView otherText, @NonNull ImageView privacyIcon, @NonNull RelativeLayout privacySettings,
            @NonNull RelativeLayout rateUsSettings, @NonNull ImageView shareIcon,
            @NonNull RelativeLayout shareSettings, @NonNull LinearLayout socialMediaLayout,
            @NonNull CardView socialMediaPlatforms, @NonNull ImageView starIcon, @NonNull ImageView supportIcon,
            @NonNull RelativeLayout supportSettings, @NonNull LinearLayout surrport, @NonNull ImageView termsIcon,
            @NonNull RelativeLayout termsSettings, @NonNull ImageView twitterIcon,
            @NonNull TextView versionName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.adPolicy = adPolicy;
        this.adPolicyImg = adPolicyImg;
        this.adPolicyText = adPolicyText;
        this.backSettings = backSettings;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.creationsIcon = creationsIcon;
        this.creationsSettings = creationsSettings;
        this.exploreAndShare = exploreAndShare;
        this.facebookIcon = facebookIcon;
        this.genral = genral;
        this.headText = headText;
        this.header = header;
        this.instagramIcon = instagramIcon;
        this.languaeagescreen = languaeagescreen;
        this.languageIcon = languageIcon;
        this.languageScreen = languageScreen;
        this.languageSettings = languageSettings;
        this.linee = linee;
        this.main = main;
        this.otherText = otherText;
        this.privacyIcon = privacyIcon;
        this.privacySettings = privacySettings;
        this.rateUsSettings = rateUsSettings;
        this.shareIcon = shareIcon;
        this.shareSettings = shareSettings;
        this.socialMediaLayout = socialMediaLayout;
        this.socialMediaPlatforms = socialMediaPlatforms;
        this.starIcon = starIcon;
        this.supportIcon = supportIcon;
        this.supportSettings = supportSettings;
        this.surrport = surrport;
        this.termsIcon = termsIcon;
        this.termsSettings = termsSettings;
        this.twitterIcon = twitterIcon;
        this.versionName = versionName;
        this.viewLine = viewLine;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent the inflater cannot create
     * LayoutParams for the root, so the root's layout_ attributes take effect only once some later
     * parent assigns params.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attach, even when attachToParent is true. The parent is used
        // only to create the root's LayoutParams, and adding is done separately below. This way
        // the view handed to bind is the inflated root itself; LayoutInflater returns the parent
        // instead when it attaches.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // The root is added before bind runs, so if bind then throws for a missing id, the view
        // stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree, not only one made by inflate, as long as its root is a
     * RelativeLayout; otherwise the casts throw ClassCastException. ViewBindings.findChildViewById
     * searches only the descendants of rootView and skips rootView itself, which is why the root
     * is taken by a cast rather than looked up.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            // Each step stores the id in id before searching, so when a lookup returns null and
            // breaks out, id still names exactly the view that failed. Swapping the two lines
            // would report the previous id instead. Lookups run in alphabetical field order, so
            // with several ids missing the error names the first in that order; for example, with
            // both adPolicyImg and viewLine absent it reports adPolicyImg.
            id = R.id.adPolicy;
            // Only null breaks out of the block. A view that has this id but another class is not
            // caught here; it throws ClassCastException at the assignment instead.
            RelativeLayout adPolicy = ViewBindings.findChildViewById(rootView, id);
            if (adPolicy == null) {
                break missingId;
            }

            id = R.id.adPolicyImg;
            ImageView adPolicyImg = ViewBindings.findChildViewById(rootView, id);
            if (adPolicyImg == null) {
                break missingId;
            }

            id = R.id.adPolicyText;
            TextView adPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (adPolicyText == null) {
                break missingId;
            }

            id = R.id.backSettings;
            ImageView backSettings = ViewBindings.findChildViewById(rootView, id);
            if (backSettings == null) {
                break missingId;
            }

            id = R.id.cardView1;
            CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
            if (cardView1 == null) {
                break missingId;
            }

            id = R.id.cardView2;
            CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.creationsIcon;
            ImageView creationsIcon = ViewBindings.findChildViewById(rootView, id);
            if (creationsIcon == null) {
                break missingId;
            }

            id = R.id.creationsSettings;
            RelativeLayout creationsSettings = ViewBindings.findChildViewById(rootView, id);
            if (creationsSettings == null) {
                break missingId;
            }

            id = R.id.exploreAndShare;
            TextView exploreAndShare = ViewBindings.findChildViewById(rootView, id);
            if (exploreAndShare == null) {
                break missingId;
            }

            id = R.id.facebookIcon;
            ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
            if (facebookIcon == null) {
                break missingId;
            }

            id = R.id.genral;
            LinearLayout genral = ViewBindings.findChildViewById(rootView, id);
            if (genral == null) {
                break missingId;
            }

            id = R.id.headText;
            TextView headText = ViewBindings.findChildViewById(rootView, id);
            if (headText == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.instagramIcon;
            ImageView instagramIcon = ViewBindings.findChildViewById(rootView, id);
            if (instagramIcon == null) {
                break missingId;
            }

            id = R.id.languaeagescreen;
            ImageView languaeagescreen = ViewBindings.findChildViewById(rootView, id);
            if (languaeagescreen == null) {
                break missingId;
            }

            id = R.id.languageIcon;
            ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
            if (languageIcon == null) {
                break missingId;
            }

            id = R.id.languageScreen;
            RelativeLayout languageScreen = ViewBindings.findChildViewById(rootView, id);
            if (languageScreen == null) {
                break missingId;
            }

            id = R.id.languageSettings;
            RelativeLayout languageSettings = ViewBindings.findChildViewById(rootView, id);
            if (languageSettings == null) {
                break missingId;
            }

            id = R.id.linee;
            View linee = ViewBindings.findChildViewById(rootView, id);
            if (linee == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself is used. A root that is not a
            // RelativeLayout fails here with ClassCastException, but only if every earlier lookup
            // succeeded; otherwise the missing-id error is raised first.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.otherText;
            TextView otherText = ViewBindings.findChildViewById(rootView, id);
            if (otherText == null) {
                break missingId;
            }

            id = R.id.privacyIcon;
            ImageView privacyIcon = ViewBindings.findChildViewById(rootView, id);
            if (privacyIcon == null) {
                break missingId;
            }

            id = R.id.privacySettings;
            RelativeLayout privacySettings = ViewBindings.findChildViewById(rootView, id);
            if (privacySettings == null) {
                break missingId;
            }

            id = R.id.rateUsSettings;
            RelativeLayout rateUsSettings = ViewBindings.findChildViewById(rootView, id);
            if (rateUsSettings == null) {
                break missingId;
            }

            id = R.id.shareIcon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.shareSettings;
            RelativeLayout shareSettings = ViewBindings.findChildViewById(rootView, id);
            if (shareSettings == null) {
                break missingId;
            }

            id = R.id.socialMediaLayout;
            LinearLayout socialMediaLayout = ViewBindings.findChildViewById(rootView, id);
            if (socialMediaLayout == null) {
                break missingId;
            }

            id = R.id.socialMediaPlatforms;
            CardView socialMediaPlatforms = ViewBindings.findChildViewById(rootView, id);
            if (socialMediaPlatforms == null) {
                break missingId;
            }

            id = R.id.starIcon;
            ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
            if (starIcon == null) {
                break missingId;
            }

            id = R.id.supportIcon;
            ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
            if (supportIcon == null) {
                break missingId;
            }

            id = R.id.supportSettings;
            RelativeLayout supportSettings = ViewBindings.findChildViewById(rootView, id);
            if (supportSettings == null) {
                break missingId;
            }

            id = R.id.surrport;
            LinearLayout surrport = ViewBindings.findChildViewById(rootView, id);
            if (surrport == null) {
                break missingId;
            }

            id = R.id.termsIcon;
            ImageView termsIcon = ViewBindings.findChildViewById(rootView, id);
            if (termsIcon == null) {
                break missingId;
            }

            id = R.id.termsSettings;
            RelativeLayout termsSettings = ViewBindings.findChildViewById(rootView, id);
            if (termsSettings == null) {
                break missingId;
            }

            id = R.id.twitterIcon;
            ImageView twitterIcon = ViewBindings.findChildViewById(rootView, id);
            if (twitterIcon == null) {
                break missingId;
            }

            id = R.id.versionName;
            TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. rootView is cast again for the private
            // root field, so main and getRoot() hold the same object.
            return new ActivitySettingsBinding((RelativeLayout) rootView, adPolicy, adPolicyImg, adPolicyText,
                    backSettings, cardView1, cardView2, creationsIcon, creationsSettings, exploreAndShare,
                    facebookIcon, genral, headText, header, instagramIcon, languaeagescreen, languageIcon,
                    languageScreen, languageSettings, linee, main, otherText, privacyIcon, privacySettings,
                    rateUsSettings, shareIcon, shareSettings, socialMediaLayout, socialMediaPlatforms, starIcon,
                    supportIcon, supportSettings, surrport, termsIcon, termsSettings, twitterIcon, versionName,
                    viewLine);
        }
        // Reached only through a break. getResourceName turns the int id into the
        // package:type/entry form, so a missing adPolicyImg gives a message ending in
        // ":id/adPolicyImg". It throws Resources.NotFoundException if rootView's resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true on every normal
        // return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
