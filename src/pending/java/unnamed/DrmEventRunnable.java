/*
 * Runnable whose kind selects one of two deferred actions on captured objects. Kind 0 hands a DRM
 * listener and an exception to EventDispatcher.e. Any other kind copies the device's model and
 * hardware version into a MaskedSignals builder. Each value is passed through the supplied
 * XorBase64Encoder and then Base64Util before it is set.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import io.bidmachine.DeviceInfo;
import io.bidmachine.protobuf.sdk.MaskedSignals;

public final class DrmEventRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;

    public DrmEventRunnable(Object target, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.receiver = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int id = this.kind;
        Object param2 = this.arg2;
        Object param1 = this.arg1;
        Object host = this.receiver;

        switch (id) {
            case 0:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) host, (DrmSessionEventListener) param1, (Exception) param2);
                return;
            default:
                DeviceInfo deviceInfo = (DeviceInfo) host;
                MaskedSignals.Builder builder = (MaskedSignals.Builder) param1;
                XorBase64Encoder encoder = (XorBase64Encoder) param2;

                String model = deviceInfo.getModel();
                int flags = StringCodec.flags;
                // A null model or HWV is skipped, which leaves the builder's matching field unset
                // rather than writing an empty value.
                if (model != null) {
                    byte[] bytes = StringEncoder.toBytes(model);
                    // The raw bytes go through encoder.encode before Base64Util. The builder
                    // therefore receives the text form of the encoded bytes, not of the model
                    // itself.
                    byte[] encodedBytes = encoder.encode(bytes);
                    String base64 = Base64Util.encode(encodedBytes);
                    builder.setModel(base64);
                }

                String hwv = deviceInfo.getHWV();
                if (hwv != null) {
                    byte[] bytes2 = StringEncoder.toBytes(hwv);
                    byte[] encodedBytes2 = encoder.encode(bytes2);
                    String base642 = Base64Util.encode(encodedBytes2);
                    builder.setHwv(base642);
                }
                return;
        }
    }
}
