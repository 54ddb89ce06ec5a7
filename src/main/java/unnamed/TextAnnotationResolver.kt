package unnamed

/**
 * Resolve the annotated string based on the registered resolvers.
 */
class TextAnnotationResolver(
    val state: ListenerRegistry2?,
    val fallback: hp
) : () -> hp {

    /**
     * The actual resolver that iterates through the registered resolvers and returns annotated string
     * based on those resolver implementation.
     */
    override fun invoke(): hp = state?.let { st ->
        val resolvers = st.resolvers
        // Resolvers run in list order on a shared scope, each seeing earlier changes.
        var buffer = st.annotated
        if (resolvers.isNotEmpty()) {
            val resolvedBuffer = ResolveScope(buffer)
            val size = resolvers.size
            for (i in 0 until size) {
                resolvers[i].invoke(resolvedBuffer)
            }
            buffer = resolvedBuffer.result
        }
        // The result is stored back so the next call starts from it.
        st.annotated = buffer

        // With no state the fallback is returned.
        buffer
    } ?: fallback
}
