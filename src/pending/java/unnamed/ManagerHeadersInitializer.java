/*
 * Zero-argument factory behind ManagerConfigHolder.managerConfig: it builds an HttpClient for a
 * fixed HTTPS host with default headers that look like a browser request and ask for no caching.
 */
package unnamed;

import app.callbacks.HttpClient;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class ManagerHeadersInitializer extends FunctionBase implements Function0 {
    public static final ManagerHeadersInitializer INSTANCE = new ManagerHeadersInitializer(0);

    public ManagerHeadersInitializer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        ArrayList headers = ListFactory.arrayListOf(new NameValuePair[]{new NameValuePair("X-Requested-With", "com.android.browser"), new NameValuePair("Accept", "*/*"), new NameValuePair("Accept-Language", "en-US,en;q=0.8,cs;q=0.6"), new NameValuePair("Connection", "keep-alive"), new NameValuePair("Pragma", "no-cache")});
        SynchronizedLazy managerConfig = ManagerConfigHolder.managerConfig;
        String url = String.format("https://%s/", Arrays.copyOf(new Object[]{"manager.smartlook.com"}, 1));
        return new HttpClient(url, headers);
    }
}
