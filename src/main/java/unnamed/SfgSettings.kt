/*
 * Reads a system property once; only the exact value true disables sfg.
 */
package unnamed

internal object SfgSettings {
    val sfgDisabled: Boolean = System.getProperty("io.ktor.internal.disable.sfg") == "true"
}
