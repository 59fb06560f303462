/*
 * Fetches the ad configuration from Firebase Remote Config and decodes the JSON string stored
 * under one key. The calling coroutine blocks on the settings task and then on the fetch task.
 * Decoding errors and task failures end in the same catch, so getConfig always returns an
 * AdConfig.
 */
package com.quaneria.sellside.autoads

import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * Reads the [AdConfig] as a JSON string under [remoteConfigKey] in Firebase Remote Config. In strict
 * mode an unknown rule type is an error (see [AdRule.Serializer]); otherwise it becomes
 * [AdRule.Unknown]. Any error, including a missing or empty value, gives [fallback].
 */
class FirebaseRemoteAdConfigProvider(
    private val fallback: AdConfig,
    private val remoteConfigKey: String,
    private val fetchIntervalSec: Long,
    isStrict: Boolean
) : AdConfigProvider {

    // Rule objects carry their "type" key into the subtype serializers, hence ignoreUnknownKeys.
    private val json = Json {
        ignoreUnknownKeys = true
        if (isStrict) {
            serializersModule = SerializersModule {
                // Only a strict provider gets this contextual entry; a lenient one keeps the
                // default, empty serializers module.
                contextual(AdRule.Serializer.StrictMode::class, AdRule.Serializer.StrictMode.serializer())
            }
        }
    }

    // Runs on the IO dispatcher, so it may block on the fetch.
    override suspend fun getConfig(): AdConfig = try {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchIntervalSec)
            .build()
        // Settings are applied before the fetch, so the minimum fetch interval governs it. Within
        // that interval, fetchAndActivate serves cached values instead of going to the network.
        Tasks.await(remoteConfig.setConfigSettingsAsync(settings))
        Tasks.await(remoteConfig.fetchAndActivate())
        // Tasks.await throws when a task fails, which lands in the catch just as a decoding error
        // does.
        json.decodeFromString(AdConfig.serializer(), remoteConfig.getString(remoteConfigKey))
    } catch (e: Exception) {
        Log.w("AutoAds", "Remote ad config unusable, using the fallback: ${e.message}")
        fallback
    }
}
