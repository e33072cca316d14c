/*
 * Formats a waterfall failure log line only when get is called. For example, label main and reason
 * timeout give "(main) onWaterfallRequestFail - timeout".
 */
package unnamed;

public final class WaterfallRequestFailMessage implements Provider3 {
    public final WaterfallRequester request;
    public final String reason;

    public WaterfallRequestFailMessage(WaterfallRequester requester, String str) {
        this.request = requester;
        this.reason = str;
    }

    @Override
    public final Object get() {
        return "(" + this.request.label + ") onWaterfallRequestFail - " + this.reason;
    }
}
