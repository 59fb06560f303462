@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package com.quaneria.sellside.autoads

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

@Serializable(with = AdRule.Serializer::class)
@JsonClassDiscriminator("type")
sealed class AdRule {
    /**
     * Each subtype defaults this to its class name when the JSON omits it.
     */
    abstract val label: String

    @Serializable
    @SerialName("always")
    data class Always(override val label: String = "Always") : AdRule()

    @Serializable
    @SerialName("never")
    data class Never(override val label: String = "Never") : AdRule()

    @Serializable
    @SerialName("and")
    data class And(val rules: List<AdRule>, override val label: String = "And") : AdRule()

    @Serializable
    @SerialName("or")
    data class Or(val rules: List<AdRule>, override val label: String = "Or") : AdRule()

    @Serializable
    @SerialName("not")
    data class Not(val rule: AdRule, override val label: String = "Not") : AdRule()

    // --- Rule Conditions ---

    @Serializable
    @SerialName("opps_between_ads")
    data class OpportunitiesBetweenAds(
        val min: Int,
        val formats: Set<AdFormat>? = null,
        override val label: String = "OpportunitiesBetweenAds"
    ) : AdRule()

    @Serializable
    @SerialName("screens_between_ads")
    data class ScreensBetweenAds @JvmOverloads constructor(
        val min: Int,
        val formats: Set<AdFormat>? = null,
        override val label: String = "ScreensBetweenAds"
    ) : AdRule()

    @Serializable
    @SerialName("app_opens_between_ads")
    data class AppOpensBetweenAds(
        val min: Int,
        val formats: Set<AdFormat>? = null,
        override val label: String = "AppOpensBetweenAds"
    ) : AdRule()

    /**
     * Here max is required and min is optional. The reward rules make both optional.
     */
    @Serializable
    @SerialName("ads_shown")
    data class AdsShown(
        val max: Int,
        val min: Int? = null,
        val formats: Set<AdFormat>? = null,
        override val label: String = "AdsShown"
    ) : AdRule()

    @Serializable
    @SerialName("total_ad_opps")
    data class TotalAdOpportunities(
        val min: Int,
        val formats: Set<AdFormat>? = null,
        override val label: String = "TotalAdOpportunities"
    ) : AdRule()

    @Serializable
    @SerialName("total_screens_seen")
    data class TotalScreensSeen(
        val min: Int,
        override val label: String = "TotalScreensSeen"
    ) : AdRule()

    @Serializable
    @SerialName("total_app_opens")
    data class TotalAppOpens(
        val min: Int,
        override val label: String = "TotalAppOpens"
    ) : AdRule()

    @Serializable
    @SerialName("time_between_ads")
    data class TimeBetweenAds @JvmOverloads constructor(
        val min: Long,
        val formats: Set<AdFormat>? = null,
        override val label: String = "TimeBetweenAds"
    ) : AdRule()

    @Serializable
    @SerialName("total_rewards_granted")
    data class TotalRewardsGranted(
        val min: Int? = null,
        val max: Int? = null,
        override val label: String = "TotalRewardsGranted"
    ) : AdRule()

    @Serializable
    @SerialName("total_reward_value")
    data class TotalRewardValue(
        val min: Int? = null,
        val max: Int? = null,
        override val label: String = "TotalRewardValue"
    ) : AdRule()

    /**
     * A fallback for any unrecognized rule type.
     *
     * @param rawType The raw type string from the JSON (e.g., "new_fancy_rule").
     * @param label A default label for use in the debugger.
     */
    @Serializable
    @SerialName("unknown")
    data class Unknown(
        val rawType: String? = null,
        override val label: String = "Unknown"
    ) : AdRule()

    // --- Composition Helpers ---
    infix fun and(other: AdRule): AdRule {
        // Nested Ands are flattened, so (a and b) and c yields And([a, b, c]) rather than a tree.
        // Custom labels on the flattened Ands are dropped, and the result carries the default
        // label.
        val leftList = if (this is And) this.rules else listOf(this)
        val rightList = if (other is And) other.rules else listOf(other)
        return And(leftList + rightList)
    }

    /**
     * This is the same flattening as `and`, applied to Or.
     */
    infix fun or(other: AdRule): AdRule {
        val leftList = if (this is Or) this.rules else listOf(this)
        val rightList = if (other is Or) other.rules else listOf(other)
        return Or(leftList + rightList)
    }

    /**
     * Negating a Not unwraps it rather than nesting, so !!x returns x itself.
     */
    operator fun not(): AdRule = if (this is Not) this.rule else Not(this)

    /**
     * A custom serializer that allows AdRule to be deserialized
     * into the [Unknown] data class instead of throwing an exception.
     */
    object Serializer : KSerializer<AdRule> {
        // The descriptor names the sealed kind but lists no elements. All real work happens on
        // JSON trees below.
        override val descriptor: SerialDescriptor =
            buildSerialDescriptor("com.quaneria.sellside.autoads.AdRule", PolymorphicKind.SEALED)

        @Serializable
        object StrictMode // This object is the key to our strictness check

        /**
         * The "Registry" of all *known* serializer types.
         * We use this map to find the correct serializer for any type
         * we recognize. Anything *not* in this map is "unknown".
         */
        internal val knownSerializers: Map<String, KSerializer<out AdRule>> = listOf(
            // We intentionally filter out Unknown, as it's not a "known" type string
            Always.serializer(),
            Never.serializer(),
            And.serializer(),
            Or.serializer(),
            Not.serializer(),
            OpportunitiesBetweenAds.serializer(),
            ScreensBetweenAds.serializer(),
            AppOpensBetweenAds.serializer(),
            AdsShown.serializer(),
            TotalAdOpportunities.serializer(),
            TotalScreensSeen.serializer(),
            TotalAppOpens.serializer(),
            TimeBetweenAds.serializer(),
            TotalRewardsGranted.serializer(),
            TotalRewardValue.serializer()
        ).associateBy { it.descriptor.serialName }

        override fun deserialize(decoder: Decoder): AdRule {
            // Decoding needs the parsed JSON tree to read "type" before choosing a class, so other
            // formats are rejected.
            val jsonDecoder = decoder as? JsonDecoder
                ?: throw SerializationException("This class can be loaded only by Json")

            val element = jsonDecoder.decodeJsonElement()
            // A missing, null or non-string "type" gives null, and the lookup below then misses.
            // jsonObject throws if the element is not a JSON object, so a bare primitive or array
            // always fails, even outside strict mode.
            val type = element.jsonObject["type"]?.jsonPrimitive?.contentOrNull

            // Check if the strict mode object is in the contextual serializersModule
            val isStrict = jsonDecoder.serializersModule.getContextual(StrictMode::class) != null

            // Find the serializer in our registry of KNOWN types.
            val serializer = knownSerializers[type]

            return if (serializer != null) {
                // --- This is a KNOWN type ---
                // We *always* try to deserialize it with the correct serializer.
                jsonDecoder.json.decodeFromJsonElement(serializer, element)
            } else {
                // --- This is an UNKNOWN type ---
                if (isStrict) {
                    // 1. (StrictMode) Fail: The client wants us to throw.
                    throw SerializationException("Unknown AdRule type: $type. Triggering fallback.")
                } else {
                    // 2. (Default Mode) Fallback: The client wants a safe fallback.
                    Unknown(rawType = type)
                }
            }
        }

        override fun serialize(encoder: Encoder, value: AdRule) {
            // Encoding needs to rewrite the JSON tree to insert "type", so only Json is supported.
            val jsonEncoder = encoder as? JsonEncoder
                ?: throw SerializationException("This class can be saved only by Json")

            // Use the "DISCRIMINATED-UNION PATTERN" for serialization.
            @Suppress("UNCHECKED_CAST")
            val serializer = value::class.serializer() as SerializationStrategy<AdRule>
            // Children inside And, Or and Not are encoded through this serializer and so get their
            // own "type" keys.
            val element = jsonEncoder.json.encodeToJsonElement(serializer, value)
            if (element !is JsonObject) {
                jsonEncoder.encodeJsonElement(element)
            } else {
                val modifiedMap = element.toMutableMap()
                // The subclass serializer is called directly, not polymorphically, so its output
                // carries no discriminator. The serial name is written here instead, for example
                // "and" for And, so that deserialize can find the class again.
                modifiedMap["type"] = JsonPrimitive(serializer.descriptor.serialName)
                jsonEncoder.encodeJsonElement(JsonObject(modifiedMap))
            }
        }
    }
}
