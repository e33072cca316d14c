package unnamed

/**
 * Indent trimming for multi-line strings: [trimIndent] removes the common indent,
 * [trimMargin] removes leading whitespace followed by `|`.
 */
open class TextIndentUtils : TextHelperBase() {
    companion object {
        /** Returns the index of the first non-whitespace character of [line], or -1 if there is none. */
        private fun indentWidth(line: String): Int {
            var index = 0
            while (index < line.length) {
                if (!CharChecks.isWhitespace(line[index])) {
                    return index
                }
                index++
            }
            return -1
        }

        private fun lines(s: String): List<String> {
            val iterator = LineIterator(s)
            // No lines yields the shared empty list instead of a new ArrayList.
            if (!iterator.hasNext()) {
                return EmptyLists.EMPTY
            }
            val first = iterator.next()
            if (!iterator.hasNext()) {
                return ListHelpers.singletonList(first)
            }
            val list = ArrayList<String>()
            list.add(first)
            while (iterator.hasNext()) {
                list.add(iterator.next())
            }
            return list
        }

        /**
         * Removes the smallest indent of the non-blank lines from every line, and drops the first
         * and the last line if they are blank. Lines are joined with `\n`.
         */
        @JvmStatic
        fun trimIndent(s: String): String {
            val lines = lines(s)
            val nonBlankLines = ArrayList<String>()
            for (line in lines) {
                if (!line.isBlank()) {
                    nonBlankLines.add(line)
                }
            }
            val indents = ArrayList<Int>(CollectionSizes.sizeOrDefault(nonBlankLines, 10))
            for (line in nonBlankLines) {
                val width = indentWidth(line)
                // A line with no non-whitespace character counts its whole length as indent.
                indents.add(if (width == -1) line.length else width)
            }
            // With no non-blank lines the indent is 0 and lines keep their leading whitespace.
            // Example: "    a" and "  b" give 2, producing "  a" and "b".
            val minCommonIndent = indents.minOrNull() ?: 0

            val length = s.length
            val lastIndex = lines.size - 1
            val result = ArrayList<String>()
            var index = 0
            for (line in lines) {
                // Throws once the counter passes Int.MAX_VALUE and turns negative.
                if (index < 0) {
                    IndexChecks.throwIndexOverflow()
                    throw NullPointerException()
                }
                var trimmed: String? = null
                // Only a blank first or last line is dropped; blank inner lines are kept.
                if (index != 0 && index != lastIndex || !line.isBlank()) {
                    require(minCommonIndent >= 0) { "Requested character count $minCommonIndent is less than zero." }
                    // minOf keeps short blank inner lines from throwing when shorter than the
                    // indent.
                    trimmed = line.substring(minOf(minCommonIndent, line.length))
                }
                if (trimmed != null) {
                    result.add(trimmed)
                }
                index++
            }
            // s.length is enough capacity because trimming and joining with "\n" only remove
            // characters.
            val builder = StringBuilder(length)
            result.joinTo(builder, "\n")
            return builder.toString()
        }

        /**
         * Removes leading whitespace followed by `|` from every line; lines without that prefix
         * stay as they are. The first and the last line are dropped if they are blank.
         * Lines are joined with `\n`.
         */
        @JvmStatic
        fun trimMargin(s: String): String {
            // The prefix is a non-blank literal, so this check never fails.
            require(!"|".isBlank()) { "marginPrefix must be non-blank string." }
            val lines = lines(s)
            val length = s.length
            val lastIndex = lines.size - 1
            val result = ArrayList<String>()
            var index = 0
            for (line in lines) {
                if (index < 0) {
                    IndexChecks.throwIndexOverflow()
                    throw NullPointerException()
                }
                var trimmed: String? = null
                if (index != 0 && index != lastIndex || !line.isBlank()) {
                    val firstNonWhitespace = indentWidth(line)
                    // Example: "  |foo" becomes "foo", while "  foo" stays "  foo".
                    val stripped = if (firstNonWhitespace == -1 || !line.startsWith("|", firstNonWhitespace)) {
                        null
                    } else {
                        // Only the first "|" is removed; whitespace after it stays.
                        line.substring("|".length + firstNonWhitespace)
                    }
                    trimmed = stripped ?: line
                }
                if (trimmed != null) {
                    result.add(trimmed)
                }
                index++
            }
            val builder = StringBuilder(length)
            result.joinTo(builder, "\n")
            return builder.toString()
        }
    }
}
