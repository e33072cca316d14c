/*
 * One object stands in for four callback interfaces over a single captured target, whose type
 * depends on which interface is used. get() depends on mode: 0 derives a value from an ad
 * response, 4 calls a stored function and returns its string, and every other mode builds a
 * failure message from a waterfall request id. The other three methods ignore mode. Listener
 * events go to a player state handler, inset changes go to a search view helper, and cue consumer
 * calls add to a list builder.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;
import com.google.common.collect.ImmutableList;

import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;

import kotlin.jvm.functions.Function0;

public final class SwitchableCallback implements Provider3, ViewUtils.OnApplyWindowInsetsListener, ListenerSet.Event, Consumer {
    public final int mode;
    public final Object target;

    public SwitchableCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object get() {
        switch (mode) {
            case 0:
                return AdResponseAdProcessCallback.c((AdResponse) target);
            case 4:
                // The function's result is cast, so a non-string result throws ClassCastException.
                return (String) ((Function0) target).invoke();
            default:
                // For example, id 7 gives "(7) Fail to start loading waterfall".
                return "(" + ((WaterfallRequest) target).id + ") Fail to start loading waterfall";
        }
    }

    @Override
    public void invoke(Object message) {
        SimpleBasePlayer.T((SimpleBasePlayer.State) target, (Player.Listener) message);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View source, WindowInsetsCompat other, ViewUtils.RelativePadding id) {
        return SearchView.g((SearchView) target, source, other, id);
    }

    @Override
    public void accept(Object target1) {
        ((ImmutableList.Builder) target).add((CuesWithTiming) target1);
    }
}
