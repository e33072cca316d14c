package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ComputableLiveData;

import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.ironsource.A;
import com.ironsource.D9;
import com.meltatia.webview.WebView;

import io.bidmachine.UserAgentManager;

import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.jvm.functions.Function0;

/**
 * One Runnable serves several tasks. The id picks the task, and lock must have the type that case
 * casts to, or a ClassCastException is thrown.
 */
public final class BackgroundTaskRunner implements Runnable {
    public final int id;
    public final Object lock;

    public BackgroundTaskRunner(final Object lock, final int id) {
        this.id = id;
        this.lock = lock;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                A.g((A)this.lock);
                break;
            }
            case 1: {
                ComputableLiveData.b((ComputableLiveData)this.lock);
                break;
            }
            case 2: {
                D9.g((D9)this.lock);
                break;
            }
            case 3: {
                final AdSession2 adSession2 = (AdSession2)this.lock;
                try {
                    final AdEvents g = adSession2.adEvents;
                    // compareAndSet clears the pending flag atomically, so the impression is
                    // reported at most once, even across repeated or concurrent runs.
                    if (adSession2.adSession != null && g != null && adSession2.isStarted.get() && adSession2.impressionPending.compareAndSet(true, false)) {
                        g.impressionOccurred();
                        LogRouter.logTagged(adSession2.tag, "onAdShown");
                    }
                }
                catch (Throwable exception) {
                    // Failures are logged and not rethrown.
                    LogRouter.logException(exception);
                }
                break;
            }
            case 4: {
                ((Function0)this.lock).invoke();
                break;
            }
            case 5: {
                final String s = (String)this.lock;
                HttpURLConnection instance = null;
                try {
                    // A malformed URL or an I/O failure lands in the catch below and is logged.
                    instance = (HttpURLConnection)new URL(s).openConnection();
                    instance.setInstanceFollowRedirects(true);
                    // The connect timeout is 5000 ms, and no read timeout is set.
                    instance.setConnectTimeout(5000);
                    instance.setRequestProperty("Connection", "close");
                    instance.setRequestMethod("GET");
                    final String value = UserAgentManager.getUserAgent();
                    // A null or empty user agent leaves the default header in place.
                    if (!TextUtils.isEmpty(value)) {
                        instance.setRequestProperty("User-Agent", value);
                    }
                    // This call sends the request. Only the status is fetched, and the body is
                    // never read.
                    instance.getResponseCode();
                }
                catch (Exception e) {
                    LogRouter.logException(e);
                }
                finally {
                    // The stream is fetched and closed even after a failure. getInputStream can
                    // throw on an error status, and that error is logged.
                    if (instance != null) {
                        try {
                            JsonMapper.close(instance.getInputStream());
                        }
                        catch (Exception e2) {
                            LogRouter.logException(e2);
                        }
                    }
                    SampleStepCalc.disconnect(instance);
                }
                break;
            }
            case 6: {
                ((WebView)this.lock).M.reload();
                break;
            }
            case 7: {
                io.didomi.sdk.ph.f((AppCompatImageButton)this.lock);
                break;
            }
            case 8: {
                com.ironsource.sdk.controller.v.b((com.ironsource.sdk.controller.v)this.lock);
                break;
            }
            default: {
                io.didomi.sdk.y8.c((Activity)this.lock);
                break;
            }
        }
    }
}
