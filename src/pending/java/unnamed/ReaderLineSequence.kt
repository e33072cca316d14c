/*
 * Exposes a BufferedReader's lines as a lazy Sequence, reading a line only when the iterator asks
 * for one. Every iterator shares the same reader, so the lines can be walked only once.
 */
package unnamed

import java.io.BufferedReader

internal class ReaderLineSequence(private val reader: BufferedReader) : Sequence<String> {

    override fun iterator(): Iterator<String> {
        return LineIterator()
    }

    private inner class LineIterator : Iterator<String> {
        private var nextValue: String? = null
        private var done = false

        /**
         * Holds one look-ahead line. Repeated hasNext calls read nothing more, and done stops
         * reading after the first null.
         */
        override fun hasNext(): Boolean {
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                if (nextValue == null) done = true
            }
            return nextValue != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throwNoSuchElement()
            }
            val answer = nextValue
            // Clearing the cache makes the next hasNext call read a fresh line.
            nextValue = null
            return answer!!
        }
    }
}
