package unnamed

object ArgumentChecks2 {
    @JvmStatic
    fun fail(s: String): Unit {
        throw IllegalArgumentException(s)
    }
}
