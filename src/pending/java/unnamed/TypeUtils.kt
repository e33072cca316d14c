/*
 * Bundles unrelated helpers behind one id-tagged class. Instances pick a data source in zza by id,
 * a converts y5f key parameters into k7f, and b rethrows errors unchanged. The companion holds
 * shared empty arrays, preset instances, and static helpers for alignment, validation, night mode,
 * map puts, media choice and index mapping.
 */
package unnamed

import android.content.res.Configuration
import android.webkit.MimeTypeMap
import java.security.GeneralSecurityException
import java.util.Locale

class TypeUtils(@JvmField val id: Int) : gb1, fbb, y9f {

    @Throws(GeneralSecurityException::class)
    override fun a(key: sqb): Any {
        // Any sqb that is not a y5f fails this cast with ClassCastException.
        val params = key as y5f
        return k7f((params.d.a as jmf).b(), params.e, params.c.b)
    }

    @Throws(fb1::class)
    override fun b(error: fb1): Any? {
        throw error
    }

    override fun zza(): Any? {
        return when (id) {
            // Only id 9 uses bng; every other id, including 6, 10 and 11, uses krg.
            9 -> bng.c.get().z().toInt()
            else -> krg.c.get().zzg()
        }
    }

    companion object {
        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

        @JvmField
        val SIX = TypeUtils(6)

        @JvmField
        val NINE = TypeUtils(9)

        @JvmField
        val TEN = TypeUtils(10)

        @JvmField
        val ELEVEN = TypeUtils(11)

        @JvmStatic
        fun parseAlignment(side: String?, value: String?): hi6? {
            // A null or blank value returns null before side is examined.
            if (value != null && !value.isBlank()) {
                var kind = 0
                if (side != null && !side.isBlank()) {
                    // Side is matched after trimming and lowercasing, so " Top " gives kind 2;
                    // unknown or blank sides stay 0 and yield null.
                    kind = when (side.lowercase(Locale.ROOT).trim()) {
                        "bottom" -> 4
                        "top" -> 2
                        "left" -> 1
                        "right" -> 3
                        "centerx" -> 5
                        "centery" -> 6
                        else -> 0
                    }
                }
                if (kind != 0) {
                    return hi6(kind, value)
                }
            }
            return null
        }

        @JvmStatic
        @Throws(e95::class)
        fun requireValid(message: String?, condition: Boolean) {
            // Throws e95 built from message when the condition is false, and otherwise does
            // nothing.
            if (!condition) {
                throw e95.a(message, null)
            }
        }

        @JvmStatic
        fun isNightMode(composer: i31): Boolean {
            // Masking uiMode with 0x30 isolates the night bits, and 32 is UI_MODE_NIGHT_YES, so
            // night-no and undefined return false.
            return ((composer.l(androidx.compose.ui.platform.a.a_6) as Configuration).uiMode and 0x30) == 32
        }

        @JvmStatic
        fun putBoolean(builder: gw3, key: String, value: Boolean?) {
            // Null values are handed to hv3.a rather than skipped, so the key is always written.
            builder.a.put(key, hv3.a(value))
        }

        @JvmStatic
        fun putString(builder: gw3, key: String, value: String?) {
            builder.a.put(key, hv3.c(value))
        }

        // Prefers an HLS (.m3u8) url for streaming, otherwise returns all urls for preloading.
        @JvmStatic
        fun selectMedia(urls: List<*>): zn7? {
            val candidates = la6.l(am2(la6.j(my0(urls), dk4.p), true, ek4.p))
            // Returns null when filtering leaves no URL.
            if (candidates.isEmpty()) {
                return null
            }
            val stream = candidates.firstOrNull { item ->
                val url = item as String
                // A URL whose extension lookup throws counts as non-HLS instead of aborting the
                // selection.
                try {
                    val extension: String? = MimeTypeMap.getFileExtensionFromUrl(url)
                    extension.equals("m3u8", ignoreCase = true)
                } catch (e: Throwable) {
                    false
                }
            } as String?
            return if (stream != null) zn7(stream, fj4.a.STREAM) else zn7(candidates, fj4.a.PRELOAD)
        }

        @JvmStatic
        fun indexToCode(index: Int): Int {
            // Shifts 0..3 to 1..4; any other index, negatives included, maps to 0.
            return when (index) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                else -> 0
            }
        }
    }
}
