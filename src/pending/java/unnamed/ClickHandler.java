/*
 * Click listener whose kind picks one of four actions on target, cast to the type that action
 * needs. Any kind outside 0 to 2 takes the last branch, which passes the target to
 * PrivacySettingsActivity.b.
 */
package unnamed;

import android.view.View;

import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.weldedor.android.xmediator.core.debuggingsuite.privacy.view.PrivacySettingsActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(final Object target, final int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ComponentLinearLayout.a((ComponentLinearLayout) obj, view);
                break;
            case 1:
                MediaControlsView mediaControls = (MediaControlsView) obj;
                // The flag is set before refresh() so that the refresh already sees the view as
                // dismissed.
                mediaControls.dismissed = true;
                mediaControls.refresh();
                break;
            case 2:
                io.bidmachine.media3.ui.c.f viewHolder = (io.bidmachine.media3.ui.c.f) obj;
                io.bidmachine.media3.ui.c controlView = viewHolder.this$0;
                // The adapter position picks the branch: 0 passes h and 1 passes j to d, each
                // anchored on A. Any other value, including a negative one, calls dismiss on l.
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                View anchorView = controlView.A;
                if (bindingAdapterPosition == 0) {
                    io.bidmachine.media3.ui.c.d canvasTranscoder = controlView.h;
                    // getClass() throws NullPointerException when A is null, so d is never called
                    // with a null anchor.
                    anchorView.getClass();
                    controlView.d(canvasTranscoder, anchorView);
                } else if (bindingAdapterPosition == 1) {
                    io.bidmachine.media3.ui.c.a_2 h264Decoder = controlView.j;
                    anchorView.getClass();
                    controlView.d(h264Decoder, anchorView);
                } else {
                    controlView.l.dismiss();
                }
                break;
            default:
                PrivacySettingsActivity.b((PrivacySettingsActivity) obj, view);
                break;
        }
    }
}
