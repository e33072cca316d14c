/*
 * Deferred call holder: a Function0 whose invoke chooses one of fifteen actions by the kind fixed
 * at construction. It casts the single stored argument to the type that action expects. Nothing
 * runs until invoke is called, and every call evaluates the action again.
 */
package unnamed;

import android.app.Activity;

import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource;
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.AdRepositoryInspectorScreen;
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsScreen;

import java.util.Map;

import kotlin.jvm.functions.Function0;

// Utility class used to dispatch a method call only lazily when necessary to lazily evaluate function arguments
public final class ActionFunction0 implements Function0<Object> {
    public ActionFunction0 (Object first, int sub) {
        super();
        this.first = first;
        this.kind = sub;
    }
    /**
     * Selects the branch in invoke. Values 0 to 13 have their own case, and any other value
     * reaches the default.
     */
    public final int kind;
    /**
     * Sole argument for the chosen action. Its runtime type must match the cast in that case, or
     * invoke throws ClassCastException.
     */
    public final Object first;
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            return AndroidStaticDeviceInfoDataSource.e((AndroidStaticDeviceInfoDataSource)first);
            case 1:
            return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.k.b((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.k)first);
            case 2:
            return AdRepositoryInspectorScreen.a((AdRepositoryInspectorScreen)first);
            case 3:
            return DeveloperSettingsScreen.e((Activity)first);
            case 4:
            return com.weldedor.android.xmediator.core.internal.go0.a((com.weldedor.android.xmediator.core.internal.sq0)first);
            case 5:
            return com.weldedor.android.xmediator.core.internal.le.a((com.weldedor.android.xmediator.core.internal.le)first);
            case 6:
            return com.weldedor.android.xmediator.core.internal.xa.a((Exception)first);
            case 7:
            // For argument X this returns "Verified adapter block for X".
            return StringHelper.concat("Verified adapter block for ", (String)first);
            case 8:
            return com.chartboost.sdk.impl.ni.b((LazyValue)first);
            case 9:
            // Appends " onAdClicked" to the holder's log tag.
            return ((AdapterAdHolder)this.first).getLogTag().concat(" onAdClicked");
            case 10:
            return com.chartboost.sdk.impl.rg.a((com.chartboost.sdk.impl.rg)this.first);
            case 11:
            return com.chartboost.sdk.impl.s1.m((com.chartboost.sdk.impl.s1)this.first);
            case 12:
            return com.inmobi.media.sv.a((com.inmobi.media.sv) this.first);
            case 13:
            return com.chartboost.sdk.impl.w0.c((com.chartboost.sdk.impl.w0)this.first);
            default:
            // Concatenation uses the map's toString, so a null argument gives "Set extra params
            // null".
            return "Set extra params " + (Map<?, ?>)this.first;
        }
        
    }
}
