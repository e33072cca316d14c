package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.rennolin.sunshineisland.R;
import com.meltatia.webview.WebView;

import java.util.ArrayList;

/**
 * Runs one of several unrelated actions on target, chosen by kind. Any kind above 3 takes the
 * default case, and target must match the type that case casts it to.
 */
public final class ViewUpdateRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public ViewUpdateRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Brings the bottom bar, the time bar margin and the overlays in line with
                // playerControls.visible.
                PlayerControls playerControls = (PlayerControls) target;
                View view = playerControls.timeBar;
                View view2 = playerControls.bottomBar;
                if (view2 != null) {
                    // 4 is View.INVISIBLE, so the hidden bar keeps its layout space.
                    view2.setVisibility(playerControls.visible ? 0 : 4);
                }
                if (view != null) {
                    int dimensionPixelSize = playerControls.context.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // Visible controls get no bottom margin. Hidden ones use the
                        // exo_styled_progress_margin_bottom dimension.
                        marginLayoutParams.bottomMargin = playerControls.visible ? 0 : dimensionPixelSize;
                        view.setLayoutParams(marginLayoutParams);
                    }
                    if (view instanceof io.bidmachine.media3.ui.b) {
                        io.bidmachine.media3.ui.b progressBar = (io.bidmachine.media3.ui.b) view;
                        Rect rect = progressBar.b;
                        ValueAnimator valueAnimator = progressBar.F;
                        if (playerControls.visible) {
                            // Every branch that sets G directly first cancels an animation that is
                            // running.
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            progressBar.H = true;
                            progressBar.G = 0.0f;
                            progressBar.invalidate(rect);
                        } else {
                            // While the controls are hidden, state 1 sets G to 0 and state 3
                            // leaves the bar untouched. Every other state sets G to 1.
                            int i = playerControls.state;
                            if (i == 1) {
                                if (valueAnimator.isStarted()) {
                                    valueAnimator.cancel();
                                }
                                progressBar.H = false;
                                progressBar.G = 0.0f;
                                progressBar.invalidate(rect);
                            } else if (i != 3) {
                                if (valueAnimator.isStarted()) {
                                    valueAnimator.cancel();
                                }
                                progressBar.H = false;
                                progressBar.G = 1.0f;
                                progressBar.invalidate(rect);
                            }
                        }
                    }
                }
                ArrayList overlays = playerControls.overlays;
                int size = overlays.size();
                int index = 0;
                while (index < size) {
                    Object item = overlays.get(index);
                    index++;
                    View view3 = (View) item;
                    // Only overlay views are made invisible, and only while the controls are
                    // visible. In every other case the view is shown.
                    view3.setVisibility((playerControls.visible && PlayerControls.isOverlayView(view3)) ? 4 : 0);
                }
                return;
            case 1:
                ((WebView) target).M.goForward();
                return;
            case 2:
                com.ironsource.lifecycle.b.b((com.ironsource.lifecycle.b) target);
                return;
            case 3:
                com.mbridge.msdk.config.component.common.network.connect.socket.c.b((Runnable) target);
                return;
            default:
                com.applovin.impl.o4.b((com.applovin.impl.o4) target);
                return;
        }
    }
}
