/*
 * Keeps the current UserProperties in an AtomicReference and changes it through
 * updateUserProperties. That method applies a function to the current value, stores the result by
 * compare-and-set, logs it and passes its user ID to the mediator. Each public setter hands such a
 * function, as a lambda or a small function object, to that method, and custom-property edits pass
 * a Builder callback through updateWith. Most static helpers build a new UserProperties that
 * copies every untouched field; attribution is set after construction, so each helper copies it
 * explicitly or it would not carry over.
 */
package com.weldedor.android.xmediator.core.internal;

import com.appsflyer.internal.RemoveKeyFunction;
import com.drabenex.xmediator.core.api.entities.CustomProperties;
import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.drabenex.xmediator.core.domain.mediation.Mediator;
import com.drabenex.xmediator.core.utils.HelperMethodsKt;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;
import com.moloco.sdk.internal.error.crash.ArgBoundFunction;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector.HealthCheckCollectorAction;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector.HealthCheckLoggingAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import unnamed.ClearFunction0;
import unnamed.DispatchFunction1;
import unnamed.DispatchFunction6;
import unnamed.LogMessageFunction;
import unnamed.MetadataKeysFunction0;
import unnamed.ObjectRef;
import unnamed.StringFunction0;
import unnamed.UpdateFunction;

public final class UserPropertiesStore {
   public final Mediator mediator;
   /**
    * Starts out holding a newly constructed UserProperties, so reads are non-null before any
    * update. In the shown code it is written only by compareAndSet in updateUserProperties.
    */
   public final AtomicReference userPropertiesRef;

   public UserPropertiesStore(Mediator mediator) {
      this.mediator = mediator;
      this.userPropertiesRef = new AtomicReference(new UserProperties(null, null, null, null, 15, null));
   }

   // Merges the given attributes into the existing attribution, converting each value to a supported type.
   public static final UserProperties withAttribution(UserPropertiesStore store, Map attributes, UserProperties properties) {
      // Copies the ID, install date, purchase summary and custom properties; only the attribution
      // is rebuilt below.
      UserProperties updated = new UserProperties(properties.getUserId(), properties.getInstallDate(),
            properties.getPurchaseSummary(), properties.getCustomProperties());
      CustomProperties attribution = properties.getAttribution$com_weldedor_android_xmediator_core();
      Map current;
      if (attribution != null) {
         current = attribution.getAll();
      } else {
         current = null;
      }
      // A null attribution, or one whose getAll is null, counts as empty.
      if (current == null) {
         current = MapsKt.emptyMap();
      }
      // On a shared key the incoming value wins: current {a=1} plus {a=2, b=x} gives {a=2, b=x}.
      Map merged = MapsKt.plus(current, attributes);
      CustomProperties.Builder builder = new CustomProperties.Builder();
      for (Map.Entry entry : (Set<Map.Entry>) merged.entrySet()) {
         String key = (String) entry.getKey();
         Object value = entry.getValue();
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
         // Only String members survive, so a set {"x", 3} is stored as {"x"}. Other collections
         // are not matched here and end up as strings.
         if (value instanceof Set) {
            Iterable items = (Iterable) value;
            ArrayList strings = new ArrayList();
            for (Object item : items) {
               if (item instanceof String) {
                  strings.add(item);
               }
            }
            builder.addStringSet(key, CollectionsKt.toSet(strings));
            continue;
         }
         // Types not matched above, such as Float or Short, land here, so 1.5f is stored as the
         // string "1.5".
         builder.addString(key, value.toString());
      }
      updated.setAttribution$com_weldedor_android_xmediator_core(builder.build());
      return updated;
   }

   public static final UserProperties withoutCustomProperties(UserProperties properties) {
      // Keeps the ID, install date, summary and attribution, and swaps in a default-constructed
      // CustomProperties.
      UserProperties updated = new UserProperties(properties.getUserId(), properties.getInstallDate(),
            properties.getPurchaseSummary(), new CustomProperties(null, 1, null));
      updated.setAttribution$com_weldedor_android_xmediator_core(properties.getAttribution$com_weldedor_android_xmediator_core());
      return updated;
   }

   public final void mergeUserProperties(UserProperties given) {
      // Captured before the loop, so each attempt starts from the caller's own attribution.
      CustomProperties givenAttribution = given.getAttribution$com_weldedor_android_xmediator_core();
      this.updateUserProperties((Function1<UserProperties, UserProperties>) current -> {
         // The caller's object itself is what gets stored, and keepAttribution edits it. Resetting
         // its attribution first lets a retry pick up the latest current attribution. Example:
         // given has no attribution, the first try copies A, another writer stores B, and the
         // retry resets to null and copies B.
         given.setAttribution$com_weldedor_android_xmediator_core(givenAttribution);
         return keepAttribution(given, current);
      });
   }

   public final UserProperties updateWith(Function1 update) {
      // Wraps the builder edit in a function object for updateUserProperties and returns the
      // stored result.
      return this.updateUserProperties(new UpdateFunction(update, 4));
   }

   public final UserProperties clearCustomProperties() {
      return this.updateUserProperties(new ClearFunction0(6));
   }

   public final UserProperties setUserId(String userId) {
      return this.updateUserProperties(new StringFunction0(userId, 7));
   }

   public static final UserProperties withUserId(String userId, UserProperties properties) {
      // Only the user ID changes; the other three fields are passed through unchanged.
      UserProperties updated = new UserProperties(userId, properties.getInstallDate(), properties.getPurchaseSummary(),
            properties.getCustomProperties());
      // Attribution is not a constructor argument, so it is copied here; without this line it
      // would not carry over.
      updated.setAttribution$com_weldedor_android_xmediator_core(properties.getAttribution$com_weldedor_android_xmediator_core());
      return updated;
   }

   public final UserProperties setInstallDate(Date installDate) {
      return this.updateUserProperties(new DispatchFunction1(installDate, 3));
   }

   public static final UserProperties withInstallDate(Date installDate, UserProperties properties) {
      // Same copy pattern as withUserId, replacing only the install date.
      UserProperties updated = new UserProperties(properties.getUserId(), installDate, properties.getPurchaseSummary(),
            properties.getCustomProperties());
      updated.setAttribution$com_weldedor_android_xmediator_core(properties.getAttribution$com_weldedor_android_xmediator_core());
      return updated;
   }

   public final UserProperties setPurchaseSummary(InAppPurchaseSummary purchaseSummary) {
      return this.updateUserProperties(new ArgBoundFunction(purchaseSummary, 3));
   }

   public static final UserProperties withPurchaseSummary(InAppPurchaseSummary purchaseSummary, UserProperties properties) {
      // Same pattern, replacing only the purchase summary.
      UserProperties updated = new UserProperties(properties.getUserId(), properties.getInstallDate(), purchaseSummary,
            properties.getCustomProperties());
      updated.setAttribution$com_weldedor_android_xmediator_core(properties.getAttribution$com_weldedor_android_xmediator_core());
      return updated;
   }

   public final UserProperties setCustomBoolean(String key, boolean value) {
      // The lambda adds one entry to the Builder it receives, and putBoolean returns Unit to fit
      // that callback.
      return this.updateWith((Function1<CustomProperties.Builder, Unit>) builder -> putBoolean(key, value, builder));
   }

   public static final Unit putBoolean(String key, boolean value, CustomProperties.Builder builder) {
      builder.addBoolean(key, value);
      return Unit.INSTANCE;
   }

   public final UserProperties setCustomInt(String key, int value) {
      return this.updateWith((Function1<CustomProperties.Builder, Unit>) builder -> putInt(key, value, builder));
   }

   public static final Unit putInt(String key, int value, CustomProperties.Builder builder) {
      builder.addInt(key, value);
      return Unit.INSTANCE;
   }

   public final UserProperties setCustomLong(String key, long value) {
      return this.updateWith((Function1<CustomProperties.Builder, Unit>) builder -> putLong(key, value, builder));
   }

   public static final Unit putLong(String key, long value, CustomProperties.Builder builder) {
      builder.addLong(key, value);
      return Unit.INSTANCE;
   }

   public final UserProperties setCustomDouble(String key, double value) {
      return this.updateWith((Function1<CustomProperties.Builder, Unit>) builder -> putDouble(key, value, builder));
   }

   public static final Unit putDouble(String key, double value, CustomProperties.Builder builder) {
      builder.addDouble(key, value);
      return Unit.INSTANCE;
   }

   public final UserProperties setCustomString(String key, String value) {
      // Hands the key and value to a function object instead of a lambda; the stored result is
      // returned either way.
      return this.updateWith(new MetadataKeysFunction0(2, key, value));
   }

   public static final Unit putString(String key, String value, CustomProperties.Builder builder) {
      builder.addString(key, value);
      return Unit.INSTANCE;
   }

   public final UserProperties setCustomStringSet(String key, Set value) {
      return this.updateWith(new HealthCheckCollectorAction(1, key, value));
   }

   public static final Unit putStringSet(String key, Set value, CustomProperties.Builder builder) {
      builder.addStringSet(key, value);
      return Unit.INSTANCE;
   }

   public final UserProperties removeCustomProperty(String key) {
      // Hands the key to a function object given to updateWith, like the other custom-property
      // edits.
      return this.updateWith(new RemoveKeyFunction(key, 3));
   }

   public static final Unit removeKey(String key, CustomProperties.Builder builder) {
      builder.remove(key);
      return Unit.INSTANCE;
   }

   public static final UserProperties withCustomProperties(Function1 edit, UserProperties properties) {
      // The builder is seeded with the current entries, so an edit that touches one key keeps the
      // rest: {a=1} plus addInt("b", 2) gives {a=1, b=2}.
      CustomProperties.Builder builder = new CustomProperties.Builder(properties.getCustomProperties().getAll());
      edit.invoke(builder);
      UserProperties updated = new UserProperties(properties.getUserId(), properties.getInstallDate(),
            properties.getPurchaseSummary(), builder.build());
      updated.setAttribution$com_weldedor_android_xmediator_core(properties.getAttribution$com_weldedor_android_xmediator_core());
      return updated;
   }

   public final UserProperties resetUserProperties() {
      return this.updateUserProperties(new DispatchFunction6(2));
   }

   // Clears everything except the attribution.
   public static final UserProperties resetKeepingAttribution(UserProperties properties) {
      // Attribution is the only value read from the input, and the ID, date and summary become
      // null.
      UserProperties updated = new UserProperties(null, null, null, new CustomProperties(null, 1, null));
      updated.setAttribution$com_weldedor_android_xmediator_core(properties.getAttribution$com_weldedor_android_xmediator_core());
      return updated;
   }

   public static final UserProperties keepAttribution(UserProperties given, UserProperties current) {
      // Mutates and returns given. Its own attribution wins, and the current one is copied in only
      // when it is null. Example: given null and current A gives A.
      if (given.getAttribution$com_weldedor_android_xmediator_core() == null) {
         given.setAttribution$com_weldedor_android_xmediator_core(current.getAttribution$com_weldedor_android_xmediator_core());
      }
      return given;
   }

   public final UserProperties updateUserProperties(Function1 update) {
      // Shares the computed value with the log-message object created after a successful store.
      ObjectRef newUserProperties = new ObjectRef();
      // Recomputes the update until it is stored without a concurrent change in between.
      while (true) {
         UserProperties current = (UserProperties) this.userPropertiesRef.get();
         // The update can run several times when other writers interfere, so it should have no
         // side effects beyond building the result.
         Object next = newUserProperties.element = update.invoke(current);
         AtomicReference localRef = this.userPropertiesRef;
         do {
            // compareAndSet compares by identity, so it succeeds only if no other writer replaced
            // the value since it was read.
            if (localRef.compareAndSet(current, next)) {
               XMediatorLogger.INSTANCE.info_brL6HTI(CoreLogCategory.TAG, new LogMessageFunction(newUserProperties, 5));
               // Runs after every successful store, even when the user ID did not change.
               this.mediator.updateUserId(((UserProperties) newUserProperties.element).getUserId());
               return (UserProperties) newUserProperties.element;
            }
         } while (localRef.get() == current);
      }
   }

   public static final String updateMessage(ObjectRef newUserProperties) {
      // Reads the ref when called, so the text shows the value it holds at that time.
      return "Update userProperties: " + newUserProperties.element;
   }

   public final void putAttributes(Map attributes) {
      // Normalizes each value while keeping the input's key order, with capacity sized from the
      // input's entry count.
      Map sanitizedAttributes = new LinkedHashMap(MapsKt.mapCapacity(attributes.size()));
      for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
         sanitizedAttributes.put(entry.getKey(), HelperMethodsKt.normalizeValue(entry.getValue()));
      }
      // Keys come straight from the input, so this map is empty only for an empty input, which
      // then causes no store, log line or mediator call.
      if (sanitizedAttributes.isEmpty()) {
         return;
      }
      this.updateUserProperties(new HealthCheckLoggingAction(1, this, sanitizedAttributes));
   }
}
