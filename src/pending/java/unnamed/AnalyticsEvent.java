/*
 * One object serves two callback interfaces through two untyped fields, and their runtime types
 * depend on which role the object is used in. As a media3 iteration-finished event, invoke casts
 * them to DefaultAnalyticsCollector and Player and passes them, with the listener and flag set, to
 * DefaultAnalyticsCollector.G. As com.applovin.impl.d.b, method a casts the same fields to
 * AppLovin types and passes them, with the activity, to com.applovin.impl.q.c. Building the object
 * with values for one role and then calling the other role's method throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

// Shared callback for analytics iteration-finished events and a debugger activity callback.
public final class AnalyticsEvent implements ListenerSet.IterationFinishedEvent, com.applovin.impl.d.b {

  public final Object analyticsCollector;
  public final Object player;

  public AnalyticsEvent(Object analyticsCollector, Object player) {
    this.analyticsCollector = analyticsCollector;
    this.player = player;
  }

  @Override
  public void invoke(Object listener, FlagSet flags) {
    DefaultAnalyticsCollector.G(
        (DefaultAnalyticsCollector) analyticsCollector,
        (Player) player,
        (AnalyticsListener) listener,
        flags);
  }

  @Override
  public void a(Activity activity) {
      com.applovin.impl.q.c((com.applovin.impl.n) analyticsCollector, (com.applovin.impl.sdk.l) player,
              (MaxDebuggerAdUnitDetailActivity) activity);
  }
}
