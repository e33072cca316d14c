/*
 * Merges newly received HTTP/2 peer settings into a connection's current ones and applies them. It
 * then shifts each open stream's send window by the change in initial window size. The merged
 * Settings is built, stored and handed to a scheduled SettingsTask while the writer lock and then
 * the connection lock are held. The writer applies it after the connection lock is released but
 * still under the writer lock. Stream windows are adjusted after both locks are released, each
 * under the stream's own monitor.
 */
package unnamed

import java.io.IOException

class SettingsApplyTask(
            name: String,
            val peer: Http2Connection.ReaderRunnable,
            val peerSettings: Settings
    ) : NamedOperation(name, true) {
        override fun computeDelay(): Long {
            val e: Http2Connection.ReaderRunnable = peer
            val f: Settings = peerSettings
            val dt = Ref<Settings>()
            val ag: Http2Connection = e.`this$0`
            var i = 0
            var l = 0L
            var lgs: Array<Stream>? = null
            synchronized(ag.writer, { synchronized(ag, {
                val r: Settings = ag.peerSettings
                val l5 = Settings()
                i = 0
                // Copies each of the ten slots whose presence bit is set in the old settings, then
                // overlays the new ones, so new values win and slots absent from the new settings
                // keep their old values.
                while (i < 10) {
                    if (1 shl i and r.presentFlags != 0) {
                        l5.set(i, r.values[i])
                    }
                    i++
                }
                i = 0
                while (i < 10) {
                    if (1 shl i and f.presentFlags != 0) {
                        l5.set(i, f.values[i])
                    }
                    i += 1
                }
                dt.value = l5
                // For example, an old window of 65535 and a new one of 1048576 give a delta of
                // 983041, which is added to every stream's writeBytesMaximum; a negative delta
                // shrinks it. Streams are captured only when the delta is non-zero and at least
                // one stream exists.
                l = l5.initialWindowSize.toLong() - r.initialWindowSize
                lgs = (if (l != 0L && !ag.streams.isEmpty()) ag.streams.values.toTypedArray() else null)
                val b = dt.value!!
                ag.peerSettings = b
                val k = ag.taskRunner
                k.schedule(SettingsTask("${ag.connectionName} onSettings", ag, dt), 0L)
            })
                    try {
                        ag.writer.applySettings(dt.value!!)
                    } catch (e: IOException) {
                        // A write failure closes the connection with the caught exception instead
                        // of propagating it.
                        ag.closeConnection(2, 2, e)
                    }
                })
            if (lgs != null) {
                val lg2 = lgs!!
                 i = lg2.size
                var i3 = 0
                while (i3 < i) {
                    val lg = lg2[i3]
                    synchronized(lg, {
                        lg.writeBytesMaximum += l
                        // Waiters on the stream are woken only when its window grew.
                        if (l > 0L) {
                            (lg as java.lang.Object).notifyAll()
                        }
                    })
                    i3 += 1
                }
            }
            return -1L
        }
    }
