/*
 * Wraps one PersonalApi; @JvmField gives Java callers a direct field instead of a getter.
 */
package unnamed

class SourceHolder4(
    @JvmField
    val source: PersonalApi
)
