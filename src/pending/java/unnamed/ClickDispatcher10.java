/*
 * Routes a view click to one of four static handlers, chosen by the kind given at construction. It
 * passes along the stored target, cast to that handler's type, and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hyprmx.android.sdk.header.WebTrafficHeaderFragment;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;

public final class ClickDispatcher10 implements View.OnClickListener {

  public final int kind;
  public final Object target;

  /**
   * Arguments come as target, then kind. Kinds 0 to 2 select specific handlers, and any other
   * value takes the default branch.
   */
  public ClickDispatcher10(Object target, int kind) {
      this.kind = kind;
      this.target = target;
  }

  @Override
  public final void onClick(View view) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
          case 0:
              ComponentWebView.a((ComponentWebView) target, view);
              break;
          case 1:
              WebTrafficHeaderFragment.c((WebTrafficHeaderFragment) target, view);
              break;
          case 2:
              io.didomi.sdk.oa.e((io.didomi.sdk.oa) target, view);
              break;
          default:
              io.didomi.sdk.p0.h((io.didomi.sdk.p0) target, view);
              break;
      }
  }
}
