/*
 * Routes process lifecycle events to AppOpenManager, calling its onStart on ON_START and ignoring
 * every other event.
 */
package com.teldevan.ai.future.baby.generator.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for AppOpenManager.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Catch-all ON_ANY dispatches are ignored; only the specific ON_START event reaches the
        // receiver.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is supplied it must approve the call, which keeps onStart from running
            // twice for the same event.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
