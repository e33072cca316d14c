/*
 * Adapts a suspend call by wrapping the incoming CallSender with the network module's context into
 * a SendHook.Sender. The payload is passed through unchanged.
 */
package unnamed

private class SendInstallContinuation(
    private val networkModule: Environment2,
    private val call: suspend (
        requestContext: SendHook.Sender,
        payload: RequestBuilder
    ) -> AdRequest2,
) {

    internal suspend operator fun invoke(requestContext: CallSender, payload: RequestBuilder): AdRequest2 {
        return call(SendHook.Sender(requestContext, networkModule.context), payload)
    }
}
