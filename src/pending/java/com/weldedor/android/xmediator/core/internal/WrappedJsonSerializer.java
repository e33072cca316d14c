/*
 * Gson serializer that flattens an AppEventWrapper into one JSON object: the wrapper's meta is
 * serialized, then the event's own top-level properties are merged into it. Five event types are
 * accepted; any other type is reported through Logger2 and yields null.
 */
package com.weldedor.android.xmediator.core.internal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

import unnamed.Logger2;

public final class WrappedJsonSerializer implements JsonSerializer {
    public static void copyFieldsInto(JsonSerializationContext context, AppEventBase typed, JsonObject dest) {
        // The event must serialize to a JSON object, or getAsJsonObject throws. Keys already
        // present are replaced, so meta {"id":1} plus event {"id":2,"name":"x"} gives
        // {"id":2,"name":"x"}.
        for (Map.Entry entry : context.serialize(typed).getAsJsonObject().entrySet()) {
            dest.add((String) entry.getKey(), (JsonElement) entry.getValue());
        }
    }

    @Override // com.google.gson.JsonSerializer
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        AppEventWrapper src = (AppEventWrapper) obj;
        // These calls fail fast with a NullPointerException if the wrapper, type or context is
        // null.
        src.getClass();
        type.getClass();
        context.getClass();
        JsonObject meta = context.serialize(src.meta).getAsJsonObject();
        AppEventBase event = src.event;
        if (event instanceof AppEventDto1) {
            meta.getClass();
            copyFieldsInto(context, event, meta);
        } else if (event instanceof AppEventDto2) {
            meta.getClass();
            copyFieldsInto(context, event, meta);
        } else if (event instanceof AppEventDto3) {
            meta.getClass();
            copyFieldsInto(context, event, meta);
        } else if (event instanceof AppEventDto4) {
            meta.getClass();
            copyFieldsInto(context, event, meta);
        } else {
            if (!(event instanceof PluginEvent)) {
                Logger2.onUnmatchedType();
                return null;
            }
            meta.getClass();
            copyFieldsInto(context, event, meta);
        }
        return meta;
    }
}
