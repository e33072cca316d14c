package unnamed

class CharTree<T>(val root: CharTree.CharTreeNode<T>) {
    class CharTreeNode<T>(val key: Char, val items: List<T>, val children: ArrayList<CharTreeNode<T>>) {
        init {
            // Looks up the single child for every 8-bit character; the table is not kept.
            Array(256) { index -> children.singleOrNull { it.key.code == index } }
        }
    }

    object CharTreeBuilder {
        fun <T> buildCharTree(
            dictionary: List<T>,
            lengthExtractor: (T) -> Int,
            keyExtractor: (T, chain: Int) -> Char
        ): CharTree<T>? {
            val maxLength = dictionary.maxByOrNull(lengthExtractor) ?: NoChance("Unable to build char tree from an empty list")
            lengthExtractor(maxLength)

            // An empty entry would match neither the items nor the children filter in collectNodes
            // and would be dropped, so the whole build logs and returns null instead.
            if (dictionary.any { lengthExtractor(it) == 0 }) {
                Logger3.i("There should be no empty entries")
                return null
            }

            val nodes = ArrayList<CharTreeNode<T>>()
            collectNodes(
                nodes,
                dictionary,
                0,
                lengthExtractor,
                keyExtractor
            )
            nodes.trimToSize()

            // Root node over the first-level nodes; the returned tree keeps it.
            val root = CharTreeNode('\u0000', emptyList(), nodes)

            return CharTree(root)
        }

        private fun <T> collectNodes(
            into: ArrayList<CharTreeNode<T>>,
            entries: List<T>,
            chain: Int,
            itemLengthExtractor: (T) -> Int,
            keyExtractor: (T, chain: Int) -> Char
        ) {
            // Example: entries "ab", "a", "b" at chain 0 give node 'a' with items ["a"] and a
            // child 'b' holding ["ab"], plus node 'b' with items ["b"]. keyExtractor is only asked
            // for positions below an entry's length.
            for ((key, entry) in entries.groupBy { keyExtractor(it, chain) }) {
                val children = ArrayList<CharTreeNode<T>>()
                collectNodes(
                    children,
                    entry.filter { itemLengthExtractor(it) > chain + 1 },
                    chain + 1,
                    itemLengthExtractor,
                    keyExtractor
                )
                children.trimToSize()

                into.add(CharTreeNode(key, entry.filter { itemLengthExtractor(it) == chain + 1 }, children))
            }
        }
    }
}
