/*
 * Runnable that carries one of two deferred calls, chosen by the constructor that built it. Type 0
 * passes a DeviceProfileWriter, an int and an object to DeviceProfileWriter.a, and type 1 passes
 * an AppLovin reward listener, an ad and an int to x2.M. Both share the same fields, so target and
 * argument change meaning with type.
 */
package unnamed;

import androidx.profileinstaller.DeviceProfileWriter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

public final class RewardDispatchRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final int value;
    public final Object argument;

    public RewardDispatchRunnable(DeviceProfileWriter deviceProfileWriter, int i, Object obj) {
        this.type = 0;
        this.target = deviceProfileWriter;
        this.value = i;
        this.argument = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        int i2 = this.value;
        Object obj = this.argument;
        Object obj2 = this.target;
        // Only the constructors set type, to 0 or 1, so the default branch is the AppLovin call.
        switch (i) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) obj2, i2, obj);
                return;
            default:
                com.applovin.impl.x2.M((AppLovinAdRewardListener) obj2, (AppLovinAd) obj, i2);
                return;
        }
    }

    /**
     * The ad goes into argument and the int into value, the slots run reads back for x2.M.
     */
    public RewardDispatchRunnable(AppLovinAdRewardListener appLovinAdRewardListener,
                                  AppLovinAd appLovinAd, int i) {
        this.type = 1;
        this.target = appLovinAdRewardListener;
        this.argument = appLovinAd;
        this.value = i;
    }
}
