/*
 * Drives the attribution RPC handler the way the game's script does. run builds one handler whose
 * activity supplier reads Unity's current activity and whose event callback posts each event
 * string to the game object. It then sends a fixed sequence of JSON-RPC requests through call,
 * printing each request with the handler's answer. The sequence covers listener registration, init
 * and start, getters and setters, deep linking, event logging and invite links, then a stop
 * followed by another start. Last, it prints the log lines Robolectric captured under the SDK's
 * tag.
 */
package com.rennolin.sunshineisland.example;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.pluginbridge.handler.AppsFlyerRpcHandler;
import com.appsflyer.pluginbridge.parser.JsonRpcRequestParser;
import com.unity3d.player.UnityPlayer;

import kotlin.Unit;

import org.robolectric.shadows.ShadowLog;

/**
 * Job 7, the attribution RPC bridge: the game builds the handler with the current activity and a
 * notifier that forwards each event string to its "AppsFlyerObject", then sends JSON-RPC requests
 * and reads the responses. The SDK stand-in's logcat lines show the events as it would send them.
 */
public class AttributionExample {
    /**
     * Shared by run and call: call dereferences it, so run must assign it first.
     */
    private static AppsFlyerRpcHandler handler;

    public static void run(Activity activity) {
        System.out.println("== attribution");
        // The supplier is read when the handler needs an activity, so it sees Unity's current
        // activity at that moment, not the activity passed to run.
        handler = new AppsFlyerRpcHandler(
                () -> UnityPlayer.currentActivity,
                event -> {
                    UnityPlayer.UnitySendMessage("AppsFlyerObject", "onRpcEvent", event);
                    // The Kotlin function type needs a Unit result, which Java supplies by
                    // returning Unit.INSTANCE.
                    return Unit.INSTANCE;
                },
                AppsFlyerLib.getInstance(),
                new JsonRpcRequestParser());
        call("registerConversionListener", null);
        call("registerSessionReadyListener", null);
        call("setPluginInfo", "{\"plugin\":\"unity\",\"pluginVersion\":\"6.15.0\"}");
        call("init", "{\"devKey\":\"example-dev-key\"}");
        call("start", "{\"awaitResponse\":true}");
        call("isSessionReady", null);
        call("setCustomerUserId", "{\"customerId\":\"player-1\"}");
        call("getAppsFlyerUID", null);
        call("getSdkVersion", null);
        call("setHost", "{\"hostPrefixName\":\"eu.\",\"hostName\":\"attribution.example\"}");
        call("getHostName", null);
        call("getHostPrefix", null);
        call("setOutOfStore", "{\"sourceName\":\"sideload\"}");
        call("getOutOfStore", null);
        call("isStopped", null);
        call("setCurrencyCode", "{\"currencyCode\":\"EUR\"}");
        call("setConsentData", "{\"isUserSubjectToGDPR\":true,\"hasConsentForDataUsage\":true,"
                + "\"hasConsentForAdsPersonalization\":false}");
        call("subscribeForDeepLink", null);
        call("performDeepLinking", "{\"url\":\"sunshine://island?deep_link_value=beach&af_sub1=summer\"}");
        call("logEvent", "{\"eventName\":\"af_level_achieved\",\"eventValues\":{\"af_level\":3,\"af_score\":1200},"
                + "\"awaitResponse\":true}");
        call("setAppInviteOneLink", "{\"oneLinkId\":\"AbCd\"}");
        call("generateInviteLink", "{\"channel\":\"whatsapp\",\"campaign\":\"summer_invite\","
                + "\"referrerName\":\"Ann\",\"userParams\":{\"island\":\"7\"}}");
        // These three requests use an unknown method name, empty params for setCustomerUserId, and
        // an event with an empty name, so the printed answers show what the handler returns for
        // each.
        call("noSuchMethod", null);
        call("setCustomerUserId", "{}");
        call("logEvent", "{\"eventName\":\"\"}");
        call("stop", "{\"shouldStop\":true}");
        // Asked again after stop, and followed by a second start, to print the handler's answers
        // while stopped.
        call("isStopped", null);
        call("start", "{\"awaitResponse\":true}");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppsFlyer_SDK")) {
            System.out.println("logcat " + item.tag + ": " + item.msg);
        }
    }

    private static void call(String method, String params) {
        // params is spliced in unquoted, so it must already be JSON: call("isStopped", null) sends
        // {"method":"isStopped"}, while call("init", "{...}") sends
        // {"method":"init","params":{...}}.
        String json = "{\"method\":\"" + method + "\"" + (params != null ? ",\"params\":" + params : "") + "}";
        System.out.println("execute " + json + " -> " + handler.execute(json));
    }
}
