/*
 * Coroutine body that adds or removes a custom close view on a HyprMX view controller's layout.
 * When enabled, it creates a plain 1 dp square View with the custom close id, places it at the top
 * right with 15 dp margins, wires its click to the controller and registers it with the Open
 * Measurement session as a CLOSE_AD friendly obstruction. When disabled, it removes that view and
 * unregisters it. Obstruction errors of type IllegalArgumentException are logged rather than
 * thrown.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.RelativeLayout;

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.utility.HyprMXLog;
import com.iab.omid.library.jungroup.adsession.AdSession;
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CustomCloseToggle extends SuspendLambda implements Function2 {
    /**
     * True to add the close view, false to remove it.
     */
    public final boolean $isCustomCloseAllowed;
    public final HyprMXBaseViewController controller;

    public CustomCloseToggle(boolean enabled, HyprMXBaseViewController hyprMXBaseViewController, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.$isCustomCloseAllowed = enabled;
        this.controller = hyprMXBaseViewController;
    }

    /**
     * Both create and invoke build a fresh instance from the captured flag and controller; the
     * scope argument is not kept.
     */
    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        return new CustomCloseToggle(this.$isCustomCloseAllowed, this.controller, continuationCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ContinuationCallback continuationCallback = (ContinuationCallback) obj2;
        return new CustomCloseToggle(this.$isCustomCloseAllowed, this.controller, continuationCallback)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        boolean z = this.$isCustomCloseAllowed;
        HyprMXBaseViewController hyprMXBaseViewController = this.controller;
        // This AdSessionScope may be null, in which case the view is added or removed with no
        // obstruction bookkeeping.
        AdSessionScope adSessionScope = hyprMXBaseViewController.g;
        ContextWrapper context = hyprMXBaseViewController.b;
        if (z) {
            // Looking up the id first stops a repeated enable from adding a second close view;
            // that case only logs.
            if (hyprMXBaseViewController.p().findViewById(com.rennolin.sunshineisland.R.id.hyprmx_custom_close) != null) {
                HyprMXLog.d(
                        "HyprMXBaseViewController",
                        "Custom close already enabled.");
            } else {
                View customCloseButton = new View(context);
                customCloseButton.setId(com.rennolin.sunshineisland.R.id.hyprmx_custom_close);
                customCloseButton.setOnClickListener(
                        new ViewClickHandler(hyprMXBaseViewController, 0));
                // The width and height are 1 dp each, converted with the wrapper's base context,
                // while the margins below are converted with the wrapper itself.
                RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(
                                AdUtils.dpToPx(1, (Context) context.getBaseContext()),
                                AdUtils.dpToPx(1, (Context) context.getBaseContext()));
                // Rules 10 and 11 are RelativeLayout.ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT, so
                // together with the 15 dp top and right margins the view sits in the top-right
                // corner.
                layoutParams.addRule(10);
                layoutParams.addRule(11);
                layoutParams.setMargins(
                        0,
                        AdUtils.dpToPx(15, context),
                        AdUtils.dpToPx(15, context),
                        0);
                hyprMXBaseViewController.p().addView(customCloseButton, layoutParams);
                // In Open Measurement, marking the close view as a CLOSE_AD friendly obstruction
                // stops it from counting as covering the ad in viewability measurement.
                if (adSessionScope != null) {
                    FriendlyObstructionPurpose friendlyObstructionPurpose =
                            FriendlyObstructionPurpose.CLOSE_AD;
                    friendlyObstructionPurpose.getClass();
                    // Both the inner and outer try catch only IllegalArgumentException and log it
                    // under different tags; other exceptions propagate out of the coroutine.
                    try {
                        OpenMeasurementJsSession openMeasurementJsSession = adSessionScope.job;
                        if (openMeasurementJsSession != null) {
                            try {
                                AdSession adSession = openMeasurementJsSession.adSession;
                                if (adSession != null) {
                                    adSession.addFriendlyObstruction(customCloseButton, friendlyObstructionPurpose, null);
                                }
                            } catch (IllegalArgumentException e) {
                                HyprMXLog.e(
                                        "OpenMeasurementAdSession",
                                        "Error registering obstruction with error msg - " +
                                                e.getLocalizedMessage());
                            }
                        }
                    } catch (IllegalArgumentException e2) {
                        HyprMXLog.e(
                                "OpenMeasurementController",
                                "Error registering obstruction with error msg - " +
                                        e2.getLocalizedMessage());
                    }
                }
            }
        } else {
            // If no view with the id is present, the disable path does nothing. Otherwise the view
            // is removed from the layout before its obstruction is unregistered.
            View customCloseButton2 =
                    hyprMXBaseViewController.p().findViewById(com.rennolin.sunshineisland.R.id.hyprmx_custom_close);
            if (customCloseButton2 != null) {
                hyprMXBaseViewController.p().removeView(customCloseButton2);
                if (adSessionScope != null) {
                    try {
                        OpenMeasurementJsSession openMeasurementJsSession2 = adSessionScope.job;
                        if (openMeasurementJsSession2 != null) {
                            try {
                                AdSession adSession2 = openMeasurementJsSession2.adSession;
                                if (adSession2 != null) {
                                    adSession2.removeFriendlyObstruction(customCloseButton2);
                                }
                            } catch (IllegalArgumentException e3) {
                                HyprMXLog.e(
                                        "OpenMeasurementAdSession",
                                        "Error removing registered obstruction with error msg - " +
                                                e3.getLocalizedMessage());
                            }
                        }
                    } catch (IllegalArgumentException e4) {
                        HyprMXLog.e(
                                "OpenMeasurementController",
                                "Error removing registered obstruction with error msg - " +
                                        e4.getLocalizedMessage());
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
