/*
 * Shows the celebrities that share the picked birthday, using the filtered list stored in
 * CommonMethods, under the date passed in the selectedDateData extra. onCreate shows ads for
 * non-premium users and increments both the celebrity trial counter and the shared visit count. It
 * also hides the list behind an upgrade card once earlier visits reach a limit set in remote
 * config. The upgrade card opens PremiumScreenCat. When the user returns as premium, onResume
 * undoes the lock through unlockUI and hides the banner. onDestroy empties the shared filtered
 * list.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.adapters.CelebrityAdapter;
import com.teldevan.ai.future.baby.generator.ads.BannerAdLoader;
import com.teldevan.ai.future.baby.generator.customclasses.DobInputFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

public class DateOfBirthResult extends AppCompatActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Exceptions during touch dispatch are printed and swallowed, and false reports the touch
        // as not consumed.
        try {
        return super.dispatchTouchEvent(ev);
        }catch (final Exception e){
            e.printStackTrace();
        }
        return false;
    }

    private Dialog premiumDialog;
    TextView userDate,try_another;
@Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_date_of_birth_result);
      userDate=findViewById(R.id.userDate);
      try_another=findViewById(R.id.tryAnother);
      FirebaseLogEvents.incrementLaunchCount(DateOfBirthResult.this,"screen_view_celebrityDOBResult");

      if(CommonMethods.getInstance()!=null){
          // The interstitial needs a non-premium user, a loaded remote config with this screen's
          // flag on, and auto ads off.
          if(!CommonMethods.getInstance().isPremiumUser() && RemoteConfig.getOurRemote()!=null
          && RemoteConfig.getOurRemote().isEnableInterstitialInLookALikeResultScreen()
          && !RemoteConfig.getOurRemote().isShowAutoAds()){
              CommonMethods.getInstance().viewInterstitialAd( getString(R.string.hign_interstitial_ad_unit_of_look_a_like_result_screen)
              ,getString(R.string.interstitial_ad_unit_of_look_a_like_result_screen),DateOfBirthResult.this);
          }
      }
      ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
      Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
      v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
          return insets;
      });



    // The two flags clear the task, so MainActivity becomes the only activity and back does not
    // return to this flow.
    findViewById(R.id.goHome).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FirebaseLogEvents.incrementLaunchCount(DateOfBirthResult.this,"celebrityDOBResult_home_clicked");
            Intent intent = new Intent(v.getContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            v.getContext().startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    });



      FrameLayout bannerHome = findViewById(R.id.bannerHome);
      View shimmerLayout = findViewById(R.id.layoutShimmer);

      // Non-premium users get a banner with a shimmer placeholder. Otherwise the container is made
      // INVISIBLE, so it still keeps its space in the layout.
      if(CommonMethods.getInstance()!=null && ! CommonMethods.getInstance().isPremiumUser()) {
            BannerAdLoader bannerAdLoader = new BannerAdLoader(this,bannerHome);
            bannerAdLoader.loadBanner(bannerHome,shimmerLayout,getString(R.string.banner_ad_result_screen));
      }else {
          bannerHome.setVisibility(View.INVISIBLE);
      }




      RecyclerView recyclerView = findViewById(R.id.recyclerView);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));


      if(CommonMethods.getInstance()!=null){
          // The adapter is attached only for a non-empty list; with no matches the list area stays
          // blank.
          if(CommonMethods.getInstance().getFilteredList()!=null && !CommonMethods.getInstance().getFilteredList().isEmpty()) {
              CelebrityAdapter adapter = new CelebrityAdapter(CommonMethods.getInstance().getFilteredList());
              recyclerView.setAdapter(adapter);
          }
      }
      if(CommonMethods.getInstance()!=null){
          // Only a non-negative counter is incremented, so a negative value is left as it is.
          // DateOfBirthInput compares this counter with its interstitial threshold.
          if(CommonMethods.getInstance().getCelebDOBTrials()>=0){
              CommonMethods.getInstance().setCelebDOBTrials((CommonMethods.getInstance().getCelebDOBTrials())+1);
          }
      }
      try_another.setOnClickListener(view -> {
          FirebaseLogEvents.incrementLaunchCount(DateOfBirthResult.this ,"celebrityDOBResult_tryAnother_clicked");
          // Finishing returns to DateOfBirthInput if it is still on the back stack. The back
          // button below does the same but slides the other way.
          finish();
          overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
      });
      findViewById(R.id.backBirthDaySearch).setOnClickListener(view -> {
          FirebaseLogEvents.incrementLaunchCount(DateOfBirthResult.this , "celebrityDOBResult_back_clicked");
          finish();
          overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
      });
     Intent intent = getIntent();
    if (intent != null) {
        // Check if the intent has the extra "selectedDateData"
        if (intent.hasExtra("selectedDateData")) {
            String date = intent.getStringExtra("selectedDateData");
            if (date != null && !date.isEmpty()) {
                // Replace underscores with spaces for proper display
                date = date.replace("_", " ");
                userDate.setText(date); // Set the text
                Log.d("DateOfBirthResult", "Received Date: " + date);
            } else {
                Log.e("DateOfBirthResult", "Selected date is null or empty");
            }
        } else {
            Log.e("DateOfBirthResult", "Intent does not have selectedDateData");
        }
    } else {
        Log.e("DateOfBirthResult", "Intent does not have selectedDateData");
    }
      // Posting defers the gradient until after layout, when the measured width is known; before
      // that the width is 0 and the gradient is skipped.
      userDate.post(new Runnable() {
          @Override
          public void run() {
              // Set the gradient for the text
              float width = userDate.getMeasuredWidth();

              // Ensure the text view has a width
              if (width > 0) {
                  // The gradient runs from x 0 to the measured width. CLAMP repeats the end colors
                  // beyond that range.
                  LinearGradient gradient = new LinearGradient(
                          0, 0, width, 0, // Horizontal gradient
                          new int[]{0xFFB721FF, 0xFFFDBB2D}, // Colors for the gradient
                          null,
                          Shader.TileMode.CLAMP
                  );
                  userDate.getPaint().setShader(gradient);
                  userDate.setTextColor(0xFFFFFFFF); // Set fallback color (white)
                  userDate.invalidate(); // Refresh the text rendering
              }
          }
      });




      // The lock decision below uses the count as read here, before this visit's increment.
      // DateOfBirthInput also increments the same count on each search.
      int visitCount = DobInputFreeTrialCountManager.getVisitCount(this);
      DobInputFreeTrialCountManager.setVisitCount(this, visitCount  + 1);
      // Stays at 10 when remote config is missing, its value is null, or parseInt fails, since the
      // exception is caught. For example, a remote value of "3" with visitCount 3 locks the list,
      // while visitCount 2 does not.
      int freeCelebrityTwinTrialScreen = 10;
      // Get remote config for how many free trials are allowed in result screen
      if (RemoteConfig.getOurRemote() != null) {
          try {
              String remoteLimit = RemoteConfig.getOurRemote().getCelebrityTwinCount();
              if (remoteLimit != null) {
                  freeCelebrityTwinTrialScreen = Integer.parseInt(remoteLimit);
              }
          } catch (Exception e) {
              e.printStackTrace();
          }
      }

      if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
          // Only lock ui on result screen if user is NOT premium AND exceeded allowed trials
          boolean shouldLock = visitCount >= freeCelebrityTwinTrialScreen;

          // The lock also needs the remote resultLock flag, so a visit count past the limit alone
          // does not hide the list.
          if(shouldLock && RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().getResultLock()) {
              // Lock the result views (hide recyclerView, show lockCard)
              RecyclerView recyclerView1 = findViewById(R.id.recyclerView);
              View lockCard = findViewById(R.id.lockCard);
              View lockImage = findViewById(R.id.lockImage);
              if (recyclerView1 != null) recyclerView1.setVisibility(View.GONE);
              if (lockCard != null) {
                  lockCard.setVisibility(View.VISIBLE);
                  lockImage.setVisibility(View.VISIBLE);
              // optional upgrade button inside lockCard
                  CardView btnUpgrade = lockCard.findViewById(R.id.btnUpgrade);
                  if (btnUpgrade != null) {
                      // Taps within one second of opening the premium screen are ignored, so
                      // double taps do not start it twice.
                      btnUpgrade.setOnClickListener( v -> {
                          if (isPremiumOpening) return;  // if premium screen is opening, ignore clicks
                          isPremiumOpening = true;
                        // Open premium purchase screen
                          Intent intent1 = new Intent(DateOfBirthResult.this, PremiumScreenCat.class);
                          intent1.putExtra("enablePremiumFlowAndChooseAction", "afterGettingResultPremium");
                          intent1.putExtra("eventsAction", "result");
                          startActivity(intent1);

                          // Reset flag after short delay
                          new Handler(Looper.getMainLooper()).postDelayed(() -> {
                              isPremiumOpening = false;
                          }, 1000);

                      });
                  }
              }

              // Disable try_another while the result is locked
              if (try_another != null) {
                  // Greyed out and disabled while the lock is shown; unlockUI restores both.
                  try_another.setEnabled(false);
                  try_another.setAlpha(0.5f);
              }
          }
      }

}

    @Override
    protected void onResume() {
        super.onResume();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }
        }, 500);
        // Checked on every resume, which covers returning from PremiumScreenCat after a purchase;
        // a premium user gets the list back and the banner hidden.
        boolean isPremiumAndToBeUnlocked = CommonMethods.getInstance().isPremiumUser();
        if(isPremiumAndToBeUnlocked) {
            unlockUI();
        }
        if (isPremiumAndToBeUnlocked) {
            FrameLayout bannerHome = findViewById(R.id.bannerHome);
            if (isPremiumAndToBeUnlocked) {
                bannerHome.setVisibility(View.INVISIBLE);
            }
        }
    }
    private boolean isPremiumOpening = false;
    /**
     * Reverses the lock applied in onCreate: the list is shown again, the lock views are set to
     * GONE, and try_another is enabled at full opacity.
     */
    private void unlockUI() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
            View lockCard = findViewById(R.id.lockCard);
        View lockImage = findViewById(R.id.lockImage);
        if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);
        if (lockCard != null) {
            lockCard.setVisibility(View.GONE);
            lockImage.setVisibility(View.GONE);
        }
            // re-enable try_another
            if (try_another != null) {
                try_another.setEnabled(true);
                try_another.setAlpha(1f);
            }
    }

    private void restartApp() {
        CommonMethods.getInstance().restartApp(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(CommonMethods.getInstance()!=null){
            if(CommonMethods.getInstance().getFilteredList()!=null && !CommonMethods.getInstance().getFilteredList().isEmpty()){
                CommonMethods.getInstance().getFilteredList().clear();
            }
        }
    }
}
