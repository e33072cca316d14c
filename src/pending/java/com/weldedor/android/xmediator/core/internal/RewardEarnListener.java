/*
 * Handles an earned reward for a FullscreenAdController. After logging, it passes the reward on in
 * order to the close-event synchronizer, the creative tracker, the impression tracker's event
 * reporting and the controller's reward listener. Each optional collaborator is skipped when null,
 * so a missing one does not stop the later steps.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.rewarded.RewardListener;
import com.drabenex.xmediator.core.utils.logging.Level;

import unnamed.ServiceFactory3;

public final class RewardEarnListener implements RewardListener {
    public final FullscreenAdController controller;
    public RewardEarnListener(final FullscreenAdController controller) {
        this.controller = controller;
    }
    public static final String earnRewardMessage() {
        return "Received rewardListener#onEarnReward";
    }
    @Override
    public final void onEarnReward() {
        this.controller.logger.log(Level.INFO, new ServiceFactory3(19));
        final CloseEventSynchronizer viewErrorTracker = this.controller.viewErrorTracker;
        final AdEvent earnedReward = AdEvent.EarnedReward;
        // Completes once all required events have been received
        if (viewErrorTracker.receivedEvents.add(earnedReward) && viewErrorTracker.onClosed != null
                && (viewErrorTracker.requiredEvents.isEmpty() || viewErrorTracker.receivedEvents.containsAll(viewErrorTracker.requiredEvents))) {
            viewErrorTracker.complete();
        }
        final FullscreenEventDetector tracker = this.controller.creativeTracker;
        if (tracker != null) {
            tracker.onShowEvent(FullscreenShowEvent.EARN_REWARD);
        }
        final ImpressionTracker3 impressionTracker = this.controller.impressionTracker;
        if (impressionTracker != null) {
            final AdEventTracker eventTracker = impressionTracker.eventTracker;
            // The payload comes from a fresh snapshot taken at reward time, combined with the
            // stored ad info.
            final EventPayload payload = impressionTracker.infoProvider.snapshot().toEventPayload(impressionTracker.adInfo);
            final long startTimestamp = impressionTracker.startTimestamp;
            final String impressionId = impressionTracker.impressionId;
            final Long showLatency = impressionTracker.showLatency;
            final Long loadLatency = impressionTracker.loadLatency;
            // 108 is the Kotlin default-argument mask
            final EventMetrics metrics = new EventMetrics(loadLatency, startTimestamp, null, null, showLatency, null, null, 108);
            // The event is sent twice: once through trackAsync with a TrackEventAction carrying
            // the impression id, and once through track with the same payload and metrics.
            eventTracker.trackAsync(earnedReward, null, new TrackEventAction(eventTracker, payload, metrics, impressionId, null));
            eventTracker.track(earnedReward, payload, metrics);
        }
        // The reward listener is called last, after every tracking step.
        if (this.controller.rewardListener != null) {
            this.controller.rewardListener.onEarnedReward();
        }
    }
}
