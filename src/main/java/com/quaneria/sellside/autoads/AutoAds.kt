/*
 * Acts as the process-wide singleton that starts the ad system, and holds flags shared across the
 * process. Each public initializer builds an AdConfigProvider and passes it to createInstance,
 * which initializes MobileAds, wraps the process lifecycle in an AppEventMonitor and constructs
 * the one AutoAds. On construction, every AdFormat gets its own AdStateManager and a default
 * AdSystem is built at once. A coroutine then loads the config off the main thread and passes
 * handlers and rules to that AdSystem. Later calls either change the per-format flags or delegate
 * to the AdSystem.
 */
package com.quaneria.sellside.autoads

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.quaneria.sellside.autoads.internal.AdStateManager
import com.quaneria.sellside.autoads.internal.AdSystem
import com.quaneria.sellside.autoads.internal.AdSystemFactory
import com.quaneria.sellside.autoads.internal.AppEventMonitor
import com.quaneria.sellside.autoads.internal.DefaultAdSystemFactory
import com.quaneria.sellside.autoads.internal.RevenueListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutoAds private constructor(
    private val adConfigProvider: AdConfigProvider,
    private val appEventMonitor: AppEventMonitor,
    private val adSystemFactory: AdSystemFactory,
    managerScope: CoroutineScope,
    iODispatcher: CoroutineDispatcher
) {
    private val TAG: String = "AutoAds"

    companion object {
        /**
         * Volatile makes a value written by setPremiumUser visible to readers on other threads.
         */
        @Volatile
        private var isPremium: Boolean = false

        @JvmStatic
        var isInterstitialShowing: Boolean = false

        @JvmStatic
        var revenueListener: RevenueListener? = null

        @Volatile
        private var instance: AutoAds? = null

        @JvmStatic
        fun initialize(application: Application, adConfigProvider: AdConfigProvider) {
            createInstance(application, adConfigProvider, DefaultAdSystemFactory())
        }

        @JvmStatic
        fun initializeWithLocalConfig(application: Application, adConfig: AdConfig) {
            createInstance(application, LocalAdConfigProvider(adConfig), DefaultAdSystemFactory())
        }

        @JvmStatic
        @JvmOverloads
        fun initializeWithFirebaseRemoteConfig(
            application: Application,
            fallbackConfig: AdConfig,
            remoteConfigKey: String = "autoAds",
            isStrict: Boolean = true,
            initializeFirebase: Boolean = true
        ) {
            if (initializeFirebase)
                FirebaseApp.initializeApp(application.baseContext)

            val isDebuggable =
                (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            // Debuggable builds pass 10, release builds pass 3600 (60 × 60), which is one hour if
            // the provider reads it as seconds.
            val fetchInterval = if (isDebuggable) 10L else 60L * 60L

            val provider = FirebaseRemoteAdConfigProvider(
                fallbackConfig,
                remoteConfigKey,
                fetchInterval,
                isStrict
            )
            createInstance(application, provider, DefaultAdSystemFactory())
        }

        /**
         * The scope defaults to Main plus a SupervisorJob, so a failing child coroutine does not
         * cancel the scope.
         */
        internal fun createInstance(
            application: Application,
            adConfigProvider: AdConfigProvider,
            adSystemFactory: AdSystemFactory,
            managerScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob()),
            iODispatcher: CoroutineDispatcher = Dispatchers.IO
        ) {
            // Once an instance exists, later calls return without effect, so the provider and
            // factory from the first call stay in use.
            if (instance == null) {
                synchronized(this) {
                    MobileAds.initialize(application.baseContext)
                    val lifecycle = ProcessLifecycleOwner.get().lifecycle
                    val appEventMonitor = AppEventMonitor(application, lifecycle)
                    instance = AutoAds(adConfigProvider, appEventMonitor, adSystemFactory, managerScope, iODispatcher)
                }
            }
        }

        @JvmStatic
        fun getInstance(): AutoAds {
            // Any caller reaching this before one of the initialize functions has run gets an
            // exception instead of null.
            return instance ?: throw IllegalStateException(
                "AutoAds has not been initialized. Please call AutoAds.initialize() in your Application's onCreate."
            )
        }

        /**
         * Resets the singleton instance of AutoAds.
         */
        @JvmStatic
        internal fun resetInstance() {
            // After this, the next createInstance call builds a new instance and calls
            // MobileAds.initialize again.
            instance = null
        }

        @JvmStatic
        fun setPremiumUser(premium: Boolean) {
            isPremium = premium
        }

        @JvmStatic
        fun isPremiumUser(): Boolean {
            return isPremium
        }
    }

    // State for each ad format is managed independently.
    private val adStateManagers: Map<AdFormat, AdStateManager> =
        AdFormat.entries.associateWith { AdStateManager() }
    /**
     * The config is unknown when this runs, so the factory's default AdSystem serves all calls
     * until the init coroutine updates it.
     */
    internal var adSystem: AdSystem = adSystemFactory.createDefault(appEventMonitor, adStateManagers)

    /**
     * This block must stay below adStateManagers and adSystem, because Kotlin runs initializers in
     * declaration order and the coroutine uses adSystem.
     */
    init {
        managerScope.launch {
            // getConfig runs on the IO dispatcher. The result comes back on managerScope's
            // dispatcher, which is Main by default, before it is applied.
            val adConfig = withContext(iODispatcher) {
                adConfigProvider.getConfig()
            }

            val (handlers, rules) = adSystemFactory.createComponents(adConfig)

            adSystem.updateConfiguration(handlers, rules)
        }
    }

    fun forceAdOnNextOpportunity(format: AdFormat, force: Boolean) {
        // The map has an entry for every AdFormat, so this lookup always finds a manager and the
        // null fallbacks in these accessors are not reached.
        adStateManagers[format]?.forceOnNextOpportunity = force
    }

    fun getForceAdOnNextOpportunity(format: AdFormat): Boolean {
        return adStateManagers[format]?.forceOnNextOpportunity ?: false
    }

    fun skipAdOnNextOpportunity(format: AdFormat, skip: Boolean) {
        adStateManagers[format]?.skipNextOpportunity = skip
    }

    fun getSkipAdOnNextOpportunity(format: AdFormat): Boolean {
        return adStateManagers[format]?.skipNextOpportunity ?: false
    }

    fun getRewardedAd(): RewardedAd? {
        return adSystem.getRewardedAd()
    }

    fun showInterstitialAd(activity: Activity) {
        adSystem.showAd(activity, AdFormat.INTERSTITIAL)
    }

    /**
     * Records that an ad of the given format was shown outside the library.
     * @param format The AdFormat of the ad shown.
     */
    fun recordExternalAdShow(format: AdFormat) {
        // An ad shown outside the library is counted in the same per-format state as the library's
        // own shows.
        adStateManagers[format]?.recordAdShow()
    }

    /**
     * Marks an Activity as hosting Compose content.
     * Hidden from public API.
     */
    internal fun markComposeActivity(activity: Activity) {
        appEventMonitor.markComposeActivity(activity)
    }

    /**
     * Registers a transition between composable screens.
     * Hidden from public API.
     */
    internal fun registerScreenTransition(newScreen: Any) {
        appEventMonitor.registerScreenTransition(newScreen)
    }
}
