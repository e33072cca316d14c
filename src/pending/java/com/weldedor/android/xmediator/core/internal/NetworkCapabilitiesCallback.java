/*
 * ConnectivityManager callback that keeps AndroidConnectivitySource.validatedNetworks current and
 * logs every system event at debug level. A capability change adds or removes the network
 * according to NetworkCapabilitiesChecker.isValidated, a loss removes that network, and
 * unavailability clears the whole set. After each change, onConnectivityChanged receives the event
 * name and whether any validated network remains, so connectivity counts as present while at least
 * one network is validated. onAvailable only logs, so a network counts only once a capability
 * change reports it as validated.
 */
package com.weldedor.android.xmediator.core.internal;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import unnamed.NetworkEventMessage;
import unnamed.NetworkLogMessage;
import unnamed.StaticLogMessage;

public final class NetworkCapabilitiesCallback extends ConnectivityManager.NetworkCallback {
    public final AndroidConnectivitySource monitor;

    public NetworkCapabilitiesCallback(AndroidConnectivitySource androidConnectivitySource) {
        this.monitor = androidConnectivitySource;
    }

    /**
     * Formats the debug text for a capability change, including the validation flag computed in
     * onCapabilitiesChanged.
     */
    public static final String capabilitiesChangedMessage(Network network, boolean hasValidatedInternet) {
        return "NetworkCallback.onCapabilitiesChanged(" + network + ") hasValidatedInternet=" + hasValidatedInternet + ".";
    }

    public static final String lostMessage(Network network) {
        return "NetworkCallback.onLost(" + network + ").";
    }

    @Override
    public final void onAvailable(Network network) {
        network.getClass();
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion.getClass();
        xMediatorLogger.debug_brL6HTI(ConnectivityLogging.CATEGORY, new NetworkLogMessage(network, 8));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        network.getClass();
        networkCapabilities.getClass();
        boolean hasValidatedInternet = NetworkCapabilitiesChecker.isValidated(networkCapabilities);
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion.getClass();
        // The lambda captures the computed flag, leaving the string building to the logger.
        xMediatorLogger.debug_brL6HTI(ConnectivityLogging.CATEGORY, () -> capabilitiesChangedMessage(network, hasValidatedInternet));
        // Removing a network that is not in the set leaves the set unchanged, so repeated
        // capability drops have no further effect.
        if (hasValidatedInternet) {
            this.monitor.validatedNetworks.add(network);
        } else {
            this.monitor.validatedNetworks.remove(network);
        }
        AndroidConnectivitySource androidConnectivitySource = this.monitor;
        // Example: with two validated networks, one losing validation leaves one in the set, so
        // true is reported. If it was the last one, false is reported.
        androidConnectivitySource.onConnectivityChanged("onCapabilitiesChanged", true ^ androidConnectivitySource.validatedNetworks.isEmpty());
    }

    @Override
    public final void onLost(Network network) {
        network.getClass();
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion.getClass();
        xMediatorLogger.debug_brL6HTI(ConnectivityLogging.CATEGORY, new NetworkEventMessage(network, 7));
        // Reports even when the lost network was never validated, so listeners may receive an
        // unchanged flag.
        this.monitor.validatedNetworks.remove(network);
        AndroidConnectivitySource androidConnectivitySource = this.monitor;
        androidConnectivitySource.onConnectivityChanged("onLost", true ^ androidConnectivitySource.validatedNetworks.isEmpty());
    }

    @Override
    public final void onUnavailable() {
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion.getClass();
        xMediatorLogger.debug_brL6HTI(ConnectivityLogging.CATEGORY, new StaticLogMessage(5));
        // Clears every network, not just one, so this call always reports false.
        this.monitor.validatedNetworks.clear();
        AndroidConnectivitySource androidConnectivitySource = this.monitor;
        androidConnectivitySource.onConnectivityChanged("onUnavailable", true ^ androidConnectivitySource.validatedNetworks.isEmpty());
    }

    public static final String availableMessage(Network network) {
        return "NetworkCallback.onAvailable(" + network + ").";
    }

    public static final String unavailableMessage() {
        return "NetworkCallback.onUnavailable().";
    }
}
