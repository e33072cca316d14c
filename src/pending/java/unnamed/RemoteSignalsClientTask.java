/*
 * Requests signals from a remote service once per instance. The first requestSignals call stores
 * the request and starts connecting. Once the service is bound, onConnected sends that request
 * with a callback that completes the shared future. Both methods run under the inherited lock, and
 * each sets a one-way flag, requested or connected, so a repeat call returns the same future or
 * does nothing. Every failure while sending ends with the future failing with SignalsError(1).
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcch;

import java.util.concurrent.Executor;

public final class RemoteSignalsClientTask extends RemoteSignalsTaskBase {
    public final Context context;
    public final Executor executor;

    public RemoteSignalsClientTask(Context context, SignalsExecutor signalsExecutor) {
        this.context = context;
        this.executor = signalsExecutor;
        Looper c = zzt.zzs().zza();
        // This task is passed to the client as both listener arguments, so it receives connection
        // callbacks such as onConnected.
        this.client = new SignalsServiceClient(context, c, this, this);
    }

    public final PendingResult requestSignals(zzcch request) {
        SettableResult result;
        synchronized (this.lock) {
            if (!this.requested) {
                this.requested = true;
                // The request is stored before connecting so that onConnected, which reads it
                // under the same lock, finds it set.
                this.request = request;
                this.client.checkAvailabilityAndConnect();
                SettableResult pending = this.future;
                // The listener and the monitor are attached only on the first call, so neither is
                // registered twice.
                pending.addListener(new DeferredAction(this, 2), TaskExecutors.BACKGROUND);
                RemoteSignalsTaskBase.monitor(this.context, pending, this.executor);
                result = pending;
            } else {
                result = this.future;
            }
        }
        return result;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (this.lock) {
            if (!this.connected) {
                this.connected = true;
                try {
                    SignalsService service = (SignalsService) this.client.getService();
                    zzcch pendingRequest = this.request;
                    ConfigFlag flag = ConfigFlags.USE_FUTURE_CALLBACK;
                    // The config flag picks the callback that completes the future:
                    // FutureSignalsCallback gets the future and request directly, and
                    // TaskSignalsCallback otherwise gets this task.
                    service.fetchSignals(pendingRequest, ((Boolean) zzba.zzc().get(flag)).booleanValue() ? new FutureSignalsCallback(this.future, this.request) : new TaskSignalsCallback(this));
                } catch (RemoteException | IllegalArgumentException e) {
                    this.future.fail(new SignalsError(1));
                } catch (Throwable th) {
                    zzt.zzh().reportThrowable("RemoteSignalsClientTask.onConnected", th);
                    this.future.fail(new SignalsError(1));
                }
            }
        }
    }
}
