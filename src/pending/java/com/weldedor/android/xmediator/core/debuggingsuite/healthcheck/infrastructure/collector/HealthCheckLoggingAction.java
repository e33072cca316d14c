/*
 * Runs one of three actions chosen by kind on two captured values and the invoke argument. Kind 0
 * builds a purchase-tracked event from an SdkInterface, a PurchaseEvent and a Long argument. Kind
 * 1 merges a LinkedHashMap and the UserProperties argument into a UserPropertiesStore. Any other
 * kind replaces the static ConsentStatusHolder.current with the CreativeType2 argument, logs
 * through XMediatorLogger under the captured AdLoader3 category, and returns Unit, so that branch
 * changes state shared by every caller.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import com.drabenex.xmediator.core.api.entities.PurchaseEvent;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;
import com.weldedor.android.xmediator.core.internal.UserPropertiesStore;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AdLoader3;
import unnamed.ConsentStatusHolder;
import unnamed.CreativeType2;
import unnamed.ThunkInvoker;

// Shared lambda class: kind selects which call is made with the captured values.
public final class HealthCheckLoggingAction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public HealthCheckLoggingAction(int i, Object obj, Object obj2) {
        kind = i;
        first = obj;
        second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        AdLoader3 adLoader;
        CreativeType2 creativeType2;
        switch (kind) {
            case 0 :
                return DefaultHealthCheckCollector.createPurchaseTrackedEvent((SdkInterface) first, (PurchaseEvent) second,
                        ((Long) obj).longValue());
            case 1 :
                return UserPropertiesStore.mergeAttribution((UserPropertiesStore) first, (LinkedHashMap) second, (UserProperties) obj);
            default :
                adLoader = (AdLoader3) first;
                String str = (String) second;
                creativeType2 = (CreativeType2) obj;
                // getClass() throws on a null argument before the shared static value is written,
                // so null never reaches ConsentStatusHolder.current.
                creativeType2.getClass();
                // Replace the stored value with the new one, then log the change.
                CreativeType2 previous = ConsentStatusHolder.current;
                ConsentStatusHolder.current = creativeType2;
                // The message is handed over as a ThunkInvoker holding the string and the new
                // value, not as a finished string.
                XMediatorLogger.INSTANCE.info_brL6HTI(adLoader.category, new ThunkInvoker(10, str, creativeType2));
                return Unit.INSTANCE;
        }
    }
}
