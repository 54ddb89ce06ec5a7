package unnamed

/**
 * Used to represent a link in an [AnnotatedString].
 */
@Deprecated("")
class UrlAnnotation(val url: String) : hp.a {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlAnnotation) return false
        // Equality and hashing depend on the url alone, so equal urls compare equal.
        return url == other.url
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "UrlAnnotation(url=$url)"
}
