package unnamed

/**
 * Kept only for existing callers; both members carry the same deprecation.
 */
@Deprecated("Deprecated in Java")
interface DurationProvider {
    @Deprecated("Deprecated in Java")
    fun getDuration(host: ViewStateHost): Long
    @Deprecated("Deprecated in Java")
    fun createTimer(host: ViewStateHost): RippleAlpha
}
