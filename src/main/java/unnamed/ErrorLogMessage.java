/*
 * A Kotlin no-argument function that builds an error log line from a description, a url and an
 * error code stored at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogMessage extends Lambda implements Function0 {
    public final String description;

    public final String url;

    public final int errorCode;

    public ErrorLogMessage(
            String description,
            String url,
            int errorCode) {
        super(0);
        this.description = description;
        this.url = url;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        // For example, description "timeout", url "u" and code -2 give "onError: timeout / u /
        // -2".
        return "onError: " + description + " / " + url + " / " + errorCode;
    }
}
