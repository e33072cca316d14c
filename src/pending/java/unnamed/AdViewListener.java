/*
 * Adapts lifecycle notifications for an ad event into calls on a LoadCallback, and each handler
 * first casts its object argument to AdEvent. Load and show failures are wrapped into AdError2
 * values with a fixed category. Billable actions carry an error only when an exception comes with
 * them. Actions open a screen through ScreenNavigator, using a context resolved from the event.
 * Shown, clicked, closed and completed notifications only perform the cast and forward nothing.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class AdViewListener implements AdLifecycleListener {
    @NotNull
    public final LoadCallback callback;

    public AdViewListener(@NotNull LoadCallback callback) {
        // getClass throws a NullPointerException at once for a null callback, so the final field
        // is never assigned null.
        callback.getClass();
        this.callback = callback;
    }

    @Override
    public final void onAdLoadFailed(Object obj, DataSourceException dataSourceException) {
        AdEvent adEvent = (AdEvent) obj;
        dataSourceException.getClass();
        AdError2 aError = AdError2.LOAD_ERROR;
        aError.getClass();
        // Wraps the exception with the LOAD_ERROR category. The getClass calls above make a null
        // exception fail before wrapping begins.
        AdError2 aError2 = ViewDrawableUtils.wrapWithContext(dataSourceException, aError);
        callback.onLoadError(aError2);
    }

    @Override
    public final void onAdShown(Object obj) {
        // Only casts the argument, so a non-AdEvent still throws, but nothing reaches the
        // callback.
        AdEvent adEvent = (AdEvent) obj;
    }

    @Override
    public final void onAdClicked(Object obj) {
        AdEvent adEvent = (AdEvent) obj;
    }

    @Override
    public final void onAdClosed(Object obj) {
        AdEvent adEvent = (AdEvent) obj;
    }

    @Override
    public final void onAdAction(Object obj, TaskArgument taskArgument) {
        AdEvent adEvent = (AdEvent) obj;
        WeakReference reference = ScreenNavigator.activityReference;
        // Resolves a Context from the event. A null result fails at the getClass call below rather
        // than inside open.
        Context a = ContextUtils.findContext(adEvent.getContext(), adEvent);
        a.getClass();
        ScreenNavigator.Companion.open(a, taskArgument);
    }

    @Override
    public final void onRenderingInfo(Object obj, LoadResult2 loadResult) {
        AdEvent adEvent = (AdEvent) obj;
        callback.onRenderingContext(ViewDrawableUtils.buildRenderingContextMap(loadResult));
    }

    @Override
    public final void onLoaded(Object event) {
        AdEvent adEvent = (AdEvent) event;
        callback.onAdLoaded(adEvent);
    }

    @Override
    public final void onAdCompleted(Object obj) {
        AdEvent adEvent = (AdEvent) obj;
    }

    @Override
    public final void onBillableAction(Object obj, BillableAction billableAction, DataSourceException dataSourceException) {
        AdEvent adEvent = (AdEvent) obj;
        billableAction.getClass();
        // Error code 108 is attached only when an exception accompanies the action; otherwise the
        // callback receives a null error.
        AdError2 aError = dataSourceException != null ? new AdError2(108, dataSourceException.message) : null;
        callback.onBillableAction(billableAction, aError);
    }

    @Override
    public final void onAdShowFailed(Object obj, DataSourceException dataSourceException) {
        AdEvent adEvent = (AdEvent) obj;
        dataSourceException.getClass();
        AdError2 aError = AdError2.SHOW_ERROR;
        aError.getClass();
        // Uses the same wrapping as a load failure, but with SHOW_ERROR, and reports it through
        // onShowError.
        AdError2 aError2 = ViewDrawableUtils.wrapWithContext(dataSourceException, aError);
        callback.onShowError(aError2);
    }

    @Override
    public final void onComponentEvent(Object obj, ComponentInfo componentInfo, ComponentPayload payload) {
        AdEvent adEvent = (AdEvent) obj;
        callback.onComponentEvent(componentInfo, payload);
    }

    @Override
    public final void onAdExpired(Object obj) {
        AdEvent adEvent = (AdEvent) obj;
        // Expiry carries no details, so the callback is only told that it happened.
        callback.onExpired();
    }
}
