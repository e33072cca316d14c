/*
 * Runs one of twelve deferred actions on a stored target, chosen by the selector given at
 * construction. Most cases cast the target and pass it to a static helper. Three cases hold their
 * own logic: one resets an audio sink field past a threshold, one records an ad session's loaded
 * event and posts a follow-up task, and one sends a GET request to a URL and logs the response
 * code. The target's runtime type must match the selector, or the cast throws ClassCastException
 * when run.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.search.SearchBar;
import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.ironsource.D9;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import io.bidmachine.UserAgentManager;
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.didomi.sdk.view.mobile.DidomiToggle;

import java.net.HttpURLConnection;
import java.net.URL;

public final class DispatchRunnable11 implements Runnable {

    public final int selector;
    /**
     * Its type is whatever the chosen case casts to; for case 7 it is the URL string.
     */
    public final Object target;

    public DispatchRunnable11(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActivityCompat.a((Activity) obj);
                return;
            case 1:
                D9.h((D9) obj);
                return;
            case 2:
                DefaultAudioSink defaultAudioSink = (DefaultAudioSink) obj;
                // The flag is set and h0 cleared only when h0 has reached 300000; below that, the
                // run does nothing.
                if (defaultAudioSink.h0 >= 300000) {
                    defaultAudioSink.r.this$0.P0 = true;
                    defaultAudioSink.h0 = 0L;
                    return;
                }
                return;
            case 3:
                AdSession2 adSession = (AdSession2) obj;
                try {
                    AdEvents adEvents = adSession.adEvents;
                    // Returns early when the session is null or there are no AdEvents, and in that
                    // case the follow-up post below is also skipped.
                    if ((adSession.session == null ? 0 : 1) == 0 || adEvents == null) {
                        return;
                    }
                    adSession.recordLoaded(adEvents);
                    LogRouter.logTagged(adSession.tag, "onAdLoaded");
                } catch (Throwable th) {
                    // Any failure while recording or logging is logged and swallowed, so the
                    // follow-up task is still posted.
                    LogRouter.logException(th);
                }
                // Reached after either a successful record or a caught failure, but not after the
                // early return above.
                JsonMapper.post(new BackgroundTaskRunner(adSession, 3));
                return;
            case 4:
                SearchBar.a((SearchBar) obj);
                return;
            case 5:
                StyledPlayerControlView.a((StyledPlayerControlView) obj);
                return;
            case 6:
                TestSuiteActivity.c((TestSuiteActivity) obj);
                return;
            case 7:
                String urlString = (String) obj;
                HttpURLConnection httpURLConnection = null;
                try {
                    SdkLog.debug("Connection to URL: %s", urlString);
                    // A malformed URL or a failed connection lands in the catch block, where it is
                    // logged instead of thrown.
                    HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
                    httpURLConnection = connection;
                    connection.setInstanceFollowRedirects(true);
                    // Sets a five-second connect timeout; no read timeout is set here, so
                    // getResponseCode relies on the connection's default.
                    connection.setConnectTimeout(5000);
                    // Asks the server to close the connection after the response instead of
                    // keeping it alive.
                    connection.setRequestProperty("Connection", "close");
                    connection.setRequestMethod("GET");
                    io.bidmachine.j.c bidMachineState = AdRendererFactory.bidMachineHolder;
                    // The user agent is looked up only when the shared BidMachine holder is set;
                    // otherwise, or when the lookup gives an empty value, no User-Agent header is
                    // added.
                    String userAgent = bidMachineState != null ? UserAgentManager.getUserAgent(bidMachineState.a) : null;
                    if (!TextUtils.isEmpty(userAgent)) {
                        connection.setRequestProperty("User-Agent", userAgent);
                    }
                    // getResponseCode is what actually sends the request; the response body is
                    // never read.
                    SdkLog.debug("Response code: %d, for URL: %s", connection.getResponseCode(), urlString);
                } catch (Exception e) {
                    Object[] logArgs = new Object[3];
                    logArgs[0] = urlString;
                    logArgs[1] = e.getMessage();
                    logArgs[2] = e.toString();
                    // Logs three values under the Utils tag: the URL, the exception message and
                    // the exception's string form.
                    SdkLog.instance.log(4, "Utils", "%s: %s: %s", logArgs);
                } finally {
                    // Runs on both success and failure; the connection is still null here if
                    // creating the URL or opening the connection failed.
                    SampleStepCalc.closeConnection(httpURLConnection);
                }
                return;
            case 8:
                com.applovin.impl.adview.a_2.d((WebView) obj);
                return;
            case 9:
                com.ironsource.lifecycle.b.e((com.ironsource.lifecycle.b) obj);
                return;
            case 10:
                com.applovin.impl.sdk.g.a((com.applovin.impl.sdk.g) obj);
                return;
            // Any selector above 10, or any negative one, ends up here and treats the target as a
            // DidomiToggle.
            default:
                io.didomi.sdk.q9.c((DidomiToggle) obj);
                return;
        }
    }
}
