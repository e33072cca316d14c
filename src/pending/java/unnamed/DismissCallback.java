/*
 * Adapts a completion callback to a result listener: any handler result, whatever it holds, just
 * triggers onComplete.
 */
package unnamed;

public final class DismissCallback implements ResultListener<HandlerResult> {
    public final CompletionCallback callback;

    public DismissCallback(CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(HandlerResult result) {
        callback.onComplete();
    }
}
