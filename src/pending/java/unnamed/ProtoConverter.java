/*
 * Converts between SDK ad objects and protobuf messages in stateless static helpers. Tracking URLs
 * are grouped per event type into a caller-owned map, ad formats become a protobuf AdFormat
 * builder, prices become Base64 text, and times become Timestamps. Generic protobuf Struct and
 * Value trees are turned into plain Java maps, lists, strings, doubles and booleans. structToMap
 * and valueToObject call each other, so recursion depth follows the nesting depth of the input.
 */
package unnamed;

import android.util.Base64;

import com.explorestack.protobuf.ListValue;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Timestamp;
import com.explorestack.protobuf.Value;
import com.explorestack.protobuf.adcom.Ad;
import com.explorestack.protobuf.adcom.EventType;

import io.bidmachine.AdContentType;
import io.bidmachine.BannerAdSize;
import io.bidmachine.MediaAssetType;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.protobuf.sdk.AdFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProtoConverter {

    /**
     * Mutates the given map in place. A null or empty url is ignored, and no list is created for
     * it. The first url for a type creates a list of capacity 1. Duplicate urls are kept in order.
     */
    public static final void addEvent(
            @NotNull Map<TrackEventType, List<String>> map,
            @NotNull TrackEventType eventType,
            @Nullable String url
    ) {
        List<String> list;
        if (url != null && url.length() != 0) {
            list = map.get(eventType);
            if (list == null) {
                list = new ArrayList<>(1);
                map.put(eventType, list);
            }
            list.add(url);
        }
    }

    /**
     * Returns the builder unbuilt so the caller can set more fields. A format of any other subtype
     * leaves the builder with no format case set.
     */
    @NotNull
    public static final AdFormat.Builder buildAdFormat(@NotNull io.bidmachine.AdFormat format) {
        boolean all = false;
        List<MediaAssetType> list;
        AdFormat.Builder builder = AdFormat.newBuilder();

        if (format instanceof io.bidmachine.AdFormat.Banner) {
            BannerAdSize size = ((io.bidmachine.AdFormat.Banner) format).getBannerAdSize();
            builder.setBanner(AdFormat.Banner.newBuilder()
                    .setWidth(size.getWidth())
                    .setHeight(size.getHeight())
                    .setIsAdaptive(size.isAdaptive())
                    .build()
            );
        } else if (format instanceof io.bidmachine.AdFormat.Interstitial) {
            AdContentType contentType = ((io.bidmachine.AdFormat.Interstitial) format).getAdContentType();

            // An All content type sets both flags, Static sets only hasBanner, and Video sets only
            // hasVideo.
            all = contentType == AdContentType.All;
            builder.setInterstitial(AdFormat.Interstitial.newBuilder()
                    .setHasBanner(all || contentType == AdContentType.Static)
                    .setHasVideo(all || contentType == AdContentType.Video)
                    .build()
            );
        } else if (format instanceof io.bidmachine.AdFormat.Rewarded) {
            AdContentType contentType = ((io.bidmachine.AdFormat.Rewarded) format).getAdContentType();

            all = contentType == AdContentType.All;
            builder.setRewarded(AdFormat.Rewarded.newBuilder()
                    .setHasBanner(all || contentType == AdContentType.Static)
                    .setHasVideo(all || contentType == AdContentType.Video)
                    .build()
            );
        } else if (format instanceof io.bidmachine.AdFormat.Native) {
            list = ((io.bidmachine.AdFormat.Native) format).getMediaAssetTypes();
            // When isAll reports true, every native flag is set; otherwise each flag reflects
            // whether its asset type is in the list.
            all = MediaAssetType.isAll(list);
            builder.setNative(AdFormat.Native.newBuilder()
                    .setHasVideo(all || list.contains(MediaAssetType.Video))
                    .setHasIcon(all || list.contains(MediaAssetType.Icon))
                    .setHasImage(all || list.contains(MediaAssetType.Image))
                    .build()
            );
        }

        return builder;
    }

    /**
     * A null price yields null.
     */
    @Nullable
    public static final String encodePrice(@Nullable Waterfall.Result.EstimatedPrice price) {
        if (price == null) {
            return null;
        }
        try {
            // NO_WRAP keeps the encoded text on one line with no trailing newline.
            return Base64.encodeToString(price.toByteArray(), Base64.NO_WRAP);
        } catch (Throwable e) {
            // Any encoding failure is reported as a missing price.
            return null;
        }
    }

    @NotNull
    public static final Timestamp timestampFromMillis(long millis) {
        // The remainder is cast to int before the multiply, and at most 999 * 1000000 fits in an
        // int. For example, 1500 ms gives 1 second and 500000000 nanos. Java division truncates
        // toward zero, so -1500 ms gives -1 second and -500000000 nanos.
        Timestamp timestamp = Timestamp.newBuilder()
                .setSeconds(millis / 1000L)
                .setNanos((int) (millis % 1000L) * 1000000)
                .build();
        return timestamp;
    }

    /**
     * Adds to the given map in place. A null or empty event list adds nothing.
     */
    public static final void addEvents(@NotNull EnumMap enumMap, @Nullable List adcomEvents) {
        TrackEventType eventType;
        EventType adcomEventType;
        TrackEventType trackEventType;
        if (adcomEvents != null) {
            if (!((Collection) adcomEvents).isEmpty()) {
                Iterator iterator = adcomEvents.iterator();
                while (iterator.hasNext()) {
                    Ad.Event event = (Ad.Event) iterator.next();
                    adcomEventType = event.getType();
                    // Impression events map straight to Show. Every other type is looked up by its
                    // raw number, and a null lookup result skips the event. Events with an empty
                    // url are then dropped inside addEvent.
                    trackEventType = adcomEventType == EventType.EVENT_TYPE_IMPRESSION ? TrackEventType.Show : TrackEventType.fromNumber(event.getTypeValue());
                    eventType = trackEventType;
                    if (trackEventType != null) {
                        String url = event.getUrl();
                        addEvent(enumMap, eventType, url);
                    }
                }
            }
        }
    }

    @NotNull
    public static final Timestamp timestampFromSeconds(long seconds) {
        // Whole seconds only, with the nanos fixed at zero.
        Timestamp timestamp = Timestamp.newBuilder().setSeconds(seconds).setNanos(0).build();
        return timestamp;
    }

    /**
     * Returns null, not an empty map, for a null struct or one with no fields. The result can
     * still be empty when every field is skipped.
     */
    @Nullable
    public static final HashMap structToMap(@Nullable Struct struct) {
        HashMap map;
        if (struct != null && struct.getFieldsCount() > 0) {
            map = new HashMap();
            Iterator iterator = struct.getFieldsMap().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry field = (Map.Entry) iterator.next();
                String key = (String) field.getKey();
                // Fields with an empty key are skipped.
                if (key.length() == 0) {
                    continue;
                }
                Object object = ProtoConverter.valueToObject((Value) field.getValue());
                // Values that convert to null, such as a JSON null or an empty list, are left out
                // of the map.
                if (object != null) {
                    map.put(key, object);
                }
            }
            return map;
        } else {
            return null;
        }
    }

    /**
     * Returns null for a null value, an unset kind, a null kind or any kind not handled below.
     */
    @Nullable
    public static final Object valueToObject(@Nullable Value value) {
        Object list;
        ListValue listValue;
        ArrayList values;
        Object element;
        if (value != null) {
            Value.KindCase kindCase = value.getKindCase();
            if (kindCase == null) {
                return null;
            }
            switch (kindCase) {
                case NUMBER_VALUE: {
                    // The number comes back boxed as a Double, even for whole values.
                    return value.getNumberValue();
                }
                case STRING_VALUE: {
                    return value.getStringValue();
                }
                case BOOL_VALUE: {
                    return value.getBoolValue();
                }
                case STRUCT_VALUE: {
                    return ProtoConverter.structToMap(value.getStructValue());
                }
                case LIST_VALUE: {
                    listValue = value.getListValue();
                    // A missing or empty list yields null. Otherwise null elements are dropped, so
                    // the result can be shorter than the source list.
                    if (listValue != null && listValue.getValuesCount() > 0) {
                        values = new ArrayList();
                        Iterator iterator = listValue.getValuesList().iterator();
                        while (iterator.hasNext()) {
                            element = ProtoConverter.valueToObject((Value) iterator.next());
                            if (element != null) {
                                values.add(element);
                            }
                        }
                        list = values;
                    } else {
                        list = null;
                    }
                    return list;
                }
                default: {
                    return null;
                }
            }
        }
        return null;
    }
}
