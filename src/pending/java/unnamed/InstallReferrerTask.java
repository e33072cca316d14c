/*
 * For type 0, reads install referrer details from the client held by the owner's listener and
 * converts them. If any field has content, it stores the result on the provider and writes it to
 * shared preferences. For every type it then ends the client connection.
 */
package unnamed;

import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import io.bidmachine.InstallInfoProvider;

import kotlin.Unit;

public final class InstallReferrerTask implements SafeRunnable {

    /**
     * Through its enclosing listener, gives access to the referrer client and the provider to
     * update.
     */
    public final InstallInfoProvider.a_2.a_3 owner;
    /**
     * Only type 0 reads the referrer; any other value just ends the connection.
     */
    public final int type;

    public InstallReferrerTask(InstallInfoProvider.a_2.a_3 owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onRun() {
        InstallInfoProvider.a_2 listener = this.owner.this$1;
        InstallReferrerClient connection = listener.b;
        InstallInfoProvider installProvider = listener.this$0;
        if (this.type == 0) {
            try {
                ReferrerDetails installReferrer = connection.getInstallReferrer();
                installReferrer.getClass();
                InstallReferrerInfo installInfo =
                        installProvider.toInstallInfo(installReferrer);
                // The info counts as empty only when referrer, version and instantParam are null
                // and all four timestamps are null or 0. For example, a clickTime of 0 with
                // everything else null is still empty.
                boolean empty = false;
                if (installInfo.referrer == null && installInfo.version == null) {
                    Long l = installInfo.clickTime;
                    if (l == null || l.longValue() == 0) {
                        Long l2 = installInfo.installTime;
                        if (l2 == null || l2.longValue() == 0) {
                            Long l3 = installInfo.serverClickTime;
                            if (l3 == null || l3.longValue() == 0) {
                                Long l4 = installInfo.serverInstallTime;
                                if ((l4 == null || l4.longValue() == 0) && installInfo.instantParam == null) {
                                    empty = true;
                                }
                            }
                        }
                    }
                }
                // only referrer data with some content is kept and stored
                if (!empty) {
                    // The provider is updated before the preference write, so it still holds the
                    // new info even if the write fails.
                    installProvider.installInfo = installInfo;
                    SharedPreferences preferences = InstallPrefs.get(listener.a);
                    ContinuationDispatcher writer = new ContinuationDispatcher(installInfo, 2);
                    // A failed write is swallowed here and never reaches logException below.
                    try {
                        SharedPreferences.Editor editor = preferences.edit();
                        writer.invoke(editor);
                        editor.apply();
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable th) {
                LogRouter.logException(th);
            }
        }
        // Runs after success, after empty data and after a caught error. It is outside the try, so
        // an exception from endConnection itself escapes onRun.
        connection.endConnection();
    }
}
