/*
 * Keeps one UserProperties value behind an AtomicReference and changes it only through
 * copy-on-write transforms. Every public setter wraps a static helper in a Function1 and passes it
 * to updateUserProperties. That method applies the helper to the current value, stores the result
 * with compareAndSet and retries on contention, then logs the new value and reports its user id to
 * the mediator. Custom-property edits go one level deeper: applyCustomProperties seeds a
 * CustomProperties.Builder from the current map and lets the caller's lambda change it. Each
 * helper copies the attribution into the new value by hand, because the four-argument constructor
 * does not take it.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.drabenex.xmediator.core.utils.HelperMethodsKt;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class UserPropertiesManager {

    /**
     * Receives onUserIdChanged after every successful update, whichever field changed.
     */
    public final com.drabenex.xmediator.core.domain.mediation.Mediator mediator;

    /**
     * Never holds null: it starts with a UserProperties instance, and updateUserProperties
     * null-checks each value it reads. Each stored value is replaced whole rather than edited.
     */
    public final AtomicReference<UserProperties> userProperties;

    public UserPropertiesManager(com.drabenex.xmediator.core.domain.mediation.Mediator mediator) {
        this.mediator = mediator;
        this.userProperties = new AtomicReference<>(new UserProperties());
    }

    // Copies the properties and merges the given values into their attribution.
    public static final UserProperties mergeAttributes(UserPropertiesManager manager, Map attributes, UserProperties properties) {
        properties.getClass();
        // Only the four constructor fields are carried over here; the old attribution is read
        // separately and replaced below by the rebuilt one.
        UserProperties copy = new UserProperties(properties.getUserId(), properties.getInstallDate(),
                properties.getPurchaseSummary(), properties.getCustomProperties());
        CustomProperties attribution = properties.getAttribution();
        Map current;
        if (attribution != null) {
            current = attribution.getAll();
        } else {
            current = null;
        }
        // Falls back to an empty map when there is no attribution yet or getAll returned null, so
        // MapsKt.plus is never handed a null current map.
        if (current == null) {
            current = MapsKt.emptyMap();
        }
        Map merged = MapsKt.plus(current, attributes);
        manager.getClass();
        // The attribution is rebuilt entry by entry from a fresh builder rather than edited, so
        // every value lands in one of the typed slots the builder offers.
        CustomProperties.Builder builder = new CustomProperties.Builder();
        for (Map.Entry entry : (Set<Map.Entry>) merged.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Dispatch is by runtime type and the first match wins: String, Boolean, Integer, Long
            // and Double keep their types. For example, a Long 42 goes through addLong while an
            // Integer 42 goes through addInt.
            if (value instanceof String) {
                builder.addString(key, (String) value);
                continue;
            }
            if (value instanceof Boolean) {
                builder.addBoolean(key, (Boolean) value);
                continue;
            }
            if (value instanceof Integer) {
                builder.addInt(key, ((Number) value).intValue());
                continue;
            }
            if (value instanceof Long) {
                builder.addLong(key, ((Number) value).longValue());
                continue;
            }
            if (value instanceof Double) {
                builder.addDouble(key, ((Number) value).doubleValue());
                continue;
            }
            // Only String elements of a Set survive, so a set holding "a", 2 and "b" is passed on
            // with just "a" and "b". Other collections such as a List are not Sets and fall
            // through to the toString branch.
            if (value instanceof Set) {
                Iterable elements = (Iterable) value;
                ArrayList strings = new ArrayList<>();
                for (Object element : elements) {
                    if (element instanceof String) {
                        strings.add(element);
                    }
                }
                builder.addStringSet(key, CollectionsKt.toSet(strings));
                continue;
            }
            // Any other type is stored as its string form, so a Float 1.5 becomes the string "1.5"
            // and a Short 3 becomes "3".
            builder.addString(key, value.toString());
        }
        // Replaces the attribution of the copy wholesale and leaves the caller's properties object
        // unchanged.
        copy.setAttribution(builder.build());
        return copy;
    }

    /**
     * Keeps user id, install date, purchase summary and attribution while swapping in a newly
     * constructed CustomProperties. withOnlyAttribution differs by dropping the first three as
     * well.
     */
    public static final UserProperties withoutCustomProperties(UserProperties properties) {
        properties.getClass();
        UserProperties copy = new UserProperties(properties.getUserId(), properties.getInstallDate(),
                properties.getPurchaseSummary(), new CustomProperties());
        copy.setAttribution(properties.getAttribution());
        return copy;
    }

    /**
     * Stores the caller's object itself, not a copy. If that object has no attribution it takes
     * the current one, so a replacement never erases attribution gathered earlier. Under
     * contention keepAttribution may run more than once on the same object, so each run first
     * restores the attribution the caller passed.
     */
    public final void replaceUserProperties(UserProperties properties) {
        properties.getClass();
        CustomProperties given = properties.getAttribution();
        updateUserProperties((Function1<UserProperties, UserProperties>) current -> {
            properties.setAttribution(given);
            return keepAttribution(properties, current);
        });
    }

    /**
     * The lambda receives a builder already holding the current custom properties, and whatever it
     * adds or removes becomes the new map. The method returns the value that was stored.
     */
    public final UserProperties updateCustomProperties(Function1 updates) {
        return updateUserProperties((Function1<UserProperties, UserProperties>) current -> applyCustomProperties(updates, current));
    }

    public final UserProperties clearCustomProperties() {
        return updateUserProperties((Function1<UserProperties, UserProperties>) current -> withoutCustomProperties(current));
    }

    /**
     * The id is not null-checked, so null is stored as given and then reported through
     * onUserIdChanged.
     */
    public final UserProperties setUserId(String userId) {
        return updateUserProperties((Function1<UserProperties, UserProperties>) current -> withUserId(userId, current));
    }

    /**
     * Copies everything except the user id, then the attribution; withInstallDate and
     * withPurchaseSummary follow the same pattern for their own field.
     */
    public static final UserProperties withUserId(String userId, UserProperties properties) {
        properties.getClass();
        UserProperties copy = new UserProperties(userId, properties.getInstallDate(), properties.getPurchaseSummary(),
                properties.getCustomProperties());
        copy.setAttribution(properties.getAttribution());
        return copy;
    }

    public final UserProperties setInstallDate(Date installDate) {
        return updateUserProperties((Function1<UserProperties, UserProperties>) current -> withInstallDate(installDate, current));
    }

    public static final UserProperties withInstallDate(Date installDate, UserProperties properties) {
        properties.getClass();
        UserProperties copy = new UserProperties(properties.getUserId(), installDate, properties.getPurchaseSummary(),
                properties.getCustomProperties());
        copy.setAttribution(properties.getAttribution());
        return copy;
    }

    public final UserProperties setPurchaseSummary(InAppPurchaseSummary purchaseSummary) {
        return updateUserProperties((Function1<UserProperties, UserProperties>) current -> withPurchaseSummary(purchaseSummary, current));
    }

    public static final UserProperties withPurchaseSummary(InAppPurchaseSummary purchaseSummary, UserProperties properties) {
        properties.getClass();
        UserProperties copy = new UserProperties(properties.getUserId(), properties.getInstallDate(), purchaseSummary,
                properties.getCustomProperties());
        copy.setAttribution(properties.getAttribution());
        return copy;
    }

    /**
     * The key is null-checked before the update starts, so a null key fails the call without
     * touching the stored value. The other put methods and removeProperty do the same, and
     * putString and putStringSet also check the value.
     */
    public final UserProperties putBoolean(String key, boolean value) {
        key.getClass();
        return updateCustomProperties((Function1<CustomProperties.Builder, Unit>) builder -> addBooleanTo(key, value, builder));
    }

    /**
     * Returns Unit.INSTANCE only to fit the Function1 of builder to Unit that
     * updateCustomProperties expects; the other add and remove helpers do the same.
     */
    public static final Unit addBooleanTo(String key, boolean value, CustomProperties.Builder builder) {
        builder.getClass();
        builder.addBoolean(key, value);
        return Unit.INSTANCE;
    }

    public final UserProperties putInt(String key, int value) {
        key.getClass();
        return updateCustomProperties((Function1<CustomProperties.Builder, Unit>) builder -> addIntTo(key, value, builder));
    }

    public static final Unit addIntTo(String key, int value, CustomProperties.Builder builder) {
        builder.getClass();
        builder.addInt(key, value);
        return Unit.INSTANCE;
    }

    public final UserProperties putLong(String key, long value) {
        key.getClass();
        return updateCustomProperties((Function1<CustomProperties.Builder, Unit>) builder -> addLongTo(key, value, builder));
    }

    public static final Unit addLongTo(String key, long value, CustomProperties.Builder builder) {
        builder.getClass();
        builder.addLong(key, value);
        return Unit.INSTANCE;
    }

    public final UserProperties putDouble(String key, double value) {
        key.getClass();
        return updateCustomProperties((Function1<CustomProperties.Builder, Unit>) builder -> addDoubleTo(key, value, builder));
    }

    public static final Unit addDoubleTo(String key, double value, CustomProperties.Builder builder) {
        builder.getClass();
        builder.addDouble(key, value);
        return Unit.INSTANCE;
    }

    public final UserProperties putString(String key, String value) {
        key.getClass();
        value.getClass();
        return updateCustomProperties((Function1<CustomProperties.Builder, Unit>) builder -> addStringTo(key, value, builder));
    }

    public static final Unit addStringTo(String key, String value, CustomProperties.Builder builder) {
        builder.getClass();
        builder.addString(key, value);
        return Unit.INSTANCE;
    }

    public final UserProperties putStringSet(String key, Set value) {
        key.getClass();
        value.getClass();
        return updateCustomProperties((Function1<CustomProperties.Builder, Unit>) builder -> addStringSetTo(key, value, builder));
    }

    public static final Unit addStringSetTo(String key, Set value, CustomProperties.Builder builder) {
        builder.getClass();
        builder.addStringSet(key, value);
        return Unit.INSTANCE;
    }

    public final UserProperties removeProperty(String key) {
        key.getClass();
        return updateCustomProperties((Function1<CustomProperties.Builder, Unit>) builder -> removeFrom(key, builder));
    }

    public static final Unit removeFrom(String key, CustomProperties.Builder builder) {
        builder.getClass();
        builder.remove(key);
        return Unit.INSTANCE;
    }

    public static final UserProperties applyCustomProperties(Function1 updates, UserProperties properties) {
        properties.getClass();
        // Seeds the builder from getAll() of the current custom properties, so edits apply on top
        // of what is stored instead of starting from scratch.
        CustomProperties.Builder builder = new CustomProperties.Builder(properties.getCustomProperties().getAll());
        updates.invoke(builder);
        UserProperties copy = new UserProperties(properties.getUserId(), properties.getInstallDate(),
                properties.getPurchaseSummary(), builder.build());
        copy.setAttribution(properties.getAttribution());
        return copy;
    }

    /**
     * Clears user id, install date, purchase summary and custom properties in one atomic step,
     * leaving the attribution as the only surviving field.
     */
    public final UserProperties resetCustomProperties() {
        return updateUserProperties((Function1<UserProperties, UserProperties>) current -> withOnlyAttribution(current));
    }

    public static final UserProperties withOnlyAttribution(UserProperties properties) {
        properties.getClass();
        UserProperties copy = new UserProperties(null, null, null, new CustomProperties());
        copy.setAttribution(properties.getAttribution());
        return copy;
    }

    public static final UserProperties keepAttribution(UserProperties replacement, UserProperties current) {
        current.getClass();
        if (replacement.getAttribution() == null) {
            replacement.setAttribution(current.getAttribution());
        }
        return replacement;
    }

    /**
     * Returns the value this call stored. The transform may run several times when other threads
     * update at the same moment, so it must only derive a new value from its argument. Only the
     * run whose result wins compareAndSet is logged and reported.
     */
    public final UserProperties updateUserProperties(Function1 transform) {
        // result.element holds the latest transform output; the log lambda and the return statement read
        // it after the successful swap.
        Ref.ObjectRef result = new Ref.ObjectRef<>();
        // Retries until the transformed value is stored atomically.
        while (true) {
            Object value = this.userProperties.get();
            value.getClass();
            UserProperties current = (UserProperties) value;
            Object next = result.element = transform.invoke(current);
            AtomicReference userProperties = this.userProperties;
            // If compareAndSet fails while the reference still holds current, the swap is retried
            // with the same next value. Once another thread has stored something else, the outer
            // loop re-reads the reference and reruns the transform on the newer value.
            do {
                if (userProperties.compareAndSet(current, next)) {
                    XMediatorLogger.INSTANCE.info(CategoryLoggersKt.getCore(Category.Companion), (Function0<String>) () -> describeUpdate(result));
                    // Called after every successful update, not only after setUserId, with the
                    // user id of the value just stored.
                    mediator.onUserIdChanged(((UserProperties) result.element).getUserId());
                    return (UserProperties) result.element;
                }
            } while (userProperties.get() == current);
        }
    }

    public static final String describeUpdate(Ref.ObjectRef result) {
        return "Update userProperties: " + result.element;
    }

    /**
     * Each value is passed through HelperMethodsKt.sanitizeJsonValue before merging; the
     * LinkedHashMap keeps the caller's entry order.
     */
    public final void addAttributes(Map attributes) {
        Map values = new LinkedHashMap<>(MapsKt.mapCapacity(attributes.size()));
        for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
            values.put(entry.getKey(), HelperMethodsKt.sanitizeJsonValue(entry.getValue()));
        }
        // An empty map returns early, so no update, log line or onUserIdChanged call happens.
        if (values.isEmpty()) {
            return;
        }
        updateUserProperties((Function1<UserProperties, UserProperties>) current -> mergeAttributes(this, values, current));
    }
}
