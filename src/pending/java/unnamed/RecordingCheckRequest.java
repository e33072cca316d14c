/*
 * Config entry for the rec/check-recording/mobile path that also carries a string identifier.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class RecordingCheckRequest extends ConfigEntry {

    @NotNull
    public final String identifier;

    public RecordingCheckRequest(String str) {
        super("rec/check-recording/mobile", true, 0, null);
        this.identifier = str;
    }
}
