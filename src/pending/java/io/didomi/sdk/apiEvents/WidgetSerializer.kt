/*
 * Gson adapter that writes a Source.Widget as a JSON object with type, id and version_id keys. It
 * never reads one back: read always throws UnsupportedOperationException.
 */
package io.didomi.sdk.apiEvents

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class WidgetSerializer : TypeAdapter<Source.Widget>() {
    override fun write(out: JsonWriter, widget: Source.Widget?) {
        if (widget == null) {
            out.nullValue()
            return
        }

        // The caller's setting is saved so that the finally block restores it even if a write
        // throws; otherwise forced null output would leak into the rest of the document.
        val serializeNulls = out.serializeNulls

        out.setSerializeNulls(true)

        try {
            out.apply {
                beginObject()
                // With serializeNulls on, a missing type or version_id is written as "type": null
                // rather than the key being dropped.
                name("type"); writeNullableValue(this@apply, widget.type)
                name("id"); value(widget.id)
                name("version_id"); writeNullableValue(this@apply, widget.versionId)
                endObject()
            }
        } finally {
            out.setSerializeNulls(serializeNulls)
        }
    }

    private fun writeNullableValue(out: JsonWriter, value: String?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }

    override fun read(reader: JsonReader): Source.Widget {
        throw UnsupportedOperationException("Widget analytics fields are write-only at ${reader.path}")
    }
}
