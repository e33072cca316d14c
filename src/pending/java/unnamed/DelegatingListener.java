/*
 * Implements four callback interfaces over one stored source, and each method casts source to a
 * different type. An instance therefore works only for the interface that matches what it was
 * built with, and calls through the others throw ClassCastException.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import kotlin.jvm.functions.Function2;

public final class DelegatingListener implements FragmentResultListener, ListenerSet.IterationFinishedEvent, AsyncHost.AsyncCallback, Provider3 {
    public final Object source;

    public DelegatingListener(Object obj) {
        this.source = obj;
    }

    @Override
    public String message() {
        // A codec named enc1 gives "Encoder enc1 does NOT support required profile".
        return "Encoder " + ((MediaCodecInfo) this.source).getName() + " does NOT support required profile";
    }

    @Override
    public Object get() {
        return StringFormatter2.concat("Network (", (String) this.source, ") adUnit register fail: format not provided");
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        // Hands the player, the listener just iterated and its flag set to the player's static
        // helper.
        SimpleBasePlayer.d0((SimpleBasePlayer) this.source, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String str, Bundle bundle) {
        // Passes the result key and bundle, together with the stored two-argument function, to the
        // fragment helper.
        FragmentKt.a((Function2) this.source, str, bundle);
    }
}
