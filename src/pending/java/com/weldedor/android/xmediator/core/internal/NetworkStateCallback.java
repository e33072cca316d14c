/*
 * Keeps the networkMonitor's callbacks set equal to the networks whose capabilities report
 * validated internet. After each change it calls onConnectivityChanged with the callback's name
 * and whether the set is non-empty. onAvailable only logs, so a network enters the set only
 * through onCapabilitiesChanged.
 */
package com.weldedor.android.xmediator.core.internal;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.Set;

import unnamed.ConstantSupplier;
import unnamed.NetworkSupplier;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * The callbacks set belongs to this source, and every callback below except onAvailable
     * mutates it directly.
     */
    public final AndroidConnectivitySource networkMonitor;

    public NetworkStateCallback(AndroidConnectivitySource androidConnectivitySource) {
        this.networkMonitor = androidConnectivitySource;
    }

    public static final java.lang.String capabilitiesChangedMessage(Network network, boolean z) {
        return "NetworkCallback.onCapabilitiesChanged(" + network + ") hasValidatedInternet=" + z + ".";
    }

    public static final java.lang.String lostMessage(Network network) {
        return "NetworkCallback.onLost(" + network + ").";
    }

    @Override
    public final void onAvailable(Network network) {
        network.getClass();
        // Availability alone changes neither the set nor the reported state.
        XMediatorLogger.INSTANCE.debug_brL6HTI(NetworkLogTag.TAG, new NetworkSupplier(network, 9));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        network.getClass();
        networkCapabilities.getClass();
        boolean validated = ConnectivityChecker.isValidated(networkCapabilities);
        XMediatorLogger.INSTANCE.debug_brL6HTI(NetworkLogTag.TAG, () -> capabilitiesChangedMessage(network, validated));
        Set set = this.networkMonitor.callbacks;
        // For example, a validated wifi network is added, giving {wifi} and a report of true. If
        // wifi later loses validation it is removed, and with no other network left the report
        // becomes false.
        if (validated) {
            set.add(network);
        } else {
            set.remove(network);
        }
        this.networkMonitor.onConnectivityChanged("onCapabilitiesChanged", !this.networkMonitor.callbacks.isEmpty());
    }

    @Override
    public final void onLost(Network network) {
        network.getClass();
        XMediatorLogger.INSTANCE.debug_brL6HTI(NetworkLogTag.TAG, new com.moloco.sdk.internal.publisher.d0(network, 8));
        // Removing a network that is absent leaves the set unchanged, but a report is still sent.
        this.networkMonitor.callbacks.remove(network);
        this.networkMonitor.onConnectivityChanged("onLost", !this.networkMonitor.callbacks.isEmpty());
    }

    @Override
    public final void onUnavailable() {
        XMediatorLogger.INSTANCE.debug_brL6HTI(NetworkLogTag.TAG, new ConstantSupplier(6));
        // Clearing the set means this callback always reports false.
        this.networkMonitor.callbacks.clear();
        this.networkMonitor.onConnectivityChanged("onUnavailable", !this.networkMonitor.callbacks.isEmpty());
    }

    public static final java.lang.String availableMessage(Network network) {
        return "NetworkCallback.onAvailable(" + network + ").";
    }

    public static final java.lang.String unavailableMessage() {
        return "NetworkCallback.onUnavailable().";
    }
}
