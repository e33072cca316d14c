/*
 * Serializes an AdEnvelope through Gson by turning its header into a JSON tree and then merging
 * the members of the payload's own tree into that same object, so header and payload fields end up
 * side by side instead of nested. Only the five payload classes tested below are accepted; any
 * other payload goes to MiscUtils.throwInvalidState.
 */
package com.weldedor.android.xmediator.core.internal;

import com.google.gson.internal.bind.TreeTypeAdapter;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import unnamed.MiscUtils;
import unnamed.fw3;
import unnamed.gv3;
import unnamed.pw3;
import unnamed.qw3;

public final class AdSerializer implements qw3 {
    // Serializes the payload and copies its members into the root object.
    public static void copyEntries(pw3 context, AdPayload payload, fw3 root) {
        // Uses the Gson instance held by the context, so the payload is serialized with the same
        // registered adapters as everything else. Keys that the header already set are passed to
        // root.i again, so how duplicates end up depends on that method.
        Iterator iterator = ((TreeTypeAdapter.GsonContextImpl) context).this$0.gson.toJsonTree(payload).c().b.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            root.i((String) entry.getKey(), (gv3) entry.getValue());
        }
    }

    @Override
    public final gv3 serialize(Object value, Type type, pw3 serializationContext) {
        AdEnvelope src = (AdEnvelope) value;
        Type typeOfSrc = type;
        pw3 context = serializationContext;
        // These getClass calls throw NullPointerException on a null argument before any work
        // starts.
        src.getClass();
        typeOfSrc.getClass();
        context.getClass();
        fw3 root = ((TreeTypeAdapter.GsonContextImpl) context).this$0.gson.toJsonTree(src.header).c();
        AdPayload payload = src.payload;
        // Every accepted branch does the same merge. The chain only limits which payload classes
        // may be serialized.
        if (payload instanceof BannerPayload) {
            copyEntries(context, payload, root);
            return root;
        } else if (payload instanceof InterstitialPayload) {
            copyEntries(context, payload, root);
            return root;
        } else if (payload instanceof WaterfallDto) {
            copyEntries(context, payload, root);
            return root;
        } else if (payload instanceof RewardedPayload) {
            copyEntries(context, payload, root);
            return root;
        } else if (payload instanceof AppOpenPayload) {
            copyEntries(context, payload, root);
            return root;
        } else {
            MiscUtils.throwInvalidState();
            // Reached only if throwInvalidState returns normally.
            return null;
        }
    }
}
