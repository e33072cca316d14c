/*
 * Keeps one boolean online state in a MutableStateFlow and updates it from Android's
 * ConnectivityManager. initialize must run first: it seeds the value and hands networkCallback,
 * which was built with this source, to the manager. Until then the flow reports its default of
 * true. Later changes arrive through onConnectivityChanged, which writes the flow only when the
 * value differs and logs the change. The static message methods return the log text for each step.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.ThrowableCall;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import unnamed.AlreadyInitializedMessageSupplier;
import unnamed.InitialStateMessageSupplier;
import unnamed.MessageBuilder;
import unnamed.MutableStateFlow;
import unnamed.RegisteredMessageSupplier;
import unnamed.Result;
import unnamed.StateFlowKt;

/**
 * {@link ConnectivitySource} backed by {@link ConnectivityManager}.
 *
 * The initialized flag is cleared again when no manager is available or the network callback
 * cannot be registered, so a later call may retry.
 */
public final class AndroidConnectivitySource implements ConnectivitySource {

    /**
     * Starts as true, so anything that reads the state before initialize finishes sees the device
     * as online.
     */
    public final MutableStateFlow connected = StateFlowKt.MutableStateFlow(true);
    /**
     * The same object as connected, not a copy, so a write through either name is seen through
     * both.
     */
    public final MutableStateFlow connectedFlow = connected;
    /**
     * Guards initialize: the first caller sets it through compareAndSet, and the failure paths
     * reset it to false.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final LinkedHashSet callbacks = new LinkedHashSet();
    /**
     * Created once with the source, so every registration hands the manager this same callback
     * object.
     */
    public final NetworkCapabilitiesCallback networkCallback = new NetworkCapabilitiesCallback(this);

    public static final String nullManagerMessage() {
        return "AndroidConnectivitySource initialize: ConnectivityManager is null.";
    }

    public static final String registeredCallbackMessage() {
        return "AndroidConnectivitySource initialize: registered internet network callback.";
    }

    /**
     * Seeds the connectivity state from the {@link ConnectivityManager} and registers a callback
     * for networks with internet capability.
     */
    public final void initialize(Application application) {
        // compareAndSet lets exactly one caller through while the flag is false. A concurrent or
        // repeated call logs at debug and returns without touching the state.
        if (!this.initialized.compareAndSet(false, true)) {
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String tag = NetworkLogTags.TAG;
            companion.getClass();
            logger.debug_brL6HTI(NetworkLogTags.TAG, new AlreadyInitializedMessageSupplier(8));
            return;
        }
        // A missing or unexpected service object fails the instanceof check below and is treated
        // as no manager, so it causes no ClassCastException.
        Object systemService = application.getSystemService("connectivity");
        ConnectivityManager manager;
        if (systemService instanceof ConnectivityManager) {
            manager = (ConnectivityManager) systemService;
        } else {
            manager = null;
        }
        // Without a manager the state is forced to false, so the source reports offline instead of
        // keeping the default of true.
        connected.setValue(manager != null ? NetworkCapabilitiesChecker.isConnected(manager) : false);
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        Category.Companion companion = Category.Companion;
        String tag = NetworkLogTags.TAG;
        companion.getClass();
        String logTag = NetworkLogTags.TAG;
        // This is logged after the seed write, so the message shows the seeded value.
        logger.debug_brL6HTI(logTag, new InitialStateMessageSupplier(this, 3));
        if (manager == null) {
            this.initialized.set(false);
            logger.warning_brL6HTI(logTag, new com.moloco.sdk.internal.i0(7));
            return;
        }
        NetworkRequest request = new NetworkRequest.Builder().addCapability(12).build();
        Object result;
        // Any Throwable from registration is captured as a Result.Failure and does not reach the
        // caller. The success branch logs and yields Unit.
        try {
            Result.Companion resultCompanion = Result.Companion;
            manager.registerNetworkCallback(request, this.networkCallback);
            logger.debug_brL6HTI(logTag, new RegisteredMessageSupplier(11));
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            Result.Companion resultCompanion = Result.Companion;
            result = new Result.Failure(e);
        }
        // exceptionOrNull is non-null only on the failure branch. The flag is then released so a
        // later initialize can register again, and the seeded state is left as it was.
        Throwable e = Result.exceptionOrNull(result);
        if (e != null) {
            this.initialized.set(false);
            XMediatorLogger logger1 = XMediatorLogger.INSTANCE;
            Category.Companion.getClass();
            logger1.warning_brL6HTI(NetworkLogTags.TAG, new ThrowableCall(e, 1));
        }
    }

    public static final String connectivityChangedMessage(boolean online, String reason) {
        return "Connectivity changed: online=" + online + " (" + reason + ").";
    }

    public final void onConnectivityChanged(String reason, boolean online) {
        // Duplicate reports are dropped: if the flow already holds online, nothing is written or
        // logged. Example: with the state true, a call with online false and reason "lost" sets it
        // to false and logs "Connectivity changed: online=false (lost).".
        if (((Boolean) this.connected.getValue()).booleanValue() != online) {
            this.connected.setValue(online);
            XMediatorLogger logger = XMediatorLogger.INSTANCE;
            Category.Companion companion = Category.Companion;
            String tag = NetworkLogTags.TAG;
            companion.getClass();
            logger.debug_brL6HTI(NetworkLogTags.TAG, () -> connectivityChangedMessage(online, reason));
        }
    }

    public static final String alreadyInitializedMessage() {
        return "AndroidConnectivitySource already initialized. Skipping re-initialization.";
    }

    /**
     * Reads the flow at call time, so the text shows whatever value is current when the message is
     * built.
     */
    public static final String initialStateMessage(AndroidConnectivitySource source) {
        return "AndroidConnectivitySource initialize: initialConnected="
                + ((Boolean) source.connected.getValue()).booleanValue();
    }

    public static final String registrationFailedMessage(Throwable e) {
        return MessageBuilder.describe(
                new StringBuilder("AndroidConnectivitySource initialize: failed to register network callback: "), e);
    }
}
