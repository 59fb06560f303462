/*
 * Tracks the app's current activity and current screen, and tells registered listeners when the
 * app starts and when the screen changes. Input comes from the given Lifecycle, from Application
 * activity callbacks, and from fragment callbacks that are attached to each FragmentActivity's
 * fragment manager. Activity and fragment starts are not handled at once: each schedules a
 * deferred check on the main thread, and the newest one replaces any that are still pending. A
 * transition is reported only when the screen object differs by identity from the last one and a
 * current activity is known. Activities marked as Compose skip this automatic path and report
 * their screens through registerScreenTransition.
 */
package com.quaneria.sellside.autoads.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Monitors application lifecycle events to drive the ad logic.
 * This class is internal to the library.
 */
internal class AppEventMonitor(application: Application, lifecycle: Lifecycle) {

    interface AppEventListener {
        fun onAppStart(activity: Activity?)
        fun onScreenTransition(activity: Activity)
    }

    /**
     * Iteration runs over a snapshot, so a listener can add or remove listeners from inside a
     * callback without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<AppEventListener>()
    private var currentActivity: WeakReference<Activity>? = null
    private var currentScreenRef: WeakReference<Any>? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Keys are weak, so a marked activity does not stay in memory; entries are also removed
     * explicitly in onActivityDestroyed.
     */
    private val composeActivities: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())

    fun addListener(listener: AppEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AppEventListener): Boolean {
        return listeners.remove(listener)
    }

    fun markComposeActivity(activity: Activity) {
        composeActivities.add(activity)
    }

    /**
     * Runs at once, without the handler delay or the Compose check; a repeat of the same object is
     * ignored.
     */
    fun registerScreenTransition(screenObject: Any) {
        processScreenTransition(screenObject)
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            Log.d("AppEventMonitor", "onAppStart")
            listeners.forEach { listener ->
                listener.onAppStart(currentActivity?.get())
            }
        }
    }

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            if (f !is NavHostFragment) {
                f.activity?.let { activity ->
                    schedulePossibleScreenTransition(activity, f)
                }
            }
        }
    }

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is FragmentActivity) {
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
            }
        }
        // The current activity is set before scheduling, so the deferred check can find it.
        override fun onActivityStarted(activity: Activity) {
            currentActivity = WeakReference(activity)
            schedulePossibleScreenTransition(activity, activity)
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = WeakReference(activity)
        }
        override fun onActivityDestroyed(activity: Activity) {
            composeActivities.remove(activity)

            if (activity is FragmentActivity) {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
            }
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStopped(activity: Activity) {}
    }

    private fun processScreenTransition(screenObject: Any) {
        // Comparison is by identity, and a cleared reference counts as a new screen. The reference
        // is updated before the activity check, so a screen seen while no activity is known is
        // recorded and is not reported later.
        if (currentScreenRef?.get() !== screenObject) {
            currentScreenRef = WeakReference(screenObject)
            val activity = currentActivity?.get() ?: return
            listeners.forEach { listener -> listener.onScreenTransition(activity) }
        }
    }

    private fun schedulePossibleScreenTransition(hostingActivity: Activity, screenObject: Any) {
        // Drops every pending check. For example, activity A starts and then its fragment F starts
        // in the same pass: only F is processed.
        handler.removeCallbacksAndMessages(null)
        // The nested post delays the check by two main-loop turns. Starts that arrive in between
        // replace it, and a markComposeActivity call made in that window is seen.
        handler.post {
            handler.post {
                if (composeActivities.contains(hostingActivity)) {
                    Log.d("AppEventMonitor", "Compose tracker is active. Skipping traditional transition.")
                    return@post
                }
                processScreenTransition(screenObject)
            }
        }
    }

    /**
     * Placed after the property declarations, so the observer objects are already initialized when
     * they are registered.
     */
    init {
        lifecycle.addObserver(lifecycleObserver)
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }
}
