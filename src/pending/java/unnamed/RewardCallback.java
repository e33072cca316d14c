/*
 * Adapts a completion callback to a result listener: any handler result, regardless of content,
 * triggers onComplete. Calendar actions use it to complete the ad's callback.
 */
package unnamed;

public final class RewardCallback implements ResultListener<HandlerResult> {
    public final CompletionCallback callback;

    public RewardCallback(CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(HandlerResult result) {
        callback.onComplete();
    }
}
