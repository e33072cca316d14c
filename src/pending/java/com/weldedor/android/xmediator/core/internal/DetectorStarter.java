/*
 * Single-method hook through which SDK setup passes its initializer, settings, application and
 * weak activity reference to a suspendable start step.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import java.lang.ref.WeakReference;

import unnamed.Continuation2;

public interface DetectorStarter {

    Object startDetector(SdkInitializer sdkInitializer,
                         SdkSettings settings,
                         Application application,
                         WeakReference activityRef,
                         Continuation2 continuation);
}
