package unnamed

/**
 * Resolves resource ids or format patterns to display text.
 */
interface StringResolver3 {

    fun getString2(id: Int, vararg args: Any): String

    fun format(pattern: String, vararg args: Any): String
}
