/*
 * Stores the visitor dashboard URL as a user property on the analytics instance held by the
 * integration, and removes that property on clear. Each change is made through a single Identify
 * call.
 */
package unnamed;

import com.amplitude.api.Identify;
import com.smartlook.sdk.smartlook.integration.model.AmplitudeIntegration;

import org.jetbrains.annotations.NotNull;

public final class AmplitudeDashboardUrlTracker extends IntegrationBase {
    public final AmplitudeIntegration integration;

    public AmplitudeDashboardUrlTracker(@NotNull final AmplitudeIntegration amplitudeIntegration) {
        super(amplitudeIntegration);
        this.integration = amplitudeIntegration;
    }

    @Override
    public final boolean isEnabled() {
        // Returns false unconditionally, whatever the state of the integration.
        return false;
    }

    @Override
    @NotNull
    public final IntegrationResult setDashboardUrl(@NotNull String str) {
        Identify identify = new Identify().set("Smartlook visitor dashboard URL", str);
        this.integration.getInstance().identify(identify);
        // Success is returned without checking any result from the identify call.
        return IntegrationResult.INTEGRATION_SUCCESSFUL;
    }

    @Override
    public final void clearDashboardUrl() {
        Identify identify = new Identify().unset("Smartlook visitor dashboard URL");
        this.integration.getInstance().identify(identify);
    }
}
