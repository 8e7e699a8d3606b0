package unnamed

import java.util.Locale

/**
 * A Locale wrapper that uses its language tag for [equals] and [hashCode].
 */
class LocaleKey(val locale: Locale) {

    /**
     * @param other the object to compare.
     * @return true if the objects are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        if (this === other) return true

        val that = other
        // Two keys are equal when their language tags match, for example both give "en-US".
        return this.locale.toLanguageTag() == that.locale.toLanguageTag()
    }

    /**
     * @return the hash code of the wrapped [Locale]'s language tag.
     */
    override fun hashCode(): Int {
        // Hashed from the same tag as equals, so equal keys always hash alike.
        return locale.toLanguageTag().hashCode()
    }

    /**
     * @return the [Locale]'s language tag.
     */
    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
