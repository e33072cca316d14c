/*
 * Standalone helpers: a bounds check, a byte-range comparison, XmlPullParser tag and attribute
 * lookups, a packet timestamp reader, a full-size LayoutParams factory, and Int byte-swap and hex
 * formatting. The functions share no state.
 */
package unnamed

import android.view.ViewGroup
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Suppress("NOTHING_TO_INLINE")
inline fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // OR-ing offset and byteCount keeps the sign bit, so one test catches either being negative,
    // and size - offset < byteCount cannot overflow the way offset + byteCount could; e.g.
    // size=10, offset=8, byteCount=3 fails because 2 < 3.
    if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
        CompatHelper.throwArrayIndex("size=$size offset=$offset byteCount=$byteCount")
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun regionMatches(data1Array: ByteArray, data1Offset: Int, data2Array: ByteArray, data2Offset: Int, length: Int): Boolean {
    // No bounds check is done, so both offset-plus-length ranges must fit their arrays or an
    // ArrayIndexOutOfBoundsException escapes.
    for (i in 0 until length) {
        if (data1Array[data1Offset + i] != data2Array[data2Offset + i]) {
            return false
        }
    }
    return true
}

@Throws(XmlPullParserException::class)
fun isStartTag(xmlPullParser: XmlPullParser, tag: String): Boolean {
    return xmlPullParser.eventType == XmlPullParser.START_TAG && xmlPullParser.name == tag
}

@Throws(XmlPullParserException::class)
fun isEndTag(xmlPullParser: XmlPullParser, tag: String): Boolean {
    return xmlPullParser.eventType == XmlPullParser.END_TAG && xmlPullParser.name == tag
}

fun findAttributeValue(xmlPullParser: XmlPullParser, attributeName: String): String? {
    // Outside a start tag attributeCount is -1, so the loop is skipped and null is returned;
    // otherwise the first exact name match wins.
    for (index in 0 until xmlPullParser.attributeCount) {
        if (xmlPullParser.getAttributeName(index) == attributeName) {
            return xmlPullParser.getAttributeValue(index)
        }
    }
    return null
}

// Returns -9223372036854775807 when the packet carries no usable timestamp
fun parseTimestamp(packetBuffer: ByteReader, startPosition: Int, expectedPid: Int): Long {
    packetBuffer.setPosition(startPosition)
    // The readInt and the readUnsignedByte that may follow need at least five bytes between them.
    if (packetBuffer.bytesLeft() < 5) {
        return -9223372036854775807L
    }
    val readInt = packetBuffer.readInt()
    // Rejects the packet when bit 0x800000 is set or bits 8 to 20 differ from expectedPid;
    // otherwise it needs flag 0x20, a next byte of at least 7, seven more bytes left, and bit 0x10
    // in the byte after that.
    return if (0x800000 and readInt != 0 || 0x1FFF00 and readInt shr 8 != expectedPid) -9223372036854775807L else if (readInt and 0x20 != 0 && packetBuffer.readUnsignedByte() >= 7 && packetBuffer.bytesLeft() >= 7 && packetBuffer.readUnsignedByte() and 0x10 == 16) {
        val bArr = ByteArray(6)
        // Only five of the six bytes feed the result: bytes 0 to 3 land at bits 25 down to 1 and
        // byte 4 adds its top bit, e.g. 0,0,0,1,0x80 gives 2 or 1 = 3.
        packetBuffer.readBytes(bArr, 0, bArr.size)
        (bArr[0].toLong() and 255) shl 25 or ((bArr[1].toLong() and 255) shl 17) or ((bArr[2].toLong() and 255) shl 9) or ((bArr[3].toLong() and 255) shl 1) or ((bArr[4].toLong() and 255) shr 7)
    } else {
        -9223372036854775807L
    }
}

fun createMatchParentLayoutParams() : ViewGroup.LayoutParams {
    return ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
}

/**
 * Reverses the four bytes, e.g. 0x12345678 becomes 0x78563412; -0x1000000 is the top-byte mask as
 * a signed Int, and ushr stops it sign-extending.
 */
fun Int.swapEndianInt() =
    ((this and -0x1000000) ushr 24) or
            ((this and 0x00ff0000) ushr 8) or
            ((this and 0x0000ff00) shl 8) or
            ((this and 0x000000ff) shl 24)

/**
 * Maps all eight nibbles through HexChars.digits and cuts the leading '0' chars, e.g. 0x123 gives
 * 00000123 and then 123; zero returns early because no non-'0' digit would be found.
 */
fun Int.toHexString() : String {
    if (this == 0) return "0"
    val buf = CharArray(8)
    val digits = HexChars.digits
    val i = buf.size
    var result = ""
    buf[0] = digits[this shr 7*4 and 0xf]
    buf[1] = digits[this shr 6*4 and 0xf]
    buf[2] = digits[this shr 5*4 and 0xf]
    buf[3] = digits[this shr 4*4 and 0xf]
    buf[4] = digits[this shr 3*4 and 0xf]
    buf[5] = digits[this shr 2*4 and 0xf]
    buf[6] = digits[this shr 1*4 and 0xf]
    buf[7] = digits[this shr 0*4 and 0xf]
    for (j in 0 until i) {
        val c = buf[j]
        if (c != '0') {
            result = buf.concatToString(j, i)
            break
        }
    }
    return result
}
