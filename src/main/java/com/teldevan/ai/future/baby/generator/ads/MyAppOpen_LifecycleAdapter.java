/*
 * Routes process lifecycle events to MyAppOpen: callMethods ignores the ON_ANY pass and, for
 * ON_START only, calls onMoveToForeground. A MethodCallsLogger, when present, can refuse a
 * repeated call through approveCall. All other events are dropped.
 */
package com.teldevan.ai.future.baby.generator.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for requested type.
 */
public class MyAppOpen_LifecycleAdapter implements GeneratedAdapter {

    final MyAppOpen mReceiver;

    MyAppOpen_LifecycleAdapter(MyAppOpen receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
    }
}
