/*
 * Wraps a locale so equality, hashing and text all use its language tag; two holders whose locales
 * give the same tag, such as en-US, are equal.
 */
package unnamed

class LocaleHolder(
    @JvmField val locale: ik
) {
    override fun hashCode(): Int {
        return locale.a.toLanguageTag().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is LocaleHolder) {
            return false
        }
        if (this === other) {
            return true
        }

        return locale.a.toLanguageTag() == other.locale.a.toLanguageTag()
    }

    override fun toString(): String {
        return locale.a.toLanguageTag()
    }
}
