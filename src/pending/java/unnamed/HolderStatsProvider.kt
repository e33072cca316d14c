/*
 * For kind 0, builds a report under the FileConstants lock that lists each file with its holders,
 * or says no holds are active. Every other kind returns holder itself cast to String.
 */
package unnamed

class HolderStatsProvider(private val holder: Any, private val kind : Int) : () -> Any {

    override fun invoke(): Any {
        if (kind == 0) {

            val builder = StringBuilder()
            builder.append("Holder stat:")

            val file = (holder as FileConstants)
            synchronized(file.lock) {
                if (file.holdersByFile.isEmpty()) {
                    builder.append("\n No active holds")
                } else {
                    file.holdersByFile.forEach {
                        builder.append("\nFile: ${it.key}\nHolders: [${it.value.joinToString(", ")}]")
                    }
                }
            }

            return builder.toString()
        }

        // A non-zero kind with a holder that is not a String throws ClassCastException here.
        return holder as String
    }
}
