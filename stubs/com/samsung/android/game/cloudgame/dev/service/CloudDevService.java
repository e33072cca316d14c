// Stand-in for the cloud dev service of the cloud-game device (package
// com.samsung.android.game.cloudgame.dev.service, bound with ACTION_START), which is not here. It
// keeps the device's values under their kinds and answers each registered session with all of them
// as one JSON object.
package com.samsung.android.game.cloudgame.dev.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.samsung.android.game.cloudgame.dev.sdk.DevResponse;
import com.samsung.android.game.cloudgame.dev.sdk.repack.DevService;
import com.samsung.android.game.cloudgame.dev.sdk.repack.ServiceCallbackBase;

import org.json.JSONObject;

public class CloudDevService extends Service {
    public static final String ACTION_START = "com.samsung.android.game.cloudgame.dev.service.ACTION_START";

    /** The device's values, kind to value; the data provider reads the same store. */
    public static SharedPreferences values(Context context) {
        return context.getSharedPreferences("cloud_dev_values", Context.MODE_PRIVATE);
    }

    private final DevService.Stub binder = new DevService.Stub() {
        @Override
        public void register(String tag, String sessionId, ServiceCallbackBase callback) {
            JSONObject json = new JSONObject(values(CloudDevService.this).getAll());
            callback.onResult(new DevResponse(json.toString(), true));
        }

        @Override
        public void unregister(String tag, String sessionId) {
            // The answer went out at registration; nothing is kept per session.
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
