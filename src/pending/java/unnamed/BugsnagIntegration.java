/*
 * Connects a Smartlook integration to Bugsnag by registering an error callback, and unregisters
 * that callback when the integration is removed. No restart is needed.
 */
package unnamed;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.OnErrorCallback;
import com.smartlook.sdk.smartlook.integration.model.Integration;

import org.jetbrains.annotations.NotNull;

public final class BugsnagIntegration extends IntegrationBase {
    public OnErrorCallback errorCallback;

    public BugsnagIntegration(@NotNull Integration integration) {
        super(integration);
    }

    @Override
    public boolean requiresRestart() {
        return false;
    }

    @Override
    @NotNull
    public IntegrationResult integrate() {
        // Any callback from an earlier integrate call is removed first, so repeated calls leave
        // only one of this integration's callbacks registered with Bugsnag.
        OnErrorCallback onErrorCallback = this.errorCallback;
        if (onErrorCallback != null) {
            Bugsnag.removeOnError(onErrorCallback);
        }
        BugsnagErrorCallback bugsnagErrorCallback = new BugsnagErrorCallback();
        this.errorCallback = bugsnagErrorCallback;
        Bugsnag.addOnError(bugsnagErrorCallback);
        return IntegrationResult.INTEGRATION_SUCCESSFUL;
    }

    @Override
    public void removeIntegration() {
        // The field keeps its reference after removal. A later integrate call removes it again
        // before adding a fresh callback.
        OnErrorCallback onErrorCallback = this.errorCallback;
        if (onErrorCallback != null) {
            Bugsnag.removeOnError(onErrorCallback);
        }
    }
}
