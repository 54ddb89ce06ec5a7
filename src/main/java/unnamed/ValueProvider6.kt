/*
 * Declares a suspending lookup returning a nullable value for an ActionKey.
 */
package unnamed

interface ValueProvider6 {
    suspend fun provide(key: ActionKey): Any?
}
