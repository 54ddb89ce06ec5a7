/*
 * Produces text from either a resource id or a format string, plus arguments.
 */
package unnamed

interface StringResolver3 {

    fun resolveString(resId: Int, vararg args: Any?): String

    fun format(format: String, vararg args: Any?): String
}
