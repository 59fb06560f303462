/*
 * Shows celebrity look-alike matches for an image id passed in the "value" extra. onCreate fetches
 * the matches from a remotely configured URL and fills a RecyclerView, and it shows the look-alike
 * photo held by the shared CommonMethods instance. Non-premium users get an interstitial and a
 * banner, each gated by remote flags. Once the stored visit count reaches a remote limit, the list
 * is hidden behind a lock card that leads to the premium screen. onResume lifts that lock and
 * hides the banner for a premium user, and it restarts the app if key remote values are missing;
 * the fetched list is shared through CommonMethods and cleared in onDestroy.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.adapters.LookaLikeAdapter;
import com.teldevan.ai.future.baby.generator.ads.BannerAdLoader;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.customclasses.LookAlikeFreeTrialCountManager;
import com.teldevan.ai.future.baby.generator.data.LookObj;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LookALikeResultScreen extends AppCompatActivity {
    /**
     * Debounce flag for openPremiumScreen; it stays true for one second after a launch, so
     * repeated taps on the lock card or the upgrade button open the premium screen only once.
     */
    private boolean isPremiumOpening = false;

    /**
     * Any exception thrown while dispatching a touch is caught and printed. The event is then
     * reported as not consumed by returning false, instead of the exception propagating out of the
     * activity.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_alike_result_screen);
        FirebaseLogEvents.incrementLaunchCount(this, "screen_view_lookAlikeResult");
        // Pads the root view by the system bar insets so content sits clear of the status and
        // navigation bars; the insets are returned unchanged for the children.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        View back = findViewById(R.id.goHome);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(LookALikeResultScreen.this, "lookAlikeResult_home_clicked");
                Intent n = new Intent(v.getContext(), MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // home starts a fresh MainActivity and pressing back will not return here.
                n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                v.getContext().startActivity(n);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        // The interstitial needs a non-premium user, a loaded remote config, the per-screen flag
        // on and auto ads off. A null anywhere in that chain just skips the ad. Two ad unit
        // strings are passed, a high one first and then the regular one.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            if (RemoteConfig.getOurRemote() != null) {
                if (RemoteConfig.getOurRemote().isEnableInterstitialInLookALikeResultScreen()) {
                    if (!RemoteConfig.getOurRemote().isShowAutoAds()) {
                        CommonMethods.getInstance().viewInterstitialAd(getString(R.string.hign_interstitial_ad_unit_of_look_a_like_result_screen), getString(R.string.interstitial_ad_unit_of_look_a_like_result_screen), LookALikeResultScreen.this);
                    }
                }
            }
        }
        Intent intent = getIntent();
        String value = "";

        // A missing extra or a null string becomes the empty string, so makeSecondCall always gets
        // a non-null id. An empty id still sends the request, with nothing appended to the base
        // URL.
        if (intent != null && intent.hasExtra("value")) {
            value = intent.getStringExtra("value");
        }

        if (value == null) {
            value = "";
        }

        Log.d("LookALikeResultScreen", "Received value: " + value);

        // The request is asynchronous; the list is filled later in its callback, after the lock
        // logic below has already run.
        makeSecondCall(value);
        ImageView ke = findViewById(R.id.celebImage);
        // The photo comes from the shared CommonMethods instance, not from the intent; when it is
        // null, the image view keeps whatever the layout gives it.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getLookAlikeImage() != null) {
            Glide.with(this)
                    .load(CommonMethods.getInstance().getLookAlikeImage())
                    .into(ke);
        }

        FrameLayout frameLayout = findViewById(R.id.bannerHome);
        View flShimmer = findViewById(R.id.layoutShimmer);

        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            BannerAdLoader bannerAdLoader = new BannerAdLoader(this, frameLayout);
            bannerAdLoader.loadBanner(frameLayout, flShimmer, getString(R.string.banner_ad_result_screen));
        } else {
            frameLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.backLook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(LookALikeResultScreen.this, "lookAlikeResult_back_clicked");
                LookALikeResultScreen.this.finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        // Try another behaves exactly like back: it logs its own event, finishes this screen and
        // slides back to whatever opened it.
        findViewById(R.id.tryAnotherImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseLogEvents.incrementLaunchCount(LookALikeResultScreen.this, "lookAlikeResult_tryAnother_clicked");
                LookALikeResultScreen.this.finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        int visitCount = LookAlikeFreeTrialCountManager.getVisitCount(this);

        // Free visits before results get locked; remote config may override the default
        int limit = 10;
        // limit starts at 10, and a remote string such as "5" replaces it. A null value, or a
        // non-numeric one that makes parseInt throw, leaves 10 in place. Example: with a
        // visitCount of 5, a remote "5" locks the results, while an unset remote keeps 10 and does
        // not.
        if (RemoteConfig.getOurRemote() != null) {
            try {
                String limitStr = RemoteConfig.getOurRemote().getLookAlikeCount();
                if (limitStr != null) {
                    limit = Integer.parseInt(limitStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Results lock only for a non-premium user whose count is at or past the limit (equal
        // already counts) when the remote resultLock flag is set. The recycler is hidden and the
        // lock card shown with its lock image invisible. Try another is disabled and dimmed to
        // half opacity.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {
            if (visitCount >= limit) {
                if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().getResultLock()){


                RecyclerView rvCelebrities = findViewById(R.id.lookRecycler);
                View lockCard = findViewById(R.id.lockCard);
                View lock = findViewById(R.id.lockImage);

                if (rvCelebrities != null) {
                    rvCelebrities.setVisibility(View.GONE);
                }
                if (lockCard != null) {
                    lockCard.setVisibility(View.VISIBLE);
                    lock.setVisibility(View.INVISIBLE);

                    // Both the whole card and its upgrade button lead to openPremiumScreen, whose
                    // flag keeps a double tap from opening two premium screens.
                    lockCard.setOnClickListener(v -> openPremiumScreen());
                    CardView btnUpgrade = lockCard.findViewById(R.id.btnUpgrade);
                    if (btnUpgrade != null) {
                        btnUpgrade.setOnClickListener(v -> openPremiumScreen());
                    }
                }
                View btnTryAnother = findViewById(R.id.tryAnotherImage);
                if (btnTryAnother != null) {
                    btnTryAnother.setEnabled(false);
                    btnTryAnother.setAlpha(0.5f);
                }
            }
        }
    }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After 500 ms, a missing remote config or a null getAiBabyFirst or getFaceSwapJson value
        // triggers a full app restart through CommonMethods.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null ||
                    RemoteConfig.getOurRemote().getAiBabyFirst() == null ||
                    RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }
        }, 500);

        // This runs on every resume, so a user who bought premium from the lock card and came back
        // sees the results unlocked and the banner gone. For a non-premium user, the lock state
        // stays as onCreate set it.
        boolean isPremium = CommonMethods.getInstance().isPremiumUser();

        if (isPremium) {
            unlockUI();
        }

        if (isPremium) {
            FrameLayout bannerContainer = findViewById(R.id.bannerHome);
            if (isPremium) {
                bannerContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reverses the lock applied in onCreate: the list becomes visible, the lock card and lock
     * image are gone, and try another is enabled at full opacity. Calling it when nothing was
     * locked just reapplies the visible state.
     */
    private void unlockUI() {
        RecyclerView rvCelebrities = findViewById(R.id.lookRecycler);
        View lockCard = findViewById(R.id.lockCard);
        View lock = findViewById(R.id.lockImage);

        if (rvCelebrities != null) {
            rvCelebrities.setVisibility(View.VISIBLE);
        }
        if (lockCard != null) {
            lockCard.setVisibility(View.GONE);
            lock.setVisibility(View.GONE);
        }

        View btnTryAnother = findViewById(R.id.tryAnotherImage);
        if (btnTryAnother != null) {
            btnTryAnother.setEnabled(true);
            btnTryAnother.setAlpha(1f);
        }
    }

    private void restartApp() {
        CommonMethods.getInstance().restartApp(this);
    }

    /**
     * Builds the URL by appending imageId directly to the remote base string, with no query
     * parameters. A null or empty base returns without any request or message, leaving the list
     * empty.
     */
    private void makeSecondCall(String imageId) {
        if (RemoteConfig.getOurRemote() == null ||
                RemoteConfig.getOurRemote().getLookAlikeSecond() == null) {
            return;
        }

        if (RemoteConfig.getOurRemote().getLookAlikeSecond() != null && !RemoteConfig.getOurRemote().getLookAlikeSecond().equals("")) {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams requestParams2 = new RequestParams();
            client.get(RemoteConfig.getOurRemote().getLookAlikeSecond() + imageId, requestParams2, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getJSONArray throws if "data" is missing or is not an array. That
                        // JSONException, like one from a missing field in any item, is caught
                        // below and only printed, so no adapter is set.
                        JSONArray dataArray = jsonObject.getJSONArray("data");

                        List<LookObj> celebritiesList = new ArrayList<>();
                        if (dataArray != null && dataArray.length() > 0) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject celebrityObject = dataArray.getJSONObject(i);
                                LookObj celebrity = new LookObj();
                                celebrity.setActor(celebrityObject.getString("actor"));
                                // Every entry carries the requested image id, not one taken from
                                // the response.
                                celebrity.setImageID(imageId);
                                // org.json returns a JSON null from getString as the text "null",
                                // so that case is stored as an empty name; celeb_info is handled
                                // the same way for the description.
                                if (celebrityObject.getString("actor_name").equals("null")) {
                                    celebrity.setActor_name("");
                                } else {
                                    celebrity.setActor_name(celebrityObject.getString("actor_name"));
                                }
                                if (celebrityObject.getString("celeb_info").equals("null")) {
                                    celebrity.setDescription("");
                                } else {
                                    celebrity.setDescription(celebrityObject.getString("celeb_info"));
                                }
                                celebrity.setSimilarity(celebrityObject.getString("similarity"));
                                celebritiesList.add(celebrity);
                            }
                            if (!celebritiesList.isEmpty()) {
                                if (CommonMethods.getInstance() != null) {
                                    // Storing the list in the shared instance lets other screens
                                    // read these results; onDestroy empties it again.
                                    CommonMethods.getInstance().setCelebritiesList(celebritiesList);
                                }
                                RecyclerView recyclerView = findViewById(R.id.lookRecycler);
                                // The adapter receives this local list, which is the same object
                                // handed to setCelebritiesList just above.
                                recyclerView.setLayoutManager(new LinearLayoutManager(LookALikeResultScreen.this));
                                recyclerView.setAdapter(new LookaLikeAdapter(celebritiesList));

                            } else {
                                Toast.makeText(LookALikeResultScreen.this, "No celebrities found.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
                    // Any HTTP error or network failure shows the same long toast; the list stays
                    // empty and the request is not retried.
                    Toast.makeText(LookALikeResultScreen.this, "Service Currently Unavailable, Try Again Later", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared celebrity list in place when this screen is destroyed; a null or
        // already empty list is left alone.
        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getCelebritiesList() != null && !CommonMethods.getInstance().getCelebritiesList().isEmpty()) {
            CommonMethods.getInstance().getCelebritiesList().clear();
        }
    }

    private void openPremiumScreen() {
        // Example: taps at 0 ms and at 400 ms open a single premium screen; the flag resets at
        // 1000 ms, so a tap after that opens another one.
        if (isPremiumOpening) return;
        isPremiumOpening = true;

        Intent intent = new Intent(this, PremiumScreenCat.class);
        // Two fixed extras tell PremiumScreenCat that it was opened from this result flow.
        intent.putExtra("enablePremiumFlowAndChooseAction", "afterGettingResultPremium");
        intent.putExtra("eventsAction", "result");
        startActivity(intent);

        new Handler(Looper.getMainLooper()).postDelayed(() -> isPremiumOpening = false, 1000);
    }
}
