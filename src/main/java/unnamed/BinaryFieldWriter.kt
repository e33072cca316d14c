package unnamed

import java.io.Closeable

/**
 * Writes values into fields identified by index.
 */
internal interface BinaryFieldWriter : Closeable {
    /**
     * Writes a string field with the [fieldId] and the string [value].
     */
    fun writeString(fieldId: Int, value: String)

    /**
     * Writes a long field with the [fieldId] and the long [value].
     */
    fun writeLong(fieldId: Int, value: Long)

    /**
     * Writes a bytes field with the [fieldId] and the bytes [value].
     */
    fun writeBytes(fieldId: Int, value: ByteArray)

    /**
     * Writes a null field with the [fieldId].
     */
    fun writeNull(fieldId: Int)

    /**
     * Writes a double field with the [fieldId] and the double [value].
     */
    fun writeDouble(fieldId: Int, value: Double)
}
