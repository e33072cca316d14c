/*
 * Produces the next showable ad of an IAF sequence from per-format caches. nextItem reads the
 * first format in remaining, derives its index from how many formats are no longer in remaining,
 * and tags it First and/or Last. It then peeks that format's InstanceCache, discards entries that
 * are not ready until a ready one turns up, and wraps that entry in a SequenceAdItem. Swap data is
 * attached when an AdSequence was given. Every failure returns an error Either rather than
 * throwing.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.core.Either;
import com.drabenex.xmediator.core.domain.core.EitherKt;
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable;
import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.CoroutineBuilders;
import unnamed.EmptySequenceLambda;
import unnamed.LambdaAction;
import unnamed.NoLongerAvailableLambda;
import unnamed.NullAdLambda;
import unnamed.TaskScope;
import unnamed.ValueHolder;

public final class IafSequenceIterator {
    public final LinkedHashMap caches;
    public final LinkedHashMap instanceCaches;
    public final TaskScope scope;
    /**
     * Starts as a separate list holding the same formats as sequence; position tags and the index
     * come from the difference between the two sizes.
     */
    public final List remaining;
    public final String sequenceId;
    /**
     * When non-null, each returned item's request is replaced by a copy carrying SwapInfo for this
     * position.
     */
    public final AdSequence realmSwapConfig;
    public final List sequence;

    public IafSequenceIterator(List list, AdSequence adSequence, LinkedHashMap caches, LinkedHashMap instanceCaches, TaskScope scope, String str) {
        this.sequence = list;
        this.realmSwapConfig = adSequence;
        this.caches = caches;
        this.instanceCaches = instanceCaches;
        this.scope = scope;
        this.sequenceId = str;
        this.remaining = new ArrayList<>(list);
    }

    public final Either nextItem() {
        if (this.remaining.isEmpty()) {
            LogUtils.warning("IAFSequenceIterator", new EmptySequenceLambda(5));
            return EitherKt.error(IafError.INSTANCE);
        }
        ArrayList arrayList = new ArrayList();
        // Example: in a 3-format sequence, remaining of size 3 gives index 0 and First, and size 1
        // gives index 2 and Last; a 1-format sequence gets both tags at index 0.
        if (this.remaining.size() == this.sequence.size()) {
            arrayList.add(SequencePosition.First);
        }
        if (this.remaining.size() == 1) {
            arrayList.add(SequencePosition.Last);
        }
        final int size = this.sequence.size() - this.remaining.size();
        final AdFormat adFormat = (AdFormat) CollectionUtils.firstOrNull(this.remaining);
        if (adFormat == null) {
            LogUtils.warning("IAFSequenceIterator", new NullAdLambda(7));
            return EitherKt.error(IafError.INSTANCE);
        }
        // A format with no provider yields RemainingError carrying the index. The provider must be
        // an InstanceCache, or the cast below throws ClassCastException.
        AdProvider provider = (AdProvider) this.caches.get(adFormat);
        if (provider == null) {
            LogUtils.warning("IAFSequenceIterator", new LambdaAction(adFormat, 8));
            return EitherKt.error(new RemainingError(size));
        }
        ValueHolder valueHolder = new ValueHolder<>();
        InstanceCache instanceCache = (InstanceCache) provider;
        valueHolder.value = instanceCache.peek();
        // Skips cached entries that are no longer ready, releasing each one in the background
        while (true) {
            AdapterExpirationState adapterExpirationState = (AdapterExpirationState) valueHolder.value;
            if (adapterExpirationState == null) {
                break;
            }
            Loadable loadable = adapterExpirationState.loadable;
            // Only a Showable that reports ready is returned; any other entry, including a
            // Loadable that is not Showable, takes the discard path below.
            if (loadable instanceof Showable && ((Showable) loadable).isReady()) {
                AdapterExpirationState current = (AdapterExpirationState) valueHolder.value;
                current.ensureInitialized();
                AdPlacement adInfo = current.adInfo;
                AdSequence adSequence = this.realmSwapConfig;
                // The swap extras are added only when the IAF v2 extras toggle is on; SwapInfo is
                // attached either way, in a copy of the request that also holds the extras map.
                if (adSequence != null) {
                    SwapInfo swapInfo = new SwapInfo(size, this.sequenceId, adFormat, adSequence);
                    AdapterExpirationState swapped = (AdapterExpirationState) valueHolder.value;
                    swapped.ensureInitialized();
                    AdPlacement original = swapped.adInfo;
                    Map extras = kotlin.collections.b.o(original.extras);
                    if (XMediatorToggles.INSTANCE.isIAFV2ExtrasEnabled$com_weldedor_android_xmediator_core()) {
                        extras.put("swapped", Boolean.TRUE);
                        extras.put("swap_index", size);
                        extras.put("swap_adtype", AdFormatMapper.toAdType(adFormat).getValue());
                    }
                    adInfo = AdPlacement.copy$default(original, null, null, null, extras, swapInfo, 4063);
                }
                Loadable itemLoadable = ((AdapterExpirationState) valueHolder.value).loadable;
                return EitherKt.success(new SequenceAdItem(adFormat, itemLoadable, (Showable) itemLoadable, adInfo, arrayList));
            }
            LogUtils.warning("IAFSequenceIterator", new NoLongerAvailableLambda(valueHolder, 7));
            AdapterExpirationState expired = (AdapterExpirationState) valueHolder.value;
            expired.ensureInitialized();
            String requestId = expired.adInfo.id;
            // The discarded entry's request id goes to a DispatchContinuation launched on scope,
            // so the loop does not wait for it before peeking again.
            CoroutineBuilders.launch(this.scope, null, null, new DispatchContinuation(this, adFormat, requestId, null), 3);
            valueHolder.value = instanceCache.peek();
        }
        // Reached once peek returns null; EmptyCacheError carries the index.
        LogUtils.warning("IAFSequenceIterator", () -> emptyCache$lambda$4(adFormat, size));
        return EitherKt.error(new EmptyCacheError(size));
    }

    public static final String emptySequenceLog() {
        return "Empty sequence found";
    }

    public static final String emptySequenceMessage() {
        return "Empty sequence found.";
    }

    public static final String missingCache$lambda$3(AdFormat adFormat) {
        return "Missing cache for " + adFormat;
    }

    public static final String emptyCache$lambda$4(AdFormat adFormat, int i) {
        return "Empty cache for " + adFormat + " at index " + i;
    }

    public static final String noLongerAvailble$lambda$5(ValueHolder valueHolder) {
        return "No longer available " + valueHolder.value;
    }
}
