/*
 * Runs one of four single-argument actions, picked by the kind given at construction. Kind 0
 * installs request and response hooks for a plain-text plugin and builds an Accept-Charset style
 * header value for the request hook. In that value, charsets without an explicit weight come
 * first, sorted by name, followed by the weighted ones in comparator order with a ";q=" suffix.
 * The request hook also gets a charset to send with, and the response hook gets the configured
 * charset. The other kinds pass the argument, cast to the type each expects, to a static helper.
 */
package unnamed;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class AcceptCharsetBuilder implements Function1 {

    public final int kind;

    public AcceptCharsetBuilder(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind other than 0, 1 or 2 falls to the default branch, which expects an InputStream.
        switch (this.kind) {
            case 0:
                PluginRegistry2 installHook = (PluginRegistry2) obj;
                Buffers buffers = (Buffers) installHook.pluginConfig;
                // Turns the weighted entries into (charset, quality) pairs and orders them with
                // the quality comparator; they are written after the unweighted charsets.
                List list = CollectionsKt.sortedWith((Iterable) MapPairs.toPairs(buffers.entries), new PlainTextPlugin.ByQualityComparator());
                Charset charset = buffers.charset;
                Iterable set = buffers.items;
                Map entries = buffers.entries;
                // Keeps only the accepted charsets that have no weight in the entries map, so no
                // charset is listed twice.
                Collection arrayList = new ArrayList();
                for (Object obj2 : set) {
                    if (!entries.containsKey((Charset) obj2)) {
                        arrayList.add(obj2);
                    }
                }
                List list2 = CollectionsKt.sortedWith(arrayList, new PlainTextPlugin.ByNameComparator());
                StringBuilder sb = new StringBuilder();
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    Charset charset2 = (Charset) it.next();
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    // Commas go only between names: the length check skips the separator before
                    // the first one.
                    sb.append(DisplayEncodingKt.charsetName(charset2));
                }
                Iterator it2 = list.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Pair pair = (Pair) it2.next();
                    Charset charset3 = (Charset) pair.getFirst();
                    float floatValue = ((Number) pair.getSecond()).floatValue();
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    // Qualities must lie in 0..1; any other value fails the check and ends the
                    // whole install with null. Example: 0.856 × 100 = 85.6 rounds to 86, and 86 /
                    // 100.0 gives "q=0.86".
                    if (0.0d <= floatValue && floatValue <= 1.0d) {
                        sb.append(DisplayEncodingKt.charsetName(charset3) + ";q=" + (ColorSpaceUtils.roundToInt(floatValue * 100.0f) / 100.0d));
                    } else {
                        Logger2.fail("Check failed.");
                        return null;
                    }
                }
                // With no items and no weights the header would be empty, so it falls back to the
                // configured charset alone.
                if (sb.length() == 0) {
                    sb.append(DisplayEncodingKt.charsetName(charset));
                }
                String value = sb.toString();
                // The request charset is the first unweighted charset by name, else the first
                // weighted pair in comparator order, else UTF-8.
                Charset charset4 = (Charset) CollectionsKt.firstOrNull(list2);
                if (charset4 == null) {
                    Pair pair2 = (Pair) CollectionsKt.firstOrNull(list);
                    charset4 = pair2 != null ? (Charset) pair2.getFirst() : null;
                    if (charset4 == null) {
                        charset4 = Charsets.UTF_8;
                    }
                }
                // Registering both hooks on the registry is the whole effect of kind 0; Unit only
                // signals that it finished.
                installHook.on(RequestHookKey.INSTANCE, new PlainTextPlugin.RequestHook(value, charset4, null));
                installHook.on(ChannelHelper.INSTANCE, new PlainTextPlugin.ResponseHook(charset, null));
                return Unit.INSTANCE;
            case 1:
                return SerialDescriptorsKt.b((ClassSerialDescriptorBuilder) obj);
            case 2:
                return XMediatorToggles.a((String) obj);
            default:
                return com.chartboost.sdk.impl.v2.a((InputStream) obj);
        }
    }
}
