/*
 * Integration subclass whose isAvailable always returns false.
 */
package unnamed;

import com.smartlook.sdk.smartlook.integration.model.Integration;

import org.jetbrains.annotations.NotNull;

public final class SmartlookIntegrationStub extends IntegrationBase {
   public SmartlookIntegrationStub(Integration integration) {
      super(integration);
   }

   @Override
   public final void initialize() {
      throw null;
   }

   @Override
   @NotNull
   public final IntegrationResult verify(@NotNull String apiKey) {
      throw null;
   }

   @Override
   public final boolean isAvailable() {
      return false;
   }
}
