/*
 * Collects the names of connected A2DP Bluetooth devices from profile proxies cached in a static
 * map. The static listener stores each proxy it receives under its profile id, and
 * getConnectedDeviceNames later reads those proxies. Until a proxy has been stored, the method
 * returns an empty set.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressLint("MissingPermission")
public final class BluetoothDeviceHelper {
    /**
     * Only A2DP is listed, and the array's length sizes the proxy map.
     */
    public static final int[] profileIds;

    public static final HashMap profileProxies;
    public static final BluetoothProfile.ServiceListener profileListener;

    public static boolean profileRequested = false;

    @Nullable
    public static HashSet getConnectedDeviceNames(@NonNull Context context) {
        // Null means the names cannot be read at all: no BLUETOOTH permission, no default adapter,
        // or an exception while checking. An empty set means they were readable but none were
        // found.
        boolean hasPermission = JsonMapper.hasPermission(context, "android.permission.BLUETOOTH");
        HashSet set = null;
        try {
            if (hasPermission && BluetoothAdapter.getDefaultAdapter() != null) {
                set = new HashSet();
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        try {
            for (Map.Entry entry : (Set<Map.Entry>) profileProxies.entrySet()) {
                // Entries for any profile other than A2DP are skipped.
                if (((Integer) entry.getKey()).equals(BluetoothProfile.A2DP)) {
                    BluetoothProfile proxy = (BluetoothProfile) entry.getValue();
                    if (proxy != null) {
                        for (BluetoothDevice device : proxy.getConnectedDevices()) {
                            String name = device.getName();
                            // Null or empty names are skipped, and the set drops duplicate names
                            // shared by several devices.
                            if (!TextUtils.isEmpty(name)) {
                                set.add(name);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure ends the scan; the names collected so far are returned.
        }
        return set;
    }

    static {
        profileIds = new int[]{BluetoothProfile.A2DP};
        profileProxies = new HashMap(profileIds.length);
        profileListener = new BluetoothProfile.ServiceListener() {
            public final void onServiceConnected(int profile, BluetoothProfile proxy) {
                // A later connection for the same profile replaces the stored proxy.
                profileProxies.put(profile, proxy);
            }

            public final void onServiceDisconnected(int profile) {
            }
        };
    }
}
