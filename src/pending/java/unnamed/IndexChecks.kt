/*
 * Passes a message to StringFormatterUtil.e only when toIndex exceeds size; equal passes.
 */
package unnamed

fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        StringFormatterUtil.e("toIndex ($toIndex) is greater than size ($size).")
    }
}
