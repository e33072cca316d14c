/*
 * Recognises store links, opens them in the store app, and reports the outcome to a listener.
 * canHandle accepts a market details link, or a play.google.com link on /d or /store/apps/details;
 * either one must carry an id parameter. handle rebuilds the link as an https /d link, copying
 * query parameters through a filter. It falls back to a not-handled result when no activity
 * resolves or the launch throws.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

class PlayStoreInstallHandler : UriHandler {
    override fun handle(context: Context, uri: Uri, listener: ResultListener) {
        val builder = Uri.Builder().scheme("https").authority("play.google.com").path("/d")
        UriUtils.copyQueryParameters(builder, uri, QueryParameterFilter.INSTANCE)
        val playStoreUri = builder.build()
        val result = handleInternal(context, playStoreUri) ?: NetworkHandle.NOT_HANDLED
        InstallResultDispatcher.deliver(result, listener)
    }

    override fun canHandle(uri: Uri): Boolean {
        return try {
            if (uri.scheme == "market") {
                uri.host == "details" && uri.queryParameterNames.contains("id")
            } else {
                uri.host == "play.google.com" && uri.queryParameterNames.contains("id") &&
                    (uri.path == "/d" || uri.path == "/store/apps/details")
            }
        } catch (ignore: Throwable) {
            false
        }
    }

    private fun handleInternal(context: Context, uri: Uri): NetworkHandle? {
        return try {
            val packageToLaunch = Intent("android.intent.action.VIEW", uri)
            packageToLaunch.setPackage("com.android.vending")
            packageToLaunch.putExtra("overlay", true)
            packageToLaunch.putExtra("callerId", context.packageName)

            when {
                // An Activity context launches for a result with request code 0, and any other
                // context uses startActivity.
                packageToLaunch.resolveActivity(context.packageManager) != null -> {
                    if (context is Activity) {
                        context.startActivityForResult(packageToLaunch, 0)
                    } else {
                        context.startActivity(packageToLaunch)
                    }

                    NetworkHandle(true, HandleSource.InlineInstall)
                }

                else -> null
            }
        } catch (ignore: Throwable) {
            null
        }
    }
}
