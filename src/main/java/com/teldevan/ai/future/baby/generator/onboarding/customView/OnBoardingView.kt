/*
 * Shows an onboarding pager inside a FrameLayout by inflating its layout into itself and wiring
 * the ViewPager2 slider to an OnBoardingPagerAdapter, with the page indicator's bottom margin
 * taken from remote config. Each page change sets the next button's label, colour and visibility,
 * and hides the controls on ad pages when full native ads are enabled. A next click logs an event,
 * moves forward one page and, 900 ms later, asks that page's view holder to show a cached native
 * ad. Past the last page, or on skip, it opens MainActivity and finishes the host, which must be
 * an Activity.
 */
package com.teldevan.ai.future.baby.generator.onboarding.customView

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldevan.ai.future.baby.generator.R
import com.teldevan.ai.future.baby.generator.activites.MainActivity
import com.teldevan.ai.future.baby.generator.ads.CachedNativeAd
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents
import com.teldevan.ai.future.baby.generator.databinding.OnboardingViewBinding
import com.teldevan.ai.future.baby.generator.methods.CommonMethods
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig
import com.teldevan.ai.future.baby.generator.onboarding.OnBoardingPagerAdapter
import com.teldevan.ai.future.baby.generator.onboarding.domain.OnBoardingPrefManager
import com.teldevan.ai.future.baby.generator.onboarding.entity.OnBoardingPageModel
import com.omni.onboardingscreen.core.setParallaxTransformation

class OnBoardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {


    /**
     * Kotlin runs property initializers in declaration order, so this parse runs before
     * prefManager, adapter and binding exist.
     */
    private val pages = getOnBoardingPagesFromRemote()

    /**
     * Converts a JSON string from RemoteConfig into a list of [OnBoardingPageModel] objects.
     */
    fun getOnBoardingPagesFromRemote(): List<OnBoardingPageModel> {
        // A null value from remote config falls through to an empty list, and so does malformed
        // JSON that makes Gson throw.
        val jsonString =
            RemoteConfig.getOurRemote()?.onboardingPagesLocalizedText

        return if (jsonString != null) {
            try {
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the generic List<OnBoardingPageModel>
                // type, so Gson can build model objects instead of raw maps.
                val type = object : TypeToken<List<OnBoardingPageModel>>() {}.type
                val allPages: List<OnBoardingPageModel> = gson.fromJson(jsonString, type)
                // ✅ Only include enabled pages
                allPages.filter { it.isEnabled }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    private val prefManager = OnBoardingPrefManager(context)
    private val adapter = OnBoardingPagerAdapter()
    /**
     * Passing this with attachToParent true adds the inflated layout as this FrameLayout's child.
     */
    private val binding: OnboardingViewBinding =
        OnboardingViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This sits after binding, so the binding is already inflated when setupView touches its
     * views.
     */
    init {
        setupView()
    }

    private fun setupView() {
        // The adapter is assigned before the page callback and the indicator are attached, so they
        // work against the populated pager.
        binding.slider.adapter = adapter
        addSlideChangeListener()
        addButtonsClickListeners()
        applyRemoteMarginSpacing()
        setUpSlider()
    }

    private fun applyRemoteMarginSpacing() {
        try {
            val remoteConfig = RemoteConfig.getOurRemote()
            // A missing or non-numeric spacing string falls back to 340 dp; for example, "abc"
            // gives 340.
            val marginDp = remoteConfig.onBoardingSpacing?.toIntOrNull() ?: 340 // fallback

            // At a density of 2.0, 340 dp becomes 680 px.
            val marginPx = dpToPx(marginDp)

            val layoutParams =
                binding.pageIndicator.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = marginPx

            // The params are assigned back to the view so the indicator is laid out again with the
            // new margin.
            binding.pageIndicator.layoutParams = layoutParams

            Log.d(
                "RemoteMargin", "Applied marginBottom: ${marginDp}dp -> ${marginPx}px"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("RemoteMargin", "Failed to apply margin from RemoteConfig")
        }
    }


    private fun dpToPx(dp: Int): Int {
        // The cast truncates rather than rounds: 15 dp at density 2.625 is 39.375, which gives 39
        // px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }


    private fun addSlideChangeListener() {
        binding.slider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val isFullNative = RemoteConfig.getOurRemote().isEnableFullNative == true

                // The adapter's view type 1 marks an ad page.
                val isAdView = adapter.getItemViewType(position) == 1

                if (isFullNative && isAdView) {
                    Log.d("VisibilityTest", "Setting GONE for ad page")

                    // The fade runs for 200 ms, and GONE is set only when it ends, so the button
                    // fades out instead of vanishing.
                    binding.nextBtn.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction {
                            binding.nextBtn.visibility = View.GONE
                        }
                        .start()

                    binding.pageIndicator.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction {
                            binding.pageIndicator.visibility = View.GONE
                        }
                        .start()
                } else {
                    // VISIBLE is set before the fade-in because a previous ad page may have left
                    // the button GONE at alpha 0.
                    binding.nextBtn.visibility = View.VISIBLE
                    binding.nextBtn.animate().alpha(1f).setDuration(200).start()

                    // Only the last index gets the get-started label and the purple colour; with 4
                    // items, position 3 qualifies and positions 0 to 2 show next in grey.
                    binding.nextBtn.text = if (position == adapter.itemCount - 1) {
                        binding.nextBtn.context.getString(R.string.get_started)
                    } else {
                        binding.nextBtn.context.getString(R.string.next)
                    }

                    val nextBtnTextColor = if (position == adapter.itemCount - 1) {
                        "#8D00F1"
                    } else {
                        "#A5A5A5"
                    }
                    binding.nextBtn.setTextColor(Color.parseColor(nextBtnTextColor))

                    binding.pageIndicator.visibility = View.VISIBLE
                    binding.pageIndicator.animate().alpha(1f).setDuration(200).start()
                }


            }
        })
    }

    private fun addButtonsClickListeners() {
        binding.nextBtn.setOnClickListener {
            navigateToNextSlide()
        }

        binding.skipBtn.setOnClickListener {
            // Skip goes straight to MainActivity and, unlike the last-page path, leaves
            // isFirstTimeLaunch unchanged.
            navigateToMainActivity()
        }
    }

    private fun setUpSlider() {
        binding.slider.setPageTransformer { page, position ->
            page.setParallaxTransformation(position)
        }

        // Set initial page
        binding.slider.setCurrentItem(0)
        binding.pageIndicator.attachTo(binding.slider)
    }

    private fun navigateToNextSlide() {
        // This is the index of the target page; from page 0 it is 1, so the logged name is
        // button_click_onboarding_1_next.
        val currentPosition = binding.slider.currentItem + 1
        val buttonName = "button_click_onboarding_${currentPosition}_next"
        FirebaseLogEvents.incrementLaunchCount(context, buttonName)

        if (currentPosition < adapter.itemCount) {
            binding.slider.setCurrentItem(currentPosition, true)

            // 🟡 Add delay to allow UI and RecyclerView to render the ad page
            binding.slider.postDelayed({
                // The ad is loaded only after the smooth scroll has had 900 ms to create and bind
                // the target page's view holder.
                loadAdForPosition(currentPosition)
            }, 900)

        } else {
            Log.d("ClickedToNextScreen", "Navigating to MainActivity")

            // The first-launch flag is cleared only when the user taps past the last page.
            prefManager.isFirstTimeLaunch = false
            navigateToMainActivity()
        }
    }


    private fun navigateToMainActivity() {
        // The cast throws unless this view was inflated with an Activity context.
        val activity = context as Activity
        // Create an Intent to navigate to MainActivity
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)

        // Apply custom enter (slide in from right) and exit (slide out to left) animations
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // Finish the current activity to remove it from the back stack
        activity.finish()
    }

    private fun loadAdForPosition(position: Int) {
        val commonMethods = CommonMethods.getInstance()

        // Premium users return here, which skips both the screen-view event and the ad; a null
        // CommonMethods instance is treated as non-premium.
        if (commonMethods != null && commonMethods.isPremiumUser) return

        val buttonName = "screen_view_onboarding_${position + 1}"
        FirebaseLogEvents.incrementLaunchCount(context, buttonName)

        // Posting defers the lookup until the slider's queued layout work has run, so the holder
        // for the new page can be found.
        binding.slider.post {
            val viewHolder = adapter.getViewHolder(position)
            val adBinding = viewHolder?.binding
            val nativeAdView = adBinding?.nativeAD

            if (nativeAdView != null) {
                // Positions 0 to 2 each pass their own pair of high_native and native string
                // resources; any other page only logs.
                when (position) {
                    0 -> CachedNativeAd.showNativeAdOB1(
                        context, nativeAdView,
                        context.getString(R.string.high_native_ob_1),
                        context.getString(R.string.native_ob_1)
                    )
                    1 -> CachedNativeAd.showNativeAdOB2(
                        context, nativeAdView,
                        context.getString(R.string.high_native_ob_2),
                        context.getString(R.string.native_ob_2)
                    )
                    2 -> CachedNativeAd.showNativeAdOB3(
                        context, nativeAdView,
                        context.getString(R.string.high_native_ob_3),
                        context.getString(R.string.native_ob_3)
                    )
                    else -> Log.e("OnBoardingPager", "No ad for position: $position")
                }
            } else {
                Log.e("OnBoardingPager", "ViewHolder is null for position: $position")
            }
        }
}

    /**
     * A null receiver counts as true.
     */
    private fun Boolean?.orTrue(): Boolean = this ?: true



}
