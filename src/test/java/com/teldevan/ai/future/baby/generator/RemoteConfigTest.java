/*
 * Sets every checked RemoteConfig value to something other than its default, then runs the app to
 * its home screen so Splash copies the config, and checks each value was replaced. The URLs in the
 * defaults are expected with AiServer's base URL in front, so the server is started to learn that
 * address.
 */
package com.teldevan.ai.future.baby.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.aiserver.AiServer;

/** Splash copies the remote config (here its defaults, res/xml/remote_config_defaults.xml) into RemoteConfig. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Test
    public void splashCopiesTheRemoteConfigIntoRemoteConfig() throws Exception {
        // Values of an earlier run, which the copy must replace.
        RemoteConfig config = RemoteConfig.getOurRemote();
        config.setAiBabyFirst("http://old.example/baby");
        config.setAutoAds(false);
        config.setBabyRatioToggle(true);
        config.setGoPremiumCountBeforeResult(99);
        config.setTop10Threshold(9);
        config.setFaceSwapJson("{}");

        AppDriver.home();

        // Each assertion differs from the value set above, so a skipped copy fails it: 99 must
        // become 3 and 9 must become 0.2.
        String server = AiServer.start().baseUrl();
        assertEquals(server + "/baby/upload", config.getAiBabyFirst());
        assertTrue(config.isShowAutoAds());
        assertFalse(config.getBabyRatioToggle());
        assertEquals(3, config.getGoPremiumCountBeforeResult());
        assertEquals(0.2, config.getTop10Threshold(), 1e-9);
        JSONObject boys = new JSONObject(config.getFaceSwapJson()).getJSONArray("categories").getJSONObject(0);
        assertEquals("boys", boys.getString("key"));
        assertEquals(server + "/templates/boys/b1.png", boys.getString("thumb"));
    }
}
