/*
 * Serves two deferred actions behind one Function1, chosen by the selector. Selector 0 replays a
 * pending init-failed notification on the captured SdkInterface, using the HealthCheckCollector
 * given to invoke. Any other selector treats the receiver as InstallReferrerDetails and the
 * invoked value as a SharedPreferences.Editor. It then mirrors every referrer field into that
 * editor, so keys from an earlier write don't outlive a field that is now null.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector;

import android.content.SharedPreferences;

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector;
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.EditorExtensions;
import unnamed.InstallReferrerDetails;

public final class InstallReferrerEditorCallback implements Function1 {
  // Chooses which wrapped call invoke performs.
  public final int selector;
  public final Object receiver;

  /**
   * Takes the receiver before the selector, unlike its sibling callbacks, and captures no second
   * argument.
   */
  public InstallReferrerEditorCallback(
      Object receiver,
      int i
  ) {
    this.selector = i;
    this.receiver = receiver;
  }

  @Override
  public final Object invoke(Object value) {
    int i = this.selector;
    Object receiver = this.receiver;
    switch (i) {
      case 0:
        return PendingHealthCheckCollector.replayInitFailed(
            (SdkInterface) receiver,
            (HealthCheckCollector) value
        );
      default:
        // Writes each install referrer value, or removes its key when the value is absent.
        InstallReferrerDetails install_referrer_collector = (InstallReferrerDetails) receiver;
        SharedPreferences.Editor edit = (SharedPreferences.Editor) value;
        String str = install_referrer_collector.referrerUrl;
        // Dereferences the editor, so a null one throws NullPointerException before any key is
        // touched.
        edit.getClass();
        if (str != null) {
          edit.putString("install_referrer_url", str);
        } else {
          edit.remove("install_referrer_url");
        }
        String str2 = install_referrer_collector.installVersion;
        if (str2 != null) {
          edit.putString("install_version", str2);
        } else {
          edit.remove("install_version");
        }
        // The four second-based timestamps are each handed, with their own key, to
        // EditorExtensions.putOrRemove.
        EditorExtensions.putOrRemove(edit, "install_referrer_click_sec", install_referrer_collector.referrerClickSec);
        EditorExtensions.putOrRemove(edit, "install_begin_sec", install_referrer_collector.installBeginSec);
        EditorExtensions.putOrRemove(edit, "install_referrer_click_server_sec", install_referrer_collector.referrerClickServerSec);
        EditorExtensions.putOrRemove(edit, "install_begin_server_sec", install_referrer_collector.installBeginServerSec);
        Boolean bool = install_referrer_collector.googlePlayInstant;
        // The Boolean is stored as an int: true becomes 1 and false becomes 0. A null keeps num
        // null, so the key is removed below.
        Number num = null;
        if (bool != null) {
          num = bool.booleanValue() ? 1 : 0;
        }
        if (num != null) {
          edit.putInt("is_google_play_instant", num.intValue());
        } else {
          edit.remove("is_google_play_instant");
        }
        // Nothing here commits or applies the editor, so the caller must do that for these edits
        // to persist.
        return Unit.INSTANCE;
    }
  }
}
