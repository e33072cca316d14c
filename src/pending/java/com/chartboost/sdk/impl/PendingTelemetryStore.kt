package com.chartboost.sdk.impl

import java.io.File
import org.json.JSONArray

/**
 * Persists pending [ue] events to a small JSON file
 * (`chartboost_pending_telemetry_events.json`, a JSON array of event records) in the given
 * directory, keeping at most [maxEvents] of them.
 *
 * Mutations go through `synchronized(lock)` so they are thread-safe within this instance,
 * and writes go through a temp file + rename. The lock is per-instance: a second
 * [PendingTelemetryStore] instance pointing at the same [storeFile] gets a different lock,
 * so cross-instance safety is not guaranteed.
 */
internal class PendingTelemetryStore(
    storeDir: File,
    private val maxEvents: Int = 200,
) {
    private val storeFile = File(storeDir, "chartboost_pending_telemetry_events.json")
    private val lock = Any()

    /** Returns all currently persisted events, or an empty list if the store is empty/unreadable. */
    fun getEvents(): List<ue> = synchronized(lock) { readEvents() }

    /** Persists [event], replacing any existing entry with the same id. */
    fun addEvent(event: ue) {
        synchronized(lock) {
            // The whole read-modify-write stays inside the lock, so concurrent adds on this
            // instance cannot overwrite each other's updates.
            val events = readEvents().toMutableList()
            // Replace an entry with the same id so re-saving an event keeps exactly one copy.
            events.removeAll { it.b() == event.b() }
            events.add(event)

            // Example: with maxEvents 200 and 201 events after the add, overflow is 1 and index 0
            // is removed. New and re-saved events are appended at the end, so the front of the
            // list holds the oldest.
            val overflow = events.size - maxEvents
            if (overflow > 0) {
                repeat(overflow) { events.removeAt(0) } // Drop oldest first.
                tb.e(
                    "Pending telemetry event store exceeded cap of $maxEvents; dropped $overflow oldest event(s).",
                )
            }
            writeEvents(events)
        }
    }

    /** Deletes the persisted event with [id]. */
    fun removeEventById(id: String) {
        synchronized(lock) {
            val events = readEvents().toMutableList()
            // removeAll returns false when no id matched, so an absent id skips the rewrite.
            if (events.removeAll { it.b() == id }) {
                writeEvents(events)
            }
        }
    }

    /**
     * Takes no lock itself. The mutating methods call it while they already hold the lock.
     */
    fun writeEvents(events: List<ue>) {
        // The temp file sits in the same directory as the store file, so the rename stays within
        // one directory.
        val tmpFile = File(storeFile.parentFile, "${storeFile.name}.tmp")
        try {
            val jsonArray = JSONArray()
            events.forEach { event -> jsonArray.put(te.a(event)) }
            tmpFile.writeText(jsonArray.toString())
            // Atomic swap. If the rename fails, the existing store file is left unchanged
            // and this write's update is dropped.
            if (!tmpFile.renameTo(storeFile)) {
                tb.e(
                    "Failed to atomically rename pending telemetry event store; on-disk store left unchanged for this write.",
                )
                tmpFile.delete()
            }
        } catch (e: Exception) {
            // A failed write leaves the stored events un-updated and the tmp file cleaned up.
            tb.e("Failed to persist pending telemetry event store: ${e.javaClass.simpleName}")
            tmpFile.delete()
        }
    }

    fun readEvents(): List<ue> {
        if (!storeFile.exists()) {
            return emptyList()
        }
        return try {
            val jsonString = storeFile.readText()
            // An empty or whitespace-only file counts as an empty store, not as a parse error.
            if (jsonString.isNotBlank()) {
                val jsonArray = JSONArray(jsonString)
                buildList {
                    for (i in 0 until jsonArray.length()) {
                        // Isolate failures per record: one bad entry must not discard the rest
                        // of the store.
                        runCatching { te.a(jsonArray.getJSONObject(i)) }
                            .onFailure {
                                tb.e("Skipping unreadable persisted telemetry event record: ${it.javaClass.simpleName}")
                            }
                            .getOrNull()
                            ?.let { add(it) }
                    }
                }
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            // File-level (not per-record): treat the whole store as empty.
            tb.e("Failed to read pending telemetry event store; starting empty: ${e.javaClass.simpleName}")
            emptyList()
        }
    }
}
