/*
 * Bridges Google Mobile Ads values and BidMachine waterfall protobufs. It builds an
 * AdManagerAdRequest from a configured ad unit. It also builds EstimatedPrice messages, either
 * directly from an AdValue or by reading fields reflectively from a response object.
 */
package unnamed;

import android.text.TextUtils;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;

import java.util.Map;

public abstract class WaterfallUtils {
    public static AdManagerAdRequest buildAdManagerRequest(Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        String requestAgent = adUnit.getRequestAgent();
        // A null or empty request agent leaves the builder's agent unset.
        if (!TextUtils.isEmpty(requestAgent))
            builder.setRequestAgent(requestAgent);

        Map<String, String> customTargetingMap = adUnit.getCustomTargetingMap();

        for (Map.Entry<String, String> customTargetingEntry : customTargetingMap.entrySet()) {
            String key = customTargetingEntry.getKey();
            String value = customTargetingEntry.getValue();
            // Entries with an empty or null key or value are skipped, not sent.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
                builder.addCustomTargeting(key, value);

        }
        return builder.build();
    }

    public static Waterfall.Result.EstimatedPrice toEstimatedPrice(AdValue adValue) {
        // All three fields are always set here. The micros value is widened to double and the
        // precision type is stored as a UInt32.
        Waterfall.Result.EstimatedPrice.Builder builder = Waterfall.Result.EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder().setValue(adValue.getValueMicros()).build())
                .setCurrency(StringValue.newBuilder().setValue(adValue.getCurrencyCode()).build())
                .setPrecision(UInt32Value.newBuilder().setValue(adValue.getPrecisionType()).build());
        return builder.build();
    }

    public static Waterfall.Result.EstimatedPrice extractEstimatedPrice(String[] fieldNames, Object responseInfo) {
        try {
            // resolvePath walks fieldNames starting from responseInfo. A null result means nothing
            // was found, and the method falls through to return null.
            Object adValueObject = ReflectionUtils.resolvePath(fieldNames, responseInfo);
            if (adValueObject != null) {
                // Fields named "b", "c" and "d" are read and cast to Integer, String and Number. A
                // field of another type throws ClassCastException, which the catch below turns
                // into a null result.
                Integer precisionType = (Integer) ReflectionUtils.getField(
                        adValueObject,
                        adValueObject.getClass(),
                        "b"
                );

                String currencyCode = (String) ReflectionUtils.getField(
                        adValueObject,
                        adValueObject.getClass(),
                        "c"
                );

                Number valueMicrosNumber = (Number) ReflectionUtils.getField(
                        adValueObject,
                        adValueObject.getClass(),
                        "d"
                );

                // Any Number type is accepted and widened to double.
                Double valueMicros = valueMicrosNumber != null ?
                        valueMicrosNumber.doubleValue() :
                        null;

                // A message is built only when at least one field was found, and only the found
                // fields are set. For example, a currency alone yields a message with just the
                // currency, while all three null yields null.
                if (precisionType != null || currencyCode != null || valueMicros != null) {
                    Waterfall.Result.EstimatedPrice.Builder estimatedPriceBuilder = Waterfall.Result.EstimatedPrice.newBuilder();

                    if (valueMicros != null) {
                        estimatedPriceBuilder.setValue(DoubleValue.newBuilder().setValue(valueMicros).build());
                    }
                    if (currencyCode != null) {
                        estimatedPriceBuilder.setCurrency(StringValue.newBuilder().setValue(currencyCode).build());
                    }
                    if (precisionType != null) {
                        estimatedPriceBuilder.setPrecision(UInt32Value.newBuilder().setValue(precisionType).build());
                    }

                    return estimatedPriceBuilder.build();

                }
            }
        } catch (Throwable ignored) {
        }

        // Reached when nothing was found or when any throwable was raised during reflection or
        // casting; callers cannot tell the two cases apart.
        return null;
    }
}
