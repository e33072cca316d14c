/*
 * Builds client-info JSON from the context once, at construction. Each fetch then returns a
 * FutureUtils.immediate future: EmptySignal when the skipClientInfoSignal flag read through
 * zzba.zzc() is true, otherwise a ClientInfoSignal wrapping this provider.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

public final class JsonConfigProvider implements ConfigProvider {
    public final JSONObject config;

    public JsonConfigProvider(Context context) {
        config = ClientInfo.toJson(context, VersionInfoParcel.forPackage());
    }

    @Override
    public final ResultFuture fetch() {
        return (Boolean) zzba.zzc().get(AdFlags.skipClientInfoSignal) ? FutureUtils.immediate(EmptySignal.INSTANCE) : FutureUtils.immediate(new ClientInfoSignal(this));
    }

    @Override
    public final int getId() {
        return 46;
    }
}
