/*
 * Runs the app's main screen: a bottom navigation bar and a centre floating button switch among
 * three fragments that share one container, alongside settings and pro buttons, an optional bottom
 * banner, an interstitial ad on arrival from the splash flow, an update prompt, an exit dialog and
 * a repeating reminder alarm. onCreate does all setup, reading remote configuration and premium
 * status to decide what to show, then selects the home tab so the first fragment loads. The tab
 * and button handlers both go through loadFragment, which hides the other fragments and records
 * currentPosition, and through updateBottomIcons, which swaps the tab icons. currentPosition and
 * isFabSelected are shared between the two handlers, and the button clears the menu's checkable
 * state until a tab is chosen again. onResume schedules a delayed check that relaunches the app
 * when certain remote configuration fields are still null.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.BannerAdLoader;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.fragments.BabyFragment;
import com.teldevan.ai.future.baby.generator.fragments.HomeScreen;
import com.teldevan.ai.future.baby.generator.lang.LocaleHelper;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;
import com.teldevan.ai.future.baby.generator.notificationService.AboutAppReminderBroadcast;
import com.teldevan.ai.future.baby.generator.onboarding.domain.OnBoardingPrefManager;

import java.util.Objects;

public class NewHome extends AppCompatActivity {

    /**
     * Holds the most recent instance, assigned in onCreate, so navigateToTab and askPermission can
     * be reached without a reference to the activity.
     */
    public static NewHome newHome;

    private BottomNavigationView bottomNavigation;
    private FloatingActionButton fabCenter;
    ImageView profileHome;
    LinearLayout proHome;
    private OnBoardingPrefManager prefManager;
    FrameLayout bottom_banner_home;

    private ConstraintLayout bottomAppBar;
    private FrameLayout fragmentContainer;
    /**
     * Time in milliseconds of the last accepted tab selection, used to drop selections that come
     * within 400 ms of it; it starts at 0, so the first selection always passes.
     */
    private long lastTabClickTime = 0;


    /**
     * The three fragments are created on first use and kept, then shown and hidden rather than
     * replaced, so each keeps its state across tab switches.
     */
    private Fragment homeFragment;
    private Fragment myWorkFragment;
    private Fragment babyFragment;

    /**
     * Index of the fragment on screen, one of the POS_ constants; -1 means nothing has loaded yet,
     * so the first loadFragment call never returns early.
     */
    private int currentPosition = -1;

    private static final int POS_HOME    = 0;
    private static final int POS_MY_WORK = 2;

    private static final int POS_FAB     = 1;

    /**
     * True while the baby fragment was opened through the floating button; together with
     * currentPosition it makes repeat taps on the button do nothing.
     */
    private boolean isFabSelected = false;
    View layoutShimmer;
    /**
     * Kept as a field so the close button's listener can check and dismiss the same dialog.
     */
    private Dialog updateDialog;


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through LocaleHelper.onAttach before the framework attaches
        // it, so resources are resolved through whatever context that helper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Tab ids go through setSelectedItemId, so the same listener runs, including its 400 ms guard;
     * the button id triggers the button's own click handler; any other id is ignored.
     */
    public void navigateToTab(int menuId) {
        if (menuId == R.id.nav_home || menuId == R.id.nav_my_work) {
            bottomNavigation.setSelectedItemId(menuId);
        } else if (menuId == R.id.fabCenter) {
            fabCenter.performClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_home);

        // Asks for the notification permission with request code 1000 when it is not yet granted;
        // the same request is repeated in askPermission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    1000);
        }


        prefManager = new OnBoardingPrefManager(this);
        // Pads the root view by the system bar insets so content stays clear of the status and
        // navigation bars, and returns the insets unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        newHome = this;

        bottomNavigation = findViewById(R.id.bottomNavigation);
        fabCenter = findViewById(R.id.fabCenter);
        profileHome = findViewById(R.id.profileHome);
        proHome = findViewById(R.id.proHome);
        bottom_banner_home = findViewById(R.id.bottom_banner_home);
        bottomAppBar = findViewById(R.id.bottomAppBar);
        fragmentContainer = findViewById(R.id.fragmentContainer);
        layoutShimmer = findViewById(R.id.layoutShimmer);
        // With the banner enabled the bottom bar is raised 67 dp and the fragment container 148
        // dp, leaving room for the banner; without it they sit at 0 dp and 68 dp, so fragments
        // still clear the bar.
        if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableBanHome()){

            bottom_banner_home.setVisibility(View.VISIBLE);
            setBottomMargin(bottomAppBar, 67);
            setBottomMargin(fragmentContainer, 148);
            setPaddingVertical(bottomAppBar, 10, 10);
        }else {
            bottom_banner_home.setVisibility(View.GONE);
            setBottomMargin(bottomAppBar, 0);
            setBottomMargin(fragmentContainer, 68);
            setPaddingVertical(bottomAppBar, 0, 0);
        }

        // A banner loads only for non-premium users when remote config enables it; the
        // high-flooring variant passes the ad unit twice to the two-unit loadBanner overload, and
        // the shimmer view is handed to the loader with the banner frame.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()){
            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableBanHome()){
                if (RemoteConfig.getOurRemote().isEnableHighFlooringADs()){
                    new BannerAdLoader(this,bottom_banner_home).loadBanner(bottom_banner_home,layoutShimmer,getString(R.string.home_bottom_banner),getString(R.string.home_bottom_banner));
                }else {
                    new BannerAdLoader(this,bottom_banner_home).loadBanner(bottom_banner_home,layoutShimmer,getString(R.string.home_bottom_banner));
                }
            }else {
                bottom_banner_home.setVisibility(View.GONE);
            }


        }else{
            bottom_banner_home.setVisibility(View.GONE);
        }

        if (CommonMethods.getInstance() != null) {
            // When remote config is null for a non-premium user, proHome keeps whatever visibility
            // the layout gave it.
            CommonMethods.getInstance().setNewBabyGen(false);
            if (CommonMethods.getInstance().isPremiumUser()) {
                proHome.setVisibility(View.GONE);
            } else {
                if (RemoteConfig.getOurRemote() != null){
                    if (RemoteConfig.getOurRemote().isEnableIAP()) {
                        proHome.setVisibility(View.VISIBLE);
                    }else {
                        proHome.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The extra fromScreen=homePro tells the premium screen where it was opened from.
        proHome.setOnClickListener(view -> {
            FirebaseLogEvents.incrementLaunchCount(NewHome.this,
                    "home_pro_clicked");
            Intent intent = new Intent(NewHome.this, PremiumScreenCat.class);
            intent.putExtra("fromScreen", "homePro");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        });

        profileHome.setOnClickListener(view -> {
            FirebaseLogEvents.incrementLaunchCount(NewHome.this,
                    "home_settings_clicked");
            Intent intent = new Intent(NewHome.this, Settings.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        // With the onboarding flow on, the flag set by the onboarding Go button skips the
        // interstitial once and is cleared, so the next launch can show it again.
        if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableOnboradingFlow()){
            if (prefManager.isUserClickedOnGo()) {
                prefManager.setUserClickedOnGo(false);
                Log.d("adRestricted", "onCreate:  we restricteed interstial ad");
            } else {
                // The interstitial shows only for a non-premium user with the remote switch on,
                // and only when the launch intent carries fromSplash equal to "toHome"; two unit
                // ids are passed, the high one first.
                if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser() && RemoteConfig.getOurRemote().isEnableInterstitialInMainActivity()) if (getIntent().hasExtra("fromSplash")) if (Objects.equals(getIntent().getStringExtra("fromSplash"), "toHome")) {
                    CommonMethods.getInstance().viewInterstitialAd(getString(R.string.hign_interstitial_interstitial_ad_unit_of_main_activity), getString(R.string.interstitial_ad_unit_of_main_activity), NewHome.this);
                }
            }
        }else {
            // Same check as the onboarding branch, but RemoteConfig is null-checked here because
            // the outer condition did not require it.
            if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser() && RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isEnableInterstitialInMainActivity()) if (getIntent().hasExtra("fromSplash")) if (Objects.equals(getIntent().getStringExtra("fromSplash"), "toHome")) {
                CommonMethods.getInstance().viewInterstitialAd(getString(R.string.hign_interstitial_interstitial_ad_unit_of_main_activity), getString(R.string.interstitial_ad_unit_of_main_activity), NewHome.this);
            }
        }

        bottomNavigation.setOnItemSelectedListener(item -> {
             // After the button was used the menu group is not checkable, so it is made checkable
             // again before a tab can show as selected.
             if (currentPosition == POS_FAB) {
                bottomNavigation.getMenu().setGroupCheckable(0, true, true);
            }

            // Returning false leaves the tab unselected; for example, a selection at 1300 ms after
            // one accepted at 1000 ms is 300 ms apart, below 400, and is dropped.
            if (System.currentTimeMillis() - lastTabClickTime < 400) return false;
            lastTabClickTime = System.currentTimeMillis();

            Fragment selected = null;
            int newPos = currentPosition;
            int id = item.getItemId();

            if (id == R.id.nav_home) {
                if (homeFragment == null) homeFragment = HomeScreen.newInstance();
                selected = homeFragment;
                newPos = POS_HOME;
                resetFabSelection();
            } else if (id == R.id.nav_my_work) {
                if (myWorkFragment == null) myWorkFragment = com.teldevan.ai.future.baby.generator.fragments.Creations.newInstance();
                selected = myWorkFragment;
                newPos = POS_MY_WORK;
                resetFabSelection();
            }

            else return false;

            if (selected != null) {
                loadFragment(selected, newPos);
                updateBottomIcons(newPos);
                // Cleared here as well as in resetFabSelection so the flag is false after every
                // accepted tab selection.
                isFabSelected = false;
                return true;
            }
            return false;
        });


        fabCenter.setOnClickListener(v -> {

            if (CommonMethods.getInstance() != null) {
                CommonMethods.getInstance().setInBetweenItemsCoupleIsImageThere(false);
            }
            // A second tap while the baby fragment is already on screen from the button returns
            // before any fragment work.
            if (currentPosition == POS_FAB && isFabSelected) return;

            // Making the group non-checkable removes the selection highlight from both tabs while
            // the button's fragment is shown.
            bottomNavigation.getMenu().setGroupCheckable(0, false, true);

            if (babyFragment == null) babyFragment = BabyFragment.newInstance();


            loadFragment(babyFragment, POS_FAB);

            updateBottomIcons(POS_FAB);
            isFabSelected = true;
        });
        // Fires the listener above, which creates and shows the home fragment; lastTabClickTime is
        // still 0 here, so the guard does not block it.
        bottomNavigation.setSelectedItemId(R.id.nav_home);


        if (RemoteConfig.getOurRemote() != null) {
            if (RemoteConfig.getOurRemote().getUpgradeVersion() != null) {
                if (RemoteConfig.getOurRemote().getUpgradeVersion() != null) {
                    if (!RemoteConfig.getOurRemote().getUpgradeVersion().equals("")) {
                        // The remote upgrade value is read as a decimal integer after null and
                        // empty strings are skipped, and the prompt appears only when it exceeds
                        // 82.
                        if (Integer.parseInt(RemoteConfig.getOurRemote().getUpgradeVersion()) > 82) {
                            updateDialog();
                        }
                    }
                }
            }
        }
        // The channel id and user-visible name are both "My Notification"; creating a channel
        // whose id already exists does not add a second one, so calling this on every create is
        // harmless.
        CharSequence name = "My Notification";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(name.toString(), name, importance);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
        setAlarm();

    }


    @Override
    public void onBackPressed() {
        bottomDialog();
    }

    private void loadFragment(Fragment fragment, int pos) {
        // Selecting the position already on screen does nothing, which also avoids an empty
        // hide-and-show transaction.
        if (currentPosition == pos) return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);

        // A fragment is added to the container only the first time; after that it is just shown
        // again, keeping its views and state.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fragmentContainer, fragment);
        }

        transaction.show(fragment);
        transaction.setReorderingAllowed(true);
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // cost that such a transaction may not be restored.
        transaction.commitAllowingStateLoss();

        // Set when the transaction is scheduled, not when it runs, so a second call for the same
        // position returns at once.
        currentPosition = pos;
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            // Removes any fragment in the container that none of the three fields holds, such as
            // ones the fragment manager restores after the activity is recreated while the fields
            // start null.
            if (f.getId() == R.id.fragmentContainer && f != homeFragment && f != myWorkFragment && f != babyFragment) transaction.remove(f);
        }
        if (homeFragment != null) transaction.hide(homeFragment);
        if (myWorkFragment != null) transaction.hide(myWorkFragment);
        if (babyFragment != null) transaction.hide(babyFragment);
    }


    /**
     * The active tab gets its filled icon and the other its outline; at POS_FAB neither tab is
     * filled.
     */
    private void updateBottomIcons(int pos) {
        bottomNavigation.getMenu().findItem(R.id.nav_home)
                .setIcon(pos == POS_HOME
                        ? R.drawable.home_new_home_filled
                        : R.drawable.home_new_home);

        bottomNavigation.getMenu().findItem(R.id.nav_my_work)
                .setIcon(pos == POS_MY_WORK
                        ? R.drawable.creations_new_filled
                        : R.drawable.creations_new_home);
    }

    private void resetFabSelection() {

        // Puts the button back to its plain image whenever a tab is chosen.
        fabCenter.setImageResource(R.drawable.create_new_home);
        isFabSelected = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    private void updateDialog() {

        // Skips building the dialog when the activity is already finishing, since showing it then
        // would have no window to attach to.
        if (isFinishing()) return;

        updateDialog = new Dialog(NewHome.this);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.update_dialog);
        Objects.requireNonNull(updateDialog.getWindow()).setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updateDialog.getWindow().setGravity(Gravity.CENTER);
        // Not cancelable, so back and outside taps leave it open; only the close button dismisses
        // it.
        updateDialog.setCancelable(false);
        // The window's background, layout and animation are set again through a null-checked
        // reference.
        Window dialogWindow = updateDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.RatingDialogAnimation);
        }
        CardView updateBtn = updateDialog.findViewById(R.id.update);
        TextView cancel = updateDialog.findViewById(R.id.close);
        updateDialog.show();
        FirebaseLogEvents.incrementLaunchCount(NewHome.this,
                "home_updateDialog_showed");

        // Opens the store page for this package with ACTION_VIEW and leaves the dialog open behind
        // it.
        updateBtn.setOnClickListener(v -> {
            FirebaseLogEvents.incrementLaunchCount(NewHome.this,"home_ud_update_clicked");
            String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        });

        cancel.setOnClickListener(v -> {
            FirebaseLogEvents.incrementLaunchCount(NewHome.this,
                    "home_ud_close_clicked");
            if (updateDialog != null && updateDialog.isShowing())
                updateDialog.dismiss();
        });

    }

    private void bottomDialog() {

        // Skips showing the dialog once the activity is finishing.
        if (isFinishing()) return;

        Dialog dialog = new Dialog(NewHome.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().hideSystemUIForDialog(dialog);
        }
        Objects.requireNonNull(dialog.getWindow()).setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Sets the slide animation directly on the window attributes before show, so it applies on
        // the first appearance.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimations;
        CardView exit = dialog.findViewById(R.id.exitBtn);
        CardView noWait = dialog.findViewById(R.id.cancelBtn);
        exit.setOnClickListener(view -> {
            FirebaseLogEvents.incrementLaunchCount(NewHome.this,
                    "home_ed_exit_clicked");
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, which ends the app's visible screens.
                finishAffinity();
            } else {
                finishAffinity();
            }
        });
        noWait.setOnClickListener(view -> {
            FirebaseLogEvents.incrementLaunchCount(NewHome.this,
                    "home_ed_cancel_clicked");
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on each resume so a purchase made on the premium screen hides the pro button
        // on return.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()){
            proHome.setVisibility(View.GONE);
        }else {
            proHome.setVisibility(View.VISIBLE);
        }
        // After 500 ms the app is relaunched unless remote config and both its getAiBabyFirst and
        // getFaceSwapJson values are non-null.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() != null)
                if (RemoteConfig.getOurRemote().getAiBabyFirst() != null)
                    if (RemoteConfig.getOurRemote().getFaceSwapJson() != null)
                        return;
            restartApp();
        }, 500);
    }
    private void restartApp() {
        {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // If the activity is not destroyed or finishing, proceed with the restart
            if (intent != null && !NewHome.this.isFinishing() && !NewHome.this.isDestroyed()) {
                // NEW_TASK with CLEAR_TOP starts the launcher activity fresh above a cleared
                // stack, and finish then closes this instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();  // Destroy the current activity
            }
        }
    }
    private void setAlarm() {
        SharedPreferences preferences = getSharedPreferences("Notifications_Frame", MODE_PRIVATE);
        // STARTSERVICE defaults to true, so the alarm is scheduled on the first run only and the
        // flag is then stored as false, which keeps later launches from rescheduling it.
        if (preferences.getBoolean("STARTSERVICE", true)) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(getApplicationContext(), AboutAppReminderBroadcast.class);
            // Request code 0 with the same intent gives the same PendingIntent each time, so a new
            // setRepeating call replaces the earlier alarm rather than adding one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, i,
                    PendingIntent.FLAG_IMMUTABLE);
            // 28,800,000 ms is eight hours; a launch at time T first fires at T plus eight hours,
            // then every eight hours, waking the device because of RTC_WAKEUP.
            long ms = System.currentTimeMillis() + 28800000;
            if (alarmManager != null) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, ms, 28800000, pendingIntent);
            }
            SharedPreferences.Editor editor = getSharedPreferences("Notifications_Frame", MODE_PRIVATE).edit();
            editor.putBoolean("STARTSERVICE", false);
            editor.apply();
        }
    }
    /**
     * Converts density-independent pixels using the screen density, rounding to the nearest pixel;
     * at density 2.0, 67 dp becomes 134 px.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        ));
    }

    private void setBottomMargin(View view, int dpValue) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Views whose layout params carry no margins are left unchanged.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) lp;
            p.bottomMargin = dpToPx(dpValue);
            view.setLayoutParams(p);
        }
    }

    private void setPaddingVertical(View view, int paddingTopDp, int paddingBottomDp) {
        // Only top and bottom padding change; the current left and right padding are kept.
        view.setPadding(
                view.getPaddingLeft(),
                dpToPx(paddingTopDp),
                view.getPaddingRight(),
                dpToPx(paddingBottomDp)
        );
    }

    /**
     * Public so other screens can ask for the notification permission through the static instance;
     * it asks only when the permission is still missing.
     */
    public void askPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    1000);
        }

    }


}
