/*
 * Listener action that calls onPositionDiscontinuity with a stored reason on an AnalyticsHost
 * listener; the constructor keeps only the reason, dropping the builder and both positions.
 */
package unnamed;

public final class PositionDiscontinuityAction implements ListenerHost.ListenerAction {
    public final int reason;

    public PositionDiscontinuityAction(AnalyticsHost.AnalyticsBuilder analyticsBuilder, int reason, PlayerHost.PositionInfo oldPosition, PlayerHost.PositionInfo newPosition) {
        this.reason = reason;
    }

    @Override // unnamed.ListenerHost.ListenerAction
    public final void invoke(Object obj) {
        AnalyticsHost media3Analytics = (AnalyticsHost) obj;
        media3Analytics.getClass();
        media3Analytics.onPositionDiscontinuity(this.reason);
    }
}
