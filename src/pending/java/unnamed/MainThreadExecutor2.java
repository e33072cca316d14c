/*
 * An Executor that hands every task to AppLovinSdkUtils.runOnUiThread, so it can be used anywhere
 * that needs UI-thread work.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class MainThreadExecutor2
implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        AppLovinSdkUtils.runOnUiThread(runnable);
    }
}
