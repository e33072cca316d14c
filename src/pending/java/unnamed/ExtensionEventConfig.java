/*
 * Passes an ad-extension event configuration unchanged to the EventReporter constructor and adds
 * no members of its own.
 */
package unnamed;

import io.bidmachine.protobuf.AdExtension;

public final class ExtensionEventConfig extends EventReporter implements EventConfigSource {
    public ExtensionEventConfig(AdExtension.EventConfiguration eventConfiguration) {
        super(eventConfiguration);
    }
}
