/*
 * A single Function1 whose behaviour is fixed by the selector given at construction. invoke casts
 * its argument to the type that case expects and returns that case's result. Selectors 0 to 3 pick
 * fixed cases, and every other value, including negatives, takes the default branch.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class DispatchFunction implements Function1 {
    public final int selector;

    public DispatchFunction(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // An argument of the wrong type throws ClassCastException here, at invoke time,
                // rather than at construction.
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                return FullScreenWebViewDisplay.g(addCallback);
            case 1:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.c.b("custom_timer_container", semantics);
            case 2:
                MatchResult result = (MatchResult) obj;
                String group = (String) result.getGroupValues().get(1);
                // Locale.ROOT keeps the lowercasing independent of the device locale. For example,
                // a match whose first group is "UTF-8" yields "utf-8".
                Locale locale = Locale.ROOT;
                String lowerCase = group.toLowerCase(locale);
                return lowerCase;
            case 3:
                String name = (String) obj;
                return com.chartboost.sdk.impl.xl.a_2.a(name);
            default:
                com.chartboost.sdk.impl.vb type = (com.chartboost.sdk.impl.vb) obj;
                return com.chartboost.sdk.impl.yb.h(type);
        }
    }
}
