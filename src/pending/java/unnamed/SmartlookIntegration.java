/*
 * Empty subclass of Integration that adds no members and inherits all behaviour.
 */
package unnamed;

import com.smartlook.sdk.smartlook.integration.model.Integration;

public final class SmartlookIntegration extends Integration {
}
