package unnamed

object BufferPool {

    /**
     * Shared pool of 4096-byte arrays.
     */
    val byteArrayPool = object : BufferPool2<ByteArray>(128) {
        override fun createArray(): ByteArray = ByteArray(4096)
    }
}
