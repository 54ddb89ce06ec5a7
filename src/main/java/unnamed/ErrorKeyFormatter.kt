package unnamed

/** Builds the translation key of an error code: the screen's base key followed by the code. */
object ErrorKeyFormatter {
    @JvmStatic
    fun format(code: Int, baseKey: String): String = "${baseKey}_$code"
}
