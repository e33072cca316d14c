/*
 * Exercises CloudDevSdk.request and send on the test application. PluginsExample switches the
 * application's cloud-build flag and its dev service, and setUp seeds CloudDevService's value
 * store. Each answer goes through the callback, which appends one line to results. Service answers
 * arrive only after the main looper is idled, while argument checks answer before the call
 * returns. Answer maps print through Map.toString, so the expected strings list kinds as key=value
 * pairs.
 */
package com.samsung.android.game.cloudgame.dev.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.rennolin.sunshineisland.example.PluginsExample;
import com.samsung.android.game.cloudgame.dev.service.CloudDevService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CloudDevSdkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();
    /**
     * One line per answer, with the tag first, so the order of results is the order of answers.
     */
    private final CloudDevCallback callback = new CloudDevCallback() {
        @Override
        public void onSuccess(String tag, Map<String, String> kinds) {
            results.add(tag + " " + kinds);
        }

        @Override
        public void onError(String tag, String reason) {
            results.add(tag + " error: " + reason);
        }
    };

    @Before
    public void setUp() {
        // Seeds the values that come back for GAID, user agreement and UTM.
        CloudDevService.values(app).edit()
                .putString(Kind.GAID, "gaid-1")
                .putString(Kind.IS_USER_AGREED, "true")
                .putString(Kind.UTM, "utm_source=test")
                .apply();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestAndSendGetTheDeviceValues() {
        PluginsExample.setCloudBuild(app, true);
        PluginsExample.installDevService(app);
        assertTrue(CloudDevSdk.INSTANCE.isCloudEnvironment(app));

        CloudDevSdk.INSTANCE.request(app, "t", List.of(Kind.GAID, Kind.IS_USER_AGREED), callback);
        CloudDevSdk.INSTANCE.send(app, "t", Map.of(Kind.UTM, "x"), callback);
        idle();

        // The send answer also lists utm, with its seeded value rather than the x that was sent.
        assertEquals(List.of("t {gaid=gaid-1, is_user_agreed=true}",
                "t {gaid=gaid-1, is_user_agreed=true, utm=utm_source=test}"), results);
        // Each session lets go of the service once its answer is delivered.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void absentServiceGoesToOnError() {
        PluginsExample.setCloudBuild(app, true);
        PluginsExample.removeDevService(app);

        CloudDevSdk.INSTANCE.send(app, "t", Map.of(Kind.UTM, "x"), callback);
        // Without the data provider the content kinds fall back to the service, which is absent too.
        CloudDevSdk.INSTANCE.request(app, "t", List.of(Kind.GAID), callback);
        idle();

        assertEquals(List.of("t error: Binding failed", "t error: Binding failed"), results);
    }

    @Test
    public void failedChecksGoToOnError() {
        // The cloud-build flag is still off here, so the first request fails the environment
        // check; the calls after setCloudBuild each fail their own argument check.
        assertFalse(CloudDevSdk.INSTANCE.isCloudEnvironment(app));
        CloudDevSdk.INSTANCE.request(app, "t", List.of(Kind.GAID), callback);
        PluginsExample.setCloudBuild(app, true);
        CloudDevSdk.INSTANCE.request(app, "", List.of(Kind.GAID), callback);
        CloudDevSdk.INSTANCE.request(app, "t", List.of(), callback);
        CloudDevSdk.INSTANCE.send(app, "t", Map.of(), callback);

        // No looper idle comes before this assertion, so each of these errors reached the callback
        // before its call returned.
        assertEquals(List.of("t error: This is not CloudEnvironment", " error: Empty tag value is detected",
                "t error: Empty kind list is detected", "t error: Empty data map is detected"), results);
    }
}
