/*
 * Coroutine body that handles a banner click for the HyprMX presenter. It first tells the banner
 * view's own listener about the click, then passes the event name to the holder's
 * createCalendarEvent. create and invoke each build a fresh copy bound to the new continuation,
 * and invokeSuspend never suspends, finishing with Unit.
 */
package unnamed;

import com.hyprmx.android.sdk.banner.HyprMXBannerListener;
import com.hyprmx.android.sdk.banner.HyprMXBannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BannerClickAction extends SuspendLambda implements Function2 {
    public final HyprBannerPresenter owner;
    public final String eventName;

    public BannerClickAction(HyprBannerPresenter hyprBannerPresenter, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = hyprBannerPresenter;
        this.eventName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BannerClickAction(this.owner, this.eventName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // A new instance per call keeps one launch's continuation apart from another's; Unit is
        // passed as the starting result.
        return new BannerClickAction(this.owner, this.eventName, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any side effect runs.
        ResultKt.throwOnFailure(obj);
        HyprBannerPresenter owner = this.owner;
        BannerViewHolder bannerHolder = owner.bannerHolder;
        if (bannerHolder != null) {
            HyprMXBannerView bannerView = bannerHolder.bannerView;
            // The listener is optional; a view without one gets no click callback, but the
            // calendar step below still runs.
            HyprMXBannerListener listener = bannerView.getListener();
            if (listener != null) {
                listener.onAdClicked(bannerView);
            }
        }
        // Reads the same bannerHolder field again, so a null holder skips both the listener and
        // the calendar step.
        CalendarEventHandler calendarHandler = owner.bannerHolder;
        if (calendarHandler != null) {
            calendarHandler.createCalendarEvent(this.eventName);
        }
        return Unit.INSTANCE;
    }
}
