/*
 * Reports an error to JavaScript running in the engine: it maps a numeric type to a name, escapes
 * the message and evaluates a dispatchCEC call that carries the message, the type name and the
 * severity.
 */
package unnamed;

public final class HyprErrorReporter {
    public final QuickJsEngine webView;

    public HyprErrorReporter(final QuickJsEngine webView) {
        this.webView = webView;
    }

    public final void dispatchError(final int errorType, final int severity, final String userFacingMessage) {
        String name = null;

        // Only types 1 to 9 have names; any other value throws NullPointerException before
        // anything is evaluated.
        switch (errorType) {
            case 1:
                name = "HYPRErrorTypeFailureToLoad";
                break;
            case 2:
                name = "HYPRErrorTypeVastPlayerError";
                break;
            case 3:
                name = "HYPRErrorTypeSDKInternalError";
                break;
            case 4:
                name = "HYPRErrorTypeJSONParsingFailure";
                break;
            case 5:
                name = "HYPRErrorTypeShouldNeverHappen";
                break;
            case 6:
                name = "HYPRErrorAdDisplay";
                break;
            case 7:
                name = "HYPRErrorExitingAd";
                break;
            case 8:
                name = "HYPRErrorTypeCacheJournal";
                break;
            case 9:
                name = "HYPRErrorInvalidEndpoint";
                break;
            default:
                throw new NullPointerException();
        }

        // Keeps the message inside the single-quoted JavaScript string literal.
        final String escapedMessage = userFacingMessage
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
        // Backslashes are escaped first so the backslashes added for quotes and line breaks are
        // not doubled. Type 2, severity 1 and the message it's give dispatchCEC({ message:'it\'s',
        // type:'HYPRErrorTypeVastPlayerError', severity:1 }); a null message throws
        // NullPointerException at the first replace.
        final String sanitizeUserError = "dispatchCEC({ message:'" + escapedMessage + "', type:'" + name + "', severity:" + severity + " })";
        webView.evaluateForResponse(sanitizeUserError);
    }
}
