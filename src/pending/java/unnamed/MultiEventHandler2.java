/*
 * Lets one small object serve as any of five callback interfaces, holding a single value and a
 * selector. The method that is actually called decides how the value is cast: as an extractors
 * factory, as a fullscreen activity for insets, as track data for player listeners, or as a
 * snapshot or network name for the log text from get. Each instance's value must match the
 * interface it is handed to, or a ClassCastException follows.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;

import com.chartboost.sdk.view.FullscreenAdActivity;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public final class MultiEventHandler2 implements ListenerHolder.ListenerCallback, OnApplyWindowInsetsListener, ProgressiveMediaExtractor.Factory, ListenerSet.Event, Provider3 {

    /**
     * Only get and invoke read this; createProgressiveMediaExtractor and onApplyWindowInsets
     * ignore it.
     */
    public final int type;
    public final Object value;

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) value, playerId);
    }

    @Override
    public final Object get() {
        switch (this.type) {
            // Selector 4 formats a snapshot's ads type and content type; any other selector treats
            // the value as a network name.
            case 4:
                Snapshot snapshot = (Snapshot) this.value;
                return snapshot.adsType + " (" + snapshot.adContentType + ") - Header bidding collect finished";
            default:
                return StringFormatter2.format("Network (", (String) this.value, ") load fail!");
        }
    }

    @Override
    public void invoke(Object input) {
        switch(this.type) {
            case 0:
                ActionHolder listenerHolder = (ActionHolder) input;
                // Type 0 does nothing beyond this call, which throws NullPointerException when the
                // input is null.
                listenerHolder.getClass();

                return;
            default:
                SimpleBasePlayer.d((Tracks) this.value, (Player.Listener) input);

                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return FullscreenAdActivity.a((FullscreenAdActivity) this.value, view, windowInsetsCompat);
    }

    /**
     * Always selects type 0; the builder and time arguments are not stored.
     */
    public MultiEventHandler2(ActionHolder.Builder builder, Object value, long time) {
        this.type = 0;
        this.value = value;
    }

    public MultiEventHandler2(Object value, int type) {
        this.type = type;
        this.value = value;
    }
}
