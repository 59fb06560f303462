/*
 * Test Application that clears state left by earlier tests before handing start-up to MyAppOpen.
 */
package com.teldevan.ai.future.baby.generator;

import com.teldevan.ai.future.baby.generator.ads.MyAppOpen;

/**
 * The manifest's Application (robolectric.properties names this class), created as in a new process: what an
 * earlier test left in the JVM goes first (AppDriver.newProcess).
 */
public class TestApp extends MyAppOpen {
    @Override
    public void onCreate() {
        // This runs first so that MyAppOpen's start-up never sees an earlier test's state.
        AppDriver.newProcess();
        super.onCreate();
    }
}
