package com.teldevan.ai.future.baby.generator.activites;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

/**
 * PrivacyPolicy Activity - Displays Privacy Policy or Terms & Conditions
 * This activity shows either the Privacy Policy or Terms and Conditions in a WebView
 * based on the FROM intent extra. It provides back navigation.
 */
public class PrivacyPolicy extends AppCompatActivity {

    /**
     * Dispatches touch events to all views in the hierarchy
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown while a view handles a touch is logged and swallowed instead of
        // crashing the screen; the event is then reported as not consumed.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Called when the activity is first created
     * Sets up the WebView with content based on FROM intent extra
     * @param savedInstanceState The saved instance state Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // Log screen view for analytics
        FirebaseLogEvents.incrementLaunchCount(this, "screen_view_privacy");

        // Handle window insets (status bar, navigation bar)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Padding by the system bar insets keeps the back button and the page clear of the
            // status and navigation bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Get content type from intent (Privacy Policy or Terms & Conditions)
        String from = getIntent().getStringExtra("FROM");
        WebView webView = (WebView) findViewById(R.id.webview);

        // Load appropriate HTML content based on intent extra
        if(from != null){
            // Any FROM value other than "T&C" loads the privacy policy. A missing FROM loads
            // nothing and leaves the WebView blank.
            if(from.equals("T&C")){
                webView.loadUrl("file:///android_asset/t_and_conditon.html");
            }
            else{
                webView.loadUrl("file:///android_asset/privacypolicy.html");
            }
        }else{
            Log.d("TAG ppp", "onCreate: null");
        }

        // Configure WebView settings for zoom and viewport
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        // Scale 1 asks for 1 percent, which the WebView raises to the smallest scale the page
        // allows. With wide viewport and overview mode, the page therefore opens fitted to the
        // screen width.
        webView.setInitialScale(1);
        webSettings.setDisplayZoomControls(false);

        // Set custom WebViewClient to block navigation away from the loaded page
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from following links, so the asset page stays
                // the only content. A tapped link opens nothing, not even an external browser.
                return true; // Block all link navigation
            }
        });

        // Set click listener for back button
        findViewById(R.id.backChangeAge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseLogEvents.incrementLaunchCount(PrivacyPolicy.this, "privacy_back_clicked");
                onBackPressed();
            }
        });
    }

    /**
     * Called when the activity resumes
     * Checks if required RemoteConfig data is available, restarts app if not
     */
    @Override
    protected void onResume() {
        super.onResume();
        Handler handler = new Handler(Looper.getMainLooper());
        // The check runs 500 ms after every resume. If the remote config is null, or
        // getAiBabyFirst or getFaceSwapJson returns null, the whole app is restarted rather than
        // just this screen.
        handler.postDelayed(() -> {
            // Check if essential RemoteConfig data is missing
            if (RemoteConfig.getOurRemote() == null ||
                    RemoteConfig.getOurRemote().getAiBabyFirst() == null ||
                    RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp(); // Restart app if critical data is missing
            }
        }, 500);
    }

    /**
     * Restarts the application
     * Uses CommonMethods utility to restart the app
     */
    private void restartApp() {
        CommonMethods.getInstance().restartApp(this);
    }

    /**
     * Handles back button press
     * Finishes activity and applies slide animation
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Called after finish so this slide replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
