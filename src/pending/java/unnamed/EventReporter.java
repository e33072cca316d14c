/*
 * Sends one SDK analytics event when the event configuration enables it. reportEvent checks that
 * the configuration lists the event type and has a URL, then logs the action or error and fills an
 * SDKEvent protobuf with times, context and any optional fields given. It then posts the event
 * through ApiRequest and returns true only on that path. The constructor stores the configuration
 * and treats the protobuf default instance as absent.
 */
package unnamed;

import com.explorestack.protobuf.Struct;

import io.bidmachine.AdsType;
import io.bidmachine.ApiRequest;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.analytics.events.SDKEvent;

import org.jetbrains.annotations.Nullable;

public class EventReporter {

    @Nullable
    public AdExtension.EventConfiguration configuration;

    public static boolean reportEvent(@Nullable AdExtension.EventConfiguration configuration, int eventType, boolean billable, long start, long finish, @Nullable AdsType adsType, @Nullable String network, @Nullable Double cpm, @Nullable Struct customParams, @Nullable AdError error) {
        try {
            // A null configuration, or an event type missing from its actions list, returns false
            // without any logging.
            if (configuration != null && configuration.getActionsList().contains(Integer.valueOf(eventType))) {
                String url = configuration.getUrl();
                // An empty URL counts the same as a null one, so nothing is logged or sent.
                if (url != null && url.length() != 0) {
                    if (error == null) {
                        LogRouter.logLazy(new ActionEventMessage(eventType));
                    } else {
                        LogRouter.logLazy(new ErrorEventMessage(eventType, error));
                    }
                    // start and finish are milliseconds turned into protobuf timestamps, and
                    // action, billable and context are set on every event that gets sent.
                    SDKEvent.Builder requestData = SDKEvent.newBuilder().setAction(eventType).setBillable(billable).setContext(configuration.getContext()).setStartTime(ProtoConverter.timestampFromMillis(start)).setFinishTime(ProtoConverter.timestampFromMillis(finish));
                    if (adsType != null) {
                        requestData.setAdType(ProtoStringConverter.toProtoString(adsType.name()));
                    }
                    // An empty network string is skipped like null, so the field stays unset
                    // rather than empty.
                    if (network != null && network.length() != 0) {
                        requestData.setNetwork(ProtoStringConverter.toProtoString(network));
                    }
                    if (cpm != null) {
                        requestData.setPrice(cpm.doubleValue());
                    }
                    if (customParams != null) {
                        requestData.setCustomParams(customParams);
                    }
                    if (error != null) {
                        io.bidmachine.protobuf.sdk.Error.Builder errorBuilder = io.bidmachine.protobuf.sdk.Error.newBuilder();
                        errorBuilder.setError(io.bidmachine.protobuf.sdk.Error.Data.newBuilder().setCode(error.code).setDescription(error.description).build());
                        // Only one level of cause is copied into the reason. A cause's own cause
                        // is dropped.
                        AdError reason = error.cause;
                        if (reason != null) {
                            errorBuilder.setReason(io.bidmachine.protobuf.sdk.Error.Data.newBuilder().setCode(reason.code).setDescription(reason.description).build());
                        }
                        requestData.setError(errorBuilder);
                    }
                    // true is returned once request() returns, and the outcome of the request is
                    // not checked here.
                    new ApiRequest.Builder().url(url).setMethod(NetworkRequest.HttpMethod.Post).setDataBinder(new ApiRequest.ApiEventDataBinder()).setRequestData(requestData.build()).request();
                    return true;
                }
                return false;
            }
            return false;
        } catch (Throwable t) {
            LogRouter.logException(t);
            return false;
        }
    }

    public EventReporter(@Nullable AdExtension.EventConfiguration configuration) {
        // Identity comparison, so only the exact default instance becomes null. A distinct but
        // equal empty configuration is kept as is.
        if (configuration == AdExtension.EventConfiguration.getDefaultInstance()) {
            configuration = null;
        }
        this.configuration = configuration;
    }
}
