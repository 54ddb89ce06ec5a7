/*
 * Wraps a Locale so that equality, hashing and toString all go through its BCP 47 language tag;
 * two keys whose locales give the same tag are equal.
 */
package unnamed

import java.util.Locale

class LocaleKey(val locale: Locale) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        val key = other as? LocaleKey ?: return false
        if (this === other) return true
        return locale.toLanguageTag() == key.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
