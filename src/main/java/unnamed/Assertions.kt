package unnamed

/**
 * What the code calls where a `when` or a branch has no case left: each throws, as Kotlin does for
 * a `when` that matched no branch.
 */
object Assertions {
    @JvmStatic
    fun fail(vararg parts: Any?): Nothing =
        throw if (parts.isEmpty()) NoWhenBranchMatchedException() else IllegalStateException(parts.joinToString(""))

    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun throwNoWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun unexpectedBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun report(): Nothing = throw NoWhenBranchMatchedException()

    /** Joins the parts into one string, as a string template does. */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
