/*
 * Returns a new builder for an ad selection from outcomes configuration on each call.
 */
package unnamed;

import android.adservices.adselection.AdSelectionFromOutcomesConfig;

public final class AdSelectionConfigFactory {

  public static AdSelectionFromOutcomesConfig.Builder createBuilder() {
    return new AdSelectionFromOutcomesConfig.Builder();
  }
}
