/*
 * Loads the owner's items through itemLoader and returns each one mapped by io.sentry.config.b.a,
 * in the same order.
 */
package unnamed

class MappingLambda(private val owner: CasinoRepository) : suspend (a82) -> List<Any?> {

    override suspend fun invoke(scope: a82): List<Any?> {
        val items = this.owner.itemLoader.load()

        val mapped = items.map { io.sentry.config.b.a(it) }

        return mapped
    }
}
