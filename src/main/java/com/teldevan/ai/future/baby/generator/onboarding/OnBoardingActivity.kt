/*
 * Runs the onboarding screen full-screen in the language saved by LocaleHelper. It may also show a
 * manual interstitial ad when the screen was opened from the splash screen. Whether the ad shows
 * depends on remote config flags and on the user not being premium or having made a purchase. With
 * automatic ads on, the next automatic interstitial is flagged to be skipped before the manual one
 * is requested.
 */
package com.teldevan.ai.future.baby.generator.onboarding

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.quaneria.sellside.autoads.AdFormat
import com.quaneria.sellside.autoads.AutoAds
import com.teldevan.ai.future.baby.generator.R
import com.teldevan.ai.future.baby.generator.ads.MyAppOpen
import com.teldevan.ai.future.baby.generator.databinding.OnboardingActivityBinding
import com.teldevan.ai.future.baby.generator.lang.LocaleHelper
import com.teldevan.ai.future.baby.generator.methods.CommonMethods
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig
import com.teldevan.ai.future.baby.generator.onboarding.domain.OnBoardingPrefManager

class OnBoardingActivity : AppCompatActivity() {

    private var prefManager: OnBoardingPrefManager? = null

    // The language chosen on the screen before applies here too, as in every other screen.
    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(LocaleHelper.onAttach(newBase))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val binding = OnboardingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideSystemUI()


        val intent = intent
        var fromSplash: String? = null
        if (intent != null) {
            fromSplash = intent.getStringExtra("fromSplash")
        }
        // Only the extra value "toOnBoard" leads to an ad. A missing extra or any other value
        // shows nothing.
        if (fromSplash != null) {
            val showOnBoardActivity = fromSplash == "toOnBoard"
            if (showOnBoardActivity) {
                showIntestiaAD()
            }

        }

    }

    /**
     * Each nested check must pass. These are remote config being loaded, the
     * onboarding-interstitial flag, CommonMethods existing, and the user being neither premium nor
     * marked by checkIAP. If any one fails, the method returns silently.
     */
    private fun showIntestiaAD() {
        if (RemoteConfig.getOurRemote() != null) {
            if (RemoteConfig.getOurRemote().isEnableInterstitialInOnBoardingActivity) {
                if (CommonMethods.getInstance() != null) {
                    if (!CommonMethods.getInstance().isPremiumUser && !(MyAppOpen.getInstance().checkIAP())) {
                        // An IllegalStateException from the auto-ads step or from the show call is
                        // only printed, and the screen stays usable without an ad.
                        try {
                            if (RemoteConfig.getOurRemote().isShowAutoAds) {
                                // A failure to flag the skip is caught separately, so the manual
                                // interstitial is still requested.
                                try {
                                    AutoAds.getInstance().skipAdOnNextOpportunity(AdFormat.INTERSTITIAL, true)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // Two ad unit ids from string resources are passed together with this
                            // activity as the host.
                            CommonMethods.getInstance().viewInterstitialAd(getString(R.string.hign_interstitial_interstitial_ad_unit_of_main_activity), getString(R.string.interstitial_ad_unit_of_main_activity), this)
                            Log.e("Ad - being shown", "showing manual interstitial onboarding")
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        }

    }

    private fun hideSystemUI() {
        // API 30 and later use WindowInsetsController. Hidden bars come back briefly when the user
        // swipes from an edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController!!.hide(WindowInsets.Type.systemBars())
            window.insetsController!!.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            val decorView = window.decorView
            // On older versions, IMMERSIVE_STICKY gives the same swipe-to-peek behaviour. The
            // LAYOUT flags lay the content out as if the bars were already hidden.
            val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            decorView.systemUiVisibility = uiOptions
        }
    }

}
