/*
 * Pairs a buffered source with a mutable size cap that defaults to 256 KiB.
 */
package unnamed

class ChunkBuffer(val source: BufferedSource2) {
    var maxSize: Long = 256L * 1024
}
