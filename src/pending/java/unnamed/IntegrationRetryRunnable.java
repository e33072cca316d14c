/*
 * Runnable for IntegrationController: each run initializes the integration, reports the result
 * under its name, and on failure hands a fresh copy of itself to scheduleRetry.
 */
package unnamed;

/**
 * Runs an integration's onNewInstance step and schedules another attempt while it reports
 * a failed integration.
 */
public final class IntegrationRetryRunnable implements Runnable {

    public final IntegrationController owner;
    public final IntegrationBase integration;

    public IntegrationRetryRunnable(IntegrationController controller, IntegrationBase integration) {
        this.owner = controller;
        this.integration = integration;
    }

    @Override
    public final void run() {
        IntegrationResult integrationResult = this.integration.initialize();
        IntegrationController.reportResult(this.integration.name, "onNewInstance", integrationResult, null);
        if (integrationResult == IntegrationResult.INTEGRATION_FAILED) {
            // Only INTEGRATION_FAILED triggers a retry, and there is no attempt limit here, so
            // retries continue until initialize returns something else.
            this.owner.scheduleRetry(new IntegrationRetryRunnable(owner, integration));
        }
    }
}
