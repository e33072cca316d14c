/*
 * On each run, gives every integration in the owner's list the current dashboard session URL and
 * dispatches each result under the name onHandlerTick.
 */
package unnamed;

import java.util.ArrayList;

public final class TickRunnable implements Runnable {
    public final IntegrationsHandler owner;

    public TickRunnable(IntegrationsHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        IntegrationsHandler handler = this.owner;
        ArrayList integrations = handler.integrations;
        // The size is read once, so integrations added during the run are not visited.
        int size = integrations.size();
        int i = 0;

        while (i < size) {
            IntegrationBase integration = (IntegrationBase) integrations.get(i);
            i++;
            // The URL is fetched again for each integration rather than once per tick.
            String dashboardUrl = ((SmartlookFacade) handler.smartlookFacade.getValue()).getDashboardSessionUrl2(true);
            IntegrationResult result = integration.handleSessionUrl(dashboardUrl);
            IntegrationsHandler.dispatchResult(integration.source, "onHandlerTick", result, dashboardUrl);
        }

    }
}
