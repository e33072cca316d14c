/*
 * Attaches a session dashboard URL to crash reports by storing it as a Crashlytics custom key.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.smartlook.sdk.smartlook.integration.model.Integration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrashlyticsSmartlookIntegration extends IntegrationBase {
   @Override
   @NotNull
   public final IntegrationResult a(@Nullable final String dashboardUrl) {
      if (dashboardUrl != null) {
         FirebaseCrashlytics.getInstance().setCustomKey("Smartlook session dashboard URL", dashboardUrl);
         return IntegrationResult.INTEGRATION_SUCCESSFUL;
      } else {
         return IntegrationResult.INTEGRATION_FAILED;
      }
   }

   @Override
   public final void b() {
      FirebaseCrashlytics.getInstance().setCustomKey("Smartlook session dashboard URL", "");
   }

   @Override
   public final boolean e() {
      return true;
   }

   public CrashlyticsSmartlookIntegration(final Integration integration) {
      super(integration);
   }
}
