/*
 * Routes a view click to one of three handlers chosen by type, using the stored target. Type 0
 * goes to the scroll view, type 1 changes the player's track selection and updates the settings
 * UI, and any other type calls the Moloco helper with target as a Function0.
 */
package unnamed;

import android.view.View;

import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;

import kotlin.jvm.functions.Function0;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher3(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ComponentHorizontalScrollView.a((ComponentHorizontalScrollView) this.target, view);
                return;
            case 1:
                // For type 1 the target is an inner-class instance, and the work uses its
                // enclosing object.
                io.bidmachine.media3.ui.c outer = ((io.bidmachine.media3.ui.c.a_2) this.target).this$0$;
                PlayerHost player = outer.k0;
                // The click is ignored unless a player is attached and reports command 29 as
                // available.
                if (player != null && player.isCommandAvailable(29)) {
                    MediaPeriodInfo trackSelectionParameters = outer.k0.getTrackSelectionParameters();
                    PlayerHost current = outer.k0;
                    int sdkInt = MediaUtil.SDK_INT;
                    // Copies the current parameters, clears overrides for track type 1, enables
                    // that type and writes the result back to the player.
                    current.setTrackSelectionParameters(trackSelectionParameters.buildUpon().clearOverridesOfType(1).setTrackTypeEnabled(1).build());
                    io.bidmachine.media3.ui.c.g adapter = outer.g;
                    String string = outer.getResources().getString(2131952226);
                    String[] subTexts = adapter.k;
                    // Replaces slot 1 of the adapter's subtext array in place with a string
                    // resource, then dismisses outer.l.
                    subTexts[1] = string;
                    outer.l.dismiss();
                    return;
                }
                return;
            default:
                com.moloco.sdk.internal.publisher.nativead.ui.c.a((Function0) this.target, view);
                return;
        }
    }
}
