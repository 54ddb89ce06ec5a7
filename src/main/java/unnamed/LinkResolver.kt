/*
 * Resolves a link string to a DatabaseConnection; isSupported defaults to false.
 */
package unnamed

interface LinkResolver {
    fun isSupported(): Boolean = false
    fun resolve(link: String): DatabaseConnection
}
