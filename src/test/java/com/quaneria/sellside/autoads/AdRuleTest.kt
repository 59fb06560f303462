package com.quaneria.sellside.autoads

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quaneria.sellside.autoads.AdFormat.APP_OPEN
import com.quaneria.sellside.autoads.AdFormat.INTERSTITIAL
import com.quaneria.sellside.autoads.AdFormat.REWARDED
import com.quaneria.sellside.autoads.internal.AdRuleEvaluator
import com.quaneria.sellside.autoads.internal.AdRuleEvaluator.EvaluationResult.Allowed
import com.quaneria.sellside.autoads.internal.AdRuleEvaluator.EvaluationResult.Denied
import com.quaneria.sellside.autoads.internal.AdShowContext
import com.quaneria.sellside.autoads.internal.AdState
import com.teldevan.ai.future.baby.generator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AutoAds' rule evaluator (the rules and their combinators) and the decoding of a rule from remote config. */
@RunWith(RobolectricTestRunner::class)
class AdRuleTest {
    private fun state(
        opps: Int = 0, screens: Int = 0, opens: Int = 0, time: Long = 0, shown: Int = 0, total: Int = 0,
        rewards: Int = 0, value: Int = 0
    ) = AdState(opps, screens, opens, time, shown, total, rewards, value)

    private fun ctx(vararg states: Pair<AdFormat, AdState>, screens: Int = 0, opens: Int = 0) =
        AdShowContext(INTERSTITIAL, mapOf(*states), screens, opens)

    private fun allows(rule: AdRule, context: AdShowContext) = AdRuleEvaluator.evaluate(rule, context) is Allowed

    @Test
    fun combinators() {
        val c = ctx(INTERSTITIAL to state(screens = 3))
        val yes = AdRule.ScreensBetweenAds(3)
        val no = AdRule.ScreensBetweenAds(4, label = "four")
        assertTrue(allows(AdRule.Always(), c))
        assertFalse(allows(AdRule.Never(), c))
        assertTrue(allows(yes and AdRule.Always(), c))
        // And stops at the first denial and reports that rule.
        assertEquals("four", (AdRuleEvaluator.evaluate(AdRule.Always() and no and AdRule.Never(), c) as Denied).ruleId)
        assertTrue(allows(no or yes, c))
        assertEquals("Or", (AdRuleEvaluator.evaluate(no or AdRule.Never(), c) as Denied).ruleId)
        assertTrue(allows(!no, c))
        assertFalse(allows(!yes, c))
        assertTrue("empty And allows", allows(AdRule.And(emptyList()), c))
        assertFalse("empty Or denies", allows(AdRule.Or(emptyList()), c))
        assertFalse("an unknown rule denies", allows(AdRule.Unknown("new_rule"), c))
        // The infix helpers flatten; a double negation is the rule itself.
        assertEquals(AdRule.And(listOf(yes, no, AdRule.Never())), (yes and no) and AdRule.Never())
        assertEquals(AdRule.Or(listOf(yes, no, AdRule.Always())), yes or (no or AdRule.Always()))
        assertSame(yes, !!yes)
    }

    @Test
    fun pacingRulesTakeTheFewestSinceTheLastAdOverTheirFormats() {
        val c = ctx(
            INTERSTITIAL to state(opps = 3, screens = 5, opens = 1),
            APP_OPEN to state(opps = 6, screens = 2, opens = 4)
        )
        assertTrue(allows(AdRule.OpportunitiesBetweenAds(3), c))
        assertFalse(allows(AdRule.OpportunitiesBetweenAds(4), c))
        assertTrue(allows(AdRule.OpportunitiesBetweenAds(6, setOf(APP_OPEN)), c))
        assertFalse(allows(AdRule.ScreensBetweenAds(5), c))
        assertTrue(allows(AdRule.ScreensBetweenAds(5, setOf(INTERSTITIAL)), c))
        assertTrue(allows(AdRule.AppOpensBetweenAds(1), c))
        assertFalse(allows(AdRule.AppOpensBetweenAds(2), c))
        assertTrue(allows(AdRule.AppOpensBetweenAds(4, setOf(APP_OPEN)), c))
        assertFalse("a format without state counts 0", allows(AdRule.ScreensBetweenAds(1, setOf(REWARDED)), c))
    }

    @Test
    fun totalsAndBoundsRules() {
        val c = ctx(
            INTERSTITIAL to state(shown = 2, total = 7, rewards = 1, value = 10),
            REWARDED to state(shown = 4, total = 3, rewards = 2, value = 20),
            screens = 12, opens = 3
        )
        // ads_shown sums over its formats, both bounds inclusive.
        assertTrue(allows(AdRule.AdsShown(max = 6), c))
        assertFalse(allows(AdRule.AdsShown(max = 5), c))
        assertFalse(allows(AdRule.AdsShown(max = 9, min = 7), c))
        assertTrue(allows(AdRule.AdsShown(max = 2, min = 2, formats = setOf(INTERSTITIAL)), c))
        assertTrue(allows(AdRule.TotalAdOpportunities(10), c))
        assertFalse(allows(AdRule.TotalAdOpportunities(8, setOf(INTERSTITIAL)), c))
        assertTrue(allows(AdRule.TotalScreensSeen(12), c))
        assertFalse(allows(AdRule.TotalScreensSeen(13), c))
        assertTrue(allows(AdRule.TotalAppOpens(3), c))
        assertFalse(allows(AdRule.TotalAppOpens(4), c))
        assertTrue(allows(AdRule.TotalRewardsGranted(min = 3, max = 3), c))
        assertFalse(allows(AdRule.TotalRewardsGranted(max = 2), c))
        assertTrue(allows(AdRule.TotalRewardValue(min = 30), c))
        assertFalse(allows(AdRule.TotalRewardValue(min = 31), c))
    }

    @Test
    fun timeBetweenAdsCountsFromTheLatestAdOfItsFormats() {
        val c = ctx(INTERSTITIAL to state(time = 50_000), APP_OPEN to state(time = 20_000))
        assertFalse(allows(AdRule.TimeBetweenAds(45_000), c))
        assertTrue(allows(AdRule.TimeBetweenAds(45_000, setOf(INTERSTITIAL)), c))
        assertTrue(allows(AdRule.TimeBetweenAds(20_000), c))
        assertTrue("no earlier ad in scope", allows(AdRule.TimeBetweenAds(45_000, setOf(REWARDED)), c))
    }

    @Test
    fun ruleFromRemoteConfigLenientAndStrict() {
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setDefaultsAsync(R.xml.remote_config_defaults)
        val fallback = AdConfig(InterstitialAdConfig("fallback", AdRule.Never()))
        fun config(json: String?, strict: Boolean = true): AdConfig {
            // Its own key, so the app's "autoAds" value stays as it is for other tests.
            remote.setDefaultsAsync(mapOf<String, Any>("autoAdsRuleTest" to (json ?: "")))
            val provider = FirebaseRemoteAdConfigProvider(fallback, "autoAdsRuleTest", 10, strict)
            return runBlocking(Dispatchers.IO) { provider.getConfig() }
        }

        // The app's own "autoAds" value.
        val app = config(remote.getString("autoAds"))
        assertEquals(
            AdRule.TimeBetweenAds(45_000) and AdRule.ScreensBetweenAds(5),
            app.interstitialAdConfig!!.adRule
        )
        assertEquals(AdRule.AppOpensBetweenAds(1), app.appOpenAdConfig!!.adRule)
        assertEquals(AdRule.Always(), app.rewardedAdConfig!!.adRule)

        val unknownInside = """{"interstitialAdConfig":{"adUnitId":"u","adRule":{"type":"or","rules":[
            {"type":"new_rule","x":1},{"type":"ads_shown","max":3,"formats":["INTERSTITIAL"],"label":"cap"}]}}}"""
        assertSame("strict: unknown type gives the fallback", fallback, config(unknownInside))
        assertEquals(
            AdRule.Or(listOf(AdRule.Unknown("new_rule"), AdRule.AdsShown(3, formats = setOf(INTERSTITIAL), label = "cap"))),
            config(unknownInside, strict = false).interstitialAdConfig!!.adRule
        )
        assertSame("missing type, strict", fallback, config("""{"interstitialAdConfig":{"adUnitId":"u","adRule":{"min":1}}}"""))
        assertSame("empty value", fallback, config(null, strict = false))
        assertSame("malformed", fallback, config("""{"interstitialAdConfig":""", strict = false))
        assertSame("known type missing its field", fallback,
            config("""{"interstitialAdConfig":{"adUnitId":"u","adRule":{"type":"screens_between_ads"}}}""", strict = false))
    }
}
