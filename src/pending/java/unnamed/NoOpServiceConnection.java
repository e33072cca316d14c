/*
 * A connection that never connects. Every status query returns false, the context and service API
 * are returned as null, and each callback and the bind request do nothing. It still passes its
 * settings and listener to the IgniteServiceConnection parent, so it can be used wherever that
 * type is expected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class NoOpServiceConnection extends IgniteServiceConnection {
    public NoOpServiceConnection(ServiceSettings serviceSettings, IgniteServiceListener igniteServiceListener) {
        super(serviceSettings, igniteServiceListener);
    }

    @Override
    public final boolean isBound() {
        return false;
    }

    @Override
    public final boolean isAuthorized() {
        return false;
    }

    /**
     * Callers that ask for a context here get null and must handle it.
     */
    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    @Override
    public final boolean hasService() {
        return false;
    }

    @Override
    public final boolean isAuthorizing() {
        return false;
    }

    /**
     * Does nothing, so isBound, hasService and isAuthorizing all stay false after a call.
     */
    @Override
    public final void bind() {
    }

    /**
     * Always null, so a caller must check hasService or handle null before using the API.
     */
    @Override
    public final IIgniteServiceAPI getServiceApi() {
        return null;
    }

    @Override
    public final void onServiceError(String str) {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    }

    @Override
    public final void onCredentialsRequestFailed(String str) {
    }

    @Override
    public final void onCredentialsRequestSuccess(String str, String str2) {
    }

    @Override
    public final void onAuthorizationFailed(String str) {
    }

    @Override
    public final void handleConnection(ComponentName componentName, IBinder iBinder) {
    }

    @Override
    public final void onBindFailed(String str) {
    }
}
