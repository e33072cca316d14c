/*
 * A single object that can stand in for four callback interfaces, each of which reads the one
 * stored target as a different type. An instance only works through the interface that matches its
 * real target, because the other methods would fail their casts.
 */
package unnamed;

import android.view.Display;

import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

import io.bidmachine.protobuf.rendering.Rendering;

public final class ListenerAdapter2 implements Provider3, ListenerHolder.ListenerCallback, VideoFrameReleaseHelper.DisplayHelper.Listener, OnSuccessListener {
  public final Object target;

  public ListenerAdapter2(Object target) {
    this.target = target;
  }

  @Override
  public Object get() {
    // Builds the text from the enum constant's name: a constant named X gives "Unsupported
    // ViewComponentType - X".
    return "Unsupported ViewComponentType - " + ((Rendering.Phase.ViewComponent.ViewComponentType) this.target).name();
  }

  @Override
  public void invoke(Object listener) {
    // The target supplies the state, and the listener argument receives its playback suppression
    // reason.
    AdConfigHolder holder = (AdConfigHolder) this.target;
    ((ListenerRegistry.ResponseCallback) listener).onPlaybackSuppressionReasonChanged(holder.playbackSuppressionReason);
  }

  @Override // com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener
  public void onDefaultDisplayChanged(Display display) {
    VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
  }

  @Override // com.google.android.gms.tasks.OnSuccessListener
  public void onSuccess(Object result) {
    // The task's result is cast to AppSetIdInfo and passed on together with the target.
    com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) this.target, (AppSetIdInfo) result);
  }
}
