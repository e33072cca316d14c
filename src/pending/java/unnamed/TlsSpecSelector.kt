package unnamed

import java.io.IOException
import java.net.UnknownServiceException
import javax.net.ssl.SSLSocket

class TlsSpecSelector(
    @JvmField val connectionSpecs: List<TlsSpec>
) {
    /** The index of the next spec to try. */
    @JvmField
    var nextModeIndex: Int = 0

    /** True if a spec after the selected one is also compatible with the socket. */
    @JvmField
    var isFallbackPossible: Boolean = false

    /** True if this attempt is a fallback; then TLS_FALLBACK_SCSV is added to the cipher suites. */
    @JvmField
    var isFallback: Boolean = false

    /**
     * Returns the first spec from [nextModeIndex] on that is compatible with [socket] and sets the
     * socket's enabled protocols and cipher suites from it. Throws an [UnknownServiceException] if
     * no spec is compatible.
     */
    @Throws(IOException::class)
    fun selectConnectionSpec(socket: SSLSocket): TlsSpec {
        // Starts after the previously chosen spec, so repeated calls step toward later fallback
        // specs.
        var i = nextModeIndex
        var connectionSpec: TlsSpec? = null
        val size = connectionSpecs.size

        while (i < size) {
            val candidate = connectionSpecs[i]
            if (candidate.isCompatible(socket)) {
                connectionSpec = candidate
                // Moves past the chosen spec, so the next call never reselects it.
                nextModeIndex = i + 1
                break
            }
            i++
        }

        // Also thrown when every spec was already tried, i.e. nextModeIndex has reached the list
        // size.
        if (connectionSpec == null) {
            throw UnknownServiceException(
                "Unable to find acceptable protocols. isFallback=$isFallback, modes=$connectionSpecs, " +
                        "supported protocols=${socket.enabledProtocols.contentToString()}"
            )
        }

        // Only specs after the chosen one count toward isFallbackPossible.
        var j = nextModeIndex
        var anyCompatible = false
        while (j < size) {
            if (connectionSpecs[j].isCompatible(socket)) {
                anyCompatible = true
                break
            }
            j++
        }
        isFallbackPossible = anyCompatible

        val isFallback = this.isFallback
        val tlsVersionsAsString = connectionSpec.tlsVersionsAsString
        val cipherSuitesAsString = connectionSpec.cipherSuitesAsString

        // A null cipher suite list in the spec keeps every suite the socket already enables.
        var cipherSuitesIntersection: Array<String> = if (cipherSuitesAsString != null) {
            StringArrays.intersect(socket.enabledCipherSuites, cipherSuitesAsString, CipherSuiteOrder.BY_NAME)
        } else {
            socket.enabledCipherSuites
        }

        @Suppress("UNCHECKED_CAST")
        val tlsVersionsIntersection: Array<String> = if (tlsVersionsAsString != null) {
            StringArrays.intersect(socket.enabledProtocols, tlsVersionsAsString, NaturalOrdering as Comparator<String>)
        } else {
            socket.enabledProtocols
        }

        // Locate TLS_FALLBACK_SCSV among the supported cipher suites.
        val supportedCipherSuites = socket.supportedCipherSuites
        var fallbackScsvIndex = -1
        for (index in supportedCipherSuites.indices) {
            // Searches supported suites rather than enabled ones, so the marker can be added even
            // when not enabled.
            if (CipherSuiteOrder.BY_NAME.compare(supportedCipherSuites[index], "TLS_FALLBACK_SCSV") == 0) {
                fallbackScsvIndex = index
                break
            }
        }
        if (isFallback && fallbackScsvIndex != -1) {
            // Appended after the intersected suites, so it comes last in the list.
            cipherSuitesIntersection = cipherSuitesIntersection + supportedCipherSuites[fallbackScsvIndex]
        }

        val builder = TlsSpec.Builder(0)
        builder.tls = connectionSpec.isTls
        builder.cipherSuites = cipherSuitesAsString
        builder.tlsVersions = tlsVersionsAsString
        builder.supportsTlsExtensions = connectionSpec.supportsTlsExtensions
        builder.cipherSuites(*cipherSuitesIntersection)
        builder.tlsVersions(*tlsVersionsIntersection)
        val specToApply = builder.build()

        // Where the built spec has no list, the socket setting is left unchanged.
        if (specToApply.tlsVersions() != null) {
            socket.enabledProtocols = specToApply.tlsVersionsAsString
        }
        if (specToApply.cipherSuites() != null) {
            socket.enabledCipherSuites = specToApply.cipherSuitesAsString
        }
        // Returns the selected spec itself, not the narrowed spec applied to the socket.
        return connectionSpec
    }
}
