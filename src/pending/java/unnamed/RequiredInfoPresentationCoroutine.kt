/*
 * The body of a coroutine that presents the required-information screen. It parses the
 * required-info JSON array entry by entry with RequiredInformationParser. On success it builds a
 * controller through the presenter, stores it in JsonUtils3 and starts the activity. On any
 * failure it logs the message and tells the bridge script that the presentation was cancelled.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity
import com.hyprmx.android.sdk.utility.HyprMXLog
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONException

internal class RequiredInfoPresentationCoroutine constructor(
    private val controller: PresentationController,
    private val requiredInfo: String?,
    private val placementName: String?,
    completion: ContinuationCallback?
) : SuspendLambda(2, completion), Function2<CoroutineScope, ContinuationCallback, Any?> {

    /**
     * Builds a fresh copy with the same controller, info and placement name, bound to the new
     * completion.
     */
    public override fun create(value: Any?, completion: ContinuationCallback): ContinuationCallback? {
        return RequiredInfoPresentationCoroutine(this.controller, this.requiredInfo, this.placementName, completion);
    }

    /**
     * Each invocation runs on a new copy made by create, starting with Unit as its result.
     */
    public override fun invoke(coroutineScope: CoroutineScope, continuation: ContinuationCallback): Any? {
        return (this.create(coroutineScope, continuation) as RequiredInfoPresentationCoroutine).invokeSuspend(Unit);
    }

    public override fun invokeSuspend(result: Any?): Any? {
        var parseResult: ParseResult
        val presentationController = this.controller
        val context: Context = presentationController.context
        val intent = Intent(context, HyprMXRequiredInformationActivity::class.java)
        intent.setFlags(268435456)
        val info = this.requiredInfo
        // A null or empty string skips parsing and fails with code 0.
        if (info != null && info.length != 0) {
            try {
                val array = JSONArray(info)
                val list = ArrayList<Any?>()
                var error: ParseResult? = null
                // For an empty array such as [], this range is 0..-1, so the loop never runs, the
                // list stays empty and the result is a success.
                val indices = 0..array.length() - 1
                for (item in indices) {
                    val parsed = RequiredInformationParser.parse(array.get(item).toString())
                    if (parsed is ParseSuccess) {
                        list.add(parsed.value)
                    } else if (parsed is ParseFailure) {
                        // The first failing entry ends the loop, and values parsed before it are
                        // discarded. For example, if the second of three entries fails, the result
                        // is a failure and the first entry's value is dropped.
                        error = ParseFailure(parsed.message, parsed.code, parsed.cause)
                        break
                    }
                }
                // A parsed value that is neither a success nor a failure is skipped without error.
                parseResult = error ?: ParseSuccess(list)
            } catch (e: JSONException) {
                // Malformed JSON fails with code 1 and keeps the exception as the cause.
                parseResult = ParseFailure("Exception parsing required information.", 1, e)
            }
        } else {
            parseResult = ParseFailure("No required info to parse.", 0, null)
        }
        if (parseResult is ParseSuccess) {
            val presenter = presentationController.presenter
            // The controller is assigned before startActivity, so it is already in place when the
            // activity is launched.
            JsonUtils3.requiredInfoController = presenter.createController(presentationController, presenter.defaultParams(), UiComponentsParser.parseUiComponents(this.placementName), parseResult.value as List<*>)
            context.startActivity(intent);
        } else if (parseResult is ParseFailure) {
            HyprMXLog.e("DefaultPresentationController", "Cancelling ad because Required Information is Invalid. " + parseResult.message)
            // On failure, no activity is started.
            presentationController.bridge.evaluate("HYPRPresentationController.requiredInfoPresentationCancelled();")
        }
        return Unit;
    }
}
