package unnamed

object StatusCodeMapper {

    // -1 maps to the default value, anything else is converted.
    @JvmStatic
    fun unwrapStatusCode(code: Int): Long {
        val types = PackedTextUnit.types
        val u = PackedTextUnit(PackedTextUnit.defaultValue)
        val unpacked = when (code) {
            -1 -> u
            else -> null
        }
        return unpacked?.value ?: code.ofInt()
    }
}
