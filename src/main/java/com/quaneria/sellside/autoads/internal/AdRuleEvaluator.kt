/*
 * Decides whether an ad may be shown by walking an AdRule tree against an AdShowContext snapshot.
 * evaluate recurses through the And, Or and Not combinators and turns each leaf rule into a
 * comparison on a counter from the context. Per-format counters are folded over the rule's format
 * set, or over every format in the state map when that set is null: pacing counters take the
 * minimum and milestone counters take the sum. A failed check yields a Denied with a lazily built
 * message and the failing rule's label, and the object keeps no state between calls.
 */
package com.quaneria.sellside.autoads.internal

import com.quaneria.sellside.autoads.AdFormat
import com.quaneria.sellside.autoads.AdRule

internal object AdRuleEvaluator {

    /**
     * Outcome of one evaluation; Denied keeps a readable reason and, in ruleId, the label of the
     * rule that produced it.
     */
    sealed class EvaluationResult {
        object Allowed : EvaluationResult()
        data class Denied(val reason: String, val ruleId: String, ) : EvaluationResult()
    }

    fun evaluate(rule: AdRule, context: AdShowContext): EvaluationResult {
        return when (rule) {
            is AdRule.Always -> EvaluationResult.Allowed
            is AdRule.Never -> evaluateCondition(false, rule) { "Never" }

            is AdRule.And -> {
                // The sequence makes this lazy, so children after the first Denied are never
                // evaluated and that child's Denied is returned unchanged; an empty list yields
                // Allowed.
                rule.rules.asSequence()
                    .map { evaluate(it, context) }
                    .firstOrNull { it is EvaluationResult.Denied }
                    ?: EvaluationResult.Allowed
            }

            is AdRule.Or -> {
                // Stops at the first Allowed child; when none allows, including an empty list, the
                // child reasons are dropped and one Denied labelled with the Or rule is returned.
                rule.rules.asSequence()
                    .map { evaluate(it, context) }
                    .firstOrNull { it is EvaluationResult.Allowed }
                    ?: evaluateCondition(false, rule) { "All OR conditions failed" }
            }

            is AdRule.Not -> {
                // Inverts the child result; a denial coming from a Not carries the Not rule's own
                // label, not the child's.
                when (evaluate(rule.rule, context)) {
                    is EvaluationResult.Denied -> EvaluationResult.Allowed
                    is EvaluationResult.Allowed -> evaluateCondition(false, rule) { "Negated" }
                }
            }

            is AdRule.Unknown -> evaluateCondition(false, rule) { "AdRule not recognized: ${rule.label}" }

            is AdRule.OpportunitiesBetweenAds -> {
                // Pacing takes the smallest counter in scope, so every scoped format must have
                // cleared the gap: counts A=3 and B=1 with min 2 give actual 1 and a denial. With
                // no matching state the value is 0.
                val actual = paceTrait(context, rule.formats) { it.opportunitiesSinceLastAd }
                evaluateCondition(actual >= rule.min, rule) {
                    "Minimum opportunity threshold not met (Min: ${rule.min}, Actual: $actual)"
                }
            }
            is AdRule.ScreensBetweenAds -> {
                val actual = paceTrait(context, rule.formats) { it.screensSinceLastAd }
                evaluateCondition(actual >= rule.min, rule) {
                    "Minimum screen count not met (Min: ${rule.min}, Actual: $actual)"
                }
            }
            is AdRule.AppOpensBetweenAds -> {
                val actual = paceTrait(context, rule.formats) { it.appOpensSinceLastAd }
                evaluateCondition(actual >= rule.min, rule) {
                    "Minimum app open count not met (Min: ${rule.min}, Actual: $actual)"
                }
            }

            is AdRule.AdsShown -> {
                // Milestones add up across formats: A=2 and B=3 give 5, which passes min 3 and max
                // 5 because both bounds are inclusive.
                val actual = milestoneTrait(context, rule.formats) { it.adsShown }
                evaluateCondition(checkBounds(actual, rule.min, rule.max), rule) {
                    "Ads shown not met (Min: ${rule.min}, Max: ${rule.max}, Actual: $actual)"
                }
            }

            is AdRule.TotalAdOpportunities -> {
                val actual = milestoneTrait(context, rule.formats) { it.totalOpportunities }
                evaluateCondition(actual >= rule.min, rule) {
                    "Total Ad Opportunity threshold not met (Min: ${rule.min}, Actual: $actual)"
                }
            }
            is AdRule.TotalScreensSeen -> {
                evaluateCondition(context.totalScreens >= rule.min, rule) {
                    "Total Screen threshold not met (Min: ${rule.min}, Actual: ${context.totalScreens})"
                }
            }
            is AdRule.TotalAppOpens -> {
                evaluateCondition(context.totalAppOpens >= rule.min, rule) {
                    "Total App Open threshold not met (Min: ${rule.min}, Actual: ${context.totalAppOpens})"
                }
            }

            is AdRule.TotalRewardsGranted -> {
                // A null scope sums rewards over every format in the state map.
                val actual = milestoneTrait(context, null) { it.totalRewardsGranted }
                evaluateCondition(checkBounds(actual, rule.min, rule.max), rule) {
                    "Total Rewards Granted not met (Min: ${rule.min}, Max: ${rule.max}, Actual: $actual)"
                }
            }
            is AdRule.TotalRewardValue -> {
                val actual = milestoneTrait(context, null) { it.totalRewardValue }
                evaluateCondition(
                    checkBounds(
                        actual,
                        rule.min,
                        rule.max
                    ),
                    rule
                ) {
                    "Total Reward Value not met (Min: ${rule.min}, Max: ${rule.max}, Actual: $actual)"
                }
            }

            is AdRule.TimeBetweenAds -> {
                val formatsToEvaluate = resolveScope(context, rule.formats)
                val relevantTimes = context.stateMap
                    .filterKeys { it in formatsToEvaluate }
                    .values
                    .map { it.timeSinceLastAd }

                // With no state for the scoped formats the time defaults to Long.MAX_VALUE, so the
                // rule passes; otherwise the most recent ad in any scoped format decides.
                val shortestTimeSinceLastAd = relevantTimes.minOrNull() ?: Long.MAX_VALUE
                evaluateCondition(shortestTimeSinceLastAd >= rule.min, rule) {
                    "Minimum time between ads threshold not met (Min: ${rule.min}, Actual: $shortestTimeSinceLastAd)"
                }
            }
        }
    }

    private fun evaluateCondition(
        passed: Boolean,
        rule: AdRule,
        failureReason: () -> String,
    ): EvaluationResult {
        // failureReason runs only on the failing branch, so the message string is built only for
        // denials.
        return if (passed) EvaluationResult.Allowed else EvaluationResult.Denied(failureReason.invoke(), rule.label)
    }

    // --- Helpers ---

    private fun resolveScope(context: AdShowContext, scope: Set<AdFormat>?): Set<AdFormat> {
        // A null scope means all formats present in stateMap; formats named in an explicit scope
        // that have no state are dropped by the callers' filters.
        return scope ?: context.stateMap.keys
    }

    private fun paceTrait(
        context: AdShowContext,
        scope: Set<AdFormat>?,
        trait: (AdState) -> Int,
    ): Int {
        return resolveScope(context, scope)
            .let { scopeFormats -> context.stateMap.filterKeys { it in scopeFormats }.values }
            .map(trait).minOrNull() ?: 0
    }

    private fun milestoneTrait(
        context: AdShowContext,
        scope: Set<AdFormat>?,
        trait: (AdState) -> Int,
    ): Int {
        return resolveScope(context, scope)
            .let { scopeFormats -> context.stateMap.filterKeys { it in scopeFormats }.values }
            .sumOf(trait)
    }

    /**
     * A null bound is skipped, so with both bounds null any value passes.
     */
    private fun checkBounds(value: Int, min: Int?, max: Int?): Boolean {
        val passesMin = min == null || value >= min
        val passesMax = max == null || value <= max
        return passesMin && passesMax
    }
}
