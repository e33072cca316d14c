/*
 * Click handler for one track option. If the player allows command 29, it rebuilds the track
 * selection parameters with an override for the option's group and enables its track type, then
 * calls onTrackSelection with the option's c and dismisses the outer object's l.
 */
package unnamed;

import android.view.View;

import com.google.common.collect.ImmutableList;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final io.bidmachine.media3.ui.c.k trackSelectionListener;
    public final PlayerHost player;
    public final TrackGroupInfo trackGroup;
    public final io.bidmachine.media3.ui.c.j trackOption;

    public TrackSelectionClickListener(io.bidmachine.media3.ui.c.k trackSelectionListener, PlayerHost player,
            TrackGroupInfo trackGroup, io.bidmachine.media3.ui.c.j trackOption) {
        this.trackSelectionListener = trackSelectionListener;
        this.player = player;
        this.trackGroup = trackGroup;
        this.trackOption = trackOption;
    }

    @Override
    public final void onClick(View view) {
        // 29: command for changing track selection parameters
        if (!this.player.isCommandAvailable(29)) {
            // Without that command the click does nothing: there is no selection report and
            // nothing is dismissed.
            return;
        }
        // Starts from the current parameters so other settings are kept, then adds an override
        // holding the single value trackOption.b for this group and enables the option's track
        // type.
        this.player.setTrackSelectionParameters(this.player
                .getTrackSelectionParameters()
                .buildUpon().setOverrideForType(
                new TrackOverride(this.trackGroup, ImmutableList.of(Integer.valueOf(this.trackOption.b))))
                        .enableTrackType(this.trackOption.a.b.c)
                        .build());
        this.trackSelectionListener.onTrackSelection(this.trackOption.c);
        this.trackSelectionListener.this$0.l.dismiss();
    }
}
