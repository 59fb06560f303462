/*
 * Builds the onboarding pager's pages from a remote-config JSON string, which is parsed once while
 * the adapter is being constructed. It keeps only enabled pages and may insert a full-screen
 * native ad page at index 2. getItemViewType sends ad pages to FullAdViewHolder and content pages
 * to PagerViewHolder. Content pages bind localized text and an image, then schedule a small native
 * ad picked by their rank among non-ad pages. Bound content holders are recorded by position so
 * that getViewHolder can return them, with the attached RecyclerView as a fallback.
 */
package com.teldevan.ai.future.baby.generator.onboarding

import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldevan.ai.future.baby.generator.R
import com.teldevan.ai.future.baby.generator.ads.CachedNativeAd
import com.teldevan.ai.future.baby.generator.data.Localize
import com.teldevan.ai.future.baby.generator.databinding.OnboardingPageItemBinding
import com.teldevan.ai.future.baby.generator.methods.CommonMethods
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig
import com.teldevan.ai.future.baby.generator.onboarding.entity.OnBoardingPageModel
import org.json.JSONObject

/**
 * The page list is fixed when the adapter is created, so a later remote-config change only shows
 * up in a new adapter instance.
 */
class OnBoardingPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and checked again in onCreateViewHolder.
     */
    companion object {
        const val TYPE_REGULAR = 0
        const val TYPE_FULL_AD = 1
    }

    /**
     * Held only while the adapter is attached; getViewHolder uses it as its second lookup.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Filled during construction by the parser below and never reassigned. Any parse failure
     * leaves it empty, so getItemCount returns 0.
     */
    private val onBoardingPageList: List<OnBoardingPageModel> = getOnBoardingPagesFromRemote()
    /**
     * Keyed by adapter position. The entry for a position is replaced each time a content holder
     * is bound there, and ad pages are never stored.
     */
    private val viewHolderMap = SparseArray<PagerViewHolder>()

    // ---------------- OnBoarding Remote Parsing ----------------
    fun getOnBoardingPagesFromRemote(): List<OnBoardingPageModel> {
        // The safe call turns a missing remote object into a null string, which the empty check
        // below handles.
        val json = RemoteConfig.getOurRemote()?.onboardingPagesLocalizedText

        Log.d("ONBOARDING_DEBUG", "Raw JSON from onboardingPagesLocalizedText:")
        Log.d("ONBOARDING_DEBUG", json ?: "NULL")

        // Wrapping the whole parse means any JSONException, Gson error or runtime exception ends
        // in the catch block, which returns an empty list.
        return try {
            // This return exits the function itself, not just the try expression.
            if (json.isNullOrEmpty()) {
                Log.e("ONBOARDING_DEBUG", "JSON is null or empty")
                return emptyList()
            }

            // ---------------------------------------------------------
            // AUTO DETECT FORMAT
            // ---------------------------------------------------------

            val trimmed = json.trim()

            // Input whose trimmed text starts with '[' is treated as a bare array; any other input
            // must be an object holding an "items" array.
            val itemsJson = if (trimmed.startsWith("[")) {

                Log.d("ONBOARDING_DEBUG", "Detected RAW ARRAY format")

                // Direct array
                json

            } else {

                Log.d("ONBOARDING_DEBUG", "Detected OBJECT format")

                // {"items":[...]}

                val root = JSONObject(json)

                // An object without "items" yields no pages. An "items" value that is not an array
                // makes getJSONArray throw.
                if (!root.has("items")) {

                    Log.e("ONBOARDING_DEBUG", "Missing items array")

                    return emptyList()
                }

                // The array is serialized back to text so that both branches hand Gson the same
                // array form.
                root.getJSONArray("items").toString()
            }

            Log.d("ONBOARDING_DEBUG", "Items JSON = $itemsJson")

            // ---------------------------------------------------------
            // PARSE MODELS
            // ---------------------------------------------------------

            val type = object : TypeToken<List<OnBoardingPageModel>>() {}.type

            // The TypeToken keeps the generic element type at runtime, so Gson builds
            // OnBoardingPageModel items rather than untyped maps.
            val parsed: MutableList<OnBoardingPageModel> =
                Gson().fromJson<List<OnBoardingPageModel>>(itemsJson, type).toMutableList()

            Log.d("ONBOARDING_DEBUG", "Parsed pages count=${parsed.size}")


            // ---------------------------------------------------------
            // VERBOSE PAGE DUMP
            // ---------------------------------------------------------

            parsed.forEachIndexed { index, page ->

                Log.d("ONBOARDING_DEBUG", "-----------------------------")

                // Logging only: every field of each parsed page, plus the "hi" and "en" entries of
                // its text map.
                Log.d("ONBOARDING_DEBUG", "PAGE INDEX=$index")
                Log.d("ONBOARDING_DEBUG", "id=${page.id}")
                Log.d("ONBOARDING_DEBUG", "title=${page.title}")
                Log.d("ONBOARDING_DEBUG", "subTitle=${page.subTitle}")
                Log.d("ONBOARDING_DEBUG", "description=${page.description}")
                Log.d("ONBOARDING_DEBUG", "imageUrl=${page.imageUrl}")
                Log.d("ONBOARDING_DEBUG", "isEnabled=${page.isEnabled}")
                Log.d("ONBOARDING_DEBUG", "isAd=${page.isAd}")

                Log.d("ONBOARDING_DEBUG", "text map=${page.text}")

                Log.d("ONBOARDING_DEBUG", "text keys=${page.text.keys}")

                Log.d("ONBOARDING_DEBUG", "hi object=${page.text["hi"]}")

                Log.d("ONBOARDING_DEBUG", "en object=${page.text["en"]}")

                // Logs one block per language key in the page's text map.
                page.text.forEach { (lang, data) ->

                    Log.d(
                        "ONBOARDING_DEBUG",
                        """
                    LANGUAGE BLOCK:
                    key=$lang
                    title=${data.title}
                    subTitle=${data.subTitle}
                    description=${data.description}
                    """.trimIndent()
                    )
                }
            }


            // ---------------------------------------------------------
            // FILTER ENABLED
            // ---------------------------------------------------------

            var filtered =
                parsed
                    .filter { it.isEnabled }
                    .toMutableList()

            // Disabled pages are dropped before the ad is inserted, so the ad's index counts only
            // enabled pages.
            Log.d(
                "ONBOARDING_DEBUG",
                "Enabled pages=${filtered.size}"
            )

            // The ad page is added only when the remote flag is on and at least two enabled pages
            // remain.
            Log.d(
                "ONBOARDING_DEBUG",
                "isEnableFullNative=${RemoteConfig.getOurRemote().isEnableFullNative}"
            )

            // ---------------------------------------------------------
            // INJECT AD
            // ---------------------------------------------------------

            if (
                RemoteConfig.getOurRemote()
                    .isEnableFullNative
                && filtered.size >= 2
            ) {

                Log.d(
                    "ONBOARDING_DEBUG",
                    "Injecting full ad at index 2"
                )

                // add(2, ...) is valid at size 2 because it then appends. For example, [p0, p1]
                // becomes [p0, p1, ad], and [p0, p1, p2, p3] becomes [p0, p1, ad, p2, p3].
                filtered.add(

                    2,

                    OnBoardingPageModel(

                        id = "full_native_ad",

                        isAd = true
                    )
                )
            }

            Log.d(
                "ONBOARDING_DEBUG",
                "Final page count=${filtered.size}"
            )

            // The mutable list is returned, typed as a read-only List.
            filtered
        }

        catch (e: Exception) {

            // The failure is logged with its stack trace, and the adapter starts with no pages.
            Log.e(
                "ONBOARDING_DEBUG",
                "Parsing failed ${e.message}",
                e
            )

            emptyList()
        }
    }
    /**
     * The isAd flag alone decides the holder type, so the synthetic "full_native_ad" entry always
     * gets the full-ad layout.
     */
    override fun getItemViewType(position: Int): Int {

        return if (onBoardingPageList[position].isAd)
            TYPE_FULL_AD
        else
            TYPE_REGULAR
    }
    /**
     * The RecyclerView reference is saved here and cleared on detach, so getViewHolder does not
     * reach a view that is no longer attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    // ---------------- Adapter Methods ----------------

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // attachToRoot is false in both inflations because RecyclerView adds item views to the
        // parent itself.
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == TYPE_FULL_AD) {

            val view =
                inflater.inflate(
                    R.layout.layout_native_full_container,
                    parent,
                    false
                )

            FullAdViewHolder(view)

        } else {

            val binding =
                OnboardingPageItemBinding.inflate(inflater, parent, false)

            PagerViewHolder(binding)
        }
    }

    /**
     * Both branches defer their ad work by 500 ms through the view's postDelayed, so the ad call
     * runs after bind has returned.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val page = onBoardingPageList[position]

        Log.d("ONB_BIND", "------------------------------")
        Log.d("ONB_BIND", "Binding adapter position=$position")
        Log.d("ONB_BIND", "page.id=${page.id}")
        Log.d("ONB_BIND", "page.isAd=${page.isAd}")
        Log.d("ONB_BIND", "page.imageUrl=${page.imageUrl}")

        when (holder) {
            is PagerViewHolder -> {
                Log.d("ONB_BIND", "Regular page holder detected")

                // Bind content (title, description, image)
                holder.bind(page)

                // -------- LANGUAGE DEBUG ----------
                val rawLang = Localize.getLanguage(holder.binding.root.context)!!
                // Normalization keeps the lowercase base language. For example, "en-US" becomes
                // "en-us" and then "en", and "pt_BR" becomes "pt". A null from
                // Localize.getLanguage would throw at the !! above.
                val normalizedLang = rawLang.lowercase().substringBefore("-").substringBefore("_")
                // These lookups only log. The text actually shown is chosen inside
                // PagerViewHolder.bind.
                Log.d("LANG_DEBUG", "Raw language = $rawLang")
                Log.d("LANG_DEBUG", "Normalized language = $normalizedLang")
                Log.d("LANG_DEBUG", "Available JSON languages = ${page.text.keys}")
                val localizedObj = page.text[normalizedLang]
                Log.d("LANG_DEBUG", "Localized exists = ${localizedObj != null}")
                Log.d("LANG_DEBUG", "English fallback exists = ${page.text["en"] != null}")
                // Index among non-ad pages, used to pick the native ad slot
                val realPosition = onBoardingPageList
                    .take(position + 1)
                    .count { !it.isAd } - 1

                // Worked example for the list [p0, p1, ad, p2]. Position 3 takes four items,
                // counts three non-ad items and gives 2, so it loads OB3. Position 1 gives 1.
                // Position 0 gives 0.
                Log.d("AD_DEBUG", "Adapter position = $position")
                Log.d("AD_DEBUG", "Adjusted real content position = $realPosition")

                // The context comes from the ad container view. It is captured now and used when
                // the delayed call runs.
                val context = holder.binding.nativeAD.context
                val commonMethods = CommonMethods.getInstance()

                // A null CommonMethods instance takes the else branch, which hides the ad slot
                // just as for premium users.
                if (commonMethods != null && !commonMethods.isPremiumUser) {

                    Log.d("AD_DEBUG", "User not premium. Preparing ad load.")

                    // Delay ad loading slightly
                    holder.binding.nativeAD.postDelayed({

                        // realPosition was computed at bind time, so the slot choice uses the page
                        // order as it was when this holder was bound.
                        when (realPosition) {

                            // Each ad slot passes two ad-unit string resources: a "high" one and a
                            // regular one.
                            0 -> {
                                Log.d("AD_DEBUG", "Loading OB1 native ad")
                                CachedNativeAd.showNativeAdOB1(
                                    context,
                                    holder.binding.nativeAD,
                                    context.getString(R.string.high_native_ob_1),
                                    context.getString(R.string.native_ob_1)
                                )
                            }

                            1 -> {
                                Log.d("AD_DEBUG", "Loading OB2 native ad")
                                CachedNativeAd.showNativeAdOB2(
                                    context,
                                    holder.binding.nativeAD,
                                    context.getString(R.string.high_native_ob_2),
                                    context.getString(R.string.native_ob_2)
                                )
                            }

                            2 -> {
                                Log.d("AD_DEBUG", "Loading OB3 native ad")
                                CachedNativeAd.showNativeAdOB3(
                                    context,
                                    holder.binding.nativeAD,
                                    context.getString(R.string.high_native_ob_3),
                                    context.getString(R.string.native_ob_3)
                                )
                            }

                            else -> {
                                // Content pages past the third non-ad page have no ad slot.
                                // INVISIBLE keeps the slot's layout space, unlike GONE.
                                Log.d("AD_DEBUG", "No ad mapped for adjustedPosition=$realPosition")
                                holder.binding.nativeAD.visibility = android.view.View.INVISIBLE
                            }
                        }

                    }, 500)

                } else {
                    Log.d("AD_DEBUG", "Premium user. Hiding native ad.")
                    // The slot stays laid out but hidden, matching the unmapped-slot case.
                    holder.binding.nativeAD.visibility = android.view.View.INVISIBLE
                }
                // The holder is stored whether or not an ad was scheduled, so getViewHolder can
                // find every bound content page.
                viewHolderMap.put(position, holder)
                Log.d("ONB_BIND", "Stored ViewHolder in map for position=$position")
            }

            is FullAdViewHolder -> {

                Log.d(
                    "FULL_AD",
                    "Binding FULL Native Ad page at position=$position"
                )

                // The full ad also loads after a 500 ms delay, into the FrameLayout found when the
                // holder was created.
                holder.adViewContainer.postDelayed({

                    Log.d(
                        "FULL_AD",
                        "Calling showNativeAdFull()"
                    )

                    CachedNativeAd.showNativeAdFull(
                        holder.itemView.context,
                        holder.adViewContainer,
                        ""
                    )

                }, 500)
            }
        }

        Log.d("ONB_BIND", "Binding complete position=$position")
    }
    /**
     * Includes the injected ad page when there is one.
     */
    override fun getItemCount(): Int = onBoardingPageList.size


    // ---------------- Get ViewHolder By Position ----------------
    fun getViewHolder(position: Int): PagerViewHolder? {
        // The map is checked first, then the RecyclerView. The as? cast returns null for the ad
        // page's FullAdViewHolder, and null is also returned when the adapter is detached and
        // nothing is stored for that position.
        return viewHolderMap.get(position) ?: (recyclerView?.findViewHolderForAdapterPosition(position) as? PagerViewHolder)
    }

    // ---------------- ViewHolder Class ----------------
    class PagerViewHolder(val binding: OnboardingPageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The text source falls back in a fixed order: the normalized language, then the raw
         * language tag, then "en", then the model's top-level fields.
         */
        fun bind(model: OnBoardingPageModel) {
            Log.d("PAGE_BIND", "==========================")
            Log.d("PAGE_BIND", "Binding model id=${model.id}")
            Log.d("PAGE_BIND", "isAd=${model.isAd}")
            Log.d("PAGE_BIND", "imageUrl=${model.imageUrl}")
            Log.d("PAGE_BIND", "title(default)=${model.title}")
            Log.d("PAGE_BIND", "Available language keys=${model.text.keys}")
            // An ad model hides all content views and returns before any text or image is set.
            if (model.isAd) {
                Log.d("PAGE_BIND", "Ad model detected. Hiding content views.")
                binding.titleTv.visibility = View.GONE
                binding.subTitleTv.visibility = View.GONE
                binding.descTV.visibility = View.GONE
                binding.img.visibility = View.GONE
                return
            }
            // The title view stays GONE for content pages, although its text is still assigned
            // below.
            binding.titleTv.visibility = View.GONE
            binding.subTitleTv.visibility = View.VISIBLE
            binding.descTV.visibility = View.VISIBLE
            binding.img.visibility = View.VISIBLE
            // Every path sets the swipe hint's visibility explicitly. Holders are recycled, so a
            // VISIBLE left over from an "age_detector" bind would otherwise carry over to other
            // pages.
            if (model.id == "age_detector") {
                Log.d("PAGE_BIND", "age_detector page detected")
                if (RemoteConfig.getOurRemote().isEnableHand) {
                    Log.d("PAGE_BIND", "Showing swipe hint")
                    binding.swipeHint.visibility = View.VISIBLE
                } else {
                    Log.d("PAGE_BIND", "Hiding swipe hint (remote disabled)")
                    binding.swipeHint.visibility = View.GONE
                }
            } else {
                Log.d("PAGE_BIND", "Non age_detector page, hiding swipe hint")
                binding.swipeHint.visibility = View.GONE
            }
            val rawLang = Localize.getLanguage(binding.root.context)!!
            val normalizedLang = rawLang.lowercase().substringBefore("-").substringBefore("_")

            Log.d("LANG_DEBUG", "Raw language=$rawLang")
            Log.d("LANG_DEBUG", "Normalized language=$normalizedLang")
            // The raw tag is tried as-is, without lowercasing. For "pt-BR", the keys "pt", "pt-BR"
            // and "en" are tried in that order.
            val localizedText =
                model.text[normalizedLang]
                    ?: model.text[rawLang]
                    ?: model.text["en"]
            if (localizedText != null) {
                Log.d("LANG_DEBUG", "Localized text FOUND")
                Log.d("LANG_DEBUG", "Localized title=${localizedText.title}")
                binding.titleTv.text = localizedText.title
                binding.subTitleTv.text = localizedText.subTitle
                binding.descTV.text = localizedText.description

            } else {
                // Reached only when none of the three language keys exists in the text map.
                Log.e("LANG_DEBUG", "Localized text missing. Using fallback model fields.")
                binding.titleTv.text = model.title
                binding.subTitleTv.text = model.subTitle
                binding.descTV.text = model.description
            }
            // A blank URL is only logged here; the Glide load below still runs.
            if (model.imageUrl.isBlank()) {
                Log.e("IMAGE_DEBUG", "Image URL EMPTY for ${model.id}")
            } else {
                Log.d("IMAGE_DEBUG", "Loading image = ${model.imageUrl}")
            }

            // The placeholder shows while the image loads, and the same drawable is used if the
            // load fails. dontAnimate drops the crossfade, so recycled pages swap images at once.
            Glide.with(binding.root.context)
                .load(model.imageUrl)
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_background)
                .dontAnimate()
                .into(binding.img)

            Log.d("PAGE_BIND", "Bind complete for ${model.id}")
        }
    }
    /**
     * The !! makes holder creation throw if the inflated full-ad layout has no view with the id
     * nativeAD.
     */
    class FullAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val adViewContainer: FrameLayout =
            itemView.findViewById(R.id.nativeAD)!!
    }
}
